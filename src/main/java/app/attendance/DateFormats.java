/*
 * Static formatters with a fixed English locale, so month and day names don't follow the device
 * language. DATE and dateFormat are the same object. MONTH_YEAR gives the full month name with the
 * four-digit year.
 */
package app.attendance;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date formats shared by the event screens, and the period the upcoming list shows.
 **/
public final class DateFormats {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat DATE = dateFormat;
    public static final SimpleDateFormat MONTH_YEAR = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat YEAR = new SimpleDateFormat("yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat MONTH = new SimpleDateFormat("MMMM", Locale.ENGLISH);
    /**
     * Mutable and shared by every screen that reads or sets it.
     */
    public static String selectedPeriod = "Today";

    private DateFormats() {
    }
}
