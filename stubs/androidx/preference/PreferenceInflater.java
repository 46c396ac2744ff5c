/*
 * Builds every tag other than PreferenceScreen as a plain Preference, where AndroidX creates the
 * class the tag names, such as PreferenceCategory or ListPreference, by reflection; the manager
 * argument is ignored here.
 */
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Stand-in for AndroidX's PreferenceInflater: builds the preference tree of a preferences XML.
 * PreferenceScreen tags become groups, every other tag a Preference; a Preference with entries is
 * a list to choose from.
 **/
public final class PreferenceInflater {
    /** The android: attributes read, in ascending id order as obtainStyledAttributes needs. */
    static final int[] ATTRS = {android.R.attr.entries, android.R.attr.title, android.R.attr.key,
            android.R.attr.summary, android.R.attr.defaultValue, android.R.attr.entryValues};

    final Context context;

    public PreferenceInflater(Context context, PreferenceManager manager) {
        this.context = context;
    }

    /** Inflates the whole tree and returns its root. */
    public Preference inflate(XmlPullParser parser) {
        ArrayList<Preference> open = new ArrayList<>();
        Preference root = null;
        try {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    Preference preference = create(parser.getName(), Xml.asAttributeSet(parser));
                    if (open.isEmpty()) {
                        root = preference;
                    } else {
                        ((PreferenceGroup) open.get(open.size() - 1)).add(preference);
                    }
                    open.add(preference);
                } else if (type == XmlPullParser.END_TAG) {
                    open.remove(open.size() - 1);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException(parser.getPositionDescription() + ": " + e.getMessage(), e);
        }
        return root;
    }

    Preference create(String tag, AttributeSet attributes) {
        Preference preference = tag.equals("PreferenceScreen") ? new PreferenceScreen() : new Preference();
        TypedArray values = context.obtainStyledAttributes(attributes, ATTRS);
        preference.entries = values.getTextArray(0);
        preference.title = values.getText(1);
        preference.key = values.getString(2);
        preference.summary = values.getText(3);
        preference.defaultValue = values.getString(4);
        preference.entryValues = values.getTextArray(5);
        values.recycle();
        return preference;
    }
}
