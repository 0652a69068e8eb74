/*
 * Binds the question dialog layout: a close image, an inner container, two numbered notice and
 * description text pairs, an underlined title and a sale link text. inflate builds the tree and
 * passes it to bind. bind resolves the eight children in order and throws NullPointerException at
 * the first one absent. The root and nomalContainer are both ConstraintLayouts, held in separate
 * fields, with nomalContainer found by its own id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.UnderLineTextView;

public final class DialogOriginalQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up by the nomal_container id, not taken from the root, unlike a container that reuses
   * the root directly.
   */
  @NonNull
  public final ConstraintLayout nomalContainer;

  /**
   * Notices and descriptions come in pairs numbered 1 and 2, each held in its own field; nothing
   * here ties a notice to its description.
   */
  @NonNull
  public final TextView tvQuestionNotice1;

  @NonNull
  public final TextView tvQuestionNotice2;

  @NonNull
  public final TextView tvQuestionNoticeDes1;

  @NonNull
  public final TextView tvQuestionNoticeDes2;

  /**
   * Typed as the app's UnderLineTextView; a plain TextView at tv_question_title would make bind
   * throw ClassCastException.
   */
  @NonNull
  public final UnderLineTextView tvQuestionTitle;

  /**
   * A plain TextView; the binding sets no link handling or listener on it.
   */
  @NonNull
  public final TextView tvSaleLink;

  private DialogOriginalQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout nomalContainer,
      @NonNull TextView tvQuestionNotice1, @NonNull TextView tvQuestionNotice2,
      @NonNull TextView tvQuestionNoticeDes1, @NonNull TextView tvQuestionNoticeDes2,
      @NonNull UnderLineTextView tvQuestionTitle, @NonNull TextView tvSaleLink) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.nomalContainer = nomalContainer;
    this.tvQuestionNotice1 = tvQuestionNotice1;
    this.tvQuestionNotice2 = tvQuestionNotice2;
    this.tvQuestionNoticeDes1 = tvQuestionNoticeDes1;
    this.tvQuestionNoticeDes2 = tvQuestionNoticeDes2;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSaleLink = tvSaleLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOriginalQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOriginalQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; false defers attaching to the addView call below.
    View root = inflater.inflate(R.layout.dialog_original_question, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOriginalQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        // A break carries id out of the block unchanged, so the error names exactly the view that
        // failed.
        break missingId;
      }

      id = R.id.nomal_container;
      ConstraintLayout nomalContainer = rootView.findViewById(id);
      if (nomalContainer == null) {
        break missingId;
      }

      id = R.id.tv_question_notice_1;
      TextView tvQuestionNotice1 = rootView.findViewById(id);
      if (tvQuestionNotice1 == null) {
        break missingId;
      }

      id = R.id.tv_question_notice_2;
      TextView tvQuestionNotice2 = rootView.findViewById(id);
      if (tvQuestionNotice2 == null) {
        break missingId;
      }

      id = R.id.tv_question_notice_des_1;
      TextView tvQuestionNoticeDes1 = rootView.findViewById(id);
      if (tvQuestionNoticeDes1 == null) {
        break missingId;
      }

      id = R.id.tv_question_notice_des_2;
      TextView tvQuestionNoticeDes2 = rootView.findViewById(id);
      if (tvQuestionNoticeDes2 == null) {
        // Checked seventh of eight lookups, so a miss here means the first six views were all
        // found.
        break missingId;
      }

      id = R.id.tv_question_title;
      UnderLineTextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_link;
      TextView tvSaleLink = rootView.findViewById(id);
      if (tvSaleLink == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast throws ClassCastException if
      // bind was given a view that is not a ConstraintLayout.
      return new DialogOriginalQuestionBinding((ConstraintLayout) rootView, ivClose, nomalContainer,
          tvQuestionNotice1, tvQuestionNotice2, tvQuestionNoticeDes1, tvQuestionNoticeDes2,
          tvQuestionTitle, tvSaleLink);
    }
    // If only tv_sale_link is missing, the first seven lookups pass and the message names that
    // resource in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
