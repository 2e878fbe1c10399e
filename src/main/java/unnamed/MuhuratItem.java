/*
 * Holds one muhurat row as strings filled column by column, with the id set apart; the getters
 * expose only the date-day, the two texts and the detail.
 */
package unnamed;

/**
 * One row of the muhurths table; setColumnN takes the table's column N (after id).
 */
public class MuhuratItem {
    private String id, muhurthType, month, year, dateDay, firstText, secondText, detail, extra1, extra2, extra3;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Column 1 is the muhurat type, 2 the month, 3 the year, 4 the date-day, 5 and 6 the two texts
     * and 7 the detail; columns 8 to 10 fill extra1 to extra3.
     */
    public void setColumn1(String value) {
        muhurthType = value;
    }

    public void setColumn2(String value) {
        month = value;
    }

    public void setColumn3(String value) {
        year = value;
    }

    public void setColumn4(String value) {
        dateDay = value;
    }

    public void setColumn5(String value) {
        firstText = value;
    }

    public void setColumn6(String value) {
        secondText = value;
    }

    public void setColumn7(String value) {
        detail = value;
    }

    public void setColumn8(String value) {
        extra1 = value;
    }

    public void setColumn9(String value) {
        extra2 = value;
    }

    public void setColumn10(String value) {
        extra3 = value;
    }

    public String getDateDay() {
        return dateDay;
    }

    public String getFirstText() {
        return firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public String getDetail() {
        return detail;
    }
}
