/*
 * Supplies one row view per tool_model entry for a list or grid. Each row is inflated once from
 * verticle_sharing_item. Its image and text views are kept in a holder stored as the view's tag,
 * and recycled rows are refilled with the entry's name and drawable.
 */
package stylish.text.generator.fancyfonts.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import stylish.text.generator.fancyfonts.Models.tool_model;
import stylish.text.generator.fancyfonts.R;

public class shargingridadapter extends BaseAdapter {

    private List<tool_model> list;
    private Context context;

    public shargingridadapter(List<tool_model> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries the holder set below, so the tag cast further
        // down depends on every row coming from this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.verticle_sharing_item, parent, false);
            holder holder = new holder();
            holder.icon = convertView.findViewById(R.id.image);
            holder.name = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        }

        tool_model model = list.get(position);
        holder holder1 = (holder) convertView.getTag();

        holder1.name.setText(model.getName());
        // img_id is treated as a drawable resource id.
        holder1.icon.setImageResource(model.getImg_id());
        return convertView;
    }

    private class holder {
        private ImageView icon;
        private TextView name;

    }
}
