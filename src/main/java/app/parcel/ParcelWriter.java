/*
 * Subclasses define the parcel format through the three abstract methods. The caches are passed in
 * rather than created, so a writer from createNested can be given the same maps and see every
 * entry its parent stored.
 */
package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of a versioned parcel: a run of fields found by id. Holds the caches that nested
 * writers share.
 */
public abstract class ParcelWriter {
    /**
     * Keyed by String and held by reference, so a map shared between writers is updated for all of
     * them.
     */
    public final ArrayMap<String, Method> readCache;
    public final ArrayMap<String, Method> writeCache;
    public final ArrayMap<String, Class> parcelizerCache;

    public ParcelWriter(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
                        ArrayMap<String, Class> parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    /** Returns a writer for a nested object that shares these caches. */
    public abstract ParcelWriter createNested();

    /** Positions the parcel on the data of the given field; false when it is absent. */
    public abstract boolean seekToField(int fieldId);

    /** Starts a field with the given id; its data follows on the parcel. */
    public abstract void writeFieldHeader(int fieldId);
}
