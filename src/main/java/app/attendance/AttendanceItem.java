/*
 * Mutable holder filled field by field; nothing here checks that the four strings agree.
 */
package app.attendance;

/**
 * One attendance date of a class: "dd-MM-yyyy", its month "MMM", weekday "EEE" and day "dd".
 **/
public final class AttendanceItem {
    public String dateList;
    public String monthList;
    public String dayList;
    public String numericDay;
}
