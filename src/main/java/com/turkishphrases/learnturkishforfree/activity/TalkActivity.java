/*
 * Lists every phrase's text and opens the pronunciation screen for a tapped one, passing its id.
 * The texts are added in the same order as phrases, so a list position indexes both.
 */
package com.turkishphrases.learnturkishforfree.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.turkishphrases.learnturkishforfree.R;

import java.util.ArrayList;

import unnamed.DatabaseAccess;
import unnamed.Phrase;

public class TalkActivity extends Activity {
    public ArrayList<Phrase> phrases;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        phrases = new DatabaseAccess(this).getPhrases("1");
        ArrayList<String> texts = new ArrayList<>();
        for (Phrase phrase : phrases) {
            texts.add(phrase.text);
        }
        ListView list = findViewById(R.id.lvList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, texts));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(TalkActivity.this, RecoderActivity.class);
                // Passes the database id, not the position, because RecoderActivity loads the
                // phrase again by id.
                intent.putExtra("ID_PHRASE", phrases.get(i).id);
                startActivity(intent);
            }
        });
    }
}
