/*
 * Lets the user pick the language of translations and descriptions. The choices are the phrase
 * table's column names from FIRST_LANGUAGE_COLUMN on. The tapped position is saved as the language
 * offset that DatabaseAccess adds back to that column. When the screen is opened from the home
 * screen, it restarts MainActivity so the grid is rebuilt.
 */
package com.turkishphrases.learnturkishforfree.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.turkishphrases.learnturkishforfree.R;

import java.util.Arrays;

import unnamed.DatabaseAccess;

public class ChooseLanguageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        DatabaseAccess db = new DatabaseAccess(this);
        db.open();
        // One row is enough, since only the column names are read.
        Cursor c = db.database.rawQuery("select * from phrase limit 1", null);
        String[] columns = c.getColumnNames();
        c.close();
        db.close();
        ListView list = findViewById(R.id.lvList);
        // Skipping the leading columns makes list position 0 the first language column; e.g.
        // position 1 is saved as 1 and read back as column FIRST_LANGUAGE_COLUMN + 1.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                Arrays.copyOfRange(columns, DatabaseAccess.FIRST_LANGUAGE_COLUMN, columns.length)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                getSharedPreferences(DatabaseAccess.PREFERENCES, MODE_PRIVATE).edit().putInt(DatabaseAccess.LANGUAGE, i).apply();
                if (getIntent().getIntExtra("FROM_MAIN", 0) == 1) {
                    // The home grid is built anew, in the chosen language.
                    startActivity(new Intent(ChooseLanguageActivity.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                // Finishes in both cases, so the list closes after any choice.
                finish();
            }
        });
    }
}
