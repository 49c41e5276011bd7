/*
 * Feeds the home grid from a list of HomeItems, showing each item's thumbnail and description.
 * getItemId returns the item's own id, so click handlers receive the tile id rather than its
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.turkishphrases.learnturkishforfree.R;

import java.util.ArrayList;

public class HomeAdapter extends BaseAdapter {
    public ArrayList<HomeItem> items;
    public Context context;

    public HomeAdapter(ArrayList<HomeItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return items.get(i).id;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // A recycled view is reused, so both the image and the text are set on every call to
        // replace the previous item's values.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_home, parent, false);
        }
        ((ImageView) view.findViewById(R.id.ivThumbnail)).setImageResource(items.get(i).thumbnail);
        ((TextView) view.findViewById(R.id.tvDescription)).setText(items.get(i).description);
        return view;
    }
}
