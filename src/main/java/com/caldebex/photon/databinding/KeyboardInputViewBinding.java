/*
 * Binds a text-input bar to typed final fields: a LinearLayout root holding an ImageView, a
 * LinearLayout, an EmojiKeyboard, a ConstraintLayout, a MentionEditText, a plain View and a
 * CheckBox. Both inflate overloads inflate the layout and pass the root to bind. bind finds the
 * seven children by id in a fixed order and returns only when none of them is missing, throwing
 * with the name of the first absent id otherwise.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.EmojiKeyboard;
import com.caldebex.photon.widget.mentions.edit.MentionEditText;

public final class KeyboardInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMention;

  @NonNull
  public final LinearLayout emojiLayout;

  @NonNull
  public final EmojiKeyboard emojiconsView;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final MentionEditText inputContent;

  /**
   * Typed as a plain View, so any view class under this id satisfies the binding.
   */
  @NonNull
  public final View inputLine;

  @NonNull
  public final CheckBox toggleKeyboardEmoji;

  private KeyboardInputViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMention,
      @NonNull LinearLayout emojiLayout, @NonNull EmojiKeyboard emojiconsView,
      @NonNull ConstraintLayout inputContainer, @NonNull MentionEditText inputContent,
      @NonNull View inputLine, @NonNull CheckBox toggleKeyboardEmoji) {
    this.rootView = rootView;
    this.btnMention = btnMention;
    this.emojiLayout = emojiLayout;
    this.emojiconsView = emojiconsView;
    this.inputContainer = inputContainer;
    this.inputContent = inputContent;
    this.inputLine = inputLine;
    this.toggleKeyboardEmoji = toggleKeyboardEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done explicitly below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.keyboard_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardInputViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_mention;
      ImageView btnMention = rootView.findViewById(id);
      if (btnMention == null) {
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

      id = R.id.input_container;
      ConstraintLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_content;
      MentionEditText inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_line;
      // Because the declared type is View, this lookup cannot fail with ClassCastException; only
      // the id being absent stops binding.
      View inputLine = rootView.findViewById(id);
      if (inputLine == null) {
        break missingId;
      }

      id = R.id.toggle_keyboard_emoji;
      CheckBox toggleKeyboardEmoji = rootView.findViewById(id);
      if (toggleKeyboardEmoji == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all seven lookups
      // have passed.
      return new KeyboardInputViewBinding((LinearLayout) rootView, btnMention, emojiLayout,
          emojiconsView, inputContainer, inputContent, inputLine, toggleKeyboardEmoji);
    }
    // For example, if emojicons_view is missing, the message names that resource and
    // input_container and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
