/*
 * Pronunciation practice for one phrase, chosen by the id in the intent. The screen shows the text
 * and translation, plays the phrase's audio through PlaySoundClickListener and launches speech
 * recognition through SpeechClickListener. Those listeners use the public fields. The recognizer's
 * answer comes back in onActivityResult, where any heard alternative matching the phrase counts as
 * success.
 */
package com.turkishphrases.learnturkishforfree.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.turkishphrases.learnturkishforfree.R;

import java.util.Locale;

import unnamed.DatabaseAccess;
import unnamed.FinishClickListener;
import unnamed.Phrase;
import unnamed.PlaySoundClickListener;
import unnamed.SpeechClickListener;

public class RecoderActivity extends Activity {
    public View volumeButton;
    public ImageView volumeIcon;
    public ImageView playIcon;
    public MediaPlayer player;
    public Phrase phrase;
    public String phraseText;
    public TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recoder);
        // A missing extra gives id 0; if no row has the id, get(0) throws, so callers must pass an
        // existing phrase id.
        phrase = new DatabaseAccess(this).getPhrases("_id = ?", String.valueOf(getIntent().getIntExtra("ID_PHRASE", 0))).get(0);
        phraseText = phrase.text;
        ((TextView) findViewById(R.id.tvPhrase)).setText(phraseText + "\n" + phrase.translation);
        resultText = findViewById(R.id.tvResult);
        volumeButton = findViewById(R.id.btnVolume);
        volumeIcon = findViewById(R.id.ivVolume);
        playIcon = findViewById(R.id.ivPlay);
        volumeButton.setOnClickListener(new PlaySoundClickListener(this, AnimationUtils.loadAnimation(this, R.anim.scale_click)));
        findViewById(R.id.btnMic).setOnClickListener(new SpeechClickListener(this));
        findViewById(R.id.btnClose).setOnClickListener(new FinishClickListener(this));
    }

    public void stopPlaying() {
        // Only a player that is still playing is stopped and released.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 116 is the request code the speech request is started with; other results and
        // cancellations are ignored.
        if (requestCode == 116 && resultCode == RESULT_OK) {
            boolean match = false;
            for (String result : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)) {
                // |= keeps the loop going over all alternatives, and any one that is equal after
                // normalizing is enough.
                match |= normalize(result).equals(normalize(phraseText));
            }
            resultText.setText(match ? R.string.txt_speech_match : R.string.txt_speech_no_match);
        }
    }

    /** Case and punctuation aside. */
    public static String normalize(String text) {
        return text.toLowerCase(new Locale("tr")).replaceAll("[^\\p{L}\\p{N} ]", "").trim();
    }

    @Override
    protected void onDestroy() {
        stopPlaying();
        super.onDestroy();
    }
}
