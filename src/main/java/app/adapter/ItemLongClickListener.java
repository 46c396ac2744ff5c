/*
 * On a long press of a class row, opens a bottom sheet whose delete entry gets an
 * ItemActionListener carrying the row position. The sheet is built from the activity held by the
 * adapter's secondaryDetail listener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.scanner.MainActivity;
import com.tower.attendance.free.R;

import app.attendance.IntroTourListener;
import app.attendance.ItemActionListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final ClassListAdapter owner;
    public final int position;

    public ItemLongClickListener(ClassListAdapter owner, final int position){

        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // secondaryDetail must already be set on the adapter, or this line throws a
        // NullPointerException.
        IntroTourListener listener = owner.secondaryDetail;
        MainActivity activity = listener.activity;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View layout = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet, null);
        dialog.setContentView(layout);
        ((AppCompatTextView)layout.findViewById(R.id.bottom_delete)).setOnClickListener(
                new ItemActionListener(activity, position, dialog, 0));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
