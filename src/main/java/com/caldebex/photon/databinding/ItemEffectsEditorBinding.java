/*
 * Binds the item_effects_editor layout, a LinearLayout root holding a FrameLayout, a
 * PixbeProgressBar, an ImageView and a PixbeTextView, each found by id. inflate creates the tree
 * and passes its root to bind. bind checks the four ids in a fixed order and either returns a
 * binding holding all of them or throws naming the first one not found. Instances hold only these
 * references.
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

public final class ItemEffectsEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnEffectItem;

  @NonNull
  public final PixbeProgressBar fxEffectProgressbar;

  @NonNull
  public final ImageView fxManageStoreIcon;

  @NonNull
  public final PixbeTextView fxManageStoreTv;

  private ItemEffectsEditorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnEffectItem, @NonNull PixbeProgressBar fxEffectProgressbar,
      @NonNull ImageView fxManageStoreIcon, @NonNull PixbeTextView fxManageStoreTv) {
    this.rootView = rootView;
    this.btnEffectItem = btnEffectItem;
    this.fxEffectProgressbar = fxEffectProgressbar;
    this.fxManageStoreIcon = fxManageStoreIcon;
    this.fxManageStoreTv = fxManageStoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectsEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectsEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // attachToParent true then adds it at once and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_effects_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectsEditorBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Each step stores the id before searching, and a null result breaks straight to the throw
    // with id still set. For example, a missing fx_manage_store_icon leaves id at that value even
    // though btn_effect_item and fx_effect_progressbar were found.
    missingId: {
      id = R.id.btn_effect_item;
      FrameLayout btnEffectItem = rootView.findViewById(id);
      if (btnEffectItem == null) {
        break missingId;
      }

      id = R.id.fx_effect_progressbar;
      PixbeProgressBar fxEffectProgressbar = rootView.findViewById(id);
      if (fxEffectProgressbar == null) {
        break missingId;
      }

      id = R.id.fx_manage_store_icon;
      ImageView fxManageStoreIcon = rootView.findViewById(id);
      if (fxManageStoreIcon == null) {
        break missingId;
      }

      id = R.id.fx_manage_store_tv;
      PixbeTextView fxManageStoreTv = rootView.findViewById(id);
      if (fxManageStoreTv == null) {
        break missingId;
      }

      // Only reached with all four views non-null, which is what the @NonNull fields promise; the
      // cast requires a LinearLayout root.
      return new ItemEffectsEditorBinding((LinearLayout) rootView, btnEffectItem,
          fxEffectProgressbar, fxManageStoreIcon, fxManageStoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
