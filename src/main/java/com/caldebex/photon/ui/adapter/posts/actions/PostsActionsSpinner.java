/*
 * Shows a popup window holding a two-row action list, a transmit or flaunt row followed by a share
 * row, styled by an NHSpinnerModel mode and by whether the post is already transmitted. Callers
 * construct it, call setPostsActionsWindow to inflate and fill the content, then call show with an
 * anchor view. show needs that content because it measures it to place the window centered across
 * the screen, above or below the anchor, and it dims the host activity to 0.7 alpha. Dismissal,
 * which the class listens for itself, restores alpha to 1.0, and row clicks go to the registered
 * listener.
 */
package com.caldebex.photon.ui.adapter.posts.actions;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.caldebex.photon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态下拉窗口
 */
public class PostsActionsSpinner extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Gap in pixels between the anchor and the popup edge; at 0 the popup touches the anchor.
     */
    private static final int PADDING = 0;
    private Activity context;
    /**
     * Anchor's screen x from the last position calculation, rewritten in place by getXCoordinate.
     */
    private int mXCoordinate;
    /**
     * Requested width, or after the first show the measured content width when none above 0 was
     * given; the one-argument constructor leaves it 0.
     */
    private int mWindowWidth;
    private int[] windowPos;
    private View contentView;
    private View anchorView;

    private NHSpinnerModel mSpinnerModel = NHSpinnerModel.MODEL_COMMUNITY_LIGHT;

    private OnActionItemClickListener mListener;

    public PostsActionsSpinner(Activity context) {
        init(context, NHSpinnerModel.MODEL_COMMUNITY_LIGHT, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PostsActionsSpinner(Activity context, int width, int height) {
        mWindowWidth = width;
        init(context, NHSpinnerModel.MODEL_COMMUNITY_LIGHT, width, height);
    }

    public PostsActionsSpinner(Activity context, NHSpinnerModel model, int width, int height) {
        mWindowWidth = width;
        init(context, model, width, height);
    }

    private void init(Activity context, NHSpinnerModel model, int width, int height) {
        mSpinnerModel = model;
        this.context = context;
        setWidth(width);
        setHeight(height);
        // A non-null background together with outside touch and focus lets a tap outside the
        // window, or the back key, dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        // Registering itself means onDismiss restores the dimmed activity on every dismissal path.
        setOnDismissListener(this);
    }

    /**
     * Must run before show, which reads contentView. Example: MODEL_DIGITAL_LIGHT with is_transmit
     * true gives the cancel-flaunt text with icon_transmit_pressed and black titles, plus a share
     * row with the other-platform text and icon_share_nomal.
     */
    public void setPostsActionsWindow(boolean is_transmit) {
        contentView = LayoutInflater.from(context).inflate(R.layout.list_posts_actions, null);
        RecyclerView rvActions = (RecyclerView) contentView.findViewById(R.id.rv_posts_actions);
        if (isDarkModel()) {
            rvActions.setBackground(context.getDrawable(R.drawable.spinner_background));
        } else {
            rvActions.setBackground(context.getDrawable(R.drawable.btn_white_bg_5));
        }
        PostsActionsAdapter postsActionsAdapter = new PostsActionsAdapter(isDarkModel());
        rvActions.setLayoutManager(new LinearLayoutManager(context));
        rvActions.setAdapter(postsActionsAdapter);

        String contentStr = is_transmit ? context.getString(R.string.posts_action_transmited) : context.getString(R.string.posts_action_transmit);
        int icon = is_transmit ? R.drawable.icon_transmit_pressed : R.drawable.icon_transmit_nomal;
        int titleColor = isDarkModel() ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black);

        String share_content = context.getString(R.string.action_share);
        int share_icon = R.drawable.icon_share_nomal;

        // Only DIGITAL_DARK gets the flaunt icons; COMMUNITY_DARK just swaps to white transmit
        // icons and keeps the transmit text.
        if (mSpinnerModel == NHSpinnerModel.MODEL_DIGITAL_DARK) {
            contentStr = is_transmit ? context.getString(R.string.cancel_flaunt_my_collection_in_pixbe) : context.getString(R.string.flaunt_my_collection_in_pixbe);
            icon = is_transmit ? R.drawable.icon_flaunt_spinner_white_select : R.drawable.icon_flaunt_spinner_white;
        } else if (mSpinnerModel == NHSpinnerModel.MODEL_COMMUNITY_DARK) {
            icon = is_transmit ? R.drawable.icon_transmit_spinner_white_select : R.drawable.icon_transmit_spinner_white;
        }

        // Both digital modes use flaunt wording; this repeats the DIGITAL_DARK text choice and
        // also replaces the share text.
        if (isDigitalModel()) {
            contentStr = is_transmit ? context.getString(R.string.cancel_flaunt_my_collection_in_pixbe) : context.getString(R.string.flaunt_my_collection_in_pixbe);
            share_content = context.getString(R.string.flaunt_my_collection_on_other_platform);
        }

        if (isDarkModel()) {
            share_icon = R.drawable.icon_share_spinner_white;
        }

        // Transmit row first, share row second, each with the same title color.
        List<IPostsAction> postsActions = new ArrayList<>();
        postsActions.add(new TransmitAction(contentStr, icon, titleColor, is_transmit));
        postsActions.add(new ShareAction(share_content, share_icon, titleColor));
        postsActionsAdapter.setNewData(postsActions);
        // Positions index the list above; with no listener set, the click is ignored.
        postsActionsAdapter.setOnItemClickListener((adapter, view, position) -> {
            IPostsAction action = (IPostsAction) adapter.getItem(position);
            if (mListener != null) {
                mListener.onActionItemClick(action);
            }
        });
        // Each call inflates a fresh view and replaces the window content.
        setContentView(contentView);
    }

    public void show(View view) {
        anchorView = view;
        windowPos = calculatePopWindowPos(view, contentView);
        // With END gravity the x offset counts from the right edge, but since the offset centers
        // the window the result matches a left-based one.
        showAtLocation(view, Gravity.END|Gravity.TOP, windowPos[0], windowPos[1]);
        update();

        // Dims the whole host activity while the popup is up; onDismiss undoes it.
        Window window = context.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.alpha = 0.7f;
        window.setAttributes(window_params);
    }

    protected int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] location = new int[2];
        int windowPos[] = new int[2];

        // Get anchor view coordinates
        anchorView.getLocationOnScreen(location);

        final int anchorHeight = anchorView.getHeight();
        final int anchorWidth = anchorView.getWidth();
        mXCoordinate = location[0];

        final int screenHeight = ScreenUtils.getScreenHeight();
        final int screenWidth = ScreenUtils.getScreenWidth();

        // True when the space under the anchor is less than half the screen. Example: screen
        // height 2000, anchor top 1500 and height 100 leave 400 below, under 1000, so the window
        // goes above at y = 1500 - windowHeight and only the down arrow shows.
        final boolean onTop = screenHeight - location[1] - anchorHeight < screenHeight / 2;

        ImageView arrowUp = (ImageView) contentView.findViewById(R.id.arrow_up_btn);
        arrowUp.setVisibility(onTop ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams upParam = (LinearLayout.LayoutParams) arrowUp.getLayoutParams();
        // The arrow's left margin lines up with the anchor's left edge on screen.
        upParam.leftMargin = location[0];
        arrowUp.setLayoutParams(upParam);

        ImageView arrowDown = (ImageView) contentView.findViewById(R.id.arrow_down_btn);
        arrowDown.setVisibility(onTop ? View.VISIBLE : View.GONE);

        if (isDarkModel()) {
            arrowUp.setImageResource(R.drawable.spinner_arrow_top);
            arrowDown.setImageResource(R.drawable.spinner_arrow_bottom);
        }
        // Reuses the up arrow's params object, so the down arrow gets the same left margin.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) arrowUp.getLayoutParams();
        param.leftMargin = location[0];
        arrowDown.setLayoutParams(param);

        // A spec of 0 is UNSPECIFIED, so the content reports its natural size for the window
        // height and the fallback width.
        contentView.measure(0, 0);

        final int windowHeight = contentView.getMeasuredHeight();
        mWindowWidth = mWindowWidth > 0 ? mWindowWidth : contentView.getMeasuredWidth();

        // Centers across the screen whatever the anchor x: screen width 1080 and window width 600
        // give 240.
        windowPos[0] = (screenWidth - mWindowWidth) / 2;
        windowPos[1] = onTop ? location[1] - windowHeight - PADDING : location[1] + anchorHeight + PADDING;

        return windowPos;
    }

    private boolean isDigitalModel() {
        return mSpinnerModel == NHSpinnerModel.MODEL_DIGITAL_LIGHT || mSpinnerModel == NHSpinnerModel.MODEL_DIGITAL_DARK;
    }

    private boolean isDarkModel() {
        return mSpinnerModel == NHSpinnerModel.MODEL_COMMUNITY_DARK || mSpinnerModel == NHSpinnerModel.MODEL_DIGITAL_DARK;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.alpha = 1.0f;
        context.getWindow().setAttributes(window_params);
    }

    /**
     * Needs show to have run first, for anchorView and mWindowWidth. Example: width 600, anchor x
     * 400 and anchor width 60; 400 exceeds 300, so the value becomes 600 - 400 - 60 + 50 = 190 and
     * stays stored.
     */
    public int getXCoordinate() {
        if (mXCoordinate > (mWindowWidth / 2)) {
            mXCoordinate = mWindowWidth - mXCoordinate - anchorView.getWidth() + 50;
        }
        return mXCoordinate;
    }

    /**
     * Builds a set that scales from 0 to 1 about the view's center while fading in, both over 150
     * ms.
     */
    private void startAnimation(boolean isScaleIn) {
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(150);
        scaleAnimation.setInterpolator(new FastOutSlowInInterpolator());
        scaleAnimation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(150);
        alphaAnimation.setFillAfter(true);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnActionItemClickListener {
        void onActionItemClick(IPostsAction action);
    }

    public enum NHSpinnerModel {
        MODEL_COMMUNITY_LIGHT, MODEL_COMMUNITY_DARK, MODEL_DIGITAL_LIGHT, MODEL_DIGITAL_DARK
    }
}
