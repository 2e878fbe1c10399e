/*
 * Fills every table the tabs query with one row that has too few columns, then runs each
 * repository query once and expects all of them to finish with no rows, or the test fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tabs' queries on a database whose rows cannot be read whole. */
@RunWith(RobolectricTestRunner.class)
public class CalendarRepositoryTest {

    @Test
    public void aRowThatFailsToReadIsSkippedAndEachQueryEnds() throws Exception {
        // Getting the database through the helper builds the schema that the loop then drops;
        // plain DROP TABLE throws on a table that does not exist, so all four names must exist by
        // this point.
        SQLiteDatabase db = new CalendarDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String table : new String[]{"festivals", "muhurths", "rashis", "panchangs"}) {
            db.execSQL("DROP TABLE " + table);
        }
        // Fewer columns than each query maps by position.
        db.execSQL("CREATE TABLE festivals (id INTEGER, date TEXT)");
        db.execSQL("INSERT INTO festivals VALUES (1, '2018-03-02')");
        db.execSQL("CREATE TABLE muhurths (id INTEGER, muhurth_type TEXT, month TEXT, year TEXT)");
        db.execSQL("INSERT INTO muhurths VALUES (1, 'vivah', '03', '2018')");
        db.execSQL("CREATE TABLE rashis (id INTEGER, rashi TEXT, month TEXT, year TEXT)");
        db.execSQL("INSERT INTO rashis VALUES (1, 'mesh', '03', '2018')");
        db.execSQL("CREATE TABLE panchangs (id INTEGER, date TEXT, amavasya TEXT, pournami TEXT)");
        db.execSQL("INSERT INTO panchangs VALUES (1, '2018-03-02', 'Y', 'Y')");
        db.close();

        CalendarRepository repository = new CalendarRepository(RuntimeEnvironment.getApplication());
        repository.openDatabase();
        // The worker is a daemon so a query that never returns cannot keep the JVM alive after the
        // timeout below fails the test.
        ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        });
        // The seven queries run one after another on the single worker; an exception from any of
        // them reaches get as an ExecutionException, and a hang past 20 seconds as a
        // TimeoutException, and either one fails the test.
        int rows = executor.submit(() -> repository.getFestivals("2018-03-01", "2018-03-31").size()
                + repository.getMuhurths("vivah", "03", "2018").size()
                + repository.getRashis("mesh", "03", "2018").size()
                + repository.getPanchangsByDate("2018-03-02").size()
                + repository.getAmavasyaPanchangs().size()
                + repository.getPournamiPanchangs().size()
                + repository.getAllPanchangs().size()).get(20, TimeUnit.SECONDS);
        // The rows' dates, types, months and years equal the arguments passed (2018-03-02 lies
        // between 2018-03-01 and 2018-03-31), so the 0 should come from rows that cannot be
        // mapped, not from the filters.
        assertEquals(0, rows);
    }
}
