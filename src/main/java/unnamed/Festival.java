/*
 * Holds one festival row as strings filled column by column, with the id set apart from the
 * numbered columns.
 */
package unnamed;

/**
 * One row of the festivals table; setColumnN takes the table's column N (after id).
 */
public class Festival {
    private String id, date, day, description, extra1, extra2, extra3, extra4, extra5, extra6;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Column 1 is the date, 2 the day and 3 the description; columns 4 to 9 fill extra1 to extra6
     * in order.
     */
    public void setColumn1(String value) {
        date = value;
    }

    public void setColumn2(String value) {
        day = value;
    }

    public void setColumn3(String value) {
        description = value;
    }

    public void setColumn4(String value) {
        extra1 = value;
    }

    public void setColumn5(String value) {
        extra2 = value;
    }

    public void setColumn6(String value) {
        extra3 = value;
    }

    public void setColumn7(String value) {
        extra4 = value;
    }

    public void setColumn8(String value) {
        extra5 = value;
    }

    public void setColumn9(String value) {
        extra6 = value;
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getDescription() {
        return description;
    }
}
