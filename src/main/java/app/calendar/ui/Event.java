/*
 * Mutable holder with public fields and no logic; the date is split into date, month and year
 * strings, and recurring is stored apart from recurringType.
 */
package app.calendar.ui;

/**
 * An event of the reminder calendar: one EVENT row, a list item and the editors' model.
 * recurringType is "Repeat Daily", "Repeat Weekly", "Repeat Monthly" or "Repeat Yearly".
 **/
public final class Event {
    public int id;
    public String title;
    public boolean allDay;
    public String date;
    public String month;
    public String year;
    public String time;
    public String duration;
    public boolean notifiable;
    public boolean recurring;
    public String recurringType;
    public String note;
    public int color;
    public String location;
    public String number;
    public String mail;
}
