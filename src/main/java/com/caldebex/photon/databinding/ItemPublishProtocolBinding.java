/*
 * Gives typed access to the protocol icon and the protocol, title and hint TextViews of the
 * item_publish_protocol layout. inflate builds the LinearLayout-rooted tree and hands it to bind.
 * bind looks up each of the four IDs in order and returns a binding whose fields are all non-null,
 * or throws naming the first ID not found. The fields are final, so one instance always refers to
 * the same views.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemPublishProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView videoHint;

  private ItemPublishProtocolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProtocol,
      @NonNull TextView tvProtocol, @NonNull TextView tvTitle, @NonNull TextView videoHint) {
    this.rootView = rootView;
    this.ivProtocol = ivProtocol;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
    this.videoHint = videoHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields params of the parent's type and still returns
    // the inflated root for bind.
    View root = inflater.inflate(R.layout.item_publish_protocol, parent, false);
    // This branch needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishProtocolBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_protocol;
      // Assigning the generic result casts it to ImageView; another view class under this ID
      // throws ClassCastException here.
      ImageView ivProtocol = rootView.findViewById(id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_hint;
      TextView videoHint = rootView.findViewById(id);
      if (videoHint == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new ItemPublishProtocolBinding((LinearLayout) rootView, ivProtocol, tvProtocol,
          tvTitle, videoHint);
    }
    // The first failed lookup wins. If tv_title and video_hint are both absent, the message names
    // tv_title in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
