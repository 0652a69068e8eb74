/*
 * Lays the groups list out top to bottom, not reversed, and returns false for predictive item
 * animations, so RecyclerView runs no predictive pre-layout pass for it.
 */
package com.caldebex.photon.ui.groups;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout of the groups list. Its rows change height while group cards load, so items
 * are laid out without predictive animations.
 */
public class GroupLayoutManager extends LinearLayoutManager {

    public GroupLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
