/*
 * Pairs a class screen with its student adapter, so a single object can be handed to row
 * listeners; both references are fixed at construction.
 */
package app.attendance;

import app.adapter.StudentListAdapter;

import com.android.scanner.ClassActivity;

/**
 * The class screen and the student adapter it currently shows, for the row listeners.
 **/
public final class ActivityBinding {
    public final ClassActivity activity;
    public final StudentListAdapter adapter;

    public ActivityBinding(ClassActivity activity, StudentListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
