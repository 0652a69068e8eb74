/*
 * Binds a single-tag row from the item_search_recommend_tag layout, exposing its one
 * AppCompatTextView next to the LinearLayout root. The inflate overloads create the row and
 * delegate to bind. bind resolves the text view by id and returns the holder, or throws a
 * NullPointerException naming the id when the view is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemSearchRecommendTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView homeFollowTag;

  private ItemSearchRecommendTagBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView homeFollowTag) {
    this.rootView = rootView;
    this.homeFollowTag = homeFollowTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the row itself. parent, if given, only
    // shapes the row's layout params.
    View root = inflater.inflate(R.layout.item_search_recommend_tag, parent, false);
    // A true flag with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.home_follow_tag;
      AppCompatTextView homeFollowTag = rootView.findViewById(id);
      if (homeFollowTag == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // some other type.
      return new ItemSearchRecommendTagBinding((LinearLayout) rootView, homeFollowTag);
    }
    // With a single lookup, id here is always home_follow_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
