/*
 * Holds typed references to the views of the activity_ai_solitaire_generator_tool layout that
 * carry the ids it looks up, so callers reach them without their own lookups. A caller either
 * inflates the layout through one of the two inflate methods, which both end in bind, or calls
 * bind on a view that is already inflated. bind looks up each id in a fixed order, stops at the
 * first one it cannot find and throws with that id's resource name. Only when every lookup
 * succeeds does it build the object through the private constructor. The fields are final and set
 * once, so the references stay fixed to the views found at bind time.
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
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

public final class ActivityAiSolitaireGeneratorToolBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot returns this same reference rather than looking
   * anything up again.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addNum;

  @NonNull
  public final ConstraintLayout aiBottomFunctionContainer;

  @NonNull
  public final FrameLayout aiContentContainer;

  /**
   * Unlike the other fields this is a binding object, not a View: bind finds the view with id
   * appbar_layout and passes it to ToolbarLayoutAiGeneratorBinding.bind, so views inside that part
   * of the layout are reached through this object rather than through fields of this class.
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
  public final FrameLayout flAutoOptionMedium;

  @NonNull
  public final FrameLayout flAutoOptionObvious;

  @NonNull
  public final FrameLayout flAutoOptionSlight;

  @NonNull
  public final CheckBox freeCheckbox;

  @NonNull
  public final ImageView imageChannelFaq;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView inputClearBtn;

  /**
   * Declared as the app's own XEditText type, so the view with id input_desc must be an XEditText
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final XEditText inputDesc;

  @NonNull
  public final ImageView ivSolitaireVariationDesc;

  @NonNull
  public final ImageView ivVariationFirst;

  @NonNull
  public final ImageView ivVariationSecond;

  @NonNull
  public final ImageView ivVariationThird;

  @NonNull
  public final LinearLayout llAutoContainer;

  @NonNull
  public final LinearLayout llCustomContainer;

  @NonNull
  public final TextView numTextView;

  @NonNull
  public final CheckBox proCheckbox;

  @NonNull
  public final ImageView reduceNum;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvErrTips;

  @NonNull
  public final TextView tvPicDesc;

  @NonNull
  public final TextView tvVariationFirst;

  @NonNull
  public final TextView tvVariationSecond;

  @NonNull
  public final TextView tvVariationThird;

  /**
   * Private so instances only come from bind, which has already checked every argument. Adding or
   * removing a view means changing the field, this parameter list, the assignments and the call in
   * bind together, in matching order; many parameters share a type such as TextView, so two
   * swapped arguments compile and silently bind the wrong views.
   */
  private ActivityAiSolitaireGeneratorToolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addNum, @NonNull ConstraintLayout aiBottomFunctionContainer,
      @NonNull FrameLayout aiContentContainer, @NonNull ToolbarLayoutAiGeneratorBinding appbarLayout,
      @NonNull LinearLayout btnBuyCoins, @NonNull TextView btnSubmit,
      @NonNull ConstraintLayout channelFree, @NonNull TextView channelFreeCount,
      @NonNull View channelFreeLine, @NonNull TextView channelFreeTime,
      @NonNull TextView channelFreeTitle, @NonNull ConstraintLayout channelPro,
      @NonNull TextView channelProCount, @NonNull View channelProLine,
      @NonNull TextView channelProTime, @NonNull TextView channelProTitle,
      @NonNull TextView createNumTitle, @NonNull TextView currentNumber,
      @NonNull FrameLayout flAutoOptionMedium, @NonNull FrameLayout flAutoOptionObvious,
      @NonNull FrameLayout flAutoOptionSlight, @NonNull CheckBox freeCheckbox,
      @NonNull ImageView imageChannelFaq, @NonNull FrameLayout imageContainer,
      @NonNull ImageView imageView, @NonNull ImageView inputClearBtn, @NonNull XEditText inputDesc,
      @NonNull ImageView ivSolitaireVariationDesc, @NonNull ImageView ivVariationFirst,
      @NonNull ImageView ivVariationSecond, @NonNull ImageView ivVariationThird,
      @NonNull LinearLayout llAutoContainer, @NonNull LinearLayout llCustomContainer,
      @NonNull TextView numTextView, @NonNull CheckBox proCheckbox, @NonNull ImageView reduceNum,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAuto, @NonNull TextView tvCustom,
      @NonNull TextView tvErrTips, @NonNull TextView tvPicDesc, @NonNull TextView tvVariationFirst,
      @NonNull TextView tvVariationSecond, @NonNull TextView tvVariationThird) {
    this.rootView = rootView;
    this.addNum = addNum;
    this.aiBottomFunctionContainer = aiBottomFunctionContainer;
    this.aiContentContainer = aiContentContainer;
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
    this.flAutoOptionMedium = flAutoOptionMedium;
    this.flAutoOptionObvious = flAutoOptionObvious;
    this.flAutoOptionSlight = flAutoOptionSlight;
    this.freeCheckbox = freeCheckbox;
    this.imageChannelFaq = imageChannelFaq;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.inputClearBtn = inputClearBtn;
    this.inputDesc = inputDesc;
    this.ivSolitaireVariationDesc = ivSolitaireVariationDesc;
    this.ivVariationFirst = ivVariationFirst;
    this.ivVariationSecond = ivVariationSecond;
    this.ivVariationThird = ivVariationThird;
    this.llAutoContainer = llAutoContainer;
    this.llCustomContainer = llCustomContainer;
    this.numTextView = numTextView;
    this.proCheckbox = proCheckbox;
    this.reduceNum = reduceNum;
    this.scrollView = scrollView;
    this.tvAuto = tvAuto;
    this.tvCustom = tvCustom;
    this.tvErrTips = tvErrTips;
    this.tvPicDesc = tvPicDesc;
    this.tvVariationFirst = tvVariationFirst;
    this.tvVariationSecond = tvVariationSecond;
    this.tvVariationThird = tvVariationThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same view that was passed to bind or that inflate produced.
    return rootView;
  }

  @NonNull
  public static ActivityAiSolitaireGeneratorToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes from the XML are
    // not turned into LayoutParams; the caller has to place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSolitaireGeneratorToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false for attachment lets LayoutInflater build
    // LayoutParams suited to that parent's type without adding the view yet; adding happens below,
    // and only on request.
    View root = inflater.inflate(R.layout.activity_ai_solitaire_generator_tool, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required id fails in bind
    // just as a hand-passed view would; when attaching was requested, the root is already in the
    // parent before that throw.
    return bind(root);
  }

  @NonNull
  public static ActivityAiSolitaireGeneratorToolBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; each step assigns it before calling findViewById so
    // that, after a break, it still names the view that was not found.
    int id;
    // Labelled block used as an early exit: any failed lookup breaks out of it, skips the return
    // and lands on the throw below. Lookups run in the order written here, so only the first
    // missing id is reported; for example, if add_num and ai_bottom_function_container are found
    // but ai_content_container is not, id is left as R.id.ai_content_container and the message
    // names that view.
    missingId: {
      id = R.id.add_num;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id; the result is cast to the declared type on assignment, so a view with the right id but
      // another class throws ClassCastException instead of reaching the null check.
      ImageView addNum = rootView.findViewById(id);
      if (addNum == null) {
        break missingId;
      }

      id = R.id.ai_bottom_function_container;
      ConstraintLayout aiBottomFunctionContainer = rootView.findViewById(id);
      if (aiBottomFunctionContainer == null) {
        break missingId;
      }

      id = R.id.ai_content_container;
      FrameLayout aiContentContainer = rootView.findViewById(id);
      if (aiContentContainer == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      // Looked up as a plain View, since only its presence is checked here; the typed work is left
      // to the nested binding's bind call below.
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Runs only once the appbar_layout view is known to exist; any checks that bind makes inside
      // its part of the layout happen there, not in this labelled block.
      ToolbarLayoutAiGeneratorBinding binding_appbarLayout = ToolbarLayoutAiGeneratorBinding.bind(appbarLayout);

      id = R.id.btn_buy_coins;
      LinearLayout btnBuyCoins = rootView.findViewById(id);
      if (btnBuyCoins == null) {
        break missingId;
      }

      // This id comes from the com.valvarel.pixbe R class, not this package's R. The view must
      // carry that exact resource id to be found.
      id = com.valvarel.pixbe.R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.channel_free;
      ConstraintLayout channelFree = rootView.findViewById(id);
      if (channelFree == null) {
        break missingId;
      }

      id = R.id.channel_free_count;
      TextView channelFreeCount = rootView.findViewById(id);
      if (channelFreeCount == null) {
        break missingId;
      }

      id = R.id.channel_free_line;
      // Kept as a plain View, so a view of any class with id channel_free_line satisfies this
      // lookup.
      View channelFreeLine = rootView.findViewById(id);
      if (channelFreeLine == null) {
        break missingId;
      }

      id = R.id.channel_free_time;
      TextView channelFreeTime = rootView.findViewById(id);
      if (channelFreeTime == null) {
        break missingId;
      }

      id = R.id.channel_free_title;
      TextView channelFreeTitle = rootView.findViewById(id);
      if (channelFreeTitle == null) {
        break missingId;
      }

      id = R.id.channel_pro;
      ConstraintLayout channelPro = rootView.findViewById(id);
      if (channelPro == null) {
        break missingId;
      }

      id = R.id.channel_pro_count;
      TextView channelProCount = rootView.findViewById(id);
      if (channelProCount == null) {
        break missingId;
      }

      id = R.id.channel_pro_line;
      // Same plain View lookup as channel_free_line: only the presence of the id matters.
      View channelProLine = rootView.findViewById(id);
      if (channelProLine == null) {
        break missingId;
      }

      id = R.id.channel_pro_time;
      TextView channelProTime = rootView.findViewById(id);
      if (channelProTime == null) {
        break missingId;
      }

      id = R.id.channel_pro_title;
      TextView channelProTitle = rootView.findViewById(id);
      if (channelProTitle == null) {
        break missingId;
      }

      id = R.id.create_num_title;
      TextView createNumTitle = rootView.findViewById(id);
      if (createNumTitle == null) {
        break missingId;
      }

      id = R.id.current_number;
      TextView currentNumber = rootView.findViewById(id);
      if (currentNumber == null) {
        break missingId;
      }

      id = R.id.fl_auto_option_medium;
      FrameLayout flAutoOptionMedium = rootView.findViewById(id);
      if (flAutoOptionMedium == null) {
        break missingId;
      }

      id = R.id.fl_auto_option_obvious;
      FrameLayout flAutoOptionObvious = rootView.findViewById(id);
      if (flAutoOptionObvious == null) {
        break missingId;
      }

      id = R.id.fl_auto_option_slight;
      FrameLayout flAutoOptionSlight = rootView.findViewById(id);
      if (flAutoOptionSlight == null) {
        break missingId;
      }

      id = R.id.free_checkbox;
      CheckBox freeCheckbox = rootView.findViewById(id);
      if (freeCheckbox == null) {
        break missingId;
      }

      id = R.id.image_channel_faq;
      ImageView imageChannelFaq = rootView.findViewById(id);
      if (imageChannelFaq == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_clear_btn;
      ImageView inputClearBtn = rootView.findViewById(id);
      if (inputClearBtn == null) {
        break missingId;
      }

      id = R.id.input_desc;
      XEditText inputDesc = rootView.findViewById(id);
      if (inputDesc == null) {
        break missingId;
      }

      id = R.id.iv_solitaire_variation_desc;
      ImageView ivSolitaireVariationDesc = rootView.findViewById(id);
      if (ivSolitaireVariationDesc == null) {
        break missingId;
      }

      id = R.id.iv_variation_first;
      ImageView ivVariationFirst = rootView.findViewById(id);
      if (ivVariationFirst == null) {
        break missingId;
      }

      id = R.id.iv_variation_second;
      ImageView ivVariationSecond = rootView.findViewById(id);
      if (ivVariationSecond == null) {
        break missingId;
      }

      id = R.id.iv_variation_third;
      ImageView ivVariationThird = rootView.findViewById(id);
      if (ivVariationThird == null) {
        break missingId;
      }

      id = R.id.ll_auto_container;
      LinearLayout llAutoContainer = rootView.findViewById(id);
      if (llAutoContainer == null) {
        break missingId;
      }

      id = R.id.ll_custom_container;
      LinearLayout llCustomContainer = rootView.findViewById(id);
      if (llCustomContainer == null) {
        break missingId;
      }

      id = R.id.num_text_view;
      TextView numTextView = rootView.findViewById(id);
      if (numTextView == null) {
        break missingId;
      }

      id = R.id.pro_checkbox;
      CheckBox proCheckbox = rootView.findViewById(id);
      if (proCheckbox == null) {
        break missingId;
      }

      id = R.id.reduce_num;
      ImageView reduceNum = rootView.findViewById(id);
      if (reduceNum == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = rootView.findViewById(id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_err_tips;
      TextView tvErrTips = rootView.findViewById(id);
      if (tvErrTips == null) {
        break missingId;
      }

      id = R.id.tv_pic_desc;
      TextView tvPicDesc = rootView.findViewById(id);
      if (tvPicDesc == null) {
        break missingId;
      }

      id = R.id.tv_variation_first;
      TextView tvVariationFirst = rootView.findViewById(id);
      if (tvVariationFirst == null) {
        break missingId;
      }

      id = R.id.tv_variation_second;
      TextView tvVariationSecond = rootView.findViewById(id);
      if (tvVariationSecond == null) {
        break missingId;
      }

      id = R.id.tv_variation_third;
      TextView tvVariationThird = rootView.findViewById(id);
      if (tvVariationThird == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the root is cast to LinearLayout here,
      // so a root of any other class fails with ClassCastException even though all child ids were
      // found.
      return new ActivityAiSolitaireGeneratorToolBinding((LinearLayout) rootView, addNum,
          aiBottomFunctionContainer, aiContentContainer, binding_appbarLayout, btnBuyCoins,
          btnSubmit, channelFree, channelFreeCount, channelFreeLine, channelFreeTime,
          channelFreeTitle, channelPro, channelProCount, channelProLine, channelProTime,
          channelProTitle, createNumTitle, currentNumber, flAutoOptionMedium, flAutoOptionObvious,
          flAutoOptionSlight, freeCheckbox, imageChannelFaq, imageContainer, imageView,
          inputClearBtn, inputDesc, ivSolitaireVariationDesc, ivVariationFirst, ivVariationSecond,
          ivVariationThird, llAutoContainer, llCustomContainer, numTextView, proCheckbox,
          reduceNum, scrollView, tvAuto, tvCustom, tvErrTips, tvPicDesc, tvVariationFirst,
          tvVariationSecond, tvVariationThird);
    }
    // Runs only after a break; getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that name, so code that
    // wants to handle a layout mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
