package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;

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
        InputStream in = context.getAssets().open("phrases.sql");
        String sql = new String(in.readAllBytes(), "UTF-8");
        in.close();
        SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        // Statements end with ";" at the end of a line.
        for (String statement : sql.split(";\n")) {
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
        db.close();
    }
}
