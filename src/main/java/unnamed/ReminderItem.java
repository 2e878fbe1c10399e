package unnamed;

/**
 * One saved reminder as the reminder list shows it. "message" holds the heading and
 * "description" the HTML body.
 */
public class ReminderItem {
    /**
     * The constructor sets none of these, so every field is null until its setter runs, and
     * getters return null for any the list skips.
     */
    private String id, title, date, time, description, message, dayDate;

    // The list passes its category, language and repeat fields, which it never fills; only the
    // setters carry a row's data.
    public ReminderItem(String category, String subCategory, String festival, String language, String repeatValue, String repeatType, String extraInfo, String sourceName) {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDayDate() {
        return dayDate;
    }

    public void setDayDate(String dayDate) {
        this.dayDate = dayDate;
    }
}
