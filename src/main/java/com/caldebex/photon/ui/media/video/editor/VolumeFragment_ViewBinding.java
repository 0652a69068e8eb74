/*
 * Fills VolumeFragment's two VolumeSeekBar fields from the fragment's view and nulls them again in
 * unbind. It must run before VolumeFragment.initData, which uses both fields. A missing id or a
 * wrong view type makes the lookup throw.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.VolumeSeekBar;

public class VolumeFragment_ViewBinding implements Unbinder {
    private VolumeFragment target;

    public VolumeFragment_ViewBinding(VolumeFragment target, View source) {
        this.target = target;
        target.mNomalSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_nomal_volume, "field 'mNomalSeekBar'", VolumeSeekBar.class);
        target.mMusicSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_music_volume, "field 'mMusicSeekBar'", VolumeSeekBar.class);
    }

    public void unbind() {
        VolumeFragment target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails
        // loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mNomalSeekBar = null;
            target.mMusicSeekBar = null;
        }
    }
}
