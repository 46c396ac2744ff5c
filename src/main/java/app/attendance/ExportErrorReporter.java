/*
 * CsvFileObserver sends each of its failures here. Every report shows a short toast and sets
 * reported, which nothing here clears.
 */
package app.attendance;

import android.content.Context;
import android.widget.Toast;

/**
 * The CSV export's error reporter; `screen` is the class screen it reports on, where
 * each error shows as a toast.
 **/
public final class ExportErrorReporter {
    public final Context screen;
    /** Set by the first error reported, after which the export shows no success. */
    public boolean reported;

    public ExportErrorReporter(Context screen) {
        this.screen = screen;
    }

    public void report(String message) {
        reported = true;
        Toast.makeText(screen, message, Toast.LENGTH_SHORT).show();
    }
}
