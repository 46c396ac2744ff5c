/*
 * Describes one request for the device's current location and carries it across processes as a
 * safe parcelable. All fields are fixed at construction. equals compares all six fields, while
 * hashCode mixes only the four numeric ones. toString renders a readable summary that leaves out
 * fields at their unset values. writeToParcel stores each field under its own numbered id.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import android.util.Log;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.util.WorkSourceUtil;
import com.google.android.gms.location.CurrentLocationRequestCreator;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Parcelable request for one current location. Its fields hold, in order, max age, granularity,
 * priority, duration, bypass and work source.
 */
public final class CurrentLocationRequest extends AbstractSafeParcelable {

    /**
     * Parcelable requires this static creator to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<CurrentLocationRequest> CREATOR = new CurrentLocationRequestCreator(26);
    /**
     * Long.MAX_VALUE here and in durationMillis is treated by toString as unset and is omitted.
     */
    public final long maxAgeMillis;
    public final int granularity;
    public final int priority;
    public final long durationMillis;
    public final boolean bypass;
    public final WorkSource workSource;

    public CurrentLocationRequest(long maxAgeMillis, int granularity, int priority, long durationMillis, boolean bypass, WorkSource workSource) {
        this.maxAgeMillis = maxAgeMillis;
        this.granularity = granularity;
        this.priority = priority;
        this.durationMillis = durationMillis;
        this.bypass = bypass;
        this.workSource = workSource;
    }


    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CurrentLocationRequest)) {
            return false;
        }
        CurrentLocationRequest request = (CurrentLocationRequest) obj;
        // Two requests are equal only when all six fields match; Objects.equal lets either work
        // source be null.
        return this.maxAgeMillis == request.maxAgeMillis &&
                this.granularity == request.granularity &&
                this.priority == request.priority &&
                this.durationMillis == request.durationMillis &&
                this.bypass == request.bypass &&
                Objects.equal(this.workSource, request.workSource);
    }

    @Override
    public final int hashCode() {
        // bypass and workSource are left out of the hash. This still gives equal hashes for equal
        // requests; only collisions between otherwise-equal numeric fields become likelier.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.maxAgeMillis), Integer.valueOf(this.granularity), Integer.valueOf(this.priority), Long.valueOf(this.durationMillis)});
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder builder = new StringBuilder();
        builder.append("CurrentLocationRequest[");
        // Only the four priorities named below can be printed; any other value makes toString
        // throw IllegalArgumentException.
        int priority = this.priority;
        if (priority == 100) {
            str = "HIGH_ACCURACY";
        } else if (priority == 102) {
            str = "BALANCED_POWER_ACCURACY";
        } else if (priority == 104) {
            str = "LOW_POWER";
        } else if (priority == 105) {
            str = "PASSIVE";
        } else {
            throw new IllegalArgumentException();
        }
        builder.append(str);
        boolean workSourceEmpty = true;
        long maxAge = this.maxAgeMillis;
        if (maxAge != Long.MAX_VALUE) {
            builder.append(", maxAge=");
            // A nonzero age is split into days, hours, minutes, seconds and milliseconds, each
            // printed only when nonzero. For example, 90061001 ms becomes "1d1h1m1s1ms". A
            // negative age gets a leading minus and is formatted by its magnitude.
            if (maxAge == 0L) {
                builder.append("0s");
            } else {
                builder.ensureCapacity(builder.length() + 27);
                boolean wasMinValue = false;
                if (maxAge < 0L) {
                    builder.append("-");
                    // Negating Long.MIN_VALUE overflows back to itself. Long.MAX_VALUE, one less
                    // than that magnitude, yields the same day count, and the flag below corrects
                    // the remainder.
                    if (maxAge == Long.MIN_VALUE) {
                        maxAge = Long.MAX_VALUE;
                        wasMinValue = true;
                    } else {
                        maxAge = -maxAge;
                    }
                }
                if (maxAge >= 86400000L) {
                    builder.append(maxAge / 86400000L);
                    builder.append("d");
                    maxAge %= 86400000L;
                }
                // Remainder of |Long.MIN_VALUE| after whole days, which Long.MAX_VALUE falls one short of
                if (wasMinValue) {
                    maxAge = 25975808L;
                }
                if (maxAge >= 3600000L) {
                    builder.append(maxAge / 3600000L);
                    builder.append("h");
                    maxAge %= 3600000L;
                }
                if (maxAge >= 60000L) {
                    builder.append(maxAge / 60000L);
                    builder.append("m");
                    maxAge %= 60000L;
                }
                if (maxAge >= 1000L) {
                    builder.append(maxAge / 1000L);
                    builder.append("s");
                    maxAge %= 1000L;
                }
                if (maxAge > 0L) {
                    builder.append(maxAge);
                    builder.append("ms");
                }
            }
        }
        long duration = this.durationMillis;
        if (duration != Long.MAX_VALUE) {
            builder.append(", duration=");
            builder.append(duration);
            builder.append("ms");
        }
        int granularity = this.granularity;
        // Granularity 0 is omitted; 1 and 2 print their names, and any other value throws
        // IllegalArgumentException.
        if (granularity != 0) {
            builder.append(", ");
            if (granularity == 0) {
                str = "GRANULARITY_PERMISSION_LEVEL";
            } else if (granularity == 1) {
                str = "GRANULARITY_COARSE";
            } else if (granularity == 2) {
                str = "GRANULARITY_FINE";
            } else {
                throw new IllegalArgumentException();
            }
            builder.append(str);
        }
        if (this.bypass) {
            builder.append(", bypass");
        }
        // The work source is printed only when it is known to be non-empty. Emptiness is first
        // asked reflectively through WorkSourceUtil.isEmptyMethod. If that method is absent or the
        // call fails, a nonzero size counts as non-empty. With neither answer, the work source is
        // treated as empty and left out.
        Method isEmptyMethod = WorkSourceUtil.isEmptyMethod;
        WorkSource workSource = this.workSource;
        boolean emptinessKnown = false;
        if (isEmptyMethod != null) {
            try {
                // A null work source makes this reflective call throw. That error is logged, then
                // the size check also fails, so the work source is treated as empty.
                Object result = isEmptyMethod.invoke(workSource);
                Preconditions.checkNotNull(result);
                workSourceEmpty = (Boolean) result;
                emptinessKnown = true;
            } catch (Exception ex) {
                Log.e("WorkSourceUtil", "Unable to check WorkSource emptiness", ex);
            }
        }
        if (!emptinessKnown) {
            // Fall back to the size of the WorkSource
            Method sizeMethod = WorkSourceUtil.sizeMethod;
            int size;
            if (sizeMethod != null) {
                try {
                    Object result = sizeMethod.invoke(workSource);
                    Preconditions.checkNotNull(result);
                    size = (Integer) result;
                } catch (Exception ex) {
                    Log.wtf("WorkSourceUtil", "Unable to assign blame through WorkSource", ex);
                    size = 0;
                }
            } else {
                size = 0;
            }
            if (size != 0) {
                workSourceEmpty = false;
            }
        }
        if (!workSourceEmpty) {
            builder.append(", workSource=");
            builder.append(workSource);
        }
        return builder.append(']').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written under ids 1 to 6 in declaration order, inside the header opened here
        // and closed by finishObjectHeader.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeLong(parcel, 1, this.maxAgeMillis);
        SafeParcelWriter.writeInt(parcel, 2, this.granularity);
        SafeParcelWriter.writeInt(parcel, 3, this.priority);
        SafeParcelWriter.writeLong(parcel, 4, this.durationMillis);
        SafeParcelWriter.writeBoolean(parcel, 5, this.bypass);
        SafeParcelWriter.writeParcelable(parcel, 6, this.workSource, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

}
