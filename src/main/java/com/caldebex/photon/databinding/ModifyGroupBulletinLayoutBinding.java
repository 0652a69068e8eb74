/*
 * Binds the modify_group_bulletin_layout view tree, exposing a FrameLayout, an EmojiKeyboard, a
 * CheckBox, an XEditText, a TextView and an ImageView under a LinearLayout root. Either inflate
 * overload produces the root and hands it to bind, which looks each view up by ID in a fixed order
 * and builds the holder only once all six are found. Callers reach the views through the public
 * final fields and the root through getRoot. Nothing is looked up again after construction.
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
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.EmojiKeyboard;
import com.caldebex.photon.widget.XEditText;

public final class ModifyGroupBulletinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout groupSettingEmojiconsLayout;

  @NonNull
  public final EmojiKeyboard groupSettingEmojiconsView;

  @NonNull
  public final CheckBox groupSettingEmoticonInput;

  @NonNull
  public final XEditText groupSettingEtBulletin;

  @NonNull
  public final TextView groupSettingLimitNumber;

  @NonNull
  public final ImageView ivNotify;

  /**
   * The constructor only stores references. It is private, so an instance exists only after bind
   * has confirmed that every view is present.
   */
  private ModifyGroupBulletinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout groupSettingEmojiconsLayout,
      @NonNull EmojiKeyboard groupSettingEmojiconsView,
      @NonNull CheckBox groupSettingEmoticonInput, @NonNull XEditText groupSettingEtBulletin,
      @NonNull TextView groupSettingLimitNumber, @NonNull ImageView ivNotify) {
    this.rootView = rootView;
    this.groupSettingEmojiconsLayout = groupSettingEmojiconsLayout;
    this.groupSettingEmojiconsView = groupSettingEmojiconsView;
    this.groupSettingEmoticonInput = groupSettingEmoticonInput;
    this.groupSettingEtBulletin = groupSettingEtBulletin;
    this.groupSettingLimitNumber = groupSettingLimitNumber;
    this.ivNotify = ivNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyGroupBulletinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyGroupBulletinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but does not attach the view. The addView
    // call on the next lines does that, and it requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.modify_group_bulletin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyGroupBulletinLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // The six lookups run in declaration order and stop at the first null. For example, if both
    // the CheckBox and the ImageView are missing, the exception names group_setting_emoticon_input
    // because its check runs earlier.
    missingId: {
      id = R.id.group_setting_emojicons_layout;
      FrameLayout groupSettingEmojiconsLayout = rootView.findViewById(id);
      if (groupSettingEmojiconsLayout == null) {
        break missingId;
      }

      id = R.id.group_setting_emojicons_view;
      EmojiKeyboard groupSettingEmojiconsView = rootView.findViewById(id);
      if (groupSettingEmojiconsView == null) {
        break missingId;
      }

      id = R.id.group_setting_emoticon_input;
      CheckBox groupSettingEmoticonInput = rootView.findViewById(id);
      if (groupSettingEmoticonInput == null) {
        break missingId;
      }

      id = R.id.group_setting_et_bulletin;
      XEditText groupSettingEtBulletin = rootView.findViewById(id);
      if (groupSettingEtBulletin == null) {
        break missingId;
      }

      id = R.id.group_setting_limit_number;
      TextView groupSettingLimitNumber = rootView.findViewById(id);
      if (groupSettingLimitNumber == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = rootView.findViewById(id);
      if (ivNotify == null) {
        break missingId;
      }

      return new ModifyGroupBulletinLayoutBinding((LinearLayout) rootView,
          groupSettingEmojiconsLayout, groupSettingEmojiconsView, groupSettingEmoticonInput,
          groupSettingEtBulletin, groupSettingLimitNumber, ivNotify);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is the
    // fixed prefix followed by that readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
