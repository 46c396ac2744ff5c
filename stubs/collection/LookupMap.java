package collection;

import java.util.HashMap;

/**
 * Stand-in for the AndroidX array map that the versioned parcel uses for its caches, keyed by
 * name (method and class lookups shared with nested writers).
 */
public final class LookupMap extends HashMap<String, Object> {
}
