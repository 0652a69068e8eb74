/*
 * Binds publish_toolbar_layout, a FrameLayout root with a Button and an ImageView that bind looks
 * up in order, next_publish then publis_back. The root itself is also exposed as appbarLayout, so
 * that field and getRoot return the same object. A missing child makes bind break out of the
 * labeled block and throw with the ID's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class PublishToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appbarLayout;

  @NonNull
  public final Button nextPublish;

  @NonNull
  public final ImageView publisBack;

  private PublishToolbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appbarLayout, @NonNull Button nextPublish,
      @NonNull ImageView publisBack) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.nextPublish = nextPublish;
    this.publisBack = publisBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.publish_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishToolbarLayoutBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    FrameLayout appbarLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.next_publish;
      Button nextPublish = rootView.findViewById(id);
      if (nextPublish == null) {
        break missingId;
      }

      id = R.id.publis_back;
      ImageView publisBack = rootView.findViewById(id);
      if (publisBack == null) {
        break missingId;
      }

      // rootView and appbarLayout are the same view; the root was cast before any lookup, so a
      // root that is not a FrameLayout throws ClassCastException even when both children exist.
      return new PublishToolbarLayoutBinding((FrameLayout) rootView, appbarLayout, nextPublish,
          publisBack);
    }
    // Example: if next_publish is found but publis_back is missing, id holds R.id.publis_back when
    // the break runs, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
