/*
 * Builds the rows of a list dialog from an array of action labels, using one row layout per label.
 * Rows are matched against localized strings to decide whether a price description is shown and
 * whether the title is drawn in red.
 */
package com.caldebex.photon.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caldebex.photon.R;

public class HomeDialogAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] items;
    private final boolean hasTitle;

    public HomeDialogAdapter(Activity context, String[] itemname, boolean hasTitle) {
        super(context, 0, itemname);
        this.context = context;
        this.items = itemname;
        this.hasTitle = hasTitle;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as is; a new one is inflated without a parent.
            convertView = context.getLayoutInflater().inflate(R.layout.item_home_dialog, null);
        }

        TextView titleText = (TextView) convertView.findViewById(R.id.title);
        TextView description = (TextView) convertView.findViewById(R.id.description);
        View top_line = convertView.findViewById(R.id.top_line);
        View line = convertView.findViewById(R.id.line);

        titleText.setText(items[position]);

        // The price description is shown only for the row whose label equals the localized
        // edit-work text.
        if (TextUtils.equals(items[position],context.getString(R.string.more_edit_work))){
            description.setVisibility(View.VISIBLE);
            description.setText(R.string.string_edit_price);
        }else {
            // The text is cleared and the view hidden because a recycled row may still carry the
            // description from an edit-work row.
            description.setVisibility(View.GONE);
            description.setText("");
        }

        // The delete label turns red and every other label gets the default color, which also
        // resets recycled rows.
        if (TextUtils.equals(items[position],context.getString(R.string.action_delete))){
            titleText.setTextColor(ContextCompat.getColor(context, R.color.color_ff4343));
        }else {
            titleText.setTextColor(ContextCompat.getColor(context, R.color.color_1e1e1e));
        }

        return convertView;
    }
}
