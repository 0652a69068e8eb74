/*
 * Binds the item_effects_nomal layout, a LinearLayout root with two FrameLayouts for the
 * fx_effect_state_no_selected and fx_effect_state_selected ids, an ImageView, a PixbeProgressBar
 * and a PixbeTextView. inflate builds the tree and routes its root through bind, the one place the
 * five views are resolved and checked. A binding exists only when all five were found, and it
 * refers to views in the single tree it was bound from.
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

public final class ItemEffectsNomalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two state frames are separate required views; having only one of the pair in the layout
   * makes bind throw.
   */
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

  private ItemEffectsNomalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fxEffectStateNoSelected, @NonNull FrameLayout fxEffectStateSelected,
      @NonNull ImageView pixbeFxEffectImageview,
      @NonNull PixbeProgressBar pixbeFxEffectProgressbar,
      @NonNull PixbeTextView pixbeFxEffectTextview) {
    this.rootView = rootView;
    this.fxEffectStateNoSelected = fxEffectStateNoSelected;
    this.fxEffectStateSelected = fxEffectStateSelected;
    this.pixbeFxEffectImageview = pixbeFxEffectImageview;
    this.pixbeFxEffectProgressbar = pixbeFxEffectProgressbar;
    this.pixbeFxEffectTextview = pixbeFxEffectTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectsNomalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectsNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_effects_nomal, parent, false);
    // Requires a non-null parent; with a null parent and true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectsNomalBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // The five lookups run in field order and the first null breaks out, with id naming that view.
    // So a layout lacking both pixbe_fx_effect_progressbar and pixbe_fx_effect_textview reports
    // only the progress bar.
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

      return new ItemEffectsNomalBinding((LinearLayout) rootView, fxEffectStateNoSelected,
          fxEffectStateSelected, pixbeFxEffectImageview, pixbeFxEffectProgressbar,
          pixbeFxEffectTextview);
    }
    // getResourceName turns the stored int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
