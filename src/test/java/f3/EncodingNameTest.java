package f3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class EncodingNameTest {
    @Test
    public void comparesAndPrintsByName() {
        a_2 json = new a_2("json");
        assertEquals(new a_2("json"), json);
        assertEquals(new a_2("json").hashCode(), json.hashCode());
        assertNotEquals(new a_2("proto"), json);
        assertEquals("Encoding{name=\"json\"}", json.toString());
    }
}
