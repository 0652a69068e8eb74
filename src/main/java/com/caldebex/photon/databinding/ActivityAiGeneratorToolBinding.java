/*
 * Binds the views of the activity_ai_generator_tool layout to typed fields, so callers can reach
 * each control without looking it up themselves. A caller either inflates the layout through
 * inflate, or passes an already inflated tree to bind. bind finds each required id in a fixed
 * order and casts it to its expected type. It wraps three included sub-layouts in their own
 * binding classes, then hands everything to the private constructor. The object only holds
 * references to the views it was given and keeps no other state, so one instance belongs to one
 * inflated tree.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.fragment.square.DiscoverTabLayout;
import com.caldebex.photon.widget.XEditText;

/**
 * One instance matches one inflated view tree; the fields are final, so a newly inflated layout
 * needs a newly built binding instead of reusing an old one.
 */
public final class ActivityAiGeneratorToolBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout; bind
   * casts the passed root to that type, so the top element of the layout must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addNum;

  @NonNull
  public final ConstraintLayout aiBottomFunctionContainer;

  @NonNull
  public final FrameLayout aiContentContainer;

  @NonNull
  public final LinearLayout aiSampleView;

  @NonNull
  public final LinearLayout aiSelectThemeContainer;

  @NonNull
  public final ViewPager aiSelectThemeViewPager;

  @NonNull
  public final RecyclerView aiSelectTypeRecycleView;

  /**
   * Unlike the plain view fields, this is a nested binding built from the view found under
   * appbar_layout, so its own child views are reached through it rather than through this class.
   */
  @NonNull
  public final ToolbarLayoutAiGeneratorBinding appbarLayout;

  @NonNull
  public final LinearLayout btnBuyCoins;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout channelFree;

  @NonNull
  public final TextView channelFreeCount;

  /**
   * Held as a bare View because bind does no cast for it; any widget type may sit under
   * channel_free_line without changing this field.
   */
  @NonNull
  public final View channelFreeLine;

  @NonNull
  public final TextView channelFreeTime;

  @NonNull
  public final TextView channelFreeTitle;

  @NonNull
  public final ConstraintLayout channelPro;

  @NonNull
  public final TextView channelProCount;

  @NonNull
  public final View channelProLine;

  @NonNull
  public final TextView channelProTime;

  @NonNull
  public final TextView channelProTitle;

  @NonNull
  public final TextView createNumTitle;

  @NonNull
  public final TextView currentNumber;

  @NonNull
  public final CheckBox freeCheckbox;

  @NonNull
  public final ImageView imageChannelFaq;

  @NonNull
  public final ImageView imageRatioFaq;

  @NonNull
  public final RecyclerView imageRatioRecycleView;

  @NonNull
  public final ImageView imageTypeFaq;

  @NonNull
  public final LinearLayout imageTypeMore;

  @NonNull
  public final RecyclerView imageTypeRecycleView;

  @NonNull
  public final ImageView inputClearBtn;

  /**
   * Typed as the app's own XEditText, so the element under input_desc in the layout must be that
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final XEditText inputDesc;

  @NonNull
  public final TextView numTextView;

  @NonNull
  public final CheckBox proCheckbox;

  @NonNull
  public final ImageView reduceNum;

  /**
   * Nested binding over the include found under sample_view_container; bind builds it as soon as
   * that view is found, before the remaining ids are checked.
   */
  @NonNull
  public final AiGeneratorToolInputSampleBinding sampleViewContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selectCancelBtn;

  @NonNull
  public final TextView selectConfirmBtn;

  @NonNull
  public final DiscoverTabLayout selectThemeTopTab;

  /**
   * Nested binding over the view found under select_title_view, built the same way as the other
   * two included sub-layouts.
   */
  @NonNull
  public final AiGeneratorSelectTitleViewBinding selectTitleView;

  @NonNull
  public final LinearLayout themeDetailAdd;

  @NonNull
  public final ImageView themeDetailFaq;

  @NonNull
  public final RecyclerView themeDetailRecycleView;

  @NonNull
  public final TextView tvErrTips;

  @NonNull
  public final LinearLayout typeSelectView;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked as non-null there; the order of these parameters must match the argument order in the
   * call at the end of bind.
   */
  private ActivityAiGeneratorToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView addNum,
      @NonNull ConstraintLayout aiBottomFunctionContainer,
      @NonNull FrameLayout aiContentContainer, @NonNull LinearLayout aiSampleView,
      @NonNull LinearLayout aiSelectThemeContainer, @NonNull ViewPager aiSelectThemeViewPager,
      @NonNull RecyclerView aiSelectTypeRecycleView,
      @NonNull ToolbarLayoutAiGeneratorBinding appbarLayout, @NonNull LinearLayout btnBuyCoins,
      @NonNull TextView btnSubmit, @NonNull ConstraintLayout channelFree,
      @NonNull TextView channelFreeCount, @NonNull View channelFreeLine,
      @NonNull TextView channelFreeTime, @NonNull TextView channelFreeTitle,
      @NonNull ConstraintLayout channelPro, @NonNull TextView channelProCount,
      @NonNull View channelProLine, @NonNull TextView channelProTime,
      @NonNull TextView channelProTitle, @NonNull TextView createNumTitle,
      @NonNull TextView currentNumber, @NonNull CheckBox freeCheckbox,
      @NonNull ImageView imageChannelFaq, @NonNull ImageView imageRatioFaq,
      @NonNull RecyclerView imageRatioRecycleView, @NonNull ImageView imageTypeFaq,
      @NonNull LinearLayout imageTypeMore, @NonNull RecyclerView imageTypeRecycleView,
      @NonNull ImageView inputClearBtn, @NonNull XEditText inputDesc,
      @NonNull TextView numTextView, @NonNull CheckBox proCheckbox, @NonNull ImageView reduceNum,
      @NonNull AiGeneratorToolInputSampleBinding sampleViewContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView selectCancelBtn,
      @NonNull TextView selectConfirmBtn, @NonNull DiscoverTabLayout selectThemeTopTab,
      @NonNull AiGeneratorSelectTitleViewBinding selectTitleView,
      @NonNull LinearLayout themeDetailAdd, @NonNull ImageView themeDetailFaq,
      @NonNull RecyclerView themeDetailRecycleView, @NonNull TextView tvErrTips,
      @NonNull LinearLayout typeSelectView) {
    this.rootView = rootView;
    this.addNum = addNum;
    this.aiBottomFunctionContainer = aiBottomFunctionContainer;
    this.aiContentContainer = aiContentContainer;
    this.aiSampleView = aiSampleView;
    this.aiSelectThemeContainer = aiSelectThemeContainer;
    this.aiSelectThemeViewPager = aiSelectThemeViewPager;
    this.aiSelectTypeRecycleView = aiSelectTypeRecycleView;
    this.appbarLayout = appbarLayout;
    this.btnBuyCoins = btnBuyCoins;
    this.btnSubmit = btnSubmit;
    this.channelFree = channelFree;
    this.channelFreeCount = channelFreeCount;
    this.channelFreeLine = channelFreeLine;
    this.channelFreeTime = channelFreeTime;
    this.channelFreeTitle = channelFreeTitle;
    this.channelPro = channelPro;
    this.channelProCount = channelProCount;
    this.channelProLine = channelProLine;
    this.channelProTime = channelProTime;
    this.channelProTitle = channelProTitle;
    this.createNumTitle = createNumTitle;
    this.currentNumber = currentNumber;
    this.freeCheckbox = freeCheckbox;
    this.imageChannelFaq = imageChannelFaq;
    this.imageRatioFaq = imageRatioFaq;
    this.imageRatioRecycleView = imageRatioRecycleView;
    this.imageTypeFaq = imageTypeFaq;
    this.imageTypeMore = imageTypeMore;
    this.imageTypeRecycleView = imageTypeRecycleView;
    this.inputClearBtn = inputClearBtn;
    this.inputDesc = inputDesc;
    this.numTextView = numTextView;
    this.proCheckbox = proCheckbox;
    this.reduceNum = reduceNum;
    this.sampleViewContainer = sampleViewContainer;
    this.scrollView = scrollView;
    this.selectCancelBtn = selectCancelBtn;
    this.selectConfirmBtn = selectConfirmBtn;
    this.selectThemeTopTab = selectThemeTopTab;
    this.selectTitleView = selectTitleView;
    this.themeDetailAdd = themeDetailAdd;
    this.themeDetailFaq = themeDetailFaq;
    this.themeDetailRecycleView = themeDetailRecycleView;
    this.tvErrTips = tvErrTips;
    this.typeSelectView = typeSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, the view an activity would pass to
    // setContentView.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no parent to produce
   * LayoutParams from; callers get a detached tree that they must attach themselves.
   */
  @NonNull
  public static ActivityAiGeneratorToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiGeneratorToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach true would return
    // the parent rather than the layout root. Passing the parent still lets the inflater build
    // LayoutParams for the root from its layout_ attributes, and the root is then added by hand
    // below.
    View root = inflater.inflate(R.layout.activity_ai_generator_tool, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so an inflated layout missing a required id throws here before any
    // binding object is returned.
    return bind(root);
  }

  /**
   * Checks the ids in this fixed order and stops at the first one that findViewById cannot find.
   * Each lookup searches the whole tree under rootView, so a view may sit at any depth. If an id
   * appears twice, the view findViewById reaches first is the one bound.
   */
  @NonNull
  public static ActivityAiGeneratorToolBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and overwritten before each lookup, so after a break it
    // still holds the id that failed, which the error message below reports.
    int id;
    // Any break out of this block skips the constructor call and falls through to the exception at
    // the end; only a run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.add_num;
      // The cast happens before the null check. A view that exists but has a different class
      // throws ClassCastException here instead of the missing-view exception, and a null result
      // casts without error.
      ImageView addNum = (ImageView) rootView.findViewById(id);
      if (addNum == null) {
        break missingId;
      }

      id = R.id.ai_bottom_function_container;
      ConstraintLayout aiBottomFunctionContainer = (ConstraintLayout) rootView.findViewById(id);
      if (aiBottomFunctionContainer == null) {
        break missingId;
      }

      id = R.id.ai_content_container;
      FrameLayout aiContentContainer = (FrameLayout) rootView.findViewById(id);
      if (aiContentContainer == null) {
        break missingId;
      }

      id = R.id.ai_sample_view;
      LinearLayout aiSampleView = (LinearLayout) rootView.findViewById(id);
      if (aiSampleView == null) {
        break missingId;
      }

      id = R.id.ai_select_theme_container;
      LinearLayout aiSelectThemeContainer = (LinearLayout) rootView.findViewById(id);
      if (aiSelectThemeContainer == null) {
        break missingId;
      }

      id = R.id.ai_select_theme_view_pager;
      ViewPager aiSelectThemeViewPager = (ViewPager) rootView.findViewById(id);
      if (aiSelectThemeViewPager == null) {
        break missingId;
      }

      id = R.id.ai_select_type_recycle_view;
      RecyclerView aiSelectTypeRecycleView = (RecyclerView) rootView.findViewById(id);
      if (aiSelectTypeRecycleView == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      // Looked up as a plain View and not cast, because only the nested binding's bind below
      // touches its children.
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested bind does its own id lookups inside the included layout. If one of those is
      // missing, it can throw before the rest of this layout's ids are checked, so the first
      // reported missing id may belong to the included layout.
      ToolbarLayoutAiGeneratorBinding binding_appbarLayout = ToolbarLayoutAiGeneratorBinding.bind(appbarLayout);

      id = R.id.btn_buy_coins;
      LinearLayout btnBuyCoins = (LinearLayout) rootView.findViewById(id);
      if (btnBuyCoins == null) {
        break missingId;
      }

      // This id is taken from the com.valvarel.pixbe R class, not the com.caldebex.photon R
      // class used for every other lookup, so renaming or moving btn_submit means changing that
      // class's resources too.
      id = com.valvarel.pixbe.R.id.btn_submit;
      TextView btnSubmit = (TextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.channel_free;
      ConstraintLayout channelFree = (ConstraintLayout) rootView.findViewById(id);
      if (channelFree == null) {
        break missingId;
      }

      id = R.id.channel_free_count;
      TextView channelFreeCount = (TextView) rootView.findViewById(id);
      if (channelFreeCount == null) {
        break missingId;
      }

      id = R.id.channel_free_line;
      // No cast is applied, so this lookup can only fail because the id is absent, not because the
      // view is the wrong type.
      View channelFreeLine = rootView.findViewById(id);
      if (channelFreeLine == null) {
        break missingId;
      }

      id = R.id.channel_free_time;
      TextView channelFreeTime = (TextView) rootView.findViewById(id);
      if (channelFreeTime == null) {
        break missingId;
      }

      id = R.id.channel_free_title;
      TextView channelFreeTitle = (TextView) rootView.findViewById(id);
      if (channelFreeTitle == null) {
        break missingId;
      }

      id = R.id.channel_pro;
      ConstraintLayout channelPro = (ConstraintLayout) rootView.findViewById(id);
      if (channelPro == null) {
        break missingId;
      }

      id = R.id.channel_pro_count;
      TextView channelProCount = (TextView) rootView.findViewById(id);
      if (channelProCount == null) {
        break missingId;
      }

      id = R.id.channel_pro_line;
      View channelProLine = rootView.findViewById(id);
      if (channelProLine == null) {
        break missingId;
      }

      id = R.id.channel_pro_time;
      TextView channelProTime = (TextView) rootView.findViewById(id);
      if (channelProTime == null) {
        break missingId;
      }

      id = R.id.channel_pro_title;
      TextView channelProTitle = (TextView) rootView.findViewById(id);
      if (channelProTitle == null) {
        break missingId;
      }

      id = R.id.create_num_title;
      TextView createNumTitle = (TextView) rootView.findViewById(id);
      if (createNumTitle == null) {
        break missingId;
      }

      id = R.id.current_number;
      TextView currentNumber = (TextView) rootView.findViewById(id);
      if (currentNumber == null) {
        break missingId;
      }

      id = R.id.free_checkbox;
      CheckBox freeCheckbox = (CheckBox) rootView.findViewById(id);
      if (freeCheckbox == null) {
        break missingId;
      }

      id = R.id.image_channel_faq;
      ImageView imageChannelFaq = (ImageView) rootView.findViewById(id);
      if (imageChannelFaq == null) {
        break missingId;
      }

      id = R.id.image_ratio_faq;
      ImageView imageRatioFaq = (ImageView) rootView.findViewById(id);
      if (imageRatioFaq == null) {
        break missingId;
      }

      id = R.id.image_ratio_recycle_view;
      RecyclerView imageRatioRecycleView = (RecyclerView) rootView.findViewById(id);
      if (imageRatioRecycleView == null) {
        break missingId;
      }

      id = R.id.image_type_faq;
      ImageView imageTypeFaq = (ImageView) rootView.findViewById(id);
      if (imageTypeFaq == null) {
        break missingId;
      }

      id = R.id.image_type_more;
      LinearLayout imageTypeMore = (LinearLayout) rootView.findViewById(id);
      if (imageTypeMore == null) {
        break missingId;
      }

      id = R.id.image_type_recycle_view;
      RecyclerView imageTypeRecycleView = (RecyclerView) rootView.findViewById(id);
      if (imageTypeRecycleView == null) {
        break missingId;
      }

      id = R.id.input_clear_btn;
      ImageView inputClearBtn = (ImageView) rootView.findViewById(id);
      if (inputClearBtn == null) {
        break missingId;
      }

      id = R.id.input_desc;
      // Fails with ClassCastException if the layout places a plain EditText or TextView under
      // input_desc instead of XEditText.
      XEditText inputDesc = (XEditText) rootView.findViewById(id);
      if (inputDesc == null) {
        break missingId;
      }

      id = R.id.num_text_view;
      TextView numTextView = (TextView) rootView.findViewById(id);
      if (numTextView == null) {
        break missingId;
      }

      id = R.id.pro_checkbox;
      CheckBox proCheckbox = (CheckBox) rootView.findViewById(id);
      if (proCheckbox == null) {
        break missingId;
      }

      id = R.id.reduce_num;
      ImageView reduceNum = (ImageView) rootView.findViewById(id);
      if (reduceNum == null) {
        break missingId;
      }

      id = R.id.sample_view_container;
      // Same pattern as appbar_layout: the included root is found untyped and handed to its own
      // binding class.
      View sampleViewContainer = rootView.findViewById(id);
      if (sampleViewContainer == null) {
        break missingId;
      }
      // Built before scroll_view and the later ids are checked, so this work is discarded if a
      // later lookup breaks out of the block.
      AiGeneratorToolInputSampleBinding binding_sampleViewContainer = AiGeneratorToolInputSampleBinding.bind(sampleViewContainer);

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_cancel_btn;
      TextView selectCancelBtn = (TextView) rootView.findViewById(id);
      if (selectCancelBtn == null) {
        break missingId;
      }

      id = R.id.select_confirm_btn;
      TextView selectConfirmBtn = (TextView) rootView.findViewById(id);
      if (selectConfirmBtn == null) {
        break missingId;
      }

      id = R.id.select_theme_top_tab;
      DiscoverTabLayout selectThemeTopTab = (DiscoverTabLayout) rootView.findViewById(id);
      if (selectThemeTopTab == null) {
        break missingId;
      }

      id = R.id.select_title_view;
      // The third included sub-layout. Its binding is created immediately, and its internal
      // lookups run before theme_detail_add and the ids after it are checked.
      View selectTitleView = rootView.findViewById(id);
      if (selectTitleView == null) {
        break missingId;
      }
      AiGeneratorSelectTitleViewBinding binding_selectTitleView = AiGeneratorSelectTitleViewBinding.bind(selectTitleView);

      id = R.id.theme_detail_add;
      LinearLayout themeDetailAdd = (LinearLayout) rootView.findViewById(id);
      if (themeDetailAdd == null) {
        break missingId;
      }

      id = R.id.theme_detail_faq;
      ImageView themeDetailFaq = (ImageView) rootView.findViewById(id);
      if (themeDetailFaq == null) {
        break missingId;
      }

      id = R.id.theme_detail_recycle_view;
      RecyclerView themeDetailRecycleView = (RecyclerView) rootView.findViewById(id);
      if (themeDetailRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_err_tips;
      TextView tvErrTips = (TextView) rootView.findViewById(id);
      if (tvErrTips == null) {
        break missingId;
      }

      id = R.id.type_select_view;
      LinearLayout typeSelectView = (LinearLayout) rootView.findViewById(id);
      if (typeSelectView == null) {
        break missingId;
      }

      // The unchecked cast of rootView means bind may only be given the root of this layout, or
      // some other LinearLayout containing all these ids. Any other root type throws
      // ClassCastException here, after all the lookups have already succeeded.
      return new ActivityAiGeneratorToolBinding((LinearLayout) rootView, addNum,
          aiBottomFunctionContainer, aiContentContainer, aiSampleView, aiSelectThemeContainer,
          aiSelectThemeViewPager, aiSelectTypeRecycleView, binding_appbarLayout, btnBuyCoins,
          btnSubmit, channelFree, channelFreeCount, channelFreeLine, channelFreeTime,
          channelFreeTitle, channelPro, channelProCount, channelProLine, channelProTime,
          channelProTitle, createNumTitle, currentNumber, freeCheckbox, imageChannelFaq,
          imageRatioFaq, imageRatioRecycleView, imageTypeFaq, imageTypeMore, imageTypeRecycleView,
          inputClearBtn, inputDesc, numTextView, proCheckbox, reduceNum,
          binding_sampleViewContainer, scrollView, selectCancelBtn, selectConfirmBtn,
          selectThemeTopTab, binding_selectTitleView, themeDetailAdd, themeDetailFaq,
          themeDetailRecycleView, tvErrTips, typeSelectView);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. For example,
    // if add_num is missing, id still holds R.id.add_num and the message ends in id/add_num. An id
    // that the resources cannot resolve would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as fatal rather than returned as null, so every field of a built
    // binding is guaranteed non-null. Callers that inflate a layout variant lacking any of these
    // ids will crash here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
