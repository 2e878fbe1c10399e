/*
 * Holds one rashi prediction row as strings filled column by column, with the id set apart; the
 * getters expose the rashi name, income, expense, respect, disrespect and detail.
 */
package unnamed;

/**
 * One row of the rashis table; setColumnN takes the table's column N (after id).
 */
public class Prediction {
    private String id, rashiName, month, year, income, expense, respect, disrespect, detail, extra1, extra2, extra3, extra4;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Column 1 is the rashi name, 2 the month, 3 the year, 4 income, 5 expense, 6 respect, 7
     * disrespect and 8 detail; columns 9 to 12 fill extra1 to extra4.
     */
    public void setColumn1(String value) {
        rashiName = value;
    }

    public void setColumn2(String value) {
        month = value;
    }

    public void setColumn3(String value) {
        year = value;
    }

    public void setColumn4(String value) {
        income = value;
    }

    public void setColumn5(String value) {
        expense = value;
    }

    public void setColumn6(String value) {
        respect = value;
    }

    public void setColumn7(String value) {
        disrespect = value;
    }

    public void setColumn8(String value) {
        detail = value;
    }

    public void setColumn9(String value) {
        extra1 = value;
    }

    public void setColumn10(String value) {
        extra2 = value;
    }

    public void setColumn11(String value) {
        extra3 = value;
    }

    public void setColumn12(String value) {
        extra4 = value;
    }

    public String getRashiName() {
        return rashiName;
    }

    public String getIncome() {
        return income;
    }

    public String getExpense() {
        return expense;
    }

    public String getRespect() {
        return respect;
    }

    public String getDisrespect() {
        return disrespect;
    }

    public String getDetail() {
        return detail;
    }
}
