/*
 * Binds the activity_gallery_work_detail layout to typed references for 26 of its child views, so
 * callers can reach them without repeated lookups. Callers either call inflate, which builds the
 * hierarchy and hands its root to bind, or call bind on a root they already hold. bind looks up
 * each required id in a fixed order and throws on the first one that is absent. Only when every
 * lookup succeeds does it call the private constructor, so a returned binding has every field set.
 * The root must be a LinearLayout, and getRoot returns it for whoever hosts the layout.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;

public final class ActivityGalleryWorkDetailBinding implements ViewBinding {
  /**
   * Root of the hierarchy that was searched. It is typed as LinearLayout because bind casts the
   * supplied root to that class before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view found under the matching R.id in bind. None is null in
   * a constructed binding, because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout apply;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView brief;

  @NonNull
  public final ConstraintLayout containerDes;

  @NonNull
  public final ConstraintLayout containerPortrait;

  @NonNull
  public final ConstraintLayout containerTrade;

  @NonNull
  public final ConstraintLayout containerWatermark;

  @NonNull
  public final TextView desHint;

  @NonNull
  public final ImageView desRightArrow;

  @NonNull
  public final TextView faqtext;

  @NonNull
  public final DynamicHeightImageView image;

  @NonNull
  public final TextView imageId;

  @NonNull
  public final TextView imageState;

  @NonNull
  public final TextView imageTime;

  /**
   * Declared as plain View, so any view class under R.id.line1 satisfies bind; the typed fields
   * instead require their exact class or a subclass.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView portraitHint;

  @NonNull
  public final ImageView portraitRightArrow;

  @NonNull
  public final TextView portraitText;

  @NonNull
  public final PixSwipeRefreshLayout refreshlayout;

  @NonNull
  public final ConstraintLayout sellstatuslayout;

  @NonNull
  public final SwitchCompat switchAllow;

  @NonNull
  public final TextView tradeHint;

  @NonNull
  public final ImageView tradeRightArrow;

  @NonNull
  public final TextView watermarkBrief;

  @NonNull
  public final TextView watermarkHint;

  @NonNull
  public final ImageView watermarkRightArrow;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument. It
   * just stores references and does no lookup or validation of its own.
   */
  private ActivityGalleryWorkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout apply, @NonNull TextView applyText, @NonNull TextView brief,
      @NonNull ConstraintLayout containerDes, @NonNull ConstraintLayout containerPortrait,
      @NonNull ConstraintLayout containerTrade, @NonNull ConstraintLayout containerWatermark,
      @NonNull TextView desHint, @NonNull ImageView desRightArrow, @NonNull TextView faqtext,
      @NonNull DynamicHeightImageView image, @NonNull TextView imageId,
      @NonNull TextView imageState, @NonNull TextView imageTime, @NonNull View line1,
      @NonNull TextView portraitHint, @NonNull ImageView portraitRightArrow,
      @NonNull TextView portraitText, @NonNull PixSwipeRefreshLayout refreshlayout,
      @NonNull ConstraintLayout sellstatuslayout, @NonNull SwitchCompat switchAllow,
      @NonNull TextView tradeHint, @NonNull ImageView tradeRightArrow,
      @NonNull TextView watermarkBrief, @NonNull TextView watermarkHint,
      @NonNull ImageView watermarkRightArrow) {
    this.rootView = rootView;
    this.apply = apply;
    this.applyText = applyText;
    this.brief = brief;
    this.containerDes = containerDes;
    this.containerPortrait = containerPortrait;
    this.containerTrade = containerTrade;
    this.containerWatermark = containerWatermark;
    this.desHint = desHint;
    this.desRightArrow = desRightArrow;
    this.faqtext = faqtext;
    this.image = image;
    this.imageId = imageId;
    this.imageState = imageState;
    this.imageTime = imageTime;
    this.line1 = line1;
    this.portraitHint = portraitHint;
    this.portraitRightArrow = portraitRightArrow;
    this.portraitText = portraitText;
    this.refreshlayout = refreshlayout;
    this.sellstatuslayout = sellstatuslayout;
    this.switchAllow = switchAllow;
    this.tradeHint = tradeHint;
    this.tradeRightArrow = tradeRightArrow;
    this.watermarkBrief = watermarkBrief;
    this.watermarkHint = watermarkHint;
    this.watermarkRightArrow = watermarkRightArrow;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_* attributes into LayoutParams,
    // and the returned hierarchy is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than
    // parent. A non-null parent still supplies LayoutParams for the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_gallery_work_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Uses findViewById, which checks rootView itself and all its descendants. If a view has the
   * right id but a different class, the assignment throws ClassCastException before the null check
   * is reached.
   */
  @NonNull
  public static ActivityGalleryWorkDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out of the labelled block and skips the constructor, leaving id set
    // to the failed id. Control can reach the code after the block only through a break, because
    // the block ends in a return.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view just searched for. For
      // example, if apply and apply_text are found but brief is not, id equals R.id.brief at the
      // throw and no later id is searched.
      id = R.id.apply;
      ConstraintLayout apply = rootView.findViewById(R.id.apply);
      if (apply == null) {
        break missingId;
      }

      id = R.id.apply_text;
      TextView applyText = rootView.findViewById(R.id.apply_text);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.brief;
      TextView brief = rootView.findViewById(R.id.brief);
      if (brief == null) {
        break missingId;
      }

      id = R.id.container_des;
      ConstraintLayout containerDes = rootView.findViewById(R.id.container_des);
      if (containerDes == null) {
        break missingId;
      }

      id = R.id.container_portrait;
      ConstraintLayout containerPortrait = rootView.findViewById(R.id.container_portrait);
      if (containerPortrait == null) {
        break missingId;
      }

      id = R.id.container_trade;
      ConstraintLayout containerTrade = rootView.findViewById(R.id.container_trade);
      if (containerTrade == null) {
        break missingId;
      }

      id = R.id.container_watermark;
      ConstraintLayout containerWatermark = rootView.findViewById(R.id.container_watermark);
      if (containerWatermark == null) {
        break missingId;
      }

      id = R.id.des_hint;
      TextView desHint = rootView.findViewById(R.id.des_hint);
      if (desHint == null) {
        break missingId;
      }

      id = R.id.des_right_arrow;
      ImageView desRightArrow = rootView.findViewById(R.id.des_right_arrow);
      if (desRightArrow == null) {
        break missingId;
      }

      id = R.id.faqtext;
      TextView faqtext = rootView.findViewById(R.id.faqtext);
      if (faqtext == null) {
        break missingId;
      }

      id = R.id.image;
      DynamicHeightImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_id;
      TextView imageId = rootView.findViewById(R.id.image_id);
      if (imageId == null) {
        break missingId;
      }

      id = R.id.image_state;
      TextView imageState = rootView.findViewById(R.id.image_state);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.image_time;
      TextView imageTime = rootView.findViewById(R.id.image_time);
      if (imageTime == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.portrait_hint;
      TextView portraitHint = rootView.findViewById(R.id.portrait_hint);
      if (portraitHint == null) {
        break missingId;
      }

      id = R.id.portrait__right_arrow;
      ImageView portraitRightArrow = rootView.findViewById(R.id.portrait__right_arrow);
      if (portraitRightArrow == null) {
        break missingId;
      }

      id = R.id.portrait_text;
      TextView portraitText = rootView.findViewById(R.id.portrait_text);
      if (portraitText == null) {
        break missingId;
      }

      id = R.id.refreshlayout;
      PixSwipeRefreshLayout refreshlayout = rootView.findViewById(R.id.refreshlayout);
      if (refreshlayout == null) {
        break missingId;
      }

      id = R.id.sellstatuslayout;
      ConstraintLayout sellstatuslayout = rootView.findViewById(R.id.sellstatuslayout);
      if (sellstatuslayout == null) {
        break missingId;
      }

      id = R.id.switch_allow;
      SwitchCompat switchAllow = rootView.findViewById(R.id.switch_allow);
      if (switchAllow == null) {
        break missingId;
      }

      id = R.id.trade_hint;
      TextView tradeHint = rootView.findViewById(R.id.trade_hint);
      if (tradeHint == null) {
        break missingId;
      }

      id = R.id.trade_right_arrow;
      ImageView tradeRightArrow = rootView.findViewById(R.id.trade_right_arrow);
      if (tradeRightArrow == null) {
        break missingId;
      }

      id = R.id.watermark_brief;
      TextView watermarkBrief = rootView.findViewById(R.id.watermark_brief);
      if (watermarkBrief == null) {
        break missingId;
      }

      id = R.id.watermark_hint;
      TextView watermarkHint = rootView.findViewById(R.id.watermark_hint);
      if (watermarkHint == null) {
        break missingId;
      }

      id = R.id.watermark_right_arrow;
      ImageView watermarkRightArrow = rootView.findViewById(R.id.watermark_right_arrow);
      if (watermarkRightArrow == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The cast requires the layout's root to be a
      // LinearLayout; otherwise ClassCastException is thrown here instead of the missing-view
      // error.
      return new ActivityGalleryWorkDetailBinding((LinearLayout) rootView, apply, applyText, brief,
          containerDes, containerPortrait, containerTrade, containerWatermark, desHint,
          desRightArrow, faqtext, image, imageId, imageState, imageTime, line1, portraitHint,
          portraitRightArrow, portraitText, refreshlayout, sellstatuslayout, switchAllow, tradeHint,
          tradeRightArrow, watermarkBrief, watermarkHint, watermarkRightArrow);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause, and no partly built binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
