/*
 * Binds the AI generator input-sample layout inside a LinearLayout root. Its views are a
 * DiscoverTabLayout and a ViewPager, a change button, a ConstraintLayout container, a dividing
 * line, and a description row with text and icon. Either inflate path leads to bind, which
 * resolves the eight children in declaration order and returns a binding only if all of them
 * exist. Otherwise it throws NullPointerException with the resource name of the first missing id.
 * The tab layout and the pager are exposed as separate fields, and this class does not connect
 * them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.fragment.square.DiscoverTabLayout;

/**
 * AiGeneratorToolInputSampleBinding
 */
public final class AiGeneratorToolInputSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * DiscoverTabLayout is the project's class in ui.fragment.square. A view with this id of any
   * other class makes bind fail with ClassCastException.
   */
  @NonNull
  public final DiscoverTabLayout aiSampleTabLayout;

  @NonNull
  public final ViewPager aiSampleViewPager;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView sampleChangeBtn;

  @NonNull
  public final ConstraintLayout sampleContainer;

  /**
   * This container and its desc and icon children are each searched for from the root, not from
   * inside the container, so bind would also accept them at a different place in the tree.
   */
  @NonNull
  public final LinearLayout sampleDescContainer;

  @NonNull
  public final TextView sampleDescContainerDesc;

  @NonNull
  public final ImageView sampleDescContainerIcon;

  private AiGeneratorToolInputSampleBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverTabLayout aiSampleTabLayout, @NonNull ViewPager aiSampleViewPager,
      @NonNull View line, @NonNull ImageView sampleChangeBtn,
      @NonNull ConstraintLayout sampleContainer, @NonNull LinearLayout sampleDescContainer,
      @NonNull TextView sampleDescContainerDesc, @NonNull ImageView sampleDescContainerIcon) {
    this.rootView = rootView;
    this.aiSampleTabLayout = aiSampleTabLayout;
    this.aiSampleViewPager = aiSampleViewPager;
    this.line = line;
    this.sampleChangeBtn = sampleChangeBtn;
    this.sampleContainer = sampleContainer;
    this.sampleDescContainer = sampleDescContainer;
    this.sampleDescContainerDesc = sampleDescContainerDesc;
    this.sampleDescContainerIcon = sampleDescContainerIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiGeneratorToolInputSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiGeneratorToolInputSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects. If
    // attachToParent is true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.ai_generator_tool_input_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiGeneratorToolInputSampleBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Eight lookups run in field order, and the first null stops the search with id naming that
    // view.
    missingId: {
      id = R.id.ai_sample_tab_layout;
      DiscoverTabLayout aiSampleTabLayout = rootView.findViewById(id);
      if (aiSampleTabLayout == null) {
        break missingId;
      }

      id = R.id.ai_sample_view_pager;
      ViewPager aiSampleViewPager = rootView.findViewById(id);
      if (aiSampleViewPager == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sample_change_btn;
      ImageView sampleChangeBtn = rootView.findViewById(id);
      if (sampleChangeBtn == null) {
        break missingId;
      }

      id = R.id.sample_container;
      ConstraintLayout sampleContainer = rootView.findViewById(id);
      if (sampleContainer == null) {
        break missingId;
      }

      id = R.id.sample_desc_container;
      LinearLayout sampleDescContainer = rootView.findViewById(id);
      if (sampleDescContainer == null) {
        break missingId;
      }

      id = R.id.sample_desc_container_desc;
      TextView sampleDescContainerDesc = rootView.findViewById(id);
      if (sampleDescContainerDesc == null) {
        break missingId;
      }

      id = R.id.sample_desc_container_icon;
      ImageView sampleDescContainerIcon = rootView.findViewById(id);
      if (sampleDescContainerIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout, even
      // after every child was found.
      return new AiGeneratorToolInputSampleBinding((LinearLayout) rootView, aiSampleTabLayout,
          aiSampleViewPager, line, sampleChangeBtn, sampleContainer, sampleDescContainer,
          sampleDescContainerDesc, sampleDescContainerIcon);
    }
    // For example, if sample_change_btn is missing, the first three lookups succeed and id is
    // still R.id.sample_change_btn when its name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
