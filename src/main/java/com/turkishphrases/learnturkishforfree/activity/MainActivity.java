/*
 * Hosts the home screen fragment and offers a helper that shares a store link to the app through
 * the system chooser.
 */
package com.turkishphrases.learnturkishforfree.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import unnamed.HomeFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second home screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }

    /**
     * Uses only the given context: HomeFragment calls it on an activity that was never started.
     */
    public void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The package name comes from the given context, so the link points to whichever app runs
        // this code.
        intent.putExtra(Intent.EXTRA_TEXT, "Learn Turkish phrases with this app: https://play.google.com/store/apps/details?id="
                + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share App"));
    }
}
