/*
 * Drives the location client under Robolectric: current-location answers are posted to the main
 * looper, so each task stays open until idle() drains it, and failures arrive as ApiException
 * status codes. It also pins down CurrentLocationRequest's text, equality, hash and parcel format,
 * and how the callback binder routes transaction codes onto the listener's executor.
 */
package app.location;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.*;
import com.google.android.gms.location.*;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.internal.LocationCallbackTransport;
import com.google.android.gms.location.internal.LocationHost;
import com.google.android.gms.tasks.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * Fixes duration at Long.MAX_VALUE, bypass off and an empty WorkSource, so only max age,
     * granularity and priority vary.
     */
    private static CurrentLocationRequest req(long maxAge, int gran, int prio) {
        return new CurrentLocationRequest(maxAge, gran, prio, Long.MAX_VALUE, false, new WorkSource());
    }

    private static TaskImpl get(CurrentLocationRequest r, CancellationToken t) {
        return (TaskImpl) new FusedLocationProviderClient(RuntimeEnvironment.getApplication()).getCurrentLocation(r, t);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void currentLocationFromHost() {
        LocationHost.setPosition(48.8584, 2.2945);
        TaskImpl fine = get(req(0, 2, 100), null);
        // Still pending here because the answer is only posted to the main looper.
        assertFalse(fine.completed);
        idle();
        assertTrue(fine.isSuccessful());
        assertEquals(48.8584, ((Location) fine.getResult()).getLatitude(), 1e-9);
    }

    @Test
    public void errorStatusFailsTask() {
        // Priority 99 and granularity 3 each end in the same failure, with or without a token,
        // once the looper runs.
        TaskImpl plain = get(req(0, 0, 99), null);
        TaskImpl bound = get(req(0, 3, 100), new CancellationTokenImpl());
        idle();
        for (TaskImpl t : new TaskImpl[]{plain, bound}) {
            assertFalse(t.isSuccessful());
            assertEquals(10, ((ApiException) t.getException()).mStatus.statusCode);
        }
    }

    @Test
    public void cancelDropsLateAnswer() {
        LocationHost.setPosition(1, 2);
        CancellationTokenImpl token = new CancellationTokenImpl();
        TaskImpl t = get(req(0, 2, 100), token);
        // Cancelling completes the task immediately as canceled; the answer that idle() delivers
        // later must not overwrite it.
        token.cancel();
        assertTrue(t.completed && t.canceled);
        idle();
        assertNull(t.getResult());
        assertFalse(t.isSuccessful());
        // A token that is already cancelled is refused for a new request.
        assertThrows(IllegalArgumentException.class, () -> get(req(0, 2, 100), token));
    }

    @Test
    public void requestComparesPrintsAndParcels() {
        // 90061001 ms is 86400000 + 3600000 + 60000 + 1000 + 1, which prints as 1d1h1m1s1ms.
        CurrentLocationRequest r = new CurrentLocationRequest(90061001L, 2, 104, 5, true, new WorkSource());
        CurrentLocationRequest none = new CurrentLocationRequest(Long.MAX_VALUE, 0, 100, Long.MAX_VALUE, false, null);
        assertEquals("CurrentLocationRequest[LOW_POWER, maxAge=1d1h1m1s1ms, duration=5ms, GRANULARITY_FINE, bypass]", r.toString());
        // Unbounded max age and duration, granularity 0 and no bypass are left out of the text,
        // leaving only the priority.
        assertEquals("CurrentLocationRequest[HIGH_ACCURACY]", none.toString());
        CurrentLocationRequest noBypass = new CurrentLocationRequest(90061001L, 2, 104, 5, false, new WorkSource());
        assertNotEquals(r, noBypass);
        // bypass takes part in equals but not in hashCode, so the hashes still match.
        assertEquals(r.hashCode(), noBypass.hashCode());
        assertThrows(IllegalArgumentException.class, () -> req(0, 0, 101).toString());
        Parcel p = Parcel.obtain();
        r.writeToParcel(p, 0);
        none.writeToParcel(p, 0);
        // The trailing 7 shows that each createFromParcel reads exactly the bytes its request
        // wrote, leaving the next value in place.
        p.writeInt(7);
        p.setDataPosition(0);
        for (CurrentLocationRequest want : new CurrentLocationRequest[]{r, none}) {
            CurrentLocationRequest back = CurrentLocationRequest.CREATOR.createFromParcel(p);
            assertEquals(want, back);
            assertEquals(want.toString(), back.toString());
        }
        assertEquals(7, p.readInt());
    }

    @Test
    public void callbackBinderPostsToExecutor() throws Exception {
        List<Runnable> posted = new ArrayList<>();
        List<Object> got = new ArrayList<>();
        // posted::add as the executor queues each callback instead of running it, so delivery can
        // be checked before and after the queue runs.
        LocationCallbackTransport stub = new LocationCallbackTransport(new ListenerHolder(posted::add, new LocationCallback() {
            public void onLocationResult(LocationResult r) { got.add(r.locations.get(0).getLatitude()); }
            public void onLocationAvailability(LocationAvailability a) { got.add(a.locationAvailable); }
        }));
        LocationCallbackProxy proxy = new LocationCallbackProxy(stub);
        assertSame(stub, proxy.asBinder());
        assertEquals("com.google.android.gms.location.IDeviceOrientationListener", new DeviceOrientationListenerProxy(stub).descriptor);
        Location l = new Location("x");
        l.setLatitude(3);
        Parcelable[] sent = {new LocationResult(List.of(l)), new LocationAvailability(true)};
        // Codes 1 and 2 carry a LocationResult and a LocationAvailability after a presence int of
        // 1; code 3 is unknown and transact returns false.
        for (int code = 1; code <= 3; code++) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(proxy.descriptor);
            data.writeInt(1);
            if (code < 3) sent[code - 1].writeToParcel(data, 0);
            assertEquals(code < 3, proxy.asBinder().transact(code, data, null, 0));
        }
        assertTrue(got.isEmpty());
        posted.forEach(Runnable::run);
        assertEquals(List.of(3.0, true), got);
        Parcel wrong = Parcel.obtain();
        // A token for another interface makes the stub write a SecurityException into the reply
        // instead of dispatching.
        wrong.writeInterfaceToken(new LocationListenerProxy(stub).descriptor);
        Parcel reply = Parcel.obtain();
        stub.transact(1, wrong, reply, 0);
        assertThrows(SecurityException.class, reply::readException);
        assertEquals(2, posted.size());
    }
}
