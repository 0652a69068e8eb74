/*
 * Binds the item_event_activity layout, whose CardView root contains four TextViews, two
 * ImageViews and a RatioFrameLayout. inflate builds the tree and routes its root through bind,
 * which finds the seven views by id in a fixed order. bind returns a binding only when all seven
 * are found; otherwise it throws with the name of the first missing id. Instances hold these
 * references and the root and nothing more.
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

public final class ItemEventActivityBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot can return it without callers casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemEventActivityDesc;

  @NonNull
  public final ImageView itemEventActivityImg;

  @NonNull
  public final ImageView itemEventActivityNew;

  /**
   * Found by id like the other views; it is the one view here whose type comes from the app's
   * widget package.
   */
  @NonNull
  public final RatioFrameLayout itemEventActivityRf;

  @NonNull
  public final TextView itemEventActivityState;

  @NonNull
  public final TextView itemEventActivityTitle;

  @NonNull
  public final TextView itemEventActivityType;

  /**
   * Private, with bind as its one caller, so all seven fields are set from successful lookups.
   */
  private ItemEventActivityBinding(@NonNull CardView rootView,
      @NonNull TextView itemEventActivityDesc, @NonNull ImageView itemEventActivityImg,
      @NonNull ImageView itemEventActivityNew, @NonNull RatioFrameLayout itemEventActivityRf,
      @NonNull TextView itemEventActivityState, @NonNull TextView itemEventActivityTitle,
      @NonNull TextView itemEventActivityType) {
    this.rootView = rootView;
    this.itemEventActivityDesc = itemEventActivityDesc;
    this.itemEventActivityImg = itemEventActivityImg;
    this.itemEventActivityNew = itemEventActivityNew;
    this.itemEventActivityRf = itemEventActivityRf;
    this.itemEventActivityState = itemEventActivityState;
    this.itemEventActivityTitle = itemEventActivityTitle;
    this.itemEventActivityType = itemEventActivityType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is not attached here. attachToParent true then adds
    // it with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_event_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventActivityBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first and breaks on null, so the exception always names the first view
    // missing in this order. For example, a layout lacking only item_event_activity_state passes
    // four checks and reports that id.
    missingId: {
      id = R.id.item_event_activity_desc;
      TextView itemEventActivityDesc = rootView.findViewById(id);
      if (itemEventActivityDesc == null) {
        break missingId;
      }

      id = R.id.item_event_activity_img;
      ImageView itemEventActivityImg = rootView.findViewById(id);
      if (itemEventActivityImg == null) {
        break missingId;
      }

      id = R.id.item_event_activity_new;
      ImageView itemEventActivityNew = rootView.findViewById(id);
      if (itemEventActivityNew == null) {
        break missingId;
      }

      id = R.id.item_event_activity_rf;
      RatioFrameLayout itemEventActivityRf = rootView.findViewById(id);
      if (itemEventActivityRf == null) {
        break missingId;
      }

      id = R.id.item_event_activity_state;
      TextView itemEventActivityState = rootView.findViewById(id);
      if (itemEventActivityState == null) {
        break missingId;
      }

      id = R.id.item_event_activity_title;
      TextView itemEventActivityTitle = rootView.findViewById(id);
      if (itemEventActivityTitle == null) {
        break missingId;
      }

      id = R.id.item_event_activity_type;
      TextView itemEventActivityType = rootView.findViewById(id);
      if (itemEventActivityType == null) {
        break missingId;
      }

      // The CardView cast happens only after all seven lookups, so a root of another type then
      // fails with ClassCastException.
      return new ItemEventActivityBinding((CardView) rootView, itemEventActivityDesc,
          itemEventActivityImg, itemEventActivityNew, itemEventActivityRf, itemEventActivityState,
          itemEventActivityTitle, itemEventActivityType);
    }
    // Reached only by a break, so id is the id of the failed lookup, and getResourceName turns it
    // into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
