/*
 * Binds item_liker_reward_item: a LinearLayout root with three TextViews for earnings and time, a
 * TextView for the nick name, a MultiImageView, a divider View and two nested LinearLayouts.
 * inflate builds the tree and delegates to bind. bind searches each of the eight children by id in
 * a fixed order and returns the binding only when all of them exist; otherwise it throws with the
 * name of the first id it missed.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemLikerRewardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorEarningType;

  @NonNull
  public final TextView authorEarningView;

  @NonNull
  public final MultiImageView avatarImageView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  /**
   * This LinearLayout and the two earnings TextViews are separate required lookups; finding a
   * child view does not stand in for finding its container.
   */
  @NonNull
  public final LinearLayout llAuthorEarningView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final TextView timeView;

  private ItemLikerRewardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorEarningType, @NonNull TextView authorEarningView,
      @NonNull MultiImageView avatarImageView, @NonNull View lineView,
      @NonNull LinearLayout llAuthorEarningView, @NonNull LinearLayout llContent,
      @NonNull TextView nickNameView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.authorEarningType = authorEarningType;
    this.authorEarningView = authorEarningView;
    this.avatarImageView = avatarImageView;
    this.lineView = lineView;
    this.llAuthorEarningView = llAuthorEarningView;
    this.llContent = llContent;
    this.nickNameView = nickNameView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikerRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikerRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view joins it through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_liker_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikerRewardItemBinding bind(@NonNull View rootView) {
    // Set before each lookup; if line_view is missing, for example, id holds line_view at the
    // break and the later four views are never searched.
    int id;
    missingId: {
      id = R.id.author_earning_type;
      TextView authorEarningType = rootView.findViewById(R.id.author_earning_type);
      if (authorEarningType == null) {
        break missingId;
      }

      id = R.id.author_earning_view;
      TextView authorEarningView = rootView.findViewById(R.id.author_earning_view);
      if (authorEarningView == null) {
        break missingId;
      }

      // avatar_image_view and ll_content come from another R class; findViewById searches the
      // whole tree under rootView, so either view may be nested at any depth.
      id = com.valvarel.pixbe.R.id.avatar_image_view;
      MultiImageView avatarImageView = rootView.findViewById(com.valvarel.pixbe.R.id.avatar_image_view);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_author_earning_view;
      LinearLayout llAuthorEarningView = rootView.findViewById(R.id.ll_author_earning_view);
      if (llAuthorEarningView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(com.valvarel.pixbe.R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nick_name_view;
      TextView nickNameView = rootView.findViewById(R.id.nick_name_view);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = rootView.findViewById(R.id.time_view);
      if (timeView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups succeed.
      return new ItemLikerRewardItemBinding((LinearLayout) rootView, authorEarningType,
          authorEarningView, avatarImageView, lineView, llAuthorEarningView, llContent, nickNameView,
          timeView);
    }
    // getResourceName gives the package:type/name form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
