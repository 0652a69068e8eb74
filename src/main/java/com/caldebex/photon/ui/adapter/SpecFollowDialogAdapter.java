/*
 * Fills the rows of a simple list dialog from a string array. Each row shows one string, with its
 * top divider hidden and a bottom divider on every row except the last.
 */
package com.caldebex.photon.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caldebex.photon.R;

public class SpecFollowDialogAdapter extends ArrayAdapter<String> {
    private Activity mContext;
    private String[] mItems;


    public SpecFollowDialogAdapter(Activity context, int resource, String[] objects) {
        // The resource argument is ignored and 0 is passed, because getView inflates the row
        // layout itself.
        super(context, 0, objects);
        mContext = context;
        mItems = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused, so every visibility and text is set again below.
            convertView = mContext.getLayoutInflater().inflate(R.layout.item_home_dialog, null);
        }

        TextView title = convertView.findViewById(R.id.title);
        View topLine = convertView.findViewById(R.id.top_line);
        View bottomLine = convertView.findViewById(R.id.line);
        topLine.setVisibility(View.GONE);

        // With three items, only position 2 hides its bottom divider.
        if (position == mItems.length - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        title.setText(mItems[position]);
        return convertView;
    }
}
