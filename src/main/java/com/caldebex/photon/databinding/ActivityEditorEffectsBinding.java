/*
 * Binds the activity_editor_effects layout, rooted at a ConstraintLayout, to eight fields. Two of
 * them are nested bindings: ToolbarLayoutBinding for the appbarLayout view and
 * LayoutFeatureEffectFloatBinding for v_edit_seekbar_container. Bind walks the ids in field order
 * and wraps each of those two views in its binding as soon as it is found. It constructs the
 * result only after the last lookup. The first absent id stops the walk and is reported by name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.CirclePageIndicator;
import com.zhouwei.mzbanner.CustomViewPager;

public final class ActivityEditorEffectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final CirclePageIndicator cpiViewIndicator;

  @NonNull
  public final FrameLayout flEffects;

  @NonNull
  public final RecyclerView fxEffectRecycler;

  @NonNull
  public final RelativeLayout llEditorEffects;

  @NonNull
  public final RecyclerView recyclerPackage;

  /**
   * Holds the binding made from the v_edit_seekbar_container view; the view itself is not stored
   * in a field of this class.
   */
  @NonNull
  public final LayoutFeatureEffectFloatBinding vEditSeekbarContainer;

  @NonNull
  public final CustomViewPager vpEditImages;

  private ActivityEditorEffectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout,
      @NonNull CirclePageIndicator cpiViewIndicator, @NonNull FrameLayout flEffects,
      @NonNull RecyclerView fxEffectRecycler, @NonNull RelativeLayout llEditorEffects,
      @NonNull RecyclerView recyclerPackage, @NonNull LayoutFeatureEffectFloatBinding vEditSeekbarContainer,
      @NonNull CustomViewPager vpEditImages) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.cpiViewIndicator = cpiViewIndicator;
    this.flEffects = flEffects;
    this.fxEffectRecycler = fxEffectRecycler;
    this.llEditorEffects = llEditorEffects;
    this.recyclerPackage = recyclerPackage;
    this.vEditSeekbarContainer = vEditSeekbarContainer;
    this.vpEditImages = vpEditImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_editor_effects, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorEffectsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: if every id up to recycler_package resolves but v_edit_seekbar_container is
    // missing, the seventh check breaks with id at R.id.v_edit_seekbar_container. vp_edit_images
    // is then never looked up, and the toolbar binding already built is dropped.
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      id = R.id.cpi_view_indicator;
      CirclePageIndicator cpiViewIndicator = rootView.findViewById(id);
      if (cpiViewIndicator == null) {
        break missingId;
      }

      id = R.id.fl_effects;
      FrameLayout flEffects = rootView.findViewById(id);
      if (flEffects == null) {
        break missingId;
      }

      id = R.id.fx_effect_recycler;
      RecyclerView fxEffectRecycler = rootView.findViewById(id);
      if (fxEffectRecycler == null) {
        break missingId;
      }

      id = R.id.ll_editor_effects;
      RelativeLayout llEditorEffects = rootView.findViewById(id);
      if (llEditorEffects == null) {
        break missingId;
      }

      id = R.id.recycler_package;
      RecyclerView recyclerPackage = rootView.findViewById(id);
      if (recyclerPackage == null) {
        break missingId;
      }

      id = R.id.v_edit_seekbar_container;
      View vEditSeekbarContainer = rootView.findViewById(id);
      if (vEditSeekbarContainer == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null. Any exception
      // from it propagates before vp_edit_images is checked.
      LayoutFeatureEffectFloatBinding binding_vEditSeekbarContainer = LayoutFeatureEffectFloatBinding.bind(vEditSeekbarContainer);

      id = R.id.vp_edit_images;
      // A view under this id that is not a CustomViewPager throws ClassCastException at this
      // assignment.
      CustomViewPager vpEditImages = rootView.findViewById(id);
      if (vpEditImages == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a wrong root type is
      // detected last.
      return new ActivityEditorEffectsBinding((ConstraintLayout) rootView, binding_appbarLayout,
          cpiViewIndicator, flEffects, fxEffectRecycler, llEditorEffects, recyclerPackage,
          binding_vEditSeekbarContainer, vpEditImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is unchecked and carries the full resource name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
