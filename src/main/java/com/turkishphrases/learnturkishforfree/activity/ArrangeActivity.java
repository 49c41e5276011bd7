/*
 * Runs a word-order exercise. All phrases from the database are shuffled once. For the current
 * phrase the screen shows its translation and its words as shuffled buttons. Each tap hides that
 * button and appends its word to the sentence being built. Once that sentence is as long as the
 * phrase, onClick reports right or wrong and showPhrase moves on, with index and sentence as the
 * state the two methods share.
 */
package com.turkishphrases.learnturkishforfree.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.turkishphrases.learnturkishforfree.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.DatabaseAccess;
import unnamed.Phrase;

public class ArrangeActivity extends Activity implements View.OnClickListener {
    public ArrayList<Phrase> phrases;
    public Phrase phrase;
    public int index;
    public String sentence;
    public TextView translationText;
    public TextView sentenceText;
    public TextView resultText;
    public LinearLayout words;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange);
        translationText = findViewById(R.id.tvTranslation);
        sentenceText = findViewById(R.id.tvSentence);
        resultText = findViewById(R.id.tvResult);
        words = findViewById(R.id.llWords);
        phrases = new DatabaseAccess(this).getPhrases("1");
        Collections.shuffle(phrases);
        showPhrase();
    }

    public void showPhrase() {
        // The modulo wraps back to the first phrase after the last, so the same shuffled order
        // repeats; an empty phrase list makes this divide by zero.
        phrase = phrases.get(index % phrases.size());
        translationText.setText(phrase.translation);
        sentence = "";
        sentenceText.setText(sentence);
        // Words are split on single spaces, so the buttons together hold exactly the phrase's
        // words.
        ArrayList<String> shuffled = new ArrayList<>(Arrays.asList(phrase.text.split(" ")));
        Collections.shuffle(shuffled);
        // Drops the previous phrase's buttons, hidden ones included, before adding the new ones.
        words.removeAllViews();
        for (String word : shuffled) {
            Button button = new Button(this);
            button.setText(word);
            button.setOnClickListener(this);
            words.addView(button);
        }
    }

    @Override
    public void onClick(View view) {
        // Hiding the tapped button lets each word be used only once per phrase.
        view.setVisibility(View.GONE);
        // trim removes the leading space added before the first word.
        sentence = (sentence + " " + ((Button) view).getText()).trim();
        sentenceText.setText(sentence);
        // Each word is appended once with one space between, so the lengths match only after every
        // word is tapped; e.g. "İyi sabahlar" tapped as "sabahlar" then "İyi" gives 12 characters,
        // equal in length but in another order, so the result is wrong.
        if (sentence.length() == phrase.text.length()) {
            resultText.setText(getString(sentence.equals(phrase.text) ? R.string.txt_right : R.string.txt_wrong, phrase.text, phrase.translation));
            index++;
            showPhrase();
        }
    }
}
