/*
 * Binds the activity_group_create_done_layout layout, rooted in a LinearLayout, to twelve typed
 * child views: three ImageView, seven TextView, one Button and one plain View. inflate always
 * inflates detached, attaches to the given parent only on request, then hands the root to bind.
 * bind resolves the twelve ids one after another in field order and stops at the first absent one,
 * throwing a NullPointerException with its resource name. Only when all are present does it call
 * the private constructor, so every public field of a returned binding is non-null. The binding
 * holds references only and sets no text, images or listeners.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityGroupCreateDoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView completeWithdraw;

  @NonNull
  public final TextView completeWithdrawTitle;

  @NonNull
  public final TextView consumePixtNumber;

  @NonNull
  public final TextView createGroupTime;

  @NonNull
  public final TextView dateTitle;

  /**
   * Declared as Button, so the view under R.id.done_btn must be a Button or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button doneBtn;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.empty_line.
   */
  @NonNull
  public final View emptyLine;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView initiateWithdraw;

  @NonNull
  public final TextView initiateWithdrawTitle;

  @NonNull
  public final ImageView reviewWithdraw;

  @NonNull
  public final TextView reviewWithdrawTitle;

  /**
   * Private; its twelve view arguments follow bind's lookup order. It stores them without checks
   * because bind has already rejected every null.
   */
  private ActivityGroupCreateDoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView completeWithdraw, @NonNull TextView completeWithdrawTitle,
      @NonNull TextView consumePixtNumber, @NonNull TextView createGroupTime,
      @NonNull TextView dateTitle, @NonNull Button doneBtn, @NonNull View emptyLine,
      @NonNull TextView groupName, @NonNull ImageView initiateWithdraw,
      @NonNull TextView initiateWithdrawTitle, @NonNull ImageView reviewWithdraw,
      @NonNull TextView reviewWithdrawTitle) {
    this.rootView = rootView;
    this.completeWithdraw = completeWithdraw;
    this.completeWithdrawTitle = completeWithdrawTitle;
    this.consumePixtNumber = consumePixtNumber;
    this.createGroupTime = createGroupTime;
    this.dateTitle = dateTitle;
    this.doneBtn = doneBtn;
    this.emptyLine = emptyLine;
    this.groupName = groupName;
    this.initiateWithdraw = initiateWithdraw;
    this.initiateWithdrawTitle = initiateWithdrawTitle;
    this.reviewWithdraw = reviewWithdraw;
    this.reviewWithdrawTitle = reviewWithdrawTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received and cast, typed as LinearLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityGroupCreateDoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the hierarchy comes back unattached and the root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCreateDoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. A given parent is used only to build
    // the root's LayoutParams from its layout attributes.
    View root = inflater.inflate(R.layout.activity_group_create_done_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCreateDoneLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before every lookup. For example, if complete_withdraw and
      // complete_withdraw_title exist but consume_pixt_number does not, the throw reports
      // consume_pixt_number and none of the nine later ids is searched.
      id = R.id.complete_withdraw;
      ImageView completeWithdraw = rootView.findViewById(R.id.complete_withdraw);
      if (completeWithdraw == null) {
        break missingId;
      }

      id = R.id.complete_withdraw_title;
      TextView completeWithdrawTitle = rootView.findViewById(R.id.complete_withdraw_title);
      if (completeWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.consume_pixt_number;
      TextView consumePixtNumber = rootView.findViewById(R.id.consume_pixt_number);
      if (consumePixtNumber == null) {
        break missingId;
      }

      id = R.id.create_group_time;
      TextView createGroupTime = rootView.findViewById(R.id.create_group_time);
      if (createGroupTime == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = rootView.findViewById(R.id.date_title);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.done_btn;
      // findViewById returns the first match found in the tree under rootView, so a duplicate
      // done_btn id deeper in the layout would not be chosen over an earlier one.
      Button doneBtn = rootView.findViewById(R.id.done_btn);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.empty_line;
      View emptyLine = rootView.findViewById(R.id.empty_line);
      if (emptyLine == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(R.id.group_name);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.initiate_withdraw;
      ImageView initiateWithdraw = rootView.findViewById(R.id.initiate_withdraw);
      if (initiateWithdraw == null) {
        break missingId;
      }

      id = R.id.initiate_withdraw_title;
      TextView initiateWithdrawTitle = rootView.findViewById(R.id.initiate_withdraw_title);
      if (initiateWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.review_withdraw;
      ImageView reviewWithdraw = rootView.findViewById(R.id.review_withdraw);
      if (reviewWithdraw == null) {
        break missingId;
      }

      id = R.id.review_withdraw_title;
      TextView reviewWithdrawTitle = rootView.findViewById(R.id.review_withdraw_title);
      if (reviewWithdrawTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityGroupCreateDoneLayoutBinding((LinearLayout) rootView, completeWithdraw,
          completeWithdrawTitle, consumePixtNumber, createGroupTime, dateTitle, doneBtn, emptyLine,
          groupName, initiateWithdraw, initiateWithdrawTitle, reviewWithdraw, reviewWithdrawTitle);
    }
    // Resolves the failed numeric id to its full resource name for the message. getResourceName
    // itself throws Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
