/*
 * Gives typed access to the interest group card layout. It covers a toolbar with its title, a card
 * block with image, avatar, nickname, slogan, intro, member and post counts, a scan label, and
 * save and share buttons. inflate turns the layout resource into a view tree and hands it to bind.
 * bind looks up every child by ID in a fixed order and either builds the binding or throws naming
 * the first missing ID. The root here is a ConstraintLayout, and getRoot returns it with that
 * type.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.AspectRatioImageView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * All fields are final and non-null once constructed; callers read them directly, for example to
 * set cardNickname's text or attach click listeners to cardSave and cardShare.
 */
public final class ActivityInterestGroupCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardActions;

  @NonNull
  public final RoundedImageView cardAvatar;

  @NonNull
  public final AspectRatioImageView cardImage;

  @NonNull
  public final ConstraintLayout cardInfo;

  @NonNull
  public final TextView cardIntro;

  @NonNull
  public final TextView cardMembers;

  @NonNull
  public final TextView cardNickname;

  @NonNull
  public final TextView cardPosts;

  @NonNull
  public final Button cardSave;

  @NonNull
  public final TextView cardScan;

  @NonNull
  public final Button cardShare;

  @NonNull
  public final TextView cardSlogan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, with bind as its only caller. Several parameters share the types TextView or Button,
   * so the parameter order must match bind's call exactly or views would be silently swapped.
   */
  private ActivityInterestGroupCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardActions, @NonNull RoundedImageView cardAvatar,
      @NonNull AspectRatioImageView cardImage, @NonNull ConstraintLayout cardInfo,
      @NonNull TextView cardIntro, @NonNull TextView cardMembers, @NonNull TextView cardNickname,
      @NonNull TextView cardPosts, @NonNull Button cardSave, @NonNull TextView cardScan,
      @NonNull Button cardShare, @NonNull TextView cardSlogan, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cardActions = cardActions;
    this.cardAvatar = cardAvatar;
    this.cardImage = cardImage;
    this.cardInfo = cardInfo;
    this.cardIntro = cardIntro;
    this.cardMembers = cardMembers;
    this.cardNickname = cardNickname;
    this.cardPosts = cardPosts;
    this.cardSave = cardSave;
    this.cardScan = cardScan;
    this.cardShare = cardShare;
    this.cardSlogan = cardSlogan;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the ConstraintLayout at the top of the layout, the same object that was passed to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterestGroupCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not tied to any container and
    // the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterestGroupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_interest_group_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterestGroupCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id holding that view's ID, so
    // later views are not searched. For instance, if both card_save and card_share are absent, the
    // reported name is card_save's.
    missingId: {
      id = R.id.card_actions;
      ConstraintLayout cardActions = rootView.findViewById(id);
      if (cardActions == null) {
        break missingId;
      }

      id = R.id.card_avatar;
      RoundedImageView cardAvatar = rootView.findViewById(id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.card_image;
      AspectRatioImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_info;
      ConstraintLayout cardInfo = rootView.findViewById(id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.card_intro;
      TextView cardIntro = rootView.findViewById(id);
      if (cardIntro == null) {
        break missingId;
      }

      id = R.id.card_members;
      TextView cardMembers = rootView.findViewById(id);
      if (cardMembers == null) {
        break missingId;
      }

      id = R.id.card_nickname;
      TextView cardNickname = rootView.findViewById(id);
      if (cardNickname == null) {
        break missingId;
      }

      id = R.id.card_posts;
      TextView cardPosts = rootView.findViewById(id);
      if (cardPosts == null) {
        break missingId;
      }

      id = R.id.card_save;
      Button cardSave = rootView.findViewById(id);
      if (cardSave == null) {
        break missingId;
      }

      id = R.id.card_scan;
      TextView cardScan = rootView.findViewById(id);
      if (cardScan == null) {
        break missingId;
      }

      id = R.id.card_share;
      Button cardShare = rootView.findViewById(id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.card_slogan;
      TextView cardSlogan = rootView.findViewById(id);
      if (cardSlogan == null) {
        break missingId;
      }

      // Toolbar IDs come from com.valvarel.pixbe.R while card IDs use the local R class; both
      // must map to the IDs in this layout.
      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, matching the type
      // getRoot returns.
      return new ActivityInterestGroupCardBinding((ConstraintLayout) rootView, cardActions,
          cardAvatar, cardImage, cardInfo, cardIntro, cardMembers, cardNickname, cardPosts, cardSave,
          cardScan, cardShare, cardSlogan, toolbar, toolbarTitle);
    }
    // getResourceName converts the integer left in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
