/*
 * Wraps the item_event_article layout, whose root is a CardView, in an object that holds typed
 * references to six of its child views. Both inflate overloads build the view tree and then call
 * bind. bind looks up each child by ID once and passes the results to the private constructor,
 * which stores them as final fields. If the layout lacks any of these IDs, bind throws a
 * NullPointerException naming the first missing one, so no partly filled binding is ever returned.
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
import com.caldebex.photon.widget.RatioFrameLayout;

public final class ItemEventArticleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView rather than
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemEventArticleDesc;

  @NonNull
  public final ImageView itemEventArticleImg;

  @NonNull
  public final ImageView itemEventArticleNew;

  @NonNull
  public final RatioFrameLayout itemEventArticleRf;

  @NonNull
  public final TextView itemEventArticleTitle;

  @NonNull
  public final TextView itemEventArticleType;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field can hold null.
   */
  private ItemEventArticleBinding(@NonNull CardView rootView,
      @NonNull TextView itemEventArticleDesc, @NonNull ImageView itemEventArticleImg,
      @NonNull ImageView itemEventArticleNew, @NonNull RatioFrameLayout itemEventArticleRf,
      @NonNull TextView itemEventArticleTitle, @NonNull TextView itemEventArticleType) {
    this.rootView = rootView;
    this.itemEventArticleDesc = itemEventArticleDesc;
    this.itemEventArticleImg = itemEventArticleImg;
    this.itemEventArticleNew = itemEventArticleNew;
    this.itemEventArticleRf = itemEventArticleRf;
    this.itemEventArticleTitle = itemEventArticleTitle;
    this.itemEventArticleType = itemEventArticleType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so the caller must
    // attach it and supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is only used to build layout params that suit
    // its type. Attaching happens separately below, which means parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_event_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of this labeled
    // block, skipping the return. Lookups run in this fixed order and stop at the first miss, so
    // the code after the block reports only that ID.
    missingId: {
      id = R.id.item_event_article_desc;
      TextView itemEventArticleDesc = rootView.findViewById(id);
      if (itemEventArticleDesc == null) {
        break missingId;
      }

      id = R.id.item_event_article_img;
      ImageView itemEventArticleImg = rootView.findViewById(id);
      if (itemEventArticleImg == null) {
        break missingId;
      }

      id = R.id.item_event_article_new;
      ImageView itemEventArticleNew = rootView.findViewById(id);
      if (itemEventArticleNew == null) {
        break missingId;
      }

      id = R.id.item_event_article_rf;
      RatioFrameLayout itemEventArticleRf = rootView.findViewById(id);
      if (itemEventArticleRf == null) {
        break missingId;
      }

      id = R.id.item_event_article_title;
      TextView itemEventArticleTitle = rootView.findViewById(id);
      if (itemEventArticleTitle == null) {
        break missingId;
      }

      id = R.id.item_event_article_type;
      TextView itemEventArticleType = rootView.findViewById(id);
      if (itemEventArticleType == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView; any other root type fails here with a
      // ClassCastException after all lookups have passed.
      return new ItemEventArticleBinding((CardView) rootView, itemEventArticleDesc,
          itemEventArticleImg, itemEventArticleNew, itemEventArticleRf, itemEventArticleTitle,
          itemEventArticleType);
    }
    // Example: if item_event_article_img is absent, desc is found, img returns null, and id still
    // holds the img ID. The message then ends with that ID's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
