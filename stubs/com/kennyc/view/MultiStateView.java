// Stand-in for MultiStateView 1.x (com.kennyc.view.MultiStateView), written from its callers.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A FrameLayout holding one view per state (content, error, empty, loading) and showing only the view of the
 * current state. Children from XML: a child whose {@code android:tag} is "content", "error", "empty" or
 * "loading" takes that state; the first other child is the content. Other states come from
 * {@link #setViewForState}. A state outside the four (such as -1) shows the content.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_UNKNOWN = -1;
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VIEW_STATE_UNKNOWN, VIEW_STATE_CONTENT, VIEW_STATE_ERROR, VIEW_STATE_EMPTY, VIEW_STATE_LOADING})
    public @interface ViewState {
    }

    private static final String[] TAGS = {"content", "error", "empty", "loading"};

    private final View[] views = new View[TAGS.length];
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    /**
     * The attributes reach only FrameLayout, so the library's layout attributes for the error,
     * empty and loading views and for the starting state have no effect here. State views come
     * only from tagged children or setViewForState.
     */
    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        int state = stateOf(child);
        if (state == VIEW_STATE_UNKNOWN && views[VIEW_STATE_CONTENT] == null) {
            state = VIEW_STATE_CONTENT;
        }
        if (state != VIEW_STATE_UNKNOWN && views[state] == null) {
            views[state] = child;
        }
        super.addView(child, index, params);
        showState();
    }

    private static int stateOf(View child) {
        Object tag = child.getTag();
        if (tag instanceof String) {
            for (int i = 0; i < TAGS.length; i++) {
                if (TAGS[i].equals(tag)) {
                    return i;
                }
            }
        }
        return VIEW_STATE_UNKNOWN;
    }

    @Override
    public void removeView(View view) {
        for (int i = 0; i < views.length; i++) {
            if (views[i] == view) {
                views[i] = null;
            }
        }
        super.removeView(view);
    }

    /** The view shown for the state, or null when the state has none. */
    public View getView(@ViewState int state) {
        return state >= 0 && state < views.length ? views[state] : null;
    }

    @ViewState
    public int getViewState() {
        return viewState;
    }

    public void setViewState(@ViewState int state) {
        if (state != viewState) {
            viewState = state;
            showState();
        }
    }

    public void setViewForState(View view, @ViewState int state) {
        setViewForState(view, state, false);
    }

    public void setViewForState(int layoutRes, @ViewState int state) {
        setViewForState(layoutRes, state, false);
    }

    /** Inflates {@code layoutRes} into this view and puts it in place of the state's view. */
    public void setViewForState(int layoutRes, @ViewState int state, boolean switchToState) {
        setViewForState(LayoutInflater.from(getContext()).inflate(layoutRes, this, false), state, switchToState);
    }

    /** Puts {@code view} in place of the state's view; switches to that state when asked. */
    public void setViewForState(View view, @ViewState int state, boolean switchToState) {
        if (state < 0 || state >= views.length) {
            // An unknown state has no view of its own, so the view is not used.
            return;
        }
        View old = getView(state);
        if (old != null && old != view) {
            removeView(old);
        }
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            views[state] = view;
            super.addView(view, -1, view.getLayoutParams() != null ? view.getLayoutParams() : generateDefaultLayoutParams());
        } else {
            views[state] = view;
        }
        if (switchToState) {
            viewState = state;
        }
        showState();
    }

    private void showState() {
        int shown = viewState >= 0 && viewState < views.length ? viewState : VIEW_STATE_CONTENT;
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setVisibility(i == shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
