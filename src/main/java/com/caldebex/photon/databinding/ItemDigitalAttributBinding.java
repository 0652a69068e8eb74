/*
 * Binds the item_digital_attribut layout, a FrameLayout root holding three TextViews. Inflating
 * creates the tree and hands it to bind, which can also run on a tree that is already inflated.
 * bind finds desc, number and title in that order. It throws naming the first one it cannot find,
 * so a returned instance always has all three set.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemDigitalAttributBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  private ItemDigitalAttributBinding(@NonNull FrameLayout rootView, @NonNull TextView desc,
      @NonNull TextView number, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitalAttributBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalAttributBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach off makes inflate return the new view for bind to search. addView then
    // attaches it by hand, so parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_digital_attribut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalAttributBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search records its ID first. If number and title are both missing, the block exits at
    // number and the exception names number.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root other than FrameLayout throws ClassCastException here, after every child has been
      // found.
      return new ItemDigitalAttributBinding((FrameLayout) rootView, desc, number, title);
    }
    // Reached only by break. Turns the numeric ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
