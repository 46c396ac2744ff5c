/*
 * Checks that Encoding values with the same name are equal and hash alike, that different names
 * differ, and that one prints as Encoding{name="json"}.
 */
package f3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class EncodingNameTest {
    @Test
    public void comparesAndPrintsByName() {
        Encoding json = new Encoding("json");
        assertEquals(new Encoding("json"), json);
        assertEquals(new Encoding("json").hashCode(), json.hashCode());
        assertNotEquals(new Encoding("proto"), json);
        assertEquals("Encoding{name=\"json\"}", json.toString());
    }
}
