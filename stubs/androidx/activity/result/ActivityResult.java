/*
 * Unlike AndroidX's ActivityResult, not Parcelable and without toString.
 */
package androidx.activity.result;

import android.content.Intent;

/**
 * Stand-in for AndroidX's ActivityResult: the result code and data of a started activity.
 **/
public final class ActivityResult {
    final int resultCode;
    final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
