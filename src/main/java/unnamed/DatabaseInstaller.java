/*
 * Creates the database once by running the SQL script shipped in the assets. If the database file
 * already exists nothing is done, so changes made to the data persist across starts.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.Scanner;

public class DatabaseInstaller {
    public static final String DB_NAME = "phrases.db";
    public Context context;

    public DatabaseInstaller(Context context) {
        this.context = context;
    }

    public void createDatabase() throws IOException {
        if (context.getDatabasePath(DB_NAME).exists()) {
            return;
        }
        Scanner scanner = new Scanner(context.getAssets().open("phrases.sql"), "UTF-8");
        // The \A delimiter makes next return the whole file as one string.
        String sql = scanner.useDelimiter("\\A").next();
        scanner.close();
        SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        // Statements end with ";" at the end of a line.
        for (String statement : sql.split(";\n")) {
            // Skips blank pieces, such as the one left after the last statement's ";\n".
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
        db.close();
    }
}
