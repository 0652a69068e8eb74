/*
 * Holds typed references to the views of the item_rank_group layout so callers can use them as
 * fields instead of searching by id. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each of the eleven child views in a fixed order and creates the object only
 * when all of them are found. Otherwise it throws an exception naming the first id that is
 * missing. Every field is final, so a binding always points at the same views it was built with.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRankGroupBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. It is separate from the public rootview field,
   * which is a child view found by the id rootview.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView groupavatar;

  @NonNull
  public final TextView groupdes;

  @NonNull
  public final MultiImageView groupmasteravatar;

  @NonNull
  public final TextView groupname;

  @NonNull
  public final RoundedImageView interestGroupsExcellent;

  @NonNull
  public final LoadingButton interestGroupsJoinLb;

  @NonNull
  public final Button joinbtn;

  @NonNull
  public final TextView mastername;

  @NonNull
  public final TextView number;

  /**
   * A child frame found by the id rootview inside the layout, not the layout root itself. Its id
   * constant comes from com.valvarel.pixbe.R rather than this package's R.
   */
  @NonNull
  public final FrameLayout rootview;

  @NonNull
  public final FrameLayout top3background;

  /**
   * Private, so instances come only from bind, which checks that every argument was found and is
   * non-null.
   */
  private ItemRankGroupBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView groupavatar,
      @NonNull TextView groupdes, @NonNull MultiImageView groupmasteravatar,
      @NonNull TextView groupname, @NonNull RoundedImageView interestGroupsExcellent,
      @NonNull LoadingButton interestGroupsJoinLb, @NonNull Button joinbtn,
      @NonNull TextView mastername, @NonNull TextView number, @NonNull FrameLayout rootview,
      @NonNull FrameLayout top3background) {
    this.rootView = rootView;
    this.groupavatar = groupavatar;
    this.groupdes = groupdes;
    this.groupmasteravatar = groupmasteravatar;
    this.groupname = groupname;
    this.interestGroupsExcellent = interestGroupsExcellent;
    this.interestGroupsJoinLb = interestGroupsJoinLb;
    this.joinbtn = joinbtn;
    this.mastername = mastername;
    this.number = number;
    this.rootview = rootview;
    this.top3background = top3background;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached;
    // the caller has to add it to the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, while a non-null parent still provides layout params. Attaching happens by hand just
    // below. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_rank_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankGroupBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Each step sets id before searching, so after a break id holds the lookup that failed. For
    // example, if groupdes is absent the search stops there, and the error names groupdes even
    // when later views are also missing.
    missingId: {
      id = R.id.groupavatar;
      RoundedImageView groupavatar = rootView.findViewById(id);
      if (groupavatar == null) {
        break missingId;
      }

      id = R.id.groupdes;
      TextView groupdes = rootView.findViewById(id);
      if (groupdes == null) {
        break missingId;
      }

      id = R.id.groupmasteravatar;
      MultiImageView groupmasteravatar = rootView.findViewById(id);
      if (groupmasteravatar == null) {
        break missingId;
      }

      id = R.id.groupname;
      TextView groupname = rootView.findViewById(id);
      if (groupname == null) {
        break missingId;
      }

      id = R.id.interest_groups_excellent;
      RoundedImageView interestGroupsExcellent = rootView.findViewById(id);
      if (interestGroupsExcellent == null) {
        break missingId;
      }

      id = R.id.interest_groups_join_lb;
      LoadingButton interestGroupsJoinLb = rootView.findViewById(id);
      if (interestGroupsJoinLb == null) {
        break missingId;
      }

      id = R.id.joinbtn;
      Button joinbtn = rootView.findViewById(id);
      if (joinbtn == null) {
        break missingId;
      }

      id = R.id.mastername;
      TextView mastername = rootView.findViewById(id);
      if (mastername == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.rootview;
      FrameLayout rootview = rootView.findViewById(id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.top3background;
      FrameLayout top3background = rootView.findViewById(id);
      if (top3background == null) {
        break missingId;
      }

      // The cast needs the bound view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemRankGroupBinding((FrameLayout) rootView, groupavatar, groupdes,
          groupmasteravatar, groupname, interestGroupsExcellent, interestGroupsJoinLb, joinbtn,
          mastername, number, rootview, top3background);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
