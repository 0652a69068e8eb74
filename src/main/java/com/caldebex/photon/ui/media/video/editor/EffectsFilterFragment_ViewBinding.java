/*
 * Binds the fragment's views: the constructor looks up rv_video_effect in the source view and
 * assigns it to mRecyclerView, and unbind clears that field along with the stored target.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

public class EffectsFilterFragment_ViewBinding implements Unbinder {
    private EffectsFilterFragment target;

    @UiThread
    public EffectsFilterFragment_ViewBinding(EffectsFilterFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_effect, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EffectsFilterFragment target = this.target;
        // The target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
