/*
 * Adapts a list of PanchangItem entries to rows of the panchang_item layout, filling its name,
 * start and end views for each position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import galdetec.hindu.calendar.R;

/**
 * Shows a day's tithi, nakshatra, karan or yogam entries, one row each: the name, then its start
 * and end.
 */
public class TithiAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored, not copied; getCount and getView read the list as it stands at each call.
     */
    private ArrayList<PanchangItem> items;

    public TithiAdapter(Context context, ArrayList<PanchangItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so all three texts are set on every call; skipping
        // one would leave the previous entry's value in that view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.panchang_item, parent, false);
        }
        PanchangItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.item_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.item_start)).setText(item.getStart());
        ((TextView) convertView.findViewById(R.id.item_end)).setText(item.getEnd());
        return convertView;
    }
}
