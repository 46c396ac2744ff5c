/*
 * Holds one notification's event id, notification id, channel id and time text; the three-argument
 * constructor leaves notificationId at 0, and the one-argument constructor leaves all three ints
 * at 0.
 */
package app.calendar.ui;

/**
 * A notification entry of an event
 **/
public final class NotificationEntry {
    public int eventId;
    public int notificationId;
    public int channelId;
    public String time;

    public NotificationEntry(int eventID, int channelId, String time) {
        this.eventId = eventID;
        this.channelId = channelId;
        this.time = time;
    }

    public NotificationEntry(String time) {
        this.time = time;
    }
}
