/*
 * Drives HomeFragment through real MainActivity starts and tile clicks. It covers the grid's tiles
 * and column count, and the store and share links. It also covers the ad shown on every third
 * screen-opening click and how the ads SDK manager handles repeated starts. Network and activity
 * resolution are controlled with Robolectric shadows.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.turkishphrases.learnturkishforfree.R;
import com.turkishphrases.learnturkishforfree.activity.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends LaunchedApp {

    @Test
    public void startShowsTheFixedTilesAroundTheCategories() {
        start();
        // Fixed tiles come first and last, with database categories 1 to 3 at positions 5 to 7.
        int[] ids = {90, 91, 199, 200, 92, 1, 2, 3, 98, 99, 100, 101, 97, 198};
        assertEquals(ids.length, home.gridView.getCount());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], home.adapter.items.get(i).id);
        }
        assertEquals(R.drawable.cat_greetings, home.adapter.items.get(5).thumbnail);
        // Reads the rendered tile view, so the adapter's binding is checked and not only its list.
        assertEquals("Hello and goodbye", ((TextView) home.gridView.getChildAt(5).findViewById(R.id.tvDescription)).getText());
    }

    @Test
    public void databaseIsInstalledOnceAndACategoryWithoutImageStillShows() {
        start();
        DatabaseAccess db = new DatabaseAccess(activity);
        db.open();
        // Adds a category whose image name matches no drawable; the second start must keep the
        // row, since the installer skips an existing database.
        db.database.execSQL("insert into category values (4, 'Sayılar', 'no_image', 4, 'Numbers', 'Counting', 'Zählen')");
        db.close();
        start();
        // The new category lands right after category 3, with thumbnail 0.
        assertEquals(4, home.adapter.items.get(8).id);
        assertEquals(0, home.adapter.items.get(8).thumbnail);
    }

    @Test
    public void columnsFollowTheDisplayWidthWithAtLeastThree() {
        start();
        assertEquals(3, home.gridView.getNumColumns());
        // With a 1000dp wide display the grid must widen to 9 columns.
        RuntimeEnvironment.setQualifiers("w1000dp-h600dp");
        home.onConfigurationChanged(activity.getResources().getConfiguration());
        // Runs posted main-thread work so the new column count is in place.
        ShadowLooper.idleMainLooper();
        assertEquals(9, home.gridView.getNumColumns());
    }

    @Test
    public void storeAndShareTiles() {
        start();
        assertEquals("market://search?q=pub:ExampleStudio", click(92).getDataString());
        assertEquals("market://search?q=pub:ExampleStudio", click(100).getDataString());
        assertEquals("market://details?id=" + activity.getPackageName(), click(97).getDataString());
        Intent share = click(101).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
        // From here startActivity throws when no activity resolves, so the store tiles must toast
        // and open nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int id : new int[]{92, 97}) {
            ShadowToast.reset();
            // click returns null because no activity was recorded.
            assertNull(click(id));
            assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void everyThirdClickShowsTheAdBeforeTheScreen() {
        start();
        Class<?>[] screens = {QuizActivity.class, ListenActivity.class, ViActivity.class};
        int[] ids = {90, 91, 3};
        for (int i = 0; i < ids.length; i++) {
            // The first two clicks on a tile open its screen, and the third shows the ad dialog
            // instead.
            assertNotNull(click(ids[i]));
            assertNotNull(click(ids[i]));
            assertNull(click(ids[i]));
            // Dismissing the ad and running the looper lets the held-back screen open.
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            ShadowLooper.idleMainLooper();
            assertOpens(screens[i], shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void adDueClickWithoutAdLoadsOneAndOpensNothing() {
        start();
        // Drops the loaded ad so the due click finds none.
        home.mInterstitialAd = null;
        click(90);
        click(90);
        assertNull(click(90));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The due click must start loading a new ad instead of opening the screen.
        assertNotNull(home.mInterstitialAd);
    }

    @Test
    public void offlineNoAdLoadsAndTheThirdClickOpensTheScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network NetworkUtils reports offline, so no ad loads.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        assertNull(home.mInterstitialAd);
        click(91);
        click(91);
        assertOpens(ListenActivity.class, click(91));
    }

    @Test
    public void adsStartOnceAndLaterCallersQueueOrReadTheStatus() {
        start();
        AdsSdkManager sdk = AdsSdkManager.getInstance();
        assertTrue(sdk.initialized);
        assertTrue(sdk.initListeners.isEmpty());
        assertNotNull(home.mInterstitialAd);
        // A start after initialization must not initialize again, so settingManager stays null.
        sdk.settingManager = null;
        start();
        assertNull(sdk.settingManager);
        sdk.initialized = false;
        // Simulates an initialization in progress: a new caller must be queued as a listener
        // instead of starting another.
        sdk.initializing = true;
        start();
        assertEquals(1, sdk.initListeners.size());
        assertNull(sdk.settingManager);
        sdk.initListeners.clear();
        sdk.initializing = false;
        // With neither flag set, a start initializes again.
        start();
        assertTrue(sdk.initialized);
    }
}
