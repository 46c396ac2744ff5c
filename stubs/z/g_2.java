package z;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for ContextCompat's permission check: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
 **/
public final class g_2 {
    private g_2() {
    }

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
