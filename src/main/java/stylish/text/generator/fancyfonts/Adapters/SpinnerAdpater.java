/*
 * Fills a spinner or list with rows built from tool models, each showing the model's image, loaded
 * through Glide, next to its name. The `which` flag picks the row layout when a view is first
 * inflated: 1 gives the compact spinner item, and any other value gives the feature list item. A
 * recycled view keeps its image and text views in its tag, so only a new view pays for the inflate
 * and the lookups.
 */
package stylish.text.generator.fancyfonts.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

import java.util.List;

import stylish.text.generator.fancyfonts.Models.tool_model;
import stylish.text.generator.fancyfonts.R;

public class SpinnerAdpater extends BaseAdapter
{

    private Context context;
    private List<tool_model> list;
    private int which;

    public SpinnerAdpater(Context context, List<tool_model> list, int which) {
        this.context = context;
        this.list = list;
        this.which=which;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Viewholder viewholder=null;
        if (convertView==null)
        {
            if (which==1)
                convertView= LayoutInflater.from(context).inflate(R.layout.item_spinner,parent,false);
            else
                convertView= LayoutInflater.from(context).inflate(R.layout.item_features_list,parent,false);
            viewholder=new Viewholder();
            viewholder.imageView=convertView.findViewById(R.id.image);
            viewholder.textView=convertView.findViewById(R.id.text);
            convertView.setTag(viewholder);
        }
        // The holder is read back from the tag on both paths, so a recycled view and a new one are
        // filled the same way.
        viewholder= (Viewholder) convertView.getTag();
        tool_model tool_model=list.get(position);
        Glide.with(context).load(tool_model.getImg_id()).into(viewholder.imageView);
        viewholder.textView.setText(tool_model.getName());
        return convertView;
    }

    private class Viewholder
    {
        ImageView imageView;
        TextView textView;
    }

    private void sendBroadcast() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("pop"));

    }



}
