/*
 * Binds a toolbar layout with an AppBarLayout root to its back button, three text buttons, a badge
 * view and the inner Toolbar. inflate builds the view from R.layout.toolbar_layout_ai_generator
 * and hands it to bind. bind casts the root, then looks up six children by id in a fixed order.
 * The first missing child ends the lookups and becomes a NullPointerException carrying that id's
 * resource name. The root is exposed twice, once through getRoot() and once as appbarLayout.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarLayoutAiGeneratorBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView btnCreative;

  @NonNull
  public final View btnCreativeBadge;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final TextView btnNftCoin;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarLayoutAiGeneratorBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backButton,
      @NonNull TextView btnCreative, @NonNull View btnCreativeBadge, @NonNull TextView btnGuide,
      @NonNull TextView btnNftCoin, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.btnCreative = btnCreative;
    this.btnCreativeBadge = btnCreativeBadge;
    this.btnGuide = btnGuide;
    this.btnNftCoin = btnNftCoin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutAiGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutAiGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params; the
    // explicit addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_layout_ai_generator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutAiGeneratorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed check breaks to the exception below. For example, with btn_guide absent,
    // back_button, btn_creative and btn_creative_badge have been found and id is left at
    // btn_guide.
    missingId: {
      // This cast runs before any lookup, so a root that is not an AppBarLayout throws
      // ClassCastException rather than the missing-view exception.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      id = com.valvarel.pixbe.R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_creative;
      TextView btnCreative = rootView.findViewById(id);
      if (btnCreative == null) {
        break missingId;
      }

      id = R.id.btn_creative_badge;
      View btnCreativeBadge = rootView.findViewById(id);
      if (btnCreativeBadge == null) {
        break missingId;
      }

      id = R.id.btn_guide;
      TextView btnGuide = rootView.findViewById(id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btn_nft_coin;
      TextView btnNftCoin = rootView.findViewById(id);
      if (btnNftCoin == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views.
      return new ToolbarLayoutAiGeneratorBinding((AppBarLayout) rootView, appbarLayout, backButton,
          btnCreative, btnCreativeBadge, btnGuide, btnNftCoin, toolbar);
    }
    // Resolves the last id tried to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
