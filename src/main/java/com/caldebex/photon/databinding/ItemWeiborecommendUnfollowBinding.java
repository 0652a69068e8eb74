/*
 * Wraps the item_weiborecommend_unfollow layout. It holds two ConstraintLayout fields: the private
 * root, returned by getRoot, is the inflated view itself, and the public rootView is a child found
 * by the root_view id. bind resolves six children in order and throws a NullPointerException
 * naming the first one missing. It then passes the cast root and the found child to the
 * constructor in separate slots.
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

public final class ItemWeiborecommendUnfollowBinding implements ViewBinding {
  /**
   * Set from the view given to bind, not from a lookup; getRoot returns this field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MultiImageView avatarFollowedWeibo;

  @NonNull
  public final TextView name;

  /**
   * Holds the root_view child found in bind, not the layout root, so callers who need the whole
   * item should use getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView stateView;

  @NonNull
  public final TextView stateViewFollowed;

  @NonNull
  public final TextView weiboname;

  private ItemWeiborecommendUnfollowBinding(@NonNull ConstraintLayout root,
      @NonNull MultiImageView avatarFollowedWeibo, @NonNull TextView name,
      @NonNull ConstraintLayout rootView, @NonNull TextView stateView,
      @NonNull TextView stateViewFollowed, @NonNull TextView weiboname) {
    this.root = root;
    this.avatarFollowedWeibo = avatarFollowedWeibo;
    this.name = name;
    this.rootView = rootView;
    this.stateView = stateView;
    this.stateViewFollowed = stateViewFollowed;
    this.weiboname = weiboname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWeiborecommendUnfollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiborecommendUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; the root is attached by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_weiborecommend_unfollow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiborecommendUnfollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar_followed_weibo;
      MultiImageView avatarFollowedWeibo = rootView.findViewById(id);
      if (avatarFollowedWeibo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root_view and state_view ids come from com.valvarel.pixbe.R, not the app's R.
      id = com.valvarel.pixbe.R.id.root_view;
      // Named rootView2 because the parameter already uses rootView; this child later fills the
      // public rootView field.
      ConstraintLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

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

      // Argument order matters here: the cast parameter becomes the private root and rootView2
      // becomes the public rootView, and swapping them would change what getRoot returns.
      return new ItemWeiborecommendUnfollowBinding((ConstraintLayout) rootView,
          avatarFollowedWeibo, name, rootView2, stateView, stateViewFollowed, weiboname);
    }
    // For example, if the avatar and name are found but root_view is not, id holds
    // com.valvarel.pixbe.R.id.root_view and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
