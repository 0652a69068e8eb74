/*
 * Gives typed access to the views of the novice task layout: a MultiStateView, a
 * PixSwipeRefreshLayout and a RecyclerView inside a LinearLayout root. Both inflate overloads lead
 * to bind, which looks up the three views in that order. It throws a NullPointerException that
 * names the first missing id, so no instance ever holds a null field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityNoviceTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final PixSwipeRefreshLayout noviceTaskRefresh;

    @NonNull
    public final RecyclerView noviceTaskRv;

    private ActivityNoviceTaskBinding(@NonNull LinearLayout rootView,
                                      @NonNull MultiStateView multiStateView,
                                      @NonNull PixSwipeRefreshLayout noviceTaskRefresh,
                                      @NonNull RecyclerView noviceTaskRv) {
        this.rootView = rootView;
        this.multiStateView = multiStateView;
        this.noviceTaskRefresh = noviceTaskRefresh;
        this.noviceTaskRv = noviceTaskRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoviceTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned tree is detached, so the caller must add getRoot() to a window or parent
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoviceTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // With false as the last argument, the inflater returns the new root instead of parent,
        // which is the view bind expects.
        View root = inflater.inflate(R.layout.activity_novice_task, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent, or this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoviceTaskBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.multiStateView;
            MultiStateView multiStateView = rootView.findViewById(R.id.multiStateView);
            if (multiStateView == null) {
                break missingId;
            }

            id = R.id.novice_task_refresh;
            PixSwipeRefreshLayout noviceTaskRefresh = rootView.findViewById(R.id.novice_task_refresh);
            if (noviceTaskRefresh == null) {
                break missingId;
            }

            id = R.id.novice_task_rv;
            RecyclerView noviceTaskRv = rootView.findViewById(R.id.novice_task_rv);
            // Example: if only novice_task_rv is absent, the first two lookups succeed and id ends
            // as novice_task_rv, so the exception names that id.
            if (noviceTaskRv == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityNoviceTaskBinding((LinearLayout) rootView, multiStateView,
                    noviceTaskRefresh, noviceTaskRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
