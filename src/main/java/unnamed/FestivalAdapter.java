/*
 * Adapts a list of Panchang days to rows of the platform's one-line layout, showing each day's
 * festival field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the festival text of each panchang row of a day.
 */
public class FestivalAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored, not copied; getCount and getView read the list as it stands at each call.
     */
    private ArrayList<Panchang> days;

    public FestivalAdapter(Context context, ArrayList<Panchang> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; the text is set on every call so it never keeps an earlier
        // day's festival, and a null festival shows as empty text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(days.get(position).festival());
        return convertView;
    }
}
