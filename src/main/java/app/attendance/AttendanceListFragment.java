/*
 * Builds the page's rows each time its view is created. It reads every student of the class, then
 * each of that student's records for the date, and keeps those whose presence matches the page.
 * The rows go into a vertical RecyclerView made in code. Nothing is cached, so every recreation
 * reruns the queries.
 */
package app.attendance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InfoListAdapter;

import java.util.ArrayList;

/**
 * One page of ClassPagerAdapter: the class's students who were present (or absent) on the date,
 * with their roll numbers and in and out times. A student counts as present with an in time, as
 * on the class-info chart.
 **/
public final class AttendanceListFragment extends Fragment {
    public final String className;
    public final String date;
    public final boolean present;

    public AttendanceListFragment(String className, String date, boolean present) {
        this.className = className;
        this.date = date;
        this.present = present;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<ListItem> items = new ArrayList<>();
        // One helper lists the class's students, and a second one per student reads that student's
        // records for the date, so a class of n students opens n+1 helpers.
        for (Student student : new DatabaseHelper(1, requireContext(), className).getStudents()) {
            for (AttendanceEntry entry : new DatabaseHelper(requireContext(), className, date, student.name).getAttendance()) {
                // On the absent page (present false), a record with an in time is skipped; a
                // student with several records on the date gives several rows.
                if ((entry.inTime != null) == present) {
                    items.add(new ListItem(student.name, student.rollNo, entry.inTime, entry.outTime, student.color));
                }
            }
        }
        RecyclerView list = new RecyclerView(requireContext(), null);
        list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        list.setAdapter(new InfoListAdapter(requireContext(), items, 0));
        return list;
    }
}
