/*
 * Binds the item_effects_progress layout, a LinearLayout root with the same five effect view ids
 * as item_effects_nomal plus a vipResouce ImageView, six required views in all. inflate creates
 * the tree and passes the root to bind, which resolves each id in turn and returns a binding only
 * if every one is present. The object keeps just these references and its root.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixbeProgressBar;
import com.caldebex.photon.widget.PixbeTextView;

public final class ItemEffectsProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fxEffectStateNoSelected;

  @NonNull
  public final FrameLayout fxEffectStateSelected;

  @NonNull
  public final ImageView pixbeFxEffectImageview;

  @NonNull
  public final PixbeProgressBar pixbeFxEffectProgressbar;

  @NonNull
  public final PixbeTextView pixbeFxEffectTextview;

  /**
   * Looked up last in bind, after the five effect views.
   */
  @NonNull
  public final ImageView vipResouce;

  /**
   * Private, with bind as its only caller, so every instance comes with six views that were all
   * found.
   */
  private ItemEffectsProgressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fxEffectStateNoSelected, @NonNull FrameLayout fxEffectStateSelected,
      @NonNull ImageView pixbeFxEffectImageview,
      @NonNull PixbeProgressBar pixbeFxEffectProgressbar,
      @NonNull PixbeTextView pixbeFxEffectTextview, @NonNull ImageView vipResouce) {
    this.rootView = rootView;
    this.fxEffectStateNoSelected = fxEffectStateNoSelected;
    this.fxEffectStateSelected = fxEffectStateSelected;
    this.pixbeFxEffectImageview = pixbeFxEffectImageview;
    this.pixbeFxEffectProgressbar = pixbeFxEffectProgressbar;
    this.pixbeFxEffectTextview = pixbeFxEffectTextview;
    this.vipResouce = vipResouce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with null and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating gives the root parent's layout params without attaching it.
    // The separate addView keeps the return value the inflated root in both cases.
    View root = inflater.inflate(R.layout.item_effects_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectsProgressBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks here with id set to the view just searched. For example, a layout
    // that has every view except vip_resouce passes five checks and then reports vip_resouce.
    missingId: {
      id = R.id.fx_effect_state_no_selected;
      FrameLayout fxEffectStateNoSelected = rootView.findViewById(id);
      if (fxEffectStateNoSelected == null) {
        break missingId;
      }

      id = R.id.fx_effect_state_selected;
      FrameLayout fxEffectStateSelected = rootView.findViewById(id);
      if (fxEffectStateSelected == null) {
        break missingId;
      }

      id = R.id.pixbe_fx_effect_imageview;
      ImageView pixbeFxEffectImageview = rootView.findViewById(id);
      if (pixbeFxEffectImageview == null) {
        break missingId;
      }

      id = R.id.pixbe_fx_effect_progressbar;
      PixbeProgressBar pixbeFxEffectProgressbar = rootView.findViewById(id);
      if (pixbeFxEffectProgressbar == null) {
        break missingId;
      }

      id = R.id.pixbe_fx_effect_textview;
      PixbeTextView pixbeFxEffectTextview = rootView.findViewById(id);
      if (pixbeFxEffectTextview == null) {
        break missingId;
      }

      id = R.id.vip_resouce;
      ImageView vipResouce = rootView.findViewById(id);
      if (vipResouce == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all six checks, so a wrong root type surfaces as
      // ClassCastException only once every id has been found.
      return new ItemEffectsProgressBinding((LinearLayout) rootView, fxEffectStateNoSelected,
          fxEffectStateSelected, pixbeFxEffectImageview, pixbeFxEffectProgressbar,
          pixbeFxEffectTextview, vipResouce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
