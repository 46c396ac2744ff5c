/*
 * Applies a toggle-group choice to the class screen. Kind 0 sets sortOrder to "DESC" when the
 * descending button is checked and to "ASC" otherwise. Other kinds set sortField to "roll" for the
 * roll button and to "name" otherwise. Each change reloads the student list.
 */
package app.attendance;

import com.android.scanner.ClassActivity;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.tower.attendance.free.R;

public final class SortOptionListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final ClassActivity classActivity;
    public SortOptionListener(ClassActivity classActivity, int orderKind){
        this.orderKind = orderKind;
        this.classActivity = classActivity;
    }

    /**
     * Fixed at construction: ClassActionListener passes 0 for the order group and 1 for the field
     * group.
     */
    public final int orderKind;

    @Override
    public final void onButtonChecked(int checkedId) {
        switch (this.orderKind){
            case 0:{

                final String order = (checkedId == R.id.btnDescending)
                        ? "DESC" : "ASC";
                classActivity.sortOrder = order;
                classActivity.loadStudents();
                break;
            }
            default:{
                String field = (checkedId == R.id.btnRoll)
                        ? "roll" : "name";
                classActivity.sortField = field;
                classActivity.loadStudents();
            }
        }

    }
}
