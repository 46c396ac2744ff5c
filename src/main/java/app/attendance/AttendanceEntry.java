/*
 * Immutable pair of in and out time strings, one per attendance record a student has on a date.
 */
package app.attendance;

/**
 * The in and out time of a student on one date; a null inTime is an absence.
 **/
public final class AttendanceEntry {
    public final String inTime;
    public final String outTime;

    public AttendanceEntry(String inTime, String outTime) {
        this.inTime = inTime;
        this.outTime = outTime;
    }
}
