/*
 * Only passes the class-info activity on to ActivityHolder; this class adds no behaviour of its
 * own.
 */
package callbacks;

import com.android.scanner.ClassInfoActivity;

import host.ActivityHolder;

/**
 * The date grid's callback on the class-info screen: a tapped date is loaded into its chart.
 **/
public final class DateSelectCallback extends ActivityHolder {
    public DateSelectCallback(ClassInfoActivity activity) {
        super(activity);
    }
}
