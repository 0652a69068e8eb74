/*
 * Holds typed references to the emoji_keyboard_view layout: a LinearLayout root with a ViewPager,
 * a send Button and a LinearLayout tab strip. inflate builds the tree, optionally adds it to a
 * parent, and hands the root to bind. bind finds the three children by id in the order pager,
 * send, tab and throws on the first one absent, naming its resource. The resulting object keeps
 * only final references to those views.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;

public final class EmojiKeyboardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager emojisPager;

  @NonNull
  public final Button emojisSend;

  @NonNull
  public final LinearLayout emojisTab;

  private EmojiKeyboardViewBinding(@NonNull LinearLayout rootView, @NonNull ViewPager emojisPager,
      @NonNull Button emojisSend, @NonNull LinearLayout emojisTab) {
    this.rootView = rootView;
    this.emojisPager = emojisPager;
    this.emojisSend = emojisSend;
    this.emojisTab = emojisTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so that bind receives the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.emoji_keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiKeyboardViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Any failed lookup jumps past the return to the lines after the block, with id still naming
    // that lookup; a missing emojis_send leaves id at R.id.emojis_send even though the pager was
    // found.
    missingId: {
      id = R.id.emojis_pager;
      ViewPager emojisPager = rootView.findViewById(id);
      if (emojisPager == null) {
        break missingId;
      }

      id = R.id.emojis_send;
      Button emojisSend = rootView.findViewById(id);
      if (emojisSend == null) {
        break missingId;
      }

      id = R.id.emojis_tab;
      LinearLayout emojisTab = rootView.findViewById(id);
      if (emojisTab == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a LinearLayout or the cast
      // throws.
      return new EmojiKeyboardViewBinding((LinearLayout) rootView, emojisPager, emojisSend,
          emojisTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
