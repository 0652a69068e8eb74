/*
 * Builds a dialog card in code without a layout file: an optional picture, a bold title and grey
 * body text in a white vertical column. show is the entry point; it puts title and content into
 * the arguments and the picture into a field, then shows the dialog under one fixed tag. initView
 * reads these back and makes the whole card close on a tap. onStart sizes the dialog window to 85
 * percent of the screen width with a transparent background, so only the white card is seen.
 */
package com.caldebex.photon.ui.account.earning;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment;

/**
 * A question-and-answer card: picture, title and explanation; a tap anywhere closes it.
 */
public class CommonFaqFragment extends BaseDialogFragment {
    /**
     * Argument keys written by show and read back in initView.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_CONTENT = "extra_content";

    /**
     * The picture is kept in a field, so a card recreated from saved state shows no picture.
     */
    private Drawable mDrawable;

    /**
     * Title and content go into the arguments, which survive recreation; the drawable only goes
     * into the field.
     */
    public static void show(FragmentManager manager, String title, String content, Drawable drawable) {
        CommonFaqFragment fragment = new CommonFaqFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_CONTENT, content);
        fragment.setArguments(args);
        fragment.mDrawable = drawable;
        fragment.show(manager, "CommonFaqFragment");
    }

    @Override
    public View initView() {
        // Falls back to an empty Bundle, so a card created without show still builds, with empty
        // texts.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // 20 dp converted to pixels for the device density; the title uses half of it above and
        // below itself.
        int padding = SizeUtils.dp2px(20);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        // Without a picture no image view is added, and the title sits at the top of the card.
        if (mDrawable != null) {
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(mDrawable);
            layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView title = new TextView(getContext());
        title.setText(args.getString(EXTRA_TITLE));
        title.setTextSize(17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        title.setPadding(0, padding / 2, 0, padding / 2);
        layout.addView(title);
        TextView content = new TextView(getContext());
        content.setText(args.getString(EXTRA_CONTENT));
        content.setTextSize(14);
        content.setTextColor(Color.DKGRAY);
        layout.addView(content);
        // dismissAllowingStateLoss lets a tap close the card even after the activity has saved its
        // state, where dismiss would throw.
        layout.setOnClickListener(v -> dismissAllowingStateLoss());
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialog and window may be null, for example when the fragment is not shown as a dialog;
        // the default size then stays.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A 1080 pixel wide screen gives a 918 pixel wide card; the height follows the
            // content.
            getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
