/*
 * Supplies an AdapterView with one tile per index, each inflated from item_features_list and
 * showing the icon and the label stored at that index of two parallel arrays. The names array
 * alone sets the tile count, so the icons array must be at least as long.
 */
package stylish.text.generator.fancyfonts.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import stylish.text.generator.fancyfonts.R;

/**
 * Tiles of the start grid: names[i] under icons[i], so both arrays must be in the same order.
 */
public class adapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater when a tile has to be inflated.
     */
    private Context context;
    private String[] names;
    private int[] icons;

    public adapter(Context context, String[] names, int[] icons) {
        this.context = context;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // If icons is shorter than names, getView throws ArrayIndexOutOfBoundsException for the
        // positions past its end.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so each id is unique within the arrays.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile is rebound in place, so both views are looked up again on every call
        // because no holder is kept.
        if (convertView == null) {
            // Inflating against parent without attaching lets the parent's layout params apply,
            // while the AdapterView still adds the view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_features_list, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.image)).setImageResource(icons[position]);
        ((TextView) convertView.findViewById(R.id.text)).setText(names[position]);
        return convertView;
    }
}
