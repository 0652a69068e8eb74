/*
 * Binds the item_groups_post layout: a ConstraintLayout root holding a container LinearLayout, a
 * rounded cover image, four text views and a plain View named xLine. Both inflate overloads create
 * the tree and route it through bind. bind searches for each of the seven children in order and
 * returns a binding only when all are present; otherwise it throws with the name of the first
 * missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGroupsPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class only holds the reference; it adds nothing to the container.
   */
  @NonNull
  public final LinearLayout groupsPostWorkContainer;

  @NonNull
  public final RoundedImageView ivGroupCoverView;

  @NonNull
  public final TextView tvCircleIntro;

  @NonNull
  public final TextView tvCirclePictrue;

  @NonNull
  public final TextView tvCircleTitle;

  @NonNull
  public final TextView tvMember;

  /**
   * Declared as View, so whatever view type the layout gives the id x_line is accepted.
   */
  @NonNull
  public final View xLine;

  private ItemGroupsPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout groupsPostWorkContainer,
      @NonNull RoundedImageView ivGroupCoverView, @NonNull TextView tvCircleIntro,
      @NonNull TextView tvCirclePictrue, @NonNull TextView tvCircleTitle,
      @NonNull TextView tvMember, @NonNull View xLine) {
    this.rootView = rootView;
    this.groupsPostWorkContainer = groupsPostWorkContainer;
    this.ivGroupCoverView = ivGroupCoverView;
    this.tvCircleIntro = tvCircleIntro;
    this.tvCirclePictrue = tvCirclePictrue;
    this.tvCircleTitle = tvCircleTitle;
    this.tvMember = tvMember;
    this.xLine = xLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_groups_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsPostBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by resource name.
    int id;
    // If tv_circle_pictrue is the only missing view, the three earlier lookups succeed and id
    // becomes R.id.tv_circle_pictrue. The break then sends that id to the error path without
    // searching for title, member or x_line.
    missingId: {
      id = R.id.groups_post_work_container;
      LinearLayout groupsPostWorkContainer = rootView.findViewById(id);
      if (groupsPostWorkContainer == null) {
        break missingId;
      }

      id = R.id.iv_group_cover_view;
      RoundedImageView ivGroupCoverView = rootView.findViewById(id);
      if (ivGroupCoverView == null) {
        break missingId;
      }

      id = R.id.tv_circle_intro;
      TextView tvCircleIntro = rootView.findViewById(id);
      if (tvCircleIntro == null) {
        break missingId;
      }

      id = R.id.tv_circle_pictrue;
      TextView tvCirclePictrue = rootView.findViewById(id);
      if (tvCirclePictrue == null) {
        break missingId;
      }

      id = R.id.tv_circle_title;
      TextView tvCircleTitle = rootView.findViewById(id);
      if (tvCircleTitle == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.x_line;
      View xLine = rootView.findViewById(id);
      if (xLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found. A wrong root
      // type therefore surfaces here as ClassCastException, not as the missing-view error.
      return new ItemGroupsPostBinding((ConstraintLayout) rootView, groupsPostWorkContainer,
          ivGroupCoverView, tvCircleIntro, tvCirclePictrue, tvCircleTitle, tvMember, xLine);
    }
    // getResourceName turns the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
