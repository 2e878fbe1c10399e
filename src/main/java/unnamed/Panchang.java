/*
 * Holds one day of panchang data as 31 numbered string columns plus an id. setColumnN fills the
 * fields in declaration order, and accessors named after the fields read them back. Every field
 * stays null until its setter runs, and its accessor returns null until then.
 */
package unnamed;

/**
 * One day of the panchangs table; setColumnN takes the table's column N (after id).
 */
public class Panchang {
    /**
     * Column N sets the Nth field after id: column 1 is date, 10 tithi, 20 amritKaal and 31
     * samvat.
     */
    private String id, date, dayName, festival, sunRise, sunSet, moonRise, moonSet, sunRashi, moonRashi, tithi, nakshatra, karan, yogam, kaalStart, kaalEnd, kaalDescription, kaalSecond, anandiYoga, abhijeetMuhurth, amritKaal, rahuKaal, yamaGandam, kulika, durmuhurth, varjyam, amavasya, pournami, month, year, paksha, samvat;

    public void setId(String id) {
        this.id = id;
    }

    public void setColumn1(String value) {
        date = value;
    }

    public void setColumn2(String value) {
        dayName = value;
    }

    /**
     * Column 3 holds the festival text that FestivalAdapter shows for each day.
     */
    public void setColumn3(String value) {
        festival = value;
    }

    /**
     * Columns 4 to 7 are sunRise, sunSet, moonRise and moonSet, in that order.
     */
    public void setColumn4(String value) {
        sunRise = value;
    }

    public void setColumn5(String value) {
        sunSet = value;
    }

    public void setColumn6(String value) {
        moonRise = value;
    }

    public void setColumn7(String value) {
        moonSet = value;
    }

    public void setColumn8(String value) {
        sunRashi = value;
    }

    public void setColumn9(String value) {
        moonRashi = value;
    }

    /**
     * Columns 10 to 13 are tithi, nakshatra, karan and yogam, the same four kinds that
     * PanchangItem entries cover.
     */
    public void setColumn10(String value) {
        tithi = value;
    }

    public void setColumn11(String value) {
        nakshatra = value;
    }

    public void setColumn12(String value) {
        karan = value;
    }

    public void setColumn13(String value) {
        yogam = value;
    }

    /**
     * Columns 14 to 17 belong together: kaalStart, kaalEnd, kaalDescription and kaalSecond.
     */
    public void setColumn14(String value) {
        kaalStart = value;
    }

    public void setColumn15(String value) {
        kaalEnd = value;
    }

    public void setColumn16(String value) {
        kaalDescription = value;
    }

    public void setColumn17(String value) {
        kaalSecond = value;
    }

    public void setColumn18(String value) {
        anandiYoga = value;
    }

    public void setColumn19(String value) {
        abhijeetMuhurth = value;
    }

    public void setColumn20(String value) {
        amritKaal = value;
    }

    /**
     * Columns 21 to 25 are rahuKaal, yamaGandam, kulika, durmuhurth and varjyam.
     */
    public void setColumn21(String value) {
        rahuKaal = value;
    }

    public void setColumn22(String value) {
        yamaGandam = value;
    }

    public void setColumn23(String value) {
        kulika = value;
    }

    public void setColumn24(String value) {
        durmuhurth = value;
    }

    public void setColumn25(String value) {
        varjyam = value;
    }

    public void setColumn26(String value) {
        amavasya = value;
    }

    public void setColumn27(String value) {
        pournami = value;
    }

    /**
     * Columns 28 and 29 hold the month and year as the table stores them; nothing here parses
     * them.
     */
    public void setColumn28(String value) {
        month = value;
    }

    public void setColumn29(String value) {
        year = value;
    }

    public void setColumn30(String value) {
        paksha = value;
    }

    public void setColumn31(String value) {
        samvat = value;
    }

    /**
     * Accessors drop the get prefix and return the stored string as it is.
     */
    public String date() {
        return date;
    }

    public String dayName() {
        return dayName;
    }

    public String festival() {
        return festival;
    }

    public String sunRise() {
        return sunRise;
    }

    public String sunSet() {
        return sunSet;
    }

    public String moonRise() {
        return moonRise;
    }

    public String moonSet() {
        return moonSet;
    }

    public String sunRashi() {
        return sunRashi;
    }

    public String moonRashi() {
        return moonRashi;
    }

    public String tithi() {
        return tithi;
    }

    public String nakshatra() {
        return nakshatra;
    }

    public String karan() {
        return karan;
    }

    public String yogam() {
        return yogam;
    }

    public String kaalStart() {
        return kaalStart;
    }

    public String kaalEnd() {
        return kaalEnd;
    }

    public String kaalDescription() {
        return kaalDescription;
    }

    public String kaalSecond() {
        return kaalSecond;
    }

    public String anandiYoga() {
        return anandiYoga;
    }

    public String abhijeetMuhurth() {
        return abhijeetMuhurth;
    }

    public String amritKaal() {
        return amritKaal;
    }

    public String rahuKaal() {
        return rahuKaal;
    }

    public String yamaGandam() {
        return yamaGandam;
    }

    public String kulika() {
        return kulika;
    }

    public String durmuhurth() {
        return durmuhurth;
    }

    public String varjyam() {
        return varjyam;
    }
}
