/*
 * Binds the publish-works layout, a ConstraintLayout screen whose views include a mention-aware
 * description editor, an emoji keyboard, a tag editor, two recycler views, delete rows, an
 * original-picture switch and assorted labels and divider lines, to typed final fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each view by id in
 * one fixed order, checking each result for null. Two of the fields are nested bindings built from
 * included subtrees, and one field is the root itself. Any failed lookup stops the walk and
 * throws, naming the missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.EmojiKeyboard;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.PublishToolLayout;
import com.caldebex.photon.widget.mentions.edit.MentionEditText;
import com.caldebex.photon.widget.tagview.FOTagEditor;

public final class ActivityPublishWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  /**
   * Refers to the same object as rootView, so changes made through either one apply to the same
   * view.
   */
  @NonNull
  public final ConstraintLayout clPublish;

  @NonNull
  public final LinearLayout deleteContainer;

  @NonNull
  public final View dividerAppbar;

  @NonNull
  public final LinearLayout emojiLayout;

  @NonNull
  public final EmojiKeyboard emojiconsView;

  @NonNull
  public final CheckBox emoticonInput;

  @NonNull
  public final MentionEditText etDescreption;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteNomal;

  @NonNull
  public final ImageView ivPublishCircle;

  @NonNull
  public final InterceptFrameLayout keyboardInterceptor;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDeleteNomal;

  @NonNull
  public final LinearLayout llGroup;

  /**
   * Also a nested binding; it wraps the subtree found under ll_item_tag.
   */
  @NonNull
  public final ItemTagLayoutBinding llItemTag;

  @NonNull
  public final ImageView locationInput;

  @NonNull
  public final PublishToolLayout moreOperationLayout;

  @NonNull
  public final TextView publishTvGroup;

  @NonNull
  public final RelativeLayout rlPublishTvGroup;

  @NonNull
  public final RecyclerView rvPublishInfo;

  @NonNull
  public final RecyclerView rvUploadContent;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final View settingLine;

  @NonNull
  public final View settingLine1;

  @NonNull
  public final View settingLine2;

  @NonNull
  public final SwitchCompat switchOriginalPicture;

  @NonNull
  public final FOTagEditor tagEditor;

  @NonNull
  public final ImageView textInput;

  @NonNull
  public final TextView tvAddCircle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteNomal;

  @NonNull
  public final TextView tvDesNotice;

  @NonNull
  public final TextView tvInputCheck;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOriginalPicture;

  @NonNull
  public final TextView tvPublishDes;

  @NonNull
  public final TextView tvTagCheck;

  @NonNull
  public final TextView tvTagHint;

  @NonNull
  public final TextView tvTagNotice;

  @NonNull
  public final View view;

  /**
   * Private, so only bind builds instances. Many neighbouring parameters share a type, such as the
   * run of TextViews, so arguments swapped in the call would still compile; the call in bind must
   * keep this exact order.
   */
  private ActivityPublishWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull ConstraintLayout clPublish,
      @NonNull LinearLayout deleteContainer, @NonNull View dividerAppbar,
      @NonNull LinearLayout emojiLayout, @NonNull EmojiKeyboard emojiconsView,
      @NonNull CheckBox emoticonInput, @NonNull MentionEditText etDescreption,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDeleteNomal,
      @NonNull ImageView ivPublishCircle, @NonNull InterceptFrameLayout keyboardInterceptor,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llDeleteNomal,
      @NonNull LinearLayout llGroup, @NonNull ItemTagLayoutBinding llItemTag,
      @NonNull ImageView locationInput, @NonNull PublishToolLayout moreOperationLayout,
      @NonNull TextView publishTvGroup, @NonNull RelativeLayout rlPublishTvGroup,
      @NonNull RecyclerView rvPublishInfo, @NonNull RecyclerView rvUploadContent,
      @NonNull ScrollView scrollview, @NonNull View settingLine, @NonNull View settingLine1,
      @NonNull View settingLine2, @NonNull SwitchCompat switchOriginalPicture,
      @NonNull FOTagEditor tagEditor, @NonNull ImageView textInput, @NonNull TextView tvAddCircle,
      @NonNull TextView tvDelete, @NonNull TextView tvDeleteNomal, @NonNull TextView tvDesNotice,
      @NonNull TextView tvInputCheck, @NonNull TextView tvLocation,
      @NonNull TextView tvOriginalPicture, @NonNull TextView tvPublishDes,
      @NonNull TextView tvTagCheck, @NonNull TextView tvTagHint, @NonNull TextView tvTagNotice,
      @NonNull View view) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clPublish = clPublish;
    this.deleteContainer = deleteContainer;
    this.dividerAppbar = dividerAppbar;
    this.emojiLayout = emojiLayout;
    this.emojiconsView = emojiconsView;
    this.emoticonInput = emoticonInput;
    this.etDescreption = etDescreption;
    this.ivDelete = ivDelete;
    this.ivDeleteNomal = ivDeleteNomal;
    this.ivPublishCircle = ivPublishCircle;
    this.keyboardInterceptor = keyboardInterceptor;
    this.llDelete = llDelete;
    this.llDeleteNomal = llDeleteNomal;
    this.llGroup = llGroup;
    this.llItemTag = llItemTag;
    this.locationInput = locationInput;
    this.moreOperationLayout = moreOperationLayout;
    this.publishTvGroup = publishTvGroup;
    this.rlPublishTvGroup = rlPublishTvGroup;
    this.rvPublishInfo = rvPublishInfo;
    this.rvUploadContent = rvUploadContent;
    this.scrollview = scrollview;
    this.settingLine = settingLine;
    this.settingLine1 = settingLine1;
    this.settingLine2 = settingLine2;
    this.switchOriginalPicture = switchOriginalPicture;
    this.tagEditor = tagEditor;
    this.textInput = textInput;
    this.tvAddCircle = tvAddCircle;
    this.tvDelete = tvDelete;
    this.tvDeleteNomal = tvDeleteNomal;
    this.tvDesNotice = tvDesNotice;
    this.tvInputCheck = tvInputCheck;
    this.tvLocation = tvLocation;
    this.tvOriginalPicture = tvOriginalPicture;
    this.tvPublishDes = tvPublishDes;
    this.tvTagCheck = tvTagCheck;
    this.tvTagHint = tvTagHint;
    this.tvTagNotice = tvTagNotice;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only lends layout params; attaching happens below, only on
    // request.
    View root = inflater.inflate(R.layout.activity_publish_works, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishWorksBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the code after the labeled block knows which one
    // failed.
    int id;
    // Breaking out of this block skips the return and goes to the error path.
    missingId: {
      // This id comes from com.valvarel.pixbe.R rather than this package's R, but it is still
      // searched only inside rootView's tree.
      id = com.valvarel.pixbe.R.id.appbarLayout;
      // Checked first, so a missing toolbar include is reported before any other missing view.
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // ToolbarLayoutBinding.bind builds its own fields from this subtree; nothing here catches
      // what it throws, so its failure, not this method's message, reaches the caller, and the
      // lookups below are never run.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      // The root layout itself serves as clPublish
      ConstraintLayout clPublish = (ConstraintLayout) rootView;

      // clPublish needed no lookup or null check, so it can never be the id named by the error.
      id = R.id.delete_container;
      LinearLayout deleteContainer = rootView.findViewById(id);
      if (deleteContainer == null) {
        break missingId;
      }

      id = R.id.divider_appbar;
      // Typed as plain View, so any view class under this id passes; settingLine, settingLine1,
      // settingLine2 and view work the same way.
      View dividerAppbar = rootView.findViewById(id);
      if (dividerAppbar == null) {
        break missingId;
      }

      id = R.id.emoji_layout;
      LinearLayout emojiLayout = rootView.findViewById(id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.emojicons_view;
      EmojiKeyboard emojiconsView = rootView.findViewById(id);
      if (emojiconsView == null) {
        break missingId;
      }

      id = R.id.emoticon_input;
      // Must be a CheckBox or a subclass, or the assignment throws ClassCastException.
      CheckBox emoticonInput = rootView.findViewById(id);
      if (emoticonInput == null) {
        break missingId;
      }

      id = R.id.et_descreption;
      // The view under et_descreption must be a MentionEditText; a plain EditText here would throw
      // ClassCastException.
      MentionEditText etDescreption = rootView.findViewById(id);
      if (etDescreption == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_nomal;
      ImageView ivDeleteNomal = rootView.findViewById(id);
      if (ivDeleteNomal == null) {
        break missingId;
      }

      id = R.id.iv_publish_circle;
      ImageView ivPublishCircle = rootView.findViewById(id);
      if (ivPublishCircle == null) {
        break missingId;
      }

      id = R.id.keyboard_interceptor;
      // Must be an InterceptFrameLayout or a subclass.
      InterceptFrameLayout keyboardInterceptor = rootView.findViewById(id);
      if (keyboardInterceptor == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete_nomal;
      LinearLayout llDeleteNomal = rootView.findViewById(id);
      if (llDeleteNomal == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_item_tag;
      // Found as a plain View because only its subtree matters; ItemTagLayoutBinding.bind reads
      // the children.
      View llItemTag = rootView.findViewById(id);
      if (llItemTag == null) {
        break missingId;
      }
      // Built right after its null check, so a failure inside it stops the walk before
      // location_input and the later ids are looked up.
      ItemTagLayoutBinding binding_llItemTag = ItemTagLayoutBinding.bind(llItemTag);

      id = R.id.location_input;
      ImageView locationInput = rootView.findViewById(id);
      if (locationInput == null) {
        break missingId;
      }

      id = R.id.more_operation_layout;
      // Must be a PublishToolLayout or a subclass.
      PublishToolLayout moreOperationLayout = rootView.findViewById(id);
      if (moreOperationLayout == null) {
        break missingId;
      }

      id = R.id.publish_tv_group;
      TextView publishTvGroup = rootView.findViewById(id);
      if (publishTvGroup == null) {
        break missingId;
      }

      id = R.id.rl_publish_tv_group;
      RelativeLayout rlPublishTvGroup = rootView.findViewById(id);
      if (rlPublishTvGroup == null) {
        break missingId;
      }

      id = R.id.rv_publish_info;
      // rv_publish_info and rv_upload_content are both RecyclerViews; only their ids tell them
      // apart, and the constructor takes them in this order.
      RecyclerView rvPublishInfo = rootView.findViewById(id);
      if (rvPublishInfo == null) {
        break missingId;
      }

      id = R.id.rv_upload_content;
      RecyclerView rvUploadContent = rootView.findViewById(id);
      if (rvUploadContent == null) {
        break missingId;
      }

      // Resolved through com.valvarel.pixbe.R, like appbarLayout and tag_editor.
      id = com.valvarel.pixbe.R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.setting_line;
      // setting_line, setting_line1 and setting_line2 are three separate ids, each of which must
      // be present.
      View settingLine = rootView.findViewById(id);
      if (settingLine == null) {
        break missingId;
      }

      id = R.id.setting_line1;
      View settingLine1 = rootView.findViewById(id);
      if (settingLine1 == null) {
        break missingId;
      }

      id = R.id.setting_line2;
      View settingLine2 = rootView.findViewById(id);
      if (settingLine2 == null) {
        break missingId;
      }

      id = R.id.switch_original_picture;
      // Must be the AndroidX SwitchCompat or a subclass; a framework Switch under this id fails
      // the assignment with ClassCastException.
      SwitchCompat switchOriginalPicture = rootView.findViewById(id);
      if (switchOriginalPicture == null) {
        break missingId;
      }

      // Resolved through com.valvarel.pixbe.R. The view found must be an FOTagEditor.
      id = com.valvarel.pixbe.R.id.tag_editor;
      FOTagEditor tagEditor = rootView.findViewById(id);
      if (tagEditor == null) {
        break missingId;
      }

      id = R.id.text_input;
      ImageView textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.tv_add_circle;
      TextView tvAddCircle = rootView.findViewById(id);
      if (tvAddCircle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_nomal;
      TextView tvDeleteNomal = rootView.findViewById(id);
      if (tvDeleteNomal == null) {
        break missingId;
      }

      id = R.id.tv_des_notice;
      TextView tvDesNotice = rootView.findViewById(id);
      if (tvDesNotice == null) {
        break missingId;
      }

      id = R.id.tv_input_check;
      TextView tvInputCheck = rootView.findViewById(id);
      if (tvInputCheck == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_original_picture;
      TextView tvOriginalPicture = rootView.findViewById(id);
      if (tvOriginalPicture == null) {
        break missingId;
      }

      id = R.id.tv_publish_des;
      TextView tvPublishDes = rootView.findViewById(id);
      if (tvPublishDes == null) {
        break missingId;
      }

      id = R.id.tv_tag_check;
      TextView tvTagCheck = rootView.findViewById(id);
      if (tvTagCheck == null) {
        break missingId;
      }

      id = R.id.tv_tag_hint;
      TextView tvTagHint = rootView.findViewById(id);
      if (tvTagHint == null) {
        break missingId;
      }

      id = R.id.tv_tag_notice;
      TextView tvTagNotice = rootView.findViewById(id);
      if (tvTagNotice == null) {
        break missingId;
      }

      id = R.id.view;
      // Last lookup; passing this check means every required view was found.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView is passed twice in effect,
      // once directly and once as clPublish, and the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityPublishWorksBinding((ConstraintLayout) rootView, binding_appbarLayout,
          clPublish, deleteContainer, dividerAppbar, emojiLayout, emojiconsView, emoticonInput,
          etDescreption, ivDelete, ivDeleteNomal, ivPublishCircle, keyboardInterceptor, llDelete,
          llDeleteNomal, llGroup, binding_llItemTag, locationInput, moreOperationLayout,
          publishTvGroup, rlPublishTvGroup, rvPublishInfo, rvUploadContent, scrollview, settingLine,
          settingLine1, settingLine2, switchOriginalPicture, tagEditor, textInput, tvAddCircle,
          tvDelete, tvDeleteNomal, tvDesNotice, tvInputCheck, tvLocation, tvOriginalPicture,
          tvPublishDes, tvTagCheck, tvTagHint, tvTagNotice, view);
    }
    // Example: if every view up to tv_location is found but tv_original_picture is absent, id
    // holds R.id.tv_original_picture here, the message ends in id/tv_original_picture, and the
    // views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a resource exception, so code
    // guarding against it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
