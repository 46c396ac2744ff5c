package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes a parcel as a run of fields, each headed by its size and id, bounded by
 * startPosition and endPosition.
 */
public final class ParcelStreamWriter extends ParcelWriter {
    public final int endPosition;
    public int position;
    public final Parcel parcel;
    public final String indent;
    public final int startPosition;
    public final SparseIntArray positions = new SparseIntArray();
    public int lastFieldId = -1;
    public int currentFieldId = -1;

    public ParcelStreamWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelStreamWriter(Parcel parcel, int startPosition, int endPosition, String indent,
                              ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
                              ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    @Override
    public final ParcelStreamWriter createNested() {
        Parcel parcel = this.parcel;
        // The nested writer starts at the parcel's current position. It ends at this writer's
        // position, or at this writer's end if no field has been skipped yet. Its indent grows by
        // two spaces per level.
        return new ParcelStreamWriter(parcel, parcel.dataPosition(),
                this.position == this.startPosition ? this.endPosition : this.position,
                this.indent + "  ", this.readCache, this.writeCache, this.parcelizerCache);
    }

    // Each field is stored as its total size, then its id, then its data.
    @Override
    public final boolean seekToField(int fieldId) {
        while (true) {
            int current = this.position;
            if (current >= this.endPosition) {
                return this.currentFieldId == fieldId;
            }
            int id = this.currentFieldId;
            if (id == fieldId) {
                return true;
            }
            // Ids are written in rising order; the search stops at the first stored id above the
            // target.
            if (id > fieldId) {
                return false;
            }
            // The stored size counts from the start of the header, so adding it to position lands
            // on the next field's header.
            int fieldStart = this.position;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(fieldStart);
            int fieldSize = parcel.readInt();
            this.currentFieldId = parcel.readInt();
            this.position = fieldSize > 0 ? this.position + fieldSize : this.endPosition;
        }
    }

    @Override
    public final void writeFieldHeader(int fieldId) {
        int previousFieldId = this.lastFieldId;
        SparseIntArray positions = this.positions;
        Parcel parcel = this.parcel;
        // The size includes the 8 header bytes: a header at 100 followed by a header at 120 gets
        // 20. The most recent field keeps its 0 size until the next header is written, and a
        // reader takes a 0 size as running to the end.
        if (previousFieldId >= 0) {
            // Go back and fill in the size of the previous field.
            int headerPosition = positions.get(previousFieldId);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(headerPosition);
            parcel.writeInt(dataPosition - headerPosition);
            parcel.setDataPosition(dataPosition);
        }
        this.lastFieldId = fieldId;
        positions.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }
}
