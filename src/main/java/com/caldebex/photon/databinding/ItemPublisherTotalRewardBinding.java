/*
 * Holds the single publisherTotalReward TextView of the item_publisher_total_reward layout, under
 * a LinearLayout root. inflate produces the tree, optionally adds it to a parent, and hands it to
 * bind. bind returns a binding when the TextView exists and otherwise throws a
 * NullPointerException naming its ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemPublisherTotalRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView publisherTotalReward;

  private ItemPublisherTotalRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView publisherTotalReward) {
    this.rootView = rootView;
    this.publisherTotalReward = publisherTotalReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublisherTotalRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the returned root has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublisherTotalRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params; manual attaching below keeps
    // the inflated root as the value passed to bind.
    View root = inflater.inflate(R.layout.item_publisher_total_reward, parent, false);
    // Calling with true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublisherTotalRewardBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.publisher_total_reward;
      // The result is cast to TextView at this assignment; a view of another class under this ID
      // throws ClassCastException.
      TextView publisherTotalReward = rootView.findViewById(id);
      if (publisherTotalReward == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new ItemPublisherTotalRewardBinding((LinearLayout) rootView, publisherTotalReward);
    }
    // With one lookup, a failure always reports publisher_total_reward, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
