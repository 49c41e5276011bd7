/*
 * Starts the platform speech recognizer in free-form mode for Turkish and prompts the user to say
 * the activity's phrase. The result returns to the activity with request code 116, and a toast is
 * shown if no recognizer app can handle the request.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.turkishphrases.learnturkishforfree.activity.RecoderActivity;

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
        intent.putExtra("android.speech.extra.LANGUAGE", "tr");
        intent.putExtra("android.speech.extra.PROMPT", "Speak: " + activity.phraseText);
        try {
            activity.startActivityForResult(intent, 116);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Unable to find speech recognition", Toast.LENGTH_SHORT).show();
        }
    }

}
