package androidx.activity.result;

import android.content.Intent;

/**
 * Stand-in for AndroidX's ActivityResult: the result code (b) of a started activity.
 **/
public final class a_2 {
    public final int b;

    public a_2(int resultCode, Intent data) {
        this.b = resultCode;
    }
}
