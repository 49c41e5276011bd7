/*
 * Closes the RecoderActivity it was built with whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.turkishphrases.learnturkishforfree.activity.RecoderActivity;

public class FinishClickListener implements View.OnClickListener {
    public final RecoderActivity activity;

    public FinishClickListener(RecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
