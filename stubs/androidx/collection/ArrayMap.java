package androidx.collection;

import java.util.HashMap;

/**
 * Stand-in for AndroidX's ArrayMap, kept as a plain hash map: the versioned parcel's caches keyed
 * by name, and the scene roots mapped to the transitions running on them.
 */
public final class ArrayMap<K, V> extends HashMap<K, V> {
}
