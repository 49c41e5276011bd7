package unnamed;

import android.content.Intent;
import android.view.View;

import com.turkishphrases.learnturkishforfree.activity.RecoderActivity;

/**
 * Starts speech recognition for the current phrase in Turkish.
 */
public class SpeechClickListener implements View.OnClickListener {

    public final RecoderActivity activity;

    public SpeechClickListener(RecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ask the speech recognizer for Turkish input
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        // "tr" is the language tag for Turkish.
        intent.putExtra("android.speech.extra.LANGUAGE", "tr");
        intent.putExtra("android.speech.extra.PROMPT", "Speak: " + activity.phraseText);
        // 116 must match the request code checked when the recognition result comes back.
        activity.startActivityForResult(intent, 116);
    }

}
