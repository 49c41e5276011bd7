/*
 * Reuses the quiz but asks by sound: showQuestion shows a fixed prompt and plays the question
 * phrase's audio instead of its text. The quiz calls showQuestion whenever it moves on, so every
 * new question plays at once, and the play button replays the current one.
 */
package com.turkishphrases.learnturkishforfree.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.turkishphrases.learnturkishforfree.R;

public class ListenActivity extends QuizActivity {
    public MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View playButton = findViewById(R.id.btnPlay);
        playButton.setVisibility(View.VISIBLE);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestion();
            }
        });
    }

    @Override
    public void showQuestion() {
        questionText.setText(R.string.txt_listen_question);
        // Releases any earlier player first, so repeated plays don't leave players holding
        // resources.
        stopPlaying();
        player = MediaPlayer.create(this, question.audioRes);
        player.start();
    }

    public void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the screen goes away.
        stopPlaying();
        super.onDestroy();
    }
}
