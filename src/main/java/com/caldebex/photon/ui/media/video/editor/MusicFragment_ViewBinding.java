/*
 * Binds MusicFragment's one RecyclerView from the given root view and nulls it in unbind, which
 * throws if called twice. Only the two-argument constructor exists, so the caller must pass the
 * fragment's root view.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldebex.photon.R;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * MusicFragment's fields.
 */
public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  @UiThread
  public MusicFragment_ViewBinding(MusicFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_effect, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference to a view of the destroyed layout.
    target.mRecyclerView = null;
  }
}
