/*
 * Holds typed references to the six required views of the item_weiborecommend_followed layout,
 * whose root is a ConstraintLayout. Both inflate overloads end in bind, which finds the avatar,
 * item container, name, two state labels and weibo name in that order. It builds the binding only
 * when all six are found, and otherwise throws a NullPointerException naming the first id that is
 * missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemWeiborecommendFollowedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiImageView avatarFollowedWeibo;

  @NonNull
  public final ConstraintLayout itemview;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stateView;

  @NonNull
  public final TextView stateViewFollowed;

  @NonNull
  public final TextView weiboname;

  private ItemWeiborecommendFollowedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiImageView avatarFollowedWeibo, @NonNull ConstraintLayout itemview,
      @NonNull TextView name, @NonNull TextView stateView, @NonNull TextView stateViewFollowed,
      @NonNull TextView weiboname) {
    this.rootView = rootView;
    this.avatarFollowedWeibo = avatarFollowedWeibo;
    this.itemview = itemview;
    this.name = name;
    this.stateView = stateView;
    this.stateViewFollowed = stateViewFollowed;
    this.weiboname = weiboname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiborecommendFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiborecommendFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and attached by hand below, so parent gives
    // layout params even when it is not attached; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_weiborecommend_followed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiborecommendFollowedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The search stops at the first missing view, so the reported id depends on this order; if
    // both name and weiboname are absent, the error names name.
    missingId: {
      id = R.id.avatar_followed_weibo;
      MultiImageView avatarFollowedWeibo = rootView.findViewById(id);
      if (avatarFollowedWeibo == null) {
        break missingId;
      }

      id = R.id.itemview;
      ConstraintLayout itemview = rootView.findViewById(id);
      if (itemview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This id is taken from com.valvarel.pixbe.R rather than the app's R, so the layout must
      // use that id.
      id = com.valvarel.pixbe.R.id.state_view;
      TextView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.state_view_followed;
      TextView stateViewFollowed = rootView.findViewById(id);
      if (stateViewFollowed == null) {
        break missingId;
      }

      id = R.id.weiboname;
      TextView weiboname = rootView.findViewById(id);
      if (weiboname == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; itemview is a separate
      // lookup and is not taken from the root.
      return new ItemWeiborecommendFollowedBinding((ConstraintLayout) rootView, avatarFollowedWeibo,
          itemview, name, stateView, stateViewFollowed, weiboname);
    }
    // For example, if only weiboname is missing, id is R.id.weiboname here and its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
