/*
 * Plays the current phrase's recording when clicked. It animates the volume button, stops any
 * playback through the activity, and stores a new MediaPlayer on the activity so later stops can
 * reach it.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;

import com.turkishphrases.learnturkishforfree.R;
import com.turkishphrases.learnturkishforfree.activity.RecoderActivity;

public class PlaySoundClickListener implements View.OnClickListener {

    public final RecoderActivity activity;

    public final Animation animation;

    /**
     * Click Listener to handle the pronunciation
     */
    public PlaySoundClickListener(RecoderActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onClick(View view) {
        //animation
        activity.volumeButton.startAnimation(animation);

        //init player
        activity.stopPlaying();
        // The volume icon shows the playing state until the completion listener below switches it
        // back.
        activity.volumeIcon.setImageResource(R.drawable.ic_action_volume_up2);
        activity.playIcon.setImageResource(R.drawable.ic_play_footer);
        // The audio resource comes from the activity's current phrase, and the previous player was
        // already stopped above.
        activity.player = MediaPlayer.create(activity.getApplicationContext(), activity.phrase.audioRes);
        activity.player.start();
        activity.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                activity.volumeIcon.setImageResource(R.drawable.ic_action_volume_up);
            }
        });


    }
}
