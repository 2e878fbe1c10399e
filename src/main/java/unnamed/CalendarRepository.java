/*
 * Reads the bundled calendar database through a CalendarDbHelper and turns query rows into lists
 * of Festival, MuhuratItem, Prediction and Panchang objects. The connection is opened once by
 * openDatabase and kept in a field that every query method reads, so openDatabase must run before
 * any query, and close ends use of that connection. Each query method runs one rawQuery, walks the
 * cursor from the first row to the last, fills a fresh object column by position (column 0 as an
 * integer id turned into text, the rest as strings) and closes the cursor before returning the
 * list.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class CalendarRepository {
    /**
     * Shared handle read by every query method; it is null until openDatabase runs, so a query
     * called earlier throws NullPointerException when it dereferences it.
     */
    private SQLiteDatabase database;
    /**
     * Created once per repository in the constructor and closed by close().
     */
    private SQLiteOpenHelper dbHelper;

    /**
     * Only builds the helper; no database file is opened until openDatabase is called.
     */
    public CalendarRepository(Context context) {
        this.dbHelper = new CalendarDbHelper(context);
    }

    /**
     * The writable open runs first, so the helper creates or opens the database file before the
     * readable handle is requested; the field keeps the handle returned by the second call.
     */
    public void openDatabase() {
        this.database = this.dbHelper.getWritableDatabase();
        this.database = this.dbHelper.getReadableDatabase();
    }

    /**
     * Returns festivals whose date lies in the inclusive range from startDate to endDate,
     * ascending by date, so a row dated exactly endDate is included. Both bounds are bound as text
     * parameters, and a null bound becomes the text "null" through String.valueOf.
     */
    public ArrayList<Festival> getFestivals(String startDate, String endDate) {
        ArrayList<Festival> festivals = new ArrayList<>();
        SQLiteDatabase db = this.database;
        Cursor cursor = db.rawQuery("SELECT * FROM festivals WHERE date BETWEEN ? AND ? order by date ASC ",
                new String[]{String.valueOf(startDate), String.valueOf(endDate)});

        // On an empty result moveToFirst leaves the cursor after the last row, so the loop never
        // runs and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // Each row is read inside its own try, so a row whose read or setter throws is printed
            // and skipped while later rows are still read.
            try {
                Festival festival = new Festival();
                // Column 0 is read as an int and stored as its decimal text, so 42 becomes "42";
                // every read here goes by column position, not name, so reordering or dropping
                // table columns shifts every field.
                festival.setId(String.valueOf(cursor.getInt(0)));
                festival.setColumn1(cursor.getString(1));
                festival.setColumn2(cursor.getString(2));
                festival.setColumn3(cursor.getString(3));
                festival.setColumn4(cursor.getString(4));
                festival.setColumn5(cursor.getString(5));
                festival.setColumn6(cursor.getString(6));
                festival.setColumn7(cursor.getString(7));
                festival.setColumn8(cursor.getString(8));
                festival.setColumn9(cursor.getString(9));
                festivals.add(festival);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Advancing sits outside the try, so a row that failed cannot keep the loop on the
            // same position.
            cursor.moveToNext();
        }
        // Closing releases the cursor; the database itself stays open for further queries.
        cursor.close();
        return festivals;
    }

    /**
     * Returns rows whose muhurth_type, month and year all equal the given texts; with no ORDER BY,
     * rows come in whatever order SQLite yields. Eleven columns, indices 0 to 10, are copied into
     * each MuhuratItem.
     */
    public ArrayList<MuhuratItem> getMuhurths(String muhurthType, String month, String year) {
        ArrayList<MuhuratItem> muhurths = new ArrayList<>();
        SQLiteDatabase db = this.database;
        // Each argument passes through String.valueOf, so a null arrives as the text "null" and
        // matches only rows holding that text.
        Cursor cursor = db.rawQuery("SELECT * FROM muhurths WHERE muhurth_type = ? AND month = ? AND year = ?",
                new String[]{String.valueOf(muhurthType), String.valueOf(month), String.valueOf(year)});

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            try {
                MuhuratItem item = new MuhuratItem();
                item.setId(String.valueOf(cursor.getInt(0)));
                item.setColumn1(cursor.getString(1));
                item.setColumn2(cursor.getString(2));
                item.setColumn3(cursor.getString(3));
                item.setColumn4(cursor.getString(4));
                item.setColumn5(cursor.getString(5));
                item.setColumn6(cursor.getString(6));
                item.setColumn7(cursor.getString(7));
                item.setColumn8(cursor.getString(8));
                item.setColumn9(cursor.getString(9));
                item.setColumn10(cursor.getString(10));
                muhurths.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cursor.moveToNext();
        }
        cursor.close();
        return muhurths;
    }

    /**
     * Same pattern for the rashis table, matched on rashi, month and year with no ordering;
     * thirteen columns, indices 0 to 12, are copied into each Prediction.
     */
    public ArrayList<Prediction> getRashis(String rashi, String month, String year) {
        ArrayList<Prediction> rashis = new ArrayList<>();
        SQLiteDatabase db = this.database;
        Cursor cursor = db.rawQuery("SELECT * FROM rashis WHERE rashi = ? AND month = ? AND year = ? ",
                new String[]{String.valueOf(rashi), String.valueOf(month), String.valueOf(year)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            try {
                Prediction prediction = new Prediction();
                // If any of these positional reads throws, the catch below drops only this row and
                // the loop moves on.
                prediction.setId(String.valueOf(cursor.getInt(0)));
                prediction.setColumn1(cursor.getString(1));
                prediction.setColumn2(cursor.getString(2));
                prediction.setColumn3(cursor.getString(3));
                prediction.setColumn4(cursor.getString(4));
                prediction.setColumn5(cursor.getString(5));
                prediction.setColumn6(cursor.getString(6));
                prediction.setColumn7(cursor.getString(7));
                prediction.setColumn8(cursor.getString(8));
                prediction.setColumn9(cursor.getString(9));
                prediction.setColumn10(cursor.getString(10));
                prediction.setColumn11(cursor.getString(11));
                prediction.setColumn12(cursor.getString(12));
                rashis.add(prediction);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cursor.moveToNext();
        }
        cursor.close();
        return rashis;
    }

    /**
     * Returns every panchangs row whose date equals the argument exactly; several rows sharing a
     * date all appear, and each Panchang gets 32 columns, indices 0 to 31.
     */
    public ArrayList<Panchang> getPanchangsByDate(String date) {
        ArrayList<Panchang> panchangs = new ArrayList<>();
        SQLiteDatabase db = this.database;
        Cursor cursor = db.rawQuery("SELECT * FROM panchangs WHERE date = ?", new String[]{String.valueOf(date)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            try {
                Panchang panchang = new Panchang();
                // This 32-column mapping is repeated verbatim in the three other Panchang methods
                // below, so a change to the panchangs schema must be made in all four.
                panchang.setId(String.valueOf(cursor.getInt(0)));
                panchang.setColumn1(cursor.getString(1));
                panchang.setColumn2(cursor.getString(2));
                panchang.setColumn3(cursor.getString(3));
                panchang.setColumn4(cursor.getString(4));
                panchang.setColumn5(cursor.getString(5));
                panchang.setColumn6(cursor.getString(6));
                panchang.setColumn7(cursor.getString(7));
                panchang.setColumn8(cursor.getString(8));
                panchang.setColumn9(cursor.getString(9));
                panchang.setColumn10(cursor.getString(10));
                panchang.setColumn11(cursor.getString(11));
                panchang.setColumn12(cursor.getString(12));
                panchang.setColumn13(cursor.getString(13));
                panchang.setColumn14(cursor.getString(14));
                panchang.setColumn15(cursor.getString(15));
                panchang.setColumn16(cursor.getString(16));
                panchang.setColumn17(cursor.getString(17));
                panchang.setColumn18(cursor.getString(18));
                panchang.setColumn19(cursor.getString(19));
                panchang.setColumn20(cursor.getString(20));
                panchang.setColumn21(cursor.getString(21));
                panchang.setColumn22(cursor.getString(22));
                panchang.setColumn23(cursor.getString(23));
                panchang.setColumn24(cursor.getString(24));
                panchang.setColumn25(cursor.getString(25));
                panchang.setColumn26(cursor.getString(26));
                panchang.setColumn27(cursor.getString(27));
                panchang.setColumn28(cursor.getString(28));
                panchang.setColumn29(cursor.getString(29));
                panchang.setColumn30(cursor.getString(30));
                panchang.setColumn31(cursor.getString(31));
                panchangs.add(panchang);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cursor.moveToNext();
        }
        cursor.close();
        return panchangs;
    }

    /**
     * Selects rows whose amavasya column holds exactly 'Y'; the value is written into the SQL, so
     * no arguments are bound, and a lowercase 'y' or any other flag value does not match.
     */
    public ArrayList<Panchang> getAmavasyaPanchangs() {
        ArrayList<Panchang> panchangs = new ArrayList<>();
        SQLiteDatabase db = this.database;
        Cursor cursor = db.rawQuery("SELECT * FROM panchangs WHERE amavasya = 'Y'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            try {
                Panchang panchang = new Panchang();
                panchang.setId(String.valueOf(cursor.getInt(0)));
                panchang.setColumn1(cursor.getString(1));
                panchang.setColumn2(cursor.getString(2));
                panchang.setColumn3(cursor.getString(3));
                panchang.setColumn4(cursor.getString(4));
                panchang.setColumn5(cursor.getString(5));
                panchang.setColumn6(cursor.getString(6));
                panchang.setColumn7(cursor.getString(7));
                panchang.setColumn8(cursor.getString(8));
                panchang.setColumn9(cursor.getString(9));
                panchang.setColumn10(cursor.getString(10));
                panchang.setColumn11(cursor.getString(11));
                panchang.setColumn12(cursor.getString(12));
                panchang.setColumn13(cursor.getString(13));
                panchang.setColumn14(cursor.getString(14));
                panchang.setColumn15(cursor.getString(15));
                panchang.setColumn16(cursor.getString(16));
                panchang.setColumn17(cursor.getString(17));
                panchang.setColumn18(cursor.getString(18));
                panchang.setColumn19(cursor.getString(19));
                panchang.setColumn20(cursor.getString(20));
                panchang.setColumn21(cursor.getString(21));
                panchang.setColumn22(cursor.getString(22));
                panchang.setColumn23(cursor.getString(23));
                panchang.setColumn24(cursor.getString(24));
                panchang.setColumn25(cursor.getString(25));
                panchang.setColumn26(cursor.getString(26));
                panchang.setColumn27(cursor.getString(27));
                panchang.setColumn28(cursor.getString(28));
                panchang.setColumn29(cursor.getString(29));
                panchang.setColumn30(cursor.getString(30));
                panchang.setColumn31(cursor.getString(31));
                panchangs.add(panchang);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cursor.moveToNext();
        }
        cursor.close();
        return panchangs;
    }

    /**
     * Same as the amavasya query but filtered on pournami = 'Y', with the same 32-column mapping.
     */
    public ArrayList<Panchang> getPournamiPanchangs() {
        ArrayList<Panchang> panchangs = new ArrayList<>();
        SQLiteDatabase db = this.database;
        Cursor cursor = db.rawQuery("SELECT * FROM panchangs WHERE pournami = 'Y'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            try {
                Panchang panchang = new Panchang();
                panchang.setId(String.valueOf(cursor.getInt(0)));
                panchang.setColumn1(cursor.getString(1));
                panchang.setColumn2(cursor.getString(2));
                panchang.setColumn3(cursor.getString(3));
                panchang.setColumn4(cursor.getString(4));
                panchang.setColumn5(cursor.getString(5));
                panchang.setColumn6(cursor.getString(6));
                panchang.setColumn7(cursor.getString(7));
                panchang.setColumn8(cursor.getString(8));
                panchang.setColumn9(cursor.getString(9));
                panchang.setColumn10(cursor.getString(10));
                panchang.setColumn11(cursor.getString(11));
                panchang.setColumn12(cursor.getString(12));
                panchang.setColumn13(cursor.getString(13));
                panchang.setColumn14(cursor.getString(14));
                panchang.setColumn15(cursor.getString(15));
                panchang.setColumn16(cursor.getString(16));
                panchang.setColumn17(cursor.getString(17));
                panchang.setColumn18(cursor.getString(18));
                panchang.setColumn19(cursor.getString(19));
                panchang.setColumn20(cursor.getString(20));
                panchang.setColumn21(cursor.getString(21));
                panchang.setColumn22(cursor.getString(22));
                panchang.setColumn23(cursor.getString(23));
                panchang.setColumn24(cursor.getString(24));
                panchang.setColumn25(cursor.getString(25));
                panchang.setColumn26(cursor.getString(26));
                panchang.setColumn27(cursor.getString(27));
                panchang.setColumn28(cursor.getString(28));
                panchang.setColumn29(cursor.getString(29));
                panchang.setColumn30(cursor.getString(30));
                panchang.setColumn31(cursor.getString(31));
                panchangs.add(panchang);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cursor.moveToNext();
        }
        cursor.close();
        return panchangs;
    }

    /**
     * Loads the whole panchangs table into memory, one Panchang per row, in unspecified order;
     * memory use grows with the row count.
     */
    public ArrayList<Panchang> getAllPanchangs() {
        ArrayList<Panchang> panchangs = new ArrayList<>();
        SQLiteDatabase db = this.database;
        Cursor cursor = db.rawQuery("SELECT * FROM panchangs", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            try {
                Panchang panchang = new Panchang();
                panchang.setId(String.valueOf(cursor.getInt(0)));
                panchang.setColumn1(cursor.getString(1));
                panchang.setColumn2(cursor.getString(2));
                panchang.setColumn3(cursor.getString(3));
                panchang.setColumn4(cursor.getString(4));
                panchang.setColumn5(cursor.getString(5));
                panchang.setColumn6(cursor.getString(6));
                panchang.setColumn7(cursor.getString(7));
                panchang.setColumn8(cursor.getString(8));
                panchang.setColumn9(cursor.getString(9));
                panchang.setColumn10(cursor.getString(10));
                panchang.setColumn11(cursor.getString(11));
                panchang.setColumn12(cursor.getString(12));
                panchang.setColumn13(cursor.getString(13));
                panchang.setColumn14(cursor.getString(14));
                panchang.setColumn15(cursor.getString(15));
                panchang.setColumn16(cursor.getString(16));
                panchang.setColumn17(cursor.getString(17));
                panchang.setColumn18(cursor.getString(18));
                panchang.setColumn19(cursor.getString(19));
                panchang.setColumn20(cursor.getString(20));
                panchang.setColumn21(cursor.getString(21));
                panchang.setColumn22(cursor.getString(22));
                panchang.setColumn23(cursor.getString(23));
                panchang.setColumn24(cursor.getString(24));
                panchang.setColumn25(cursor.getString(25));
                panchang.setColumn26(cursor.getString(26));
                panchang.setColumn27(cursor.getString(27));
                panchang.setColumn28(cursor.getString(28));
                panchang.setColumn29(cursor.getString(29));
                panchang.setColumn30(cursor.getString(30));
                panchang.setColumn31(cursor.getString(31));
                panchangs.add(panchang);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cursor.moveToNext();
        }
        cursor.close();
        return panchangs;
    }

    /** Closes the database that openDatabase() opened. */
    public void close() {
        // Closes the helper's open database while the database field still points at it, so
        // openDatabase must run again before another query.
        this.dbHelper.close();
    }
}
