package androidx.preference;

/**
 * Stand-in for AndroidX's PreferenceScreen: the root group of a preferences XML.
 **/
public final class PreferenceScreen extends PreferenceGroup {
}
