/*
 * Holds typed references to the emoji_view layout: a ConstraintLayout root with a plain View, a
 * ViewPager, a TextView used as the send control and a LinearLayout tab strip. inflate builds the
 * tree and passes its root to bind, which checks the children in the order line, pager, send, tab.
 * The first one absent stops the lookup and is named in the thrown exception. All fields are final
 * and set once in the private constructor.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;

public final class EmojiViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View emojisLine;

  @NonNull
  public final ViewPager emojisPager;

  /**
   * A TextView here, while the keyboard-view binding types its send view as Button.
   */
  @NonNull
  public final TextView emojisSend;

  @NonNull
  public final LinearLayout emojisTab;

  private EmojiViewBinding(@NonNull ConstraintLayout rootView, @NonNull View emojisLine,
      @NonNull ViewPager emojisPager, @NonNull TextView emojisSend,
      @NonNull LinearLayout emojisTab) {
    this.rootView = rootView;
    this.emojisLine = emojisLine;
    this.emojisPager = emojisPager;
    this.emojisSend = emojisSend;
    this.emojisTab = emojisTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, if requested, happens through addView
    // afterwards.
    View root = inflater.inflate(R.layout.emoji_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // A failed lookup breaks straight to the throw; if emojis_pager is absent, emojis_line has
    // already passed and id names emojis_pager.
    missingId: {
      id = R.id.emojis_line;
      View emojisLine = rootView.findViewById(id);
      if (emojisLine == null) {
        break missingId;
      }

      id = R.id.emojis_pager;
      ViewPager emojisPager = rootView.findViewById(id);
      if (emojisPager == null) {
        break missingId;
      }

      id = R.id.emojis_send;
      TextView emojisSend = rootView.findViewById(id);
      if (emojisSend == null) {
        break missingId;
      }

      id = R.id.emojis_tab;
      LinearLayout emojisTab = rootView.findViewById(id);
      if (emojisTab == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new EmojiViewBinding((ConstraintLayout) rootView, emojisLine, emojisPager, emojisSend,
          emojisTab);
    }
    // The int id becomes a package:type/entry name so the error shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
