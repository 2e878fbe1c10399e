package unnamed;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Opens the bundled calendar database by name. Bumping the version only has an effect through
 * SQLiteAssetHelper.
 */
public class CalendarDbHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "Calendar_Hindi.db";
    private static final int DATABASE_VERSION = 1;

    public CalendarDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

}
