/*
 * Binds the work-edit layout, whose FrameLayout root holds an included toolbar, a mention text
 * field, a picture list, a tag editor, location and group rows, and a publish tool bar with an
 * emoji keyboard. inflate builds the tree and passes its root to bind. bind wraps the toolbar root
 * in a nested ToolbarLayoutBinding first, then looks up the remaining seventeen views in a fixed
 * order. The private constructor runs only when every view has been found. A missing id ends bind
 * with a NullPointerException that names the resource.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.EmojiKeyboard;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.PublishToolLayout;
import com.caldebex.photon.widget.mentions.edit.MentionEditText;
import com.caldebex.photon.widget.tagview.FOTagEditor;

/**
 * Instances come only from bind. Every field is final and refers to a view inside the FrameLayout
 * returned by getRoot.
 */
public final class ActivityWorkEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field holds a binding, not a view. The toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final MentionEditText workEditDesc;

  @NonNull
  public final LinearLayoutCompat workEditGroupLl;

  @NonNull
  public final TextView workEditGroupTip;

  @NonNull
  public final TextView workEditGroupTv;

  @NonNull
  public final InterceptFrameLayout workEditIfl;

  @NonNull
  public final LinearLayoutCompat workEditLocationLl;

  @NonNull
  public final TextView workEditLocationTv;

  @NonNull
  public final RecyclerView workEditPicture;

  @NonNull
  public final FOTagEditor workEditTag;

  @NonNull
  public final TextView workEditTagGuide;

  @NonNull
  public final LinearLayout workEditTagRecent;

  @NonNull
  public final PublishToolLayout workEditTool;

  /**
   * The emoji toggle is declared as a CheckBox, so the view at work_edit_tool_emoji must be a
   * CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox workEditToolEmoji;

  @NonNull
  public final EmojiKeyboard workEditToolEmojiKeyboard;

  @NonNull
  public final LinearLayout workEditToolLl;

  @NonNull
  public final ImageView workEditToolLocation;

  @NonNull
  public final ImageView workEditToolMention;

  /**
   * The constructor only stores views that bind has already resolved and null-checked.
   */
  private ActivityWorkEditBinding(@NonNull FrameLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull MentionEditText workEditDesc,
      @NonNull LinearLayoutCompat workEditGroupLl, @NonNull TextView workEditGroupTip,
      @NonNull TextView workEditGroupTv, @NonNull InterceptFrameLayout workEditIfl,
      @NonNull LinearLayoutCompat workEditLocationLl, @NonNull TextView workEditLocationTv,
      @NonNull RecyclerView workEditPicture, @NonNull FOTagEditor workEditTag,
      @NonNull TextView workEditTagGuide, @NonNull LinearLayout workEditTagRecent,
      @NonNull PublishToolLayout workEditTool, @NonNull CheckBox workEditToolEmoji,
      @NonNull EmojiKeyboard workEditToolEmojiKeyboard, @NonNull LinearLayout workEditToolLl,
      @NonNull ImageView workEditToolLocation, @NonNull ImageView workEditToolMention) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.workEditDesc = workEditDesc;
    this.workEditGroupLl = workEditGroupLl;
    this.workEditGroupTip = workEditGroupTip;
    this.workEditGroupTv = workEditGroupTv;
    this.workEditIfl = workEditIfl;
    this.workEditLocationLl = workEditLocationLl;
    this.workEditLocationTv = workEditLocationTv;
    this.workEditPicture = workEditPicture;
    this.workEditTag = workEditTag;
    this.workEditTagGuide = workEditTagGuide;
    this.workEditTagRecent = workEditTagRecent;
    this.workEditTool = workEditTool;
    this.workEditToolEmoji = workEditToolEmoji;
    this.workEditToolEmojiKeyboard = workEditToolEmojiKeyboard;
    this.workEditToolLl = workEditToolLl;
    this.workEditToolLocation = workEditToolLocation;
    this.workEditToolMention = workEditToolMention;
  }

  /**
   * The return type is narrowed to FrameLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first one missing, reports its id.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      // Only the included layout's root is checked here. Its inner views are resolved by
      // ToolbarLayoutBinding.bind on the next line, before any other id in this method is tried.
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      id = com.valvarel.pixbe.R.id.work_edit_desc;
      // MentionEditText, InterceptFrameLayout, FOTagEditor, PublishToolLayout and EmojiKeyboard
      // must be the actual classes, or subclasses, of the views at their ids. Otherwise the cast
      // inside findViewById throws ClassCastException.
      MentionEditText workEditDesc = rootView.findViewById(id);
      if (workEditDesc == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_group_ll;
      // The group and location rows are declared as LinearLayoutCompat, while work_edit_tool_ll
      // and work_edit_tag_recent are plain LinearLayout. LinearLayoutCompat is not a LinearLayout
      // subclass, so each view must keep the type declared here.
      LinearLayoutCompat workEditGroupLl = rootView.findViewById(id);
      if (workEditGroupLl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_group_tip;
      TextView workEditGroupTip = rootView.findViewById(id);
      if (workEditGroupTip == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_group_tv;
      TextView workEditGroupTv = rootView.findViewById(id);
      if (workEditGroupTv == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_ifl;
      InterceptFrameLayout workEditIfl = rootView.findViewById(id);
      if (workEditIfl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_location_ll;
      LinearLayoutCompat workEditLocationLl = rootView.findViewById(id);
      if (workEditLocationLl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_location_tv;
      TextView workEditLocationTv = rootView.findViewById(id);
      if (workEditLocationTv == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_picture;
      RecyclerView workEditPicture = rootView.findViewById(id);
      if (workEditPicture == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_tag;
      FOTagEditor workEditTag = rootView.findViewById(id);
      if (workEditTag == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_tag_guide;
      TextView workEditTagGuide = rootView.findViewById(id);
      if (workEditTagGuide == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_tag_recent;
      LinearLayout workEditTagRecent = rootView.findViewById(id);
      if (workEditTagRecent == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_tool;
      PublishToolLayout workEditTool = rootView.findViewById(id);
      if (workEditTool == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_tool_emoji;
      CheckBox workEditToolEmoji = rootView.findViewById(id);
      if (workEditToolEmoji == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_tool_emoji_keyboard;
      EmojiKeyboard workEditToolEmojiKeyboard = rootView.findViewById(id);
      if (workEditToolEmojiKeyboard == null) {
        break missingId;
      }

      // This id is the only one in this bind read from com.caldebex.photon.R; the rest use
      // com.valvarel.pixbe.R.
      id = R.id.work_edit_tool_ll;
      LinearLayout workEditToolLl = rootView.findViewById(id);
      if (workEditToolLl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_tool_location;
      ImageView workEditToolLocation = rootView.findViewById(id);
      if (workEditToolLocation == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.work_edit_tool_mention;
      ImageView workEditToolMention = rootView.findViewById(id);
      if (workEditToolMention == null) {
        break missingId;
      }

      // This is reached only when all eighteen steps succeeded. The cast requires the layout root
      // to be a FrameLayout.
      return new ActivityWorkEditBinding((FrameLayout) rootView, binding_appbarLayout,
          workEditDesc, workEditGroupLl, workEditGroupTip, workEditGroupTv, workEditIfl,
          workEditLocationLl, workEditLocationTv, workEditPicture, workEditTag, workEditTagGuide,
          workEditTagRecent, workEditTool, workEditToolEmoji, workEditToolEmojiKeyboard,
          workEditToolLl, workEditToolLocation, workEditToolMention);
    }
    // For example, if work_edit_tool_mention is the only absent id, every earlier lookup succeeds,
    // id holds its value, and the message ends in id/work_edit_tool_mention.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
