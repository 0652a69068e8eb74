/*
 * Finds the status view, recycler view and retry button by id in the inflated layout and assigns
 * them to the fragment's package-visible fields; a missing or wrongly typed view fails at bind
 * time. unbind clears all three fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.caldebex.photon.ui.tags;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public class BaseTagGalleryFragment_ViewBinding implements Unbinder {
  private BaseTagGalleryFragment target;

  public BaseTagGalleryFragment_ViewBinding(BaseTagGalleryFragment target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.tag_gallery_status_view, "field 'mStateView'", MultiStateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_gallery_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BaseTagGalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mRecyclerView = null;
    target.mRetryBtn = null;
  }
}
