/*
 * Runs a multiple-choice quiz. Four answer buttons are built once. continueQuiz reshuffles the
 * phrases, labels the buttons with the first four translations and picks one of those four as the
 * question. onClick reports right or wrong, counts answers and, on the tenth, asks the user to
 * rate the app before continuing. Subclasses change how the question is presented by overriding
 * showQuestion.
 */
package com.turkishphrases.learnturkishforfree.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.turkishphrases.learnturkishforfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import unnamed.DatabaseAccess;
import unnamed.MarketDialogClickListener;
import unnamed.Phrase;

public class QuizActivity extends Activity implements View.OnClickListener {
    /**
     * Answer count at which the rating dialog appears; it fires once, because the counter keeps
     * growing past it.
     */
    public static final int RATE_THRESHOLD = 10;
    public int rateCounter;
    public ArrayList<Phrase> phrases;
    public Phrase question;
    public Random random = new Random();
    public TextView questionText;
    public TextView resultText;
    public LinearLayout answers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        questionText = findViewById(R.id.tvQuestion);
        resultText = findViewById(R.id.tvResult);
        answers = findViewById(R.id.llAnswers);
        phrases = new DatabaseAccess(this).getPhrases("1");
        // The button count sets how many answers show, so the phrase list must hold at least four
        // phrases.
        for (int i = 0; i < 4; i++) {
            Button button = new Button(this);
            button.setOnClickListener(this);
            answers.addView(button);
        }
        continueQuiz();
    }

    public void continueQuiz() {
        Collections.shuffle(phrases, random);
        // Picking among indices below the button count keeps the question among the phrases whose
        // translations are on the buttons.
        question = phrases.get(random.nextInt(answers.getChildCount()));
        for (int i = 0; i < answers.getChildCount(); i++) {
            ((Button) answers.getChildAt(i)).setText(phrases.get(i).translation);
        }
        showQuestion();
    }

    public void showQuestion() {
        questionText.setText(question.text);
    }

    @Override
    public void onClick(View view) {
        // The answer is judged by comparing the button's label with the question's translation.
        boolean right = ((Button) view).getText().toString().equals(question.translation);
        resultText.setText(getString(right ? R.string.txt_right : R.string.txt_wrong, question.text, question.translation));
        rateCounter++;
        // Equality, not a lower bound, so answers 11, 12 and on skip the dialog.
        if (rateCounter == RATE_THRESHOLD) {
            // The dialog can't be cancelled, so the user must press one of its buttons; only the
            // later button calls continueQuiz here.
            new AlertDialog.Builder(this).setMessage(R.string.txt_rate_message)
                    .setPositiveButton(R.string.txt_rate_app, new MarketDialogClickListener(this))
                    .setNegativeButton(R.string.txt_later, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            continueQuiz();
                        }
                    }).setCancelable(false).show();
        } else {
            continueQuiz();
        }
    }
}
