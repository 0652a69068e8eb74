/*
 * Binds the fragment_tag_bottom layout, whose LinearLayout root holds a tag editor, buttons and
 * text, and three sections for history, recommend and search. Each section has a TagsGroup, a
 * ConstraintLayout and a TextView, found separately. inflate inflates detached and optionally
 * attaches, then bind looks up every child by id in declaration order. The first absent id stops
 * the lookups and is reported in a NullPointerException. The root doubles as tagBotLl, so getRoot
 * and tagBotLl return the same object.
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

import com.caldebex.photon.R;
import com.caldebex.photon.ui.tags.TagsGroup;
import com.caldebex.photon.widget.tagview.FOTagEditor;

public final class FragmentTagBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagBotCancel;

  @NonNull
  public final FOTagEditor tagBotEditor;

  @NonNull
  public final ImageView tagBotHelper;

  @NonNull
  public final TagsGroup tagBotHistory;

  @NonNull
  public final TextView tagBotHistoryClear;

  @NonNull
  public final ConstraintLayout tagBotHistoryLayout;

  @NonNull
  public final TextView tagBotHistoryTv;

  @NonNull
  public final LinearLayout tagBotLl;

  @NonNull
  public final TextView tagBotOk;

  @NonNull
  public final TagsGroup tagBotRecommend;

  @NonNull
  public final ConstraintLayout tagBotRecommendLayout;

  @NonNull
  public final TextView tagBotRecommendTv;

  @NonNull
  public final TagsGroup tagBotSearch;

  @NonNull
  public final ConstraintLayout tagBotSearchLayout;

  @NonNull
  public final TextView tagBotSearchTv;

  @NonNull
  public final TextView tagBotTvTitle;

  /**
   * Many parameters share a type, such as several TextViews, TagsGroups and ConstraintLayouts.
   * Because arguments bind by position, swapping two of the same type would still compile but
   * would store each view in the other's field.
   */
  private FragmentTagBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tagBotCancel,
      @NonNull FOTagEditor tagBotEditor, @NonNull ImageView tagBotHelper,
      @NonNull TagsGroup tagBotHistory, @NonNull TextView tagBotHistoryClear,
      @NonNull ConstraintLayout tagBotHistoryLayout, @NonNull TextView tagBotHistoryTv,
      @NonNull LinearLayout tagBotLl, @NonNull TextView tagBotOk,
      @NonNull TagsGroup tagBotRecommend, @NonNull ConstraintLayout tagBotRecommendLayout,
      @NonNull TextView tagBotRecommendTv, @NonNull TagsGroup tagBotSearch,
      @NonNull ConstraintLayout tagBotSearchLayout, @NonNull TextView tagBotSearchTv,
      @NonNull TextView tagBotTvTitle) {
    this.rootView = rootView;
    this.tagBotCancel = tagBotCancel;
    this.tagBotEditor = tagBotEditor;
    this.tagBotHelper = tagBotHelper;
    this.tagBotHistory = tagBotHistory;
    this.tagBotHistoryClear = tagBotHistoryClear;
    this.tagBotHistoryLayout = tagBotHistoryLayout;
    this.tagBotHistoryTv = tagBotHistoryTv;
    this.tagBotLl = tagBotLl;
    this.tagBotOk = tagBotOk;
    this.tagBotRecommend = tagBotRecommend;
    this.tagBotRecommendLayout = tagBotRecommendLayout;
    this.tagBotRecommendTv = tagBotRecommendTv;
    this.tagBotSearch = tagBotSearch;
    this.tagBotSearchLayout = tagBotSearchLayout;
    this.tagBotSearchTv = tagBotSearchTv;
    this.tagBotTvTitle = tagBotTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. It returns the layout root that bind needs, and addView
    // then attaches it when asked. parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_tag_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagBottomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each lookup first stores its id, then breaks out of this labeled block if the view is
    // absent. The code after the block therefore always knows which id failed. For example, if
    // everything through tag_bot_ok is found but tag_bot_recommend is not, the message names
    // tag_bot_recommend.
    missingId: {
      id = R.id.tag_bot_cancel;
      TextView tagBotCancel = rootView.findViewById(id);
      if (tagBotCancel == null) {
        break missingId;
      }

      id = R.id.tag_bot_editor;
      // FOTagEditor is a custom view type. findViewById casts the found view to the declared type,
      // so a view of another class under this id throws a ClassCastException rather than taking
      // the missing-view path.
      FOTagEditor tagBotEditor = rootView.findViewById(id);
      if (tagBotEditor == null) {
        break missingId;
      }

      id = R.id.tag_bot_helper;
      ImageView tagBotHelper = rootView.findViewById(id);
      if (tagBotHelper == null) {
        break missingId;
      }

      id = R.id.tag_bot_history;
      TagsGroup tagBotHistory = rootView.findViewById(id);
      if (tagBotHistory == null) {
        break missingId;
      }

      id = R.id.tag_bot_history_clear;
      TextView tagBotHistoryClear = rootView.findViewById(id);
      if (tagBotHistoryClear == null) {
        break missingId;
      }

      id = R.id.tag_bot_history_layout;
      ConstraintLayout tagBotHistoryLayout = rootView.findViewById(id);
      if (tagBotHistoryLayout == null) {
        break missingId;
      }

      id = R.id.tag_bot_history_tv;
      TextView tagBotHistoryTv = rootView.findViewById(id);
      if (tagBotHistoryTv == null) {
        break missingId;
      }

      // tagBotLl is the root itself, so no lookup happens and id keeps the previous value. A root
      // that is not a LinearLayout throws a ClassCastException at this cast.
      LinearLayout tagBotLl = (LinearLayout) rootView;

      id = R.id.tag_bot_ok;
      TextView tagBotOk = rootView.findViewById(id);
      if (tagBotOk == null) {
        break missingId;
      }

      id = R.id.tag_bot_recommend;
      TagsGroup tagBotRecommend = rootView.findViewById(id);
      if (tagBotRecommend == null) {
        break missingId;
      }

      id = R.id.tag_bot_recommend_layout;
      ConstraintLayout tagBotRecommendLayout = rootView.findViewById(id);
      if (tagBotRecommendLayout == null) {
        break missingId;
      }

      id = R.id.tag_bot_recommend_tv;
      TextView tagBotRecommendTv = rootView.findViewById(id);
      if (tagBotRecommendTv == null) {
        break missingId;
      }

      id = R.id.tag_bot_search;
      TagsGroup tagBotSearch = rootView.findViewById(id);
      if (tagBotSearch == null) {
        break missingId;
      }

      id = R.id.tag_bot_search_layout;
      ConstraintLayout tagBotSearchLayout = rootView.findViewById(id);
      if (tagBotSearchLayout == null) {
        break missingId;
      }

      id = R.id.tag_bot_search_tv;
      TextView tagBotSearchTv = rootView.findViewById(id);
      if (tagBotSearchTv == null) {
        break missingId;
      }

      id = R.id.tag_bot_tv_title;
      TextView tagBotTvTitle = rootView.findViewById(id);
      if (tagBotTvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Every local here
      // is non-null, because each lookup above either succeeded or broke out.
      return new FragmentTagBottomBinding((LinearLayout) rootView, tagBotCancel, tagBotEditor,
          tagBotHelper, tagBotHistory, tagBotHistoryClear, tagBotHistoryLayout, tagBotHistoryTv,
          tagBotLl, tagBotOk, tagBotRecommend, tagBotRecommendLayout, tagBotRecommendTv,
          tagBotSearch, tagBotSearchLayout, tagBotSearchTv, tagBotTvTitle);
    }
    // Reached only through a break, so id is the resource that findViewById could not find under
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
