/*
 * Wraps the item_event_selected layout, a CardView card, in an object holding typed references to
 * four of its child views. inflate creates the tree and passes its root to bind. bind resolves
 * each child by ID and passes all of them to the private constructor. A missing ID stops binding
 * with a NullPointerException that names it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.AspectRatioImageView;

public final class ItemEventSelectedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemEventSelectedBrief;

  /**
   * Typed as the project's AspectRatioImageView, so the view found under that ID must be of this
   * class or a subclass. Otherwise the assignment from findViewById fails with a
   * ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView itemEventSelectedImg;

  @NonNull
  public final ImageView itemEventSelectedNew;

  @NonNull
  public final TextView itemEventSelectedTitle;

  private ItemEventSelectedBinding(@NonNull CardView rootView,
      @NonNull TextView itemEventSelectedBrief, @NonNull AspectRatioImageView itemEventSelectedImg,
      @NonNull ImageView itemEventSelectedNew, @NonNull TextView itemEventSelectedTitle) {
    this.rootView = rootView;
    this.itemEventSelectedBrief = itemEventSelectedBrief;
    this.itemEventSelectedImg = itemEventSelectedImg;
    this.itemEventSelectedNew = itemEventSelectedNew;
    this.itemEventSelectedTitle = itemEventSelectedTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent is used only for layout params. A null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_event_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null. The break leaves id set to that view's
    // ID for the error below.
    missingId: {
      id = R.id.item_event_selected_brief;
      TextView itemEventSelectedBrief = rootView.findViewById(id);
      if (itemEventSelectedBrief == null) {
        break missingId;
      }

      id = R.id.item_event_selected_img;
      AspectRatioImageView itemEventSelectedImg = rootView.findViewById(id);
      if (itemEventSelectedImg == null) {
        break missingId;
      }

      id = R.id.item_event_selected_new;
      ImageView itemEventSelectedNew = rootView.findViewById(id);
      if (itemEventSelectedNew == null) {
        break missingId;
      }

      id = R.id.item_event_selected_title;
      TextView itemEventSelectedTitle = rootView.findViewById(id);
      if (itemEventSelectedTitle == null) {
        break missingId;
      }

      return new ItemEventSelectedBinding((CardView) rootView, itemEventSelectedBrief,
          itemEventSelectedImg, itemEventSelectedNew, itemEventSelectedTitle);
    }
    // Example: if the brief view exists but the img ID is absent, id holds the img ID and the
    // thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
