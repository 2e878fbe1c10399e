package unnamed;

import android.content.Context;

/**
 * Opens the bundled calendar database by name. Bumping the version only has an effect through
 * AssetDatabaseHelper.
 */
public class CalendarDbHelper extends AssetDatabaseHelper {
    private static final String DATABASE_NAME = "Calendar_Hindi.db";
    private static final int DATABASE_VERSION = 1;

    public CalendarDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

}
