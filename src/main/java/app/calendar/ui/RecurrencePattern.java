package app.calendar.ui;

/**
 * Simple logic of recurrence model, used by CalendarAdapter
 **/
public final class RecurrencePattern {
    public int eventId;
    public String type;
    public int monthOfYear;
    public int dayOfMonth;
    public int dayOfWeek;
}
