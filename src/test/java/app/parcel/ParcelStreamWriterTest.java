/*
 * Writes a parcel of numbered field headers, including a nested group inside field 2, then checks
 * that seekToField finds requested ids in order, skips unread nested content and reports false for
 * ids that were never written.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelStreamWriterTest {
    private static Parcel written() {
        Parcel p = Parcel.obtain();
        ParcelStreamWriter w = new ParcelStreamWriter(p);
        w.writeFieldHeader(1);
        p.writeInt(11);
        w.writeFieldHeader(2);
        // Field 2's body is a nested stream whose ids 1 and 3 belong to it alone, not to the outer
        // sequence.
        ParcelStreamWriter sub = w.createNested();
        sub.writeFieldHeader(1);
        p.writeString("a");
        sub.writeFieldHeader(3);
        p.writeString("b");
        w.writeFieldHeader(10);
        p.writeString("ten");
        // Rewound so a reader begins at the first header.
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void readsFieldsOneTwoAndTenWithNestedFields() {
        Parcel p = written();
        ParcelStreamWriter r = new ParcelStreamWriter(p);
        assertTrue(r.seekToField(1));
        assertEquals(11, p.readInt());
        assertTrue(r.seekToField(2));
        ParcelStreamWriter sub = r.createNested();
        assertTrue(sub.seekToField(3));
        assertEquals("b", p.readString());
        // The outer reader still lands on field 10 after the nested read stopped inside field 2.
        assertTrue(r.seekToField(10));
        assertEquals("ten", p.readString());
        p.recycle();
    }

    @Test
    public void absentIdsAreNotFound() {
        Parcel p = written();
        ParcelStreamWriter r = new ParcelStreamWriter(p);
        assertFalse(r.seekToField(5));
        p.setDataPosition(0);
        assertFalse(new ParcelStreamWriter(p).seekToField(11));
        p.recycle();
    }
}
