/*
 * Base for the screen tests. start launches MainActivity through its lifecycle and takes its
 * HomeFragment. click performs a grid item click by tile id and returns the screen started. open
 * combines the two and builds that screen from the intent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.turkishphrases.learnturkishforfree.activity.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a user does and clicks its home tiles. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {
    MainActivity activity;
    HomeFragment home;

    @Before
    public void setUp() {
        // clickCount is static and would carry the ad rhythm from one test into the next without
        // this reset.
        HomeFragment.clickCount = 0;
    }

    void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // MainActivity adds only the home fragment, so it sits at index 0.
        home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Returns the screen that the click opened, or null. */
    Intent click(int id) {
        for (int i = 0; i < home.adapter.items.size(); i++) {
            if (home.adapter.items.get(i).id == id) {
                // Passes the tile id as the item id, as the home adapter does; an id not on the
                // grid clicks nothing.
                home.gridView.performItemClick(null, i, id);
            }
        }
        // Robolectric removes the intent it returns, so each started screen is seen once and null
        // means nothing started.
        return shadowOf(activity).getNextStartedActivity();
    }

    void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    <T extends Activity> T open(int tile, Class<T> screen) {
        start();
        Intent intent = click(tile);
        assertOpens(screen, intent);
        // Builds and runs the screen with the exact intent the tile produced.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
