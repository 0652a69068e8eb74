/*
 * Binds the AI creative detail content layout, rooted at a LinearLayout, to eleven typed child
 * views covering ratio, type, description, trace, variation type, theme tags and a mark image.
 * Callers either inflate through one of the two overloads or call bind on a view they already
 * have. bind checks all eleven ids in a fixed order and constructs the binding only when every one
 * is found, so the fields are never null afterwards. The theme tags are held in a FlowLayout from
 * the com.nex3z.flowlayout library.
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
import com.nex3z.flowlayout.FlowLayout;

/**
 * AiCreativeDetailContentBinding
 */
public final class AiCreativeDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiCreativeRatio;

  @NonNull
  public final TextView aiCreativeTextView;

  @NonNull
  public final TextView aiCreativeThemeNone;

  /**
   * The generic result of findViewById is assigned to this type, so a view with this id that is
   * not a FlowLayout makes bind throw ClassCastException.
   */
  @NonNull
  public final FlowLayout aiCreativeThemeTags;

  @NonNull
  public final TextView aiCreativeType;

  @NonNull
  public final View bottomSpaceView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final LinearLayout llVariationType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTrace;

  @NonNull
  public final TextView tvVariationTypeValue;

  /**
   * Private, so instances come only from bind, and every field has passed its null check before it
   * is stored.
   */
  private AiCreativeDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiCreativeRatio, @NonNull TextView aiCreativeTextView,
      @NonNull TextView aiCreativeThemeNone, @NonNull FlowLayout aiCreativeThemeTags,
      @NonNull TextView aiCreativeType, @NonNull View bottomSpaceView, @NonNull ImageView ivMark,
      @NonNull LinearLayout llVariationType, @NonNull TextView tvDesc, @NonNull TextView tvTrace,
      @NonNull TextView tvVariationTypeValue) {
    this.rootView = rootView;
    this.aiCreativeRatio = aiCreativeRatio;
    this.aiCreativeTextView = aiCreativeTextView;
    this.aiCreativeThemeNone = aiCreativeThemeNone;
    this.aiCreativeThemeTags = aiCreativeThemeTags;
    this.aiCreativeType = aiCreativeType;
    this.bottomSpaceView = bottomSpaceView;
    this.ivMark = ivMark;
    this.llVariationType = llVariationType;
    this.tvDesc = tvDesc;
    this.tvTrace = tvTrace;
    this.tvVariationTypeValue = tvVariationTypeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCreativeDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCreativeDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Passing false makes the inflater return the
    // layout root, which bind needs, instead of parent. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ai_creative_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCreativeDetailContentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // The lookups run in field order. The first null leaves the labelled block with id still set
    // to that lookup's id; a later missing view is not reported.
    missingId: {
      id = R.id.ai_creative_ratio;
      TextView aiCreativeRatio = rootView.findViewById(id);
      if (aiCreativeRatio == null) {
        break missingId;
      }

      id = R.id.ai_creative_text_view;
      TextView aiCreativeTextView = rootView.findViewById(id);
      if (aiCreativeTextView == null) {
        break missingId;
      }

      id = R.id.ai_creative_theme_none;
      TextView aiCreativeThemeNone = rootView.findViewById(id);
      if (aiCreativeThemeNone == null) {
        break missingId;
      }

      id = R.id.ai_creative_theme_tags;
      FlowLayout aiCreativeThemeTags = rootView.findViewById(id);
      if (aiCreativeThemeTags == null) {
        break missingId;
      }

      id = R.id.ai_creative_type;
      TextView aiCreativeType = rootView.findViewById(id);
      if (aiCreativeType == null) {
        break missingId;
      }

      id = R.id.bottom_space_view;
      View bottomSpaceView = rootView.findViewById(id);
      if (bottomSpaceView == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ll_variation_type;
      LinearLayout llVariationType = rootView.findViewById(id);
      if (llVariationType == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_trace;
      TextView tvTrace = rootView.findViewById(id);
      if (tvTrace == null) {
        break missingId;
      }

      id = R.id.tv_variation_type_value;
      TextView tvVariationTypeValue = rootView.findViewById(id);
      if (tvVariationTypeValue == null) {
        break missingId;
      }

      // The root is cast without a check, so if the layout's top element stops being a
      // LinearLayout this throws ClassCastException after all eleven children were found.
      return new AiCreativeDetailContentBinding((LinearLayout) rootView, aiCreativeRatio,
          aiCreativeTextView, aiCreativeThemeNone, aiCreativeThemeTags, aiCreativeType,
          bottomSpaceView, ivMark, llVariationType, tvDesc, tvTrace, tvVariationTypeValue);
    }
    // getResourceName turns the numeric id into its full resource name in package:id/entry form,
    // which makes the exception readable. An id without a resource entry would make this call
    // throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
