/*
 * Wraps the item_fans_layout layout, whose root is a LinearLayout, in an object holding typed
 * references to nine of its child views. Among these are a plain Button, a LoadingButton and a
 * MultiImageView. inflate builds the tree and passes its root to bind. bind looks up every child
 * by ID in a fixed order and passes them to the private constructor as final public fields. If any
 * listed ID is absent, bind throws a NullPointerException naming the first one missing, so callers
 * either get every view or none.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemFansLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Looked up separately from itemFansFollowLb; each is bound under its own ID, and both must be
   * present for binding to succeed.
   */
  @NonNull
  public final Button followButton;

  @NonNull
  public final TextView followedTime;

  @NonNull
  public final TextView friendView;

  @NonNull
  public final LoadingButton itemFansFollowLb;

  /**
   * Typed as the project's MultiImageView, so the view under user_avatar must be of that class or
   * a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MultiImageView userAvatar;

  @NonNull
  public final TextView userFans;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPosts;

  private ItemFansLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull Button followButton, @NonNull TextView followedTime, @NonNull TextView friendView,
      @NonNull LoadingButton itemFansFollowLb, @NonNull MultiImageView userAvatar,
      @NonNull TextView userFans, @NonNull TextView userName, @NonNull TextView userPosts) {
    this.rootView = rootView;
    this.container = container;
    this.followButton = followButton;
    this.followedTime = followedTime;
    this.friendView = friendView;
    this.itemFansFollowLb = itemFansFollowLb;
    this.userAvatar = userAvatar;
    this.userFans = userFans;
    this.userName = userName;
    this.userPosts = userPosts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, if given, only shapes the layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_fans_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A null result breaks out of this labeled block, skipping the
    // constructor call, so the throw below reports the first missing ID and the remaining lookups
    // never run.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.follow_button;
      Button followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followed_time;
      TextView followedTime = rootView.findViewById(id);
      if (followedTime == null) {
        break missingId;
      }

      id = R.id.friend_view;
      TextView friendView = rootView.findViewById(id);
      if (friendView == null) {
        break missingId;
      }

      id = R.id.item_fans_follow_lb;
      LoadingButton itemFansFollowLb = rootView.findViewById(id);
      if (itemFansFollowLb == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      MultiImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_fans;
      TextView userFans = rootView.findViewById(id);
      if (userFans == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_posts;
      TextView userPosts = rootView.findViewById(id);
      if (userPosts == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws ClassCastException
      // here.
      return new ItemFansLayoutBinding((LinearLayout) rootView, container, followButton,
          followedTime, friendView, itemFansFollowLb, userAvatar, userFans, userName, userPosts);
    }
    // Example: if user_name is absent, the first seven lookups succeed, id holds the user_name ID,
    // and user_posts is never checked. The message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
