// Stand-in for the Matisse fork (com.zhihu.matisse.internal.ui.widget.AlbumsSpinner), written from its callers.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.zhihu.matisse.internal.entity.Album;

/** Shows the chosen album's name in a text view; tapping it drops down the album list to choose another. */
public class AlbumsSpinner {

    private final ListPopupWindow mListPopupWindow;
    private CursorAdapter mAdapter;
    private TextView mSelected;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;

    public AlbumsSpinner(Context context) {
        mListPopupWindow = new ListPopupWindow(context);
        mListPopupWindow.setModal(true);
        mListPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            onItemSelected(parent.getContext(), position);
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(parent, view, position, id);
            }
        });
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /** Marks the album at {@code position} as chosen and shows its name. */
    public void setSelection(Context context, int position) {
        mListPopupWindow.setSelection(position);
        onItemSelected(context, position);
    }

    private void onItemSelected(Context context, int position) {
        mListPopupWindow.dismiss();
        if (mAdapter == null || mSelected == null) {
            return;
        }
        Cursor cursor = mAdapter.getCursor();
        if (cursor != null && cursor.moveToPosition(position)) {
            mSelected.setText(Album.valueOf(cursor).getDisplayName());
        }
    }

    public void setAdapter(CursorAdapter adapter) {
        mListPopupWindow.setAdapter(adapter);
        mAdapter = adapter;
    }

    public void setSelectedTextView(TextView textView) {
        mSelected = textView;
        if (textView == null) {
            return;
        }
        textView.setOnClickListener(v -> {
            if (mAdapter != null && mAdapter.getCount() > 0) {
                // The popup is shown without setting its height, unlike Matisse, which sizes it to
                // the row count, capped at six rows.
                mListPopupWindow.show();
            }
        });
    }

    public void setPopupAnchorView(View view) {
        mListPopupWindow.setAnchorView(view);
    }
}
