/*
 * Wraps the item_event_course layout, a CardView card, in an object holding typed references to
 * eight of its child views. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up each child by ID once and gives them to the private constructor, which stores them
 * as final public fields. If any listed ID is absent from the tree, bind throws a
 * NullPointerException naming the first missing one.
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

public final class ItemEventCourseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divideView;

  /**
   * Resolved through the item_event_article_rf ID. Because lookups search only this binding's own
   * root, a matching ID in another card's tree does not interfere.
   */
  @NonNull
  public final RatioFrameLayout itemEventArticleRf;

  @NonNull
  public final TextView itemEventCourseDesc;

  @NonNull
  public final ImageView itemEventCourseImg;

  @NonNull
  public final ImageView itemEventCourseNew;

  @NonNull
  public final TextView itemEventCourseTitle;

  @NonNull
  public final TextView itemEventCourseType;

  @NonNull
  public final TextView topTag;

  /**
   * Called only from bind after every lookup has succeeded, so each field refers to a live child
   * of rootView.
   */
  private ItemEventCourseBinding(@NonNull CardView rootView, @NonNull View divideView,
      @NonNull RatioFrameLayout itemEventArticleRf, @NonNull TextView itemEventCourseDesc,
      @NonNull ImageView itemEventCourseImg, @NonNull ImageView itemEventCourseNew,
      @NonNull TextView itemEventCourseTitle, @NonNull TextView itemEventCourseType,
      @NonNull TextView topTag) {
    this.rootView = rootView;
    this.divideView = divideView;
    this.itemEventArticleRf = itemEventArticleRf;
    this.itemEventCourseDesc = itemEventCourseDesc;
    this.itemEventCourseImg = itemEventCourseImg;
    this.itemEventCourseNew = itemEventCourseNew;
    this.itemEventCourseTitle = itemEventCourseTitle;
    this.itemEventCourseType = itemEventCourseType;
    this.topTag = topTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller is responsible for adding the root and
    // giving it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so parent only shapes the layout params. The explicit
    // addView below does the attaching, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_event_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventCourseBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block to the throw. Because id was updated just
    // before that lookup, the error names exactly the view that failed, and later IDs are never
    // checked.
    missingId: {
      id = R.id.divide_view;
      View divideView = rootView.findViewById(id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.item_event_article_rf;
      RatioFrameLayout itemEventArticleRf = rootView.findViewById(id);
      if (itemEventArticleRf == null) {
        break missingId;
      }

      id = R.id.item_event_course_desc;
      TextView itemEventCourseDesc = rootView.findViewById(id);
      if (itemEventCourseDesc == null) {
        break missingId;
      }

      id = R.id.item_event_course_img;
      ImageView itemEventCourseImg = rootView.findViewById(id);
      if (itemEventCourseImg == null) {
        break missingId;
      }

      id = R.id.item_event_course_new;
      ImageView itemEventCourseNew = rootView.findViewById(id);
      if (itemEventCourseNew == null) {
        break missingId;
      }

      id = R.id.item_event_course_title;
      TextView itemEventCourseTitle = rootView.findViewById(id);
      if (itemEventCourseTitle == null) {
        break missingId;
      }

      id = R.id.item_event_course_type;
      TextView itemEventCourseType = rootView.findViewById(id);
      if (itemEventCourseType == null) {
        break missingId;
      }

      id = R.id.top_tag;
      TextView topTag = rootView.findViewById(id);
      if (topTag == null) {
        break missingId;
      }

      // The CardView cast assumes the layout's root element is a CardView; a different root throws
      // ClassCastException here, after all IDs were found.
      return new ItemEventCourseBinding((CardView) rootView, divideView, itemEventArticleRf,
          itemEventCourseDesc, itemEventCourseImg, itemEventCourseNew, itemEventCourseTitle,
          itemEventCourseType, topTag);
    }
    // Example: if top_tag is missing, the first seven lookups pass, id holds the top_tag ID, and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
