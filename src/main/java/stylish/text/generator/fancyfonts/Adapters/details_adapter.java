/*
 * Builds a fixed three-row screen for one text: an edit box filled with the text, a grid of
 * sharing choices built from the tool list, and an empty frame layout. getCount always returns 3.
 * getView inflates a fresh view on each call and ignores convertView, so each row's layout always
 * matches its position.
 */
package stylish.text.generator.fancyfonts.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;

import java.util.List;

import stylish.text.generator.fancyfonts.Models.tool_model;
import stylish.text.generator.fancyfonts.R;

public class details_adapter extends BaseAdapter {

    private Context context;
    private String text;
    private List<tool_model> list;
    /**
     * Holds the edit box from the latest row-0 inflate; each new call for row 0 replaces it.
     */
    private EditText editText;

    public details_adapter(Context context, String text, List<tool_model> list) {
        this.context = context;
        this.text = text;
        this.list = list;
    }

    @Override
    public int getCount() {
        return 3;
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
        // Any position other than 0, 1 or 2 matches no case, and the incoming convertView is
        // returned unchanged.
        switch (position) {
            case 0:

                convertView = LayoutInflater.from(context).inflate(R.layout.edittext, parent, false);
                editText = (EditText) convertView;
                editText.setText(text);
                break;
            case 1: {
                convertView = LayoutInflater.from(context).inflate(R.layout.sharing, parent, false);
                GridView gridView = (GridView) convertView;
                gridView.setAdapter(new shargingridadapter(list, context));
                break;
            }
            case 2:
                convertView = LayoutInflater.from(context).inflate(R.layout.framglayout, parent, false);
                break;
        }

        return convertView;
    }
}
