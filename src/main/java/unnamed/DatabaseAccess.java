/*
 * Reads phrases from the installed SQLite database in the language the user chose. The constructor
 * derives the translation column from the saved language offset. getPhrases opens the database,
 * maps each row to a Phrase and closes it again. Callers that use database directly must call open
 * and close around that use.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Category descriptions and phrase translations share their columns, one per language.
 */
public class DatabaseAccess {
    public static final int FIRST_LANGUAGE_COLUMN = 5;
    public static final String PREFERENCES = "settings";
    public static final String LANGUAGE = "language";
    public Context context;
    public SQLiteDatabase database;
    /**
     * Index of the column read as translation; with no saved language it is FIRST_LANGUAGE_COLUMN,
     * and offset 1 gives column 6.
     */
    public int descriptionColumn;

    public DatabaseAccess(Context context) {
        this.context = context;
        descriptionColumn = FIRST_LANGUAGE_COLUMN
                + context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(LANGUAGE, 0);
    }

    public void open() {
        database = context.openOrCreateDatabase(DatabaseInstaller.DB_NAME, Context.MODE_PRIVATE, null);
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

    /** The condition's values come as args. */
    public ArrayList<Phrase> getPhrases(String condition, String... args) {
        ArrayList<Phrase> phrases = new ArrayList<>();
        open();
        // The condition is inserted as is after "where"; passing "1" selects every row.
        Cursor c = database.rawQuery("select * from phrase where " + condition, args);
        while (c.moveToNext()) {
            // Column 2 holds a raw resource name; getIdentifier returns 0 when no such resource
            // exists.
            int audioRes = context.getResources().getIdentifier(c.getString(2), "raw", context.getPackageName());
            // Columns 0 and 1 hold the id and the phrase text.
            phrases.add(new Phrase(c.getInt(0), c.getString(1), c.getString(descriptionColumn), audioRes));
        }
        c.close();
        close();
        return phrases;
    }
}
