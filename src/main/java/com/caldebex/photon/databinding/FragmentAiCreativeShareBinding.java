/*
 * Wraps the fourteen child views of the fragment_ai_creative_share layout, plus its root, as typed
 * fields. Inflation goes through inflate, which hands the root to bind. bind looks up the children
 * in a fixed order, wraps the included img_card_share_error view in ErrorNetWorkBinding, and
 * either returns a fully populated instance or throws on the first ID it cannot find. Because
 * every field is final and @NonNull, a caller that holds an instance can use any field without a
 * null check.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RoundCornerImageView;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class FragmentAiCreativeShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView aiShareSlogan;

  @NonNull
  public final MultiImageView avatarImageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout coverContainer;

  @NonNull
  public final TextView depositCertificateText;

  @NonNull
  public final RoundCornerImageView imageView;

  /**
   * A nested binding, since img_card_share_error is bound through ErrorNetWorkBinding.bind instead
   * of being kept as a plain view.
   */
  @NonNull
  public final ErrorNetWorkBinding imgCardShareError;

  @NonNull
  public final ProgressBar imgCardShareProgress;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout layoutPoster;

  @NonNull
  public final ImageView qrCode;

  /**
   * Kept as a plain View, so the layout may use any widget class for qr_code_container and callers
   * get only View methods on it.
   */
  @NonNull
  public final View qrCodeContainer;

  @NonNull
  public final TextView qrCodeDesc;

  private FragmentAiCreativeShareBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView aiShareSlogan, @NonNull MultiImageView avatarImageView,
      @NonNull CardView cardView, @NonNull ConstraintLayout coverContainer,
      @NonNull TextView depositCertificateText, @NonNull RoundCornerImageView imageView,
      @NonNull ErrorNetWorkBinding imgCardShareError, @NonNull ProgressBar imgCardShareProgress,
      @NonNull TextView itemContent, @NonNull TextView itemName,
      @NonNull LinearLayout layoutPoster, @NonNull ImageView qrCode,
      @NonNull View qrCodeContainer, @NonNull TextView qrCodeDesc) {
    this.rootView = rootView;
    this.aiShareSlogan = aiShareSlogan;
    this.avatarImageView = avatarImageView;
    this.cardView = cardView;
    this.coverContainer = coverContainer;
    this.depositCertificateText = depositCertificateText;
    this.imageView = imageView;
    this.imgCardShareError = imgCardShareError;
    this.imgCardShareProgress = imgCardShareProgress;
    this.itemContent = itemContent;
    this.itemName = itemName;
    this.layoutPoster = layoutPoster;
    this.qrCode = qrCode;
    this.qrCodeContainer = qrCodeContainer;
    this.qrCodeDesc = qrCodeDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiCreativeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCreativeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than the parent, so bind receives
    // the view it expects, and parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_ai_creative_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiCreativeShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // This ID and qr_code_container's come from the photon R class.
      id = R.id.ai_share_slogan;
      ImageView aiShareSlogan = rootView.findViewById(id);
      if (aiShareSlogan == null) {
        break missingId;
      }

      // Most IDs in this method come from the com.valvarel.pixbe R class while a few use the
      // photon one; each must match the ID actually set in the layout.
      id = com.valvarel.pixbe.R.id.avatar_image_view;
      MultiImageView avatarImageView = rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.cover_container;
      ConstraintLayout coverContainer = rootView.findViewById(id);
      if (coverContainer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.deposit_certificate_text;
      TextView depositCertificateText = rootView.findViewById(id);
      if (depositCertificateText == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.imageView;
      RoundCornerImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.img_card_share_error;
      View imgCardShareError = rootView.findViewById(id);
      if (imgCardShareError == null) {
        break missingId;
      }
      // The include is bound only after the null check, so ErrorNetWorkBinding.bind is never
      // handed null.
      ErrorNetWorkBinding binding_imgCardShareError = ErrorNetWorkBinding.bind(imgCardShareError);

      id = com.valvarel.pixbe.R.id.img_card_share_progress;
      ProgressBar imgCardShareProgress = rootView.findViewById(id);
      if (imgCardShareProgress == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.item_content;
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.layout_poster;
      LinearLayout layoutPoster = rootView.findViewById(id);
      if (layoutPoster == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      // Unlike its neighbours, this lookup uses the photon R class, and it is typed as View, so
      // any view class carrying this ID passes.
      id = R.id.qr_code_container;
      View qrCodeContainer = rootView.findViewById(id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.qr_code_desc;
      TextView qrCodeDesc = rootView.findViewById(id);
      if (qrCodeDesc == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the cast fails with
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentAiCreativeShareBinding((FrameLayout) rootView, aiShareSlogan, avatarImageView,
          cardView, coverContainer, depositCertificateText, imageView, binding_imgCardShareError,
          imgCardShareProgress, itemContent, itemName, layoutPoster, qrCode, qrCodeContainer,
          qrCodeDesc);
    }
    // Example: if the layout lacks qr_code, every lookup from ai_share_slogan through
    // layout_poster succeeds, qr_code returns null, and the break leaves id set to qr_code's ID.
    // getResourceName then gives a name in package:id/qr_code form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
