package z1;

import android.content.Context;
import android.widget.Toast;

/**
 * Kind 20: the CSV export's error reporter; `c` is the class screen it reports on.
 **/
public final class d_2 {
    public final int kind;
    public final Object c;
    /** Set by the first error reported, after which the export shows no success. */
    public boolean reported;

    public d_2(int kind, Object c) {
        this.kind = kind;
        this.c = c;
    }

    public void A(String message) {
        reported = true;
        Toast.makeText((Context) c, message, Toast.LENGTH_SHORT).show();
    }
}
