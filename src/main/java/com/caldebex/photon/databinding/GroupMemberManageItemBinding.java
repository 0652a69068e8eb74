/*
 * Holds typed references to one list-item layout with a LinearLayout root, two ImageViews, two
 * TextViews and a plain View. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds the five children by id and throws, naming the first id it cannot find. A
 * returned instance therefore has every field filled.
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

public final class GroupMemberManageItemBinding implements ViewBinding {
  /**
   * The root that getRoot returns; the five public fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView memberManageAvatar;

  @NonNull
  public final TextView memberManageDate;

  /**
   * This field's type is plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View memberManageLine;

  @NonNull
  public final ImageView memberManageMore;

  @NonNull
  public final TextView memberManageTitle;

  /**
   * The constructor is private, so the only way to build an instance is through bind after all
   * five lookups have succeeded.
   */
  private GroupMemberManageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView memberManageAvatar, @NonNull TextView memberManageDate,
      @NonNull View memberManageLine, @NonNull ImageView memberManageMore,
      @NonNull TextView memberManageTitle) {
    this.rootView = rootView;
    this.memberManageAvatar = memberManageAvatar;
    this.memberManageDate = memberManageDate;
    this.memberManageLine = memberManageLine;
    this.memberManageMore = memberManageMore;
    this.memberManageTitle = memberManageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the item root starts detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // A caller that passes attachToParent true must also pass a non-null parent, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.group_member_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberManageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set. For example, if only
    // R.id.member_manage_more is missing, three lookups succeed, the fourth breaks, and the title
    // is never looked up.
    missingId: {
      id = R.id.member_manage_avatar;
      ImageView memberManageAvatar = rootView.findViewById(id);
      if (memberManageAvatar == null) {
        break missingId;
      }

      id = R.id.member_manage_date;
      TextView memberManageDate = rootView.findViewById(id);
      if (memberManageDate == null) {
        break missingId;
      }

      id = R.id.member_manage_line;
      View memberManageLine = rootView.findViewById(id);
      if (memberManageLine == null) {
        break missingId;
      }

      id = R.id.member_manage_more;
      ImageView memberManageMore = rootView.findViewById(id);
      if (memberManageMore == null) {
        break missingId;
      }

      id = R.id.member_manage_title;
      TextView memberManageTitle = rootView.findViewById(id);
      if (memberManageTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GroupMemberManageItemBinding((LinearLayout) rootView, memberManageAvatar,
          memberManageDate, memberManageLine, memberManageMore, memberManageTitle);
    }
    // Resolves the failed id to its resource name for the exception message. The failure surfaces
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
