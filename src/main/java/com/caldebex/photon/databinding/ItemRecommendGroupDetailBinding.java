/*
 * Holds typed references to the eight child views of the item_recommend_group_detail layout, whose
 * root is a CardView. The inflate overloads build the layout, optionally attach it to a parent,
 * and pass its root to bind. bind looks up each child by id in the order the fields are declared
 * and returns a binding only when none is missing. Otherwise it throws a NullPointerException with
 * the resource name of the first absent id. Once created, the fields are final and refer to the
 * same views for the life of the binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LoadingButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecommendGroupDetailBinding implements ViewBinding {
  /**
   * The card at the root of the layout, returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnJoinGroup;

  @NonNull
  public final LoadingButton btnJoinGroupLb;

  @NonNull
  public final RoundedImageView groupExcellent;

  @NonNull
  public final ImageView groupHead;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvWorks;

  /**
   * Private, so every instance comes from bind with each view already checked for null.
   */
  private ItemRecommendGroupDetailBinding(@NonNull CardView rootView, @NonNull Button btnJoinGroup,
      @NonNull LoadingButton btnJoinGroupLb, @NonNull RoundedImageView groupExcellent,
      @NonNull ImageView groupHead, @NonNull TextView introduction, @NonNull TextView tvGroupName,
      @NonNull TextView tvMember, @NonNull TextView tvWorks) {
    this.rootView = rootView;
    this.btnJoinGroup = btnJoinGroup;
    this.btnJoinGroupLb = btnJoinGroupLb;
    this.groupExcellent = groupExcellent;
    this.groupHead = groupHead;
    this.introduction = introduction;
    this.tvGroupName = tvGroupName;
    this.tvMember = tvMember;
    this.tvWorks = tvWorks;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card itself because attach is false, while parent, when given,
    // supplies layout params. The card is then added to parent by hand, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_recommend_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGroupDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // The order of the searches sets which id is reported when several views are missing: the
    // first in this sequence wins.
    missingId: {
      id = R.id.btn_join_group;
      Button btnJoinGroup = rootView.findViewById(id);
      if (btnJoinGroup == null) {
        break missingId;
      }

      id = R.id.btn_join_group_lb;
      LoadingButton btnJoinGroupLb = rootView.findViewById(id);
      if (btnJoinGroupLb == null) {
        break missingId;
      }

      id = R.id.group_excellent;
      RoundedImageView groupExcellent = rootView.findViewById(id);
      if (groupExcellent == null) {
        break missingId;
      }

      id = R.id.group_head;
      ImageView groupHead = rootView.findViewById(id);
      if (groupHead == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = rootView.findViewById(id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      // This id constant is taken from com.valvarel.pixbe.R rather than this package's R, so the
      // layout must use that id for the works text.
      id = com.valvarel.pixbe.R.id.tv_works;
      TextView tvWorks = rootView.findViewById(id);
      if (tvWorks == null) {
        break missingId;
      }

      // The view passed to bind must be a CardView; any other root type throws ClassCastException
      // here.
      return new ItemRecommendGroupDetailBinding((CardView) rootView, btnJoinGroup, btnJoinGroupLb,
          groupExcellent, groupHead, introduction, tvGroupName, tvMember, tvWorks);
    }
    // Only reached after a break, with id holding the value of the failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
