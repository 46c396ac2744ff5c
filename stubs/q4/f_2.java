package q4;

import android.content.Context;

/**
 * Stand-in for Material's BottomSheetDialog under its short name (the same class as
 * sheet.BottomSheetDialog).
 **/
public final class f_2 extends sheet.BottomSheetDialog {
    public f_2(Context context) {
        super(context);
    }
}
