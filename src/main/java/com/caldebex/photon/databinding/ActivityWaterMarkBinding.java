/*
 * Binds the watermark screen's layout, which has a LinearLayout root, to typed view references,
 * including a nested binding for its toolbar. inflate builds activity_water_mark, can attach it to
 * a parent, and passes the root to bind. bind resolves twelve ids in order, mixing ids from two R
 * classes, and stops at the first one that is missing. The toolbar view is wrapped by
 * ToolbarLayoutNoShadowBinding.bind before the holder is built. Callers therefore reach the
 * toolbar's children through that nested object.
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
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.caldebex.photon.widget.RatioFrameLayout;

public final class ActivityWaterMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioFrameLayout containerNoWaterMark;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView iconComparsion;

  @NonNull
  public final DynamicHeightImageView imageNoWaterMark;

  @NonNull
  public final LinearLayout layoutAddImage;

  @NonNull
  public final TextView noWatermarkText;

  @NonNull
  public final DynamicHeightImageView originalImage;

  @NonNull
  public final TextView originalText;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusTitle;

  /**
   * This field holds a binding object, not a View; its root is the view found under the toolbar
   * id.
   */
  @NonNull
  public final ToolbarLayoutNoShadowBinding toolbar;

  /**
   * The constructor is private and stores references only; bind checks them before calling it.
   */
  private ActivityWaterMarkBinding(@NonNull LinearLayout rootView,
      @NonNull RatioFrameLayout containerNoWaterMark, @NonNull ImageView delete,
      @NonNull ImageView iconComparsion, @NonNull DynamicHeightImageView imageNoWaterMark,
      @NonNull LinearLayout layoutAddImage, @NonNull TextView noWatermarkText,
      @NonNull DynamicHeightImageView originalImage, @NonNull TextView originalText,
      @NonNull TextView reason, @NonNull TextView statusText, @NonNull TextView statusTitle,
      @NonNull ToolbarLayoutNoShadowBinding toolbar) {
    this.rootView = rootView;
    this.containerNoWaterMark = containerNoWaterMark;
    this.delete = delete;
    this.iconComparsion = iconComparsion;
    this.imageNoWaterMark = imageNoWaterMark;
    this.layoutAddImage = layoutAddImage;
    this.noWatermarkText = noWatermarkText;
    this.originalImage = originalImage;
    this.originalText = originalText;
    this.reason = reason;
    this.statusText = statusText;
    this.statusTitle = statusTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root; addView attaches it afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterMarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If status_title is the first absent view, id equals R.id.status_title when the break
    // happens, so the message names that id and not any earlier one.
    missingId: {
      id = com.valvarel.pixbe.R.id.container_no_water_mark;
      RatioFrameLayout containerNoWaterMark = rootView.findViewById(id);
      if (containerNoWaterMark == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // Some ids here come from the com.caldebex.photon R class and others from
      // com.valvarel.pixbe; the lookup must use whichever class defines the id in the inflated
      // layout.
      id = R.id.icon_comparsion;
      ImageView iconComparsion = rootView.findViewById(id);
      if (iconComparsion == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.image_no_water_mark;
      DynamicHeightImageView imageNoWaterMark = rootView.findViewById(id);
      if (imageNoWaterMark == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.layout_add_image;
      LinearLayout layoutAddImage = rootView.findViewById(id);
      if (layoutAddImage == null) {
        break missingId;
      }

      // This id comes from com.caldebex.photon.R, as do icon_comparsion, original_text and
      // status_title; the other eight ids come from com.valvarel.pixbe.R.
      id = R.id.no_watermark_text;
      TextView noWatermarkText = rootView.findViewById(id);
      if (noWatermarkText == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.original_image;
      DynamicHeightImageView originalImage = rootView.findViewById(id);
      if (originalImage == null) {
        break missingId;
      }

      id = R.id.original_text;
      TextView originalText = rootView.findViewById(id);
      if (originalText == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.reason;
      TextView reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = rootView.findViewById(id);
      if (statusTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar;
      // The toolbar is looked up as a plain View because it is only the root of an included
      // layout; the nested bind call below resolves its children.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the toolbar view has been found. Any exception from the nested bind
      // propagates straight out of this method rather than through the label's throw.
      ToolbarLayoutNoShadowBinding binding_toolbar = ToolbarLayoutNoShadowBinding.bind(toolbar);

      // The root is cast to LinearLayout only here, after all twelve lookups. A root of another
      // type throws ClassCastException.
      return new ActivityWaterMarkBinding((LinearLayout) rootView, containerNoWaterMark, delete,
          iconComparsion, imageNoWaterMark, layoutAddImage, noWatermarkText, originalImage,
          originalText, reason, statusText, statusTitle, binding_toolbar);
    }
    // The failing id is expanded to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
