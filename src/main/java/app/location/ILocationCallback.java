package app.location;

import android.os.IInterface;

/**
 * The binder interface com.google.android.gms.location.ILocationCallback.
 */
public interface ILocationCallback extends IInterface {
}
