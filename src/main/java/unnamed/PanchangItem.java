package unnamed;

/**
 * One tithi, nakshatra, karan or yogam entry of a day: its name and when it starts and ends.
 */
public class PanchangItem {
    private String id, name, start, end;

    /**
     * id is stored but has no getter. start and end are kept as the given strings and are not
     * parsed.
     */
    public PanchangItem(String id, String name, String start, String end) {
        this.id = id;
        this.name = name;
        this.start = start;
        this.end = end;
    }

    public String getName() {
        return name;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
