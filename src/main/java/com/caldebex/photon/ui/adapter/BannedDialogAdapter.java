/*
 * Array adapter for a dialog list of strings. Each row uses item_home_dialog with dark title text.
 * The top separator is always hidden, and the bottom separator is hidden only on the last row.
 */
package com.caldebex.photon.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caldebex.photon.R;

public class BannedDialogAdapter extends ArrayAdapter<String> {
    private Activity        mContext;
    private String[]        mItems;

    public BannedDialogAdapter(Activity context, int textViewResourceId, String[] objects) {
        super(context, 0, objects);
        this.mContext = context;
        this.mItems = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so every visibility and color is set explicitly on each call
        // instead of relying on inflated defaults.
        if (convertView == null) {
            convertView = mContext.getLayoutInflater().inflate(R.layout.item_home_dialog, null);
        }

        TextView title = (TextView) convertView.findViewById(R.id.title);
        View top_line = convertView.findViewById(R.id.top_line);
        View line = convertView.findViewById(R.id.line);

        top_line.setVisibility(View.GONE);
        if (position == mItems.length - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        title.setText(mItems[position]);
        title.setTextColor(Color.parseColor("#1e1e1e"));
        return convertView;
    }
}
