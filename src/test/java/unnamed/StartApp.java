/*
 * Robolectric starts MainActivity and takes the home GridView from it. The loop then builds each
 * tile through the grid's adapter and prints that tile's description text, one line per tile.
 */
package unnamed;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.turkishphrases.learnturkishforfree.R;
import com.turkishphrases.learnturkishforfree.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start command, not a test: opens the app and prints its home tiles. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // setup() takes the activity through creation to the resumed, visible state, so the
        // layout, and with it the grid and its adapter, exists before findViewById runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        GridView grid = controller.get().findViewById(R.id.gvHome);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Passing null as the convert view makes the adapter build a new tile for every
            // position instead of reusing one.
            View tile = grid.getAdapter().getView(i, null, grid);
            // Each tile must contain a TextView with the id tvDescription. If the id is missing,
            // findViewById returns null and getText throws. If another view type has that id, the
            // cast fails.
            System.out.println(((TextView) tile.findViewById(R.id.tvDescription)).getText());
        }
    }
}
