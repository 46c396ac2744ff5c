/*
 * Click handler for an answer button. It writes the scanned text into one input field, moves the
 * focus to the other field and then opens the add-student sheet. Which field is filled is fixed
 * when the listener is built; the four-argument constructor picks the name field.
 */
package attendance;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Answer buttons of the scan-result sheet: the scanned text goes into the field the answer names
 * (roll number or name), the other field gets the focus, and the add-student sheet opens.
 **/
public final class RollOrNameListener implements View.OnClickListener {
    public final TextInputEditText fill;
    public final String text;
    public final TextInputEditText other;
    public final BottomSheetDialog sheet;
    public final int mode;

    /**
     * fill receives the text and other receives the focus. mode is stored as given.
     */
    public RollOrNameListener(TextInputEditText fill, String text, TextInputEditText other, BottomSheetDialog sheet, int mode) {
        this.fill = fill;
        this.text = text;
        this.other = other;
        this.sheet = sheet;
        this.mode = mode;
    }

    /**
     * "Yes, it's a name": the text goes into the name field.
     */
    public RollOrNameListener(TextInputEditText roll, TextInputEditText name, String text, BottomSheetDialog sheet) {
        // Swaps the arguments so that name is filled and roll gets the focus.
        this(name, text, roll, sheet, 2);
    }

    @Override
    public void onClick(View v) {
        // The text is written and the focus moved before the sheet is shown, so the sheet opens on
        // fields that are already filled in.
        fill.setText(text);
        other.requestFocus();
        sheet.show();
    }
}
