/*
 * Gives typed access to the text, image and frame views of the fragment_discover_activity_item
 * layout, whose root is a CardView. Instances come only from bind, called either directly or
 * through inflate. bind finds all six child views by ID in the order the fields are declared. It
 * throws a NullPointerException naming the first view it cannot find. getRoot returns the card
 * itself.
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
import com.caldebex.photon.widget.RoundCornerImageView;

public final class FragmentDiscoverActivityItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView discoverActivityItemEnd;

  @NonNull
  public final RoundCornerImageView discoverActivityItemImageView;

  @NonNull
  public final RatioFrameLayout discoverActivityItemRf;

  @NonNull
  public final TextView discoverActivityItemTitle;

  @NonNull
  public final TextView discoverActivityStatus;

  @NonNull
  public final ImageView ivNewIcon;

  /**
   * Private so that every instance passes through bind, where each argument has already been
   * checked for null.
   */
  private FragmentDiscoverActivityItemBinding(@NonNull CardView rootView,
      @NonNull TextView discoverActivityItemEnd,
      @NonNull RoundCornerImageView discoverActivityItemImageView,
      @NonNull RatioFrameLayout discoverActivityItemRf,
      @NonNull TextView discoverActivityItemTitle, @NonNull TextView discoverActivityStatus,
      @NonNull ImageView ivNewIcon) {
    this.rootView = rootView;
    this.discoverActivityItemEnd = discoverActivityItemEnd;
    this.discoverActivityItemImageView = discoverActivityItemImageView;
    this.discoverActivityItemRf = discoverActivityItemRf;
    this.discoverActivityItemTitle = discoverActivityItemTitle;
    this.discoverActivityStatus = discoverActivityStatus;
    this.ivNewIcon = ivNewIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the card that was passed to bind, which is the whole item and not one of its
    // children.
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the card itself and not the parent. Passing
    // parent still lets the inflater give the card layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_discover_activity_item, parent, false);
    // Dereferences parent only when attachToParent is true, so inflate(inflater) with its null
    // parent is valid.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverActivityItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is set before each one, so if several views were
      // absent the message would name only the first, discover_activity_item_end.
      id = R.id.discover_activity_item_end;
      TextView discoverActivityItemEnd = rootView.findViewById(id);
      if (discoverActivityItemEnd == null) {
        break missingId;
      }

      id = R.id.discover_activity_item_image_view;
      RoundCornerImageView discoverActivityItemImageView = rootView.findViewById(id);
      if (discoverActivityItemImageView == null) {
        break missingId;
      }

      id = R.id.discover_activity_item_rf;
      RatioFrameLayout discoverActivityItemRf = rootView.findViewById(id);
      if (discoverActivityItemRf == null) {
        break missingId;
      }

      id = R.id.discover_activity_item_title;
      TextView discoverActivityItemTitle = rootView.findViewById(id);
      if (discoverActivityItemTitle == null) {
        break missingId;
      }

      id = R.id.discover_activity_status;
      TextView discoverActivityStatus = rootView.findViewById(id);
      if (discoverActivityStatus == null) {
        break missingId;
      }

      id = R.id.iv_new_icon;
      ImageView ivNewIcon = rootView.findViewById(id);
      if (ivNewIcon == null) {
        break missingId;
      }

      // The cast to CardView runs only after all six lookups succeed, and it throws
      // ClassCastException if the layout root is some other type.
      return new FragmentDiscoverActivityItemBinding((CardView) rootView, discoverActivityItemEnd,
          discoverActivityItemImageView, discoverActivityItemRf, discoverActivityItemTitle,
          discoverActivityStatus, ivNewIcon);
    }
    // Only a break reaches this line, with id naming the failed lookup; getResourceName expands it
    // to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
