/*
 * Shows phrases with their translations for one category, for the favourites, or for all phrases,
 * as chosen by the ID_CATEGORY extra. loadPhrases queries the database and then runs the same
 * filter that typing in the search box triggers. That filter fills shown and the adapter in step.
 * A long press flips a phrase's favourite flag and reloads, so the list updates at once.
 */
package com.turkishphrases.learnturkishforfree.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.turkishphrases.learnturkishforfree.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.DatabaseAccess;
import unnamed.Phrase;

public class ViActivity extends Activity implements TextWatcher {
    public int categoryId;
    public ArrayList<Phrase> phrases;
    public ArrayList<Phrase> shown = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public EditText searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(getIntent().getStringExtra("NAME_ITEM"));
        // 98 lists favourites and 99 lists all phrases with the search box; any other value is
        // used as a category id.
        categoryId = getIntent().getIntExtra("ID_CATEGORY", 0);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.lvList);
        list.setAdapter(adapter);
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                DatabaseAccess db = new DatabaseAccess(ViActivity.this);
                db.open();
                // shown, not phrases, is indexed because list positions follow the filtered list;
                // 1 - favorite turns 0 into 1 and 1 into 0.
                db.database.execSQL("update phrase set favorite = 1 - favorite where _id = ?", new Object[]{shown.get(i).id});
                db.close();
                // Reloading makes a phrase just removed from favourites leave the favourites list.
                loadPhrases();
                return true;
            }
        });
        // searchText must be set before the first loadPhrases, which reads its text.
        searchText = findViewById(R.id.etSearch);
        // The box appears only for the all-phrases list; elsewhere its text stays empty and
        // matches everything.
        searchText.setVisibility(categoryId == 99 ? View.VISIBLE : View.GONE);
        searchText.addTextChangedListener(this);
        loadPhrases();
    }

    public void loadPhrases() {
        DatabaseAccess db = new DatabaseAccess(this);
        if (categoryId == 98) {
            phrases = db.getPhrases("favorite = 1");
        } else if (categoryId == 99) {
            phrases = db.getPhrases("1");
        } else {
            phrases = db.getPhrases("category_id = ?", String.valueOf(categoryId));
        }
        // Re-filters with the current query, so a reload keeps the search applied.
        afterTextChanged(searchText.getText());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String query = editable.toString().toLowerCase(Locale.ROOT);
        // shown and adapter are cleared and filled together, so list position i is shown.get(i).
        shown.clear();
        adapter.clear();
        for (Phrase phrase : phrases) {
            String line = phrase.text + "\n" + phrase.translation;
            // Both sides are lower-cased, so the search ignores case and covers text and
            // translation; an empty query is contained in every line and shows all phrases.
            if (line.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(phrase);
                adapter.add(line);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
