package app.location;

import android.os.IInterface;

/**
 * The binder interface com.google.android.gms.location.IDeviceOrientationListener.
 */
public interface IDeviceOrientationListener extends IInterface {
}
