package app.location;

import android.os.IInterface;

/**
 * The binder interface com.google.android.gms.location.ILocationListener.
 */
public interface ILocationListener extends IInterface {
}
