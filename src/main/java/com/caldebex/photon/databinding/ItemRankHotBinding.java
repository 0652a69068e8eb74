/*
 * Holds typed references to the eight child views of the item_rank_hot layout. inflate builds the
 * layout and passes its root to bind. bind finds the children in a fixed order and throws, naming
 * the first id that is missing, unless every child is present.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemRankHotBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. It is named root because the public field rootView holds
   * a child with the id root_view.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MultiImageView avatar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView number;

  /**
   * The child frame with the id root_view, not the layout root that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout top3background;

  @NonNull
  public final TextView tvHotPost;

  private ItemRankHotBinding(@NonNull FrameLayout root, @NonNull MultiImageView avatar,
      @NonNull RelativeLayout contentLayout, @NonNull View line, @NonNull TextView nickname,
      @NonNull TextView number, @NonNull FrameLayout rootView,
      @NonNull FrameLayout top3background, @NonNull TextView tvHotPost) {
    this.root = root;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.line = line;
    this.nickname = nickname;
    this.number = number;
    this.rootView = rootView;
    this.top3background = top3background;
    this.tvHotPost = tvHotPost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRankHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching is done by hand below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankHotBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // The ids for avatar, content_layout, nickname and root_view come from com.valvarel.pixbe.R;
    // the others come from this package's R. The layout must define each one under that constant.
    missingId: {
      id = com.valvarel.pixbe.R.id.avatar;
      MultiImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.root_view;
      // The trailing underscore avoids a clash with the parameter rootView that is already in
      // scope. This local is the child found by root_view.
      FrameLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.top3background;
      FrameLayout top3background = rootView.findViewById(id);
      if (top3background == null) {
        break missingId;
      }

      id = R.id.tv_hot_post;
      TextView tvHotPost = rootView.findViewById(id);
      if (tvHotPost == null) {
        break missingId;
      }

      // The bound view must be a FrameLayout; any other root type throws ClassCastException.
      return new ItemRankHotBinding((FrameLayout) rootView, avatar, contentLayout, line, nickname,
          number, rootView_, top3background, tvHotPost);
    }
    // Only reached after a failed lookup; id still holds the value set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
