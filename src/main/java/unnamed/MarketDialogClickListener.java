package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.turkishphrases.learnturkishforfree.activity.QuizActivity;

/**
 * Handles the rate button of the quiz's rating dialog by opening this app's store page.
 */
public class MarketDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity this belongs to.
     */
    public final QuizActivity activity;

    /**
     * Creates a DialogClickListener for the supplied activity.
     *
     * @param activity The activity to which this should fire events
     */
    public MarketDialogClickListener(QuizActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // If no app handles market: URIs, a Toast is shown instead.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Unable to find market app", Toast.LENGTH_SHORT).show();
        }
        // The quiz continues and the rate counter is reset whether or not the store opened.
        activity.continueQuiz();
        activity.rateCounter = 0;

    }
}
