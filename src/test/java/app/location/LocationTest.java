package app.location;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.*;
import com.google.android.gms.location.*;
import gms.LocationHost;
import i4.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private static CurrentLocationRequest req(long maxAge, int gran, int prio) {
        return new CurrentLocationRequest(maxAge, gran, prio, Long.MAX_VALUE, false, new WorkSource());
    }

    private static q_2 get(CurrentLocationRequest r, CancellationToken t) {
        return (q_2) new a_2(RuntimeEnvironment.getApplication()).c(r, t);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void currentLocationFromHost() {
        LocationHost.setPosition(48.8584, 2.2945);
        q_2 fine = get(req(0, 2, 100), null);
        assertFalse(fine.c);
        idle();
        assertTrue(fine.f());
        assertEquals(48.8584, ((Location) fine.e()).getLatitude(), 1e-9);
    }

    @Test
    public void errorStatusFailsTask() {
        q_2 plain = get(req(0, 0, 99), null);
        q_2 bound = get(req(0, 3, 100), new m_2());
        idle();
        for (q_2 t : new q_2[]{plain, bound}) {
            assertFalse(t.f());
            assertEquals(10, ((s3.d_2) t.d()).a.c);
        }
    }

    @Test
    public void cancelDropsLateAnswer() {
        LocationHost.setPosition(1, 2);
        m_2 token = new m_2();
        q_2 t = get(req(0, 2, 100), token);
        token.cancel();
        assertTrue(t.c && t.canceled);
        idle();
        assertNull(t.e());
        assertFalse(t.f());
        assertThrows(IllegalArgumentException.class, () -> get(req(0, 2, 100), token));
    }

    @Test
    public void requestComparesPrintsAndParcels() {
        CurrentLocationRequest r = new CurrentLocationRequest(90061001L, 2, 104, 5, true, new WorkSource());
        CurrentLocationRequest none = new CurrentLocationRequest(Long.MAX_VALUE, 0, 100, Long.MAX_VALUE, false, null);
        assertEquals("CurrentLocationRequest[LOW_POWER, maxAge=1d1h1m1s1ms, duration=5ms, GRANULARITY_FINE, bypass]", r.toString());
        assertEquals("CurrentLocationRequest[HIGH_ACCURACY]", none.toString());
        CurrentLocationRequest noBypass = new CurrentLocationRequest(90061001L, 2, 104, 5, false, new WorkSource());
        assertNotEquals(r, noBypass);
        assertEquals(r.hashCode(), noBypass.hashCode());
        assertThrows(IllegalArgumentException.class, () -> req(0, 0, 101).toString());
        Parcel p = Parcel.obtain();
        r.writeToParcel(p, 0);
        none.writeToParcel(p, 0);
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
        e4.j_2 stub = new e4.j_2(new t3.j_2(posted::add, new LocationCallback() {
            public void onLocationResult(LocationResult r) { got.add(r.a.get(0).getLatitude()); }
            public void onLocationAvailability(LocationAvailability a) { got.add(a.a); }
        }));
        g_2 proxy = new g_2(stub);
        assertSame(stub, proxy.asBinder());
        assertEquals("com.google.android.gms.location.IDeviceOrientationListener", new e_2(stub).b);
        Location l = new Location("x");
        l.setLatitude(3);
        Parcelable[] sent = {new LocationResult(List.of(l)), new LocationAvailability(true)};
        for (int code = 1; code <= 3; code++) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(proxy.b);
            data.writeInt(1);
            if (code < 3) sent[code - 1].writeToParcel(data, 0);
            assertEquals(code < 3, proxy.asBinder().transact(code, data, null, 0));
        }
        assertTrue(got.isEmpty());
        posted.forEach(Runnable::run);
        assertEquals(List.of(3.0, true), got);
        Parcel wrong = Parcel.obtain();
        wrong.writeInterfaceToken(new j_2(stub).b);
        Parcel reply = Parcel.obtain();
        stub.transact(1, wrong, reply, 0);
        assertThrows(SecurityException.class, reply::readException);
        assertEquals(2, posted.size());
    }
}
