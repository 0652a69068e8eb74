/*
 * Binds the views of the activity_digital_success layout to typed fields. The inflate overloads
 * build the view tree and pass it to bind. Bind looks up five required children by id and passes
 * them, with the root cast to LinearLayout, to the private constructor. An instance therefore
 * exists only when every lookup has succeeded.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;

public final class ActivityDigitalSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView buyDoneText;

  @NonNull
  public final TextView homepage;

  @NonNull
  public final TextView myColletions;

  @NonNull
  public final ViewPager viewpager;

  private ActivityDigitalSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull TextView buyDoneText, @NonNull TextView homepage,
      @NonNull TextView myColletions, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.buyDoneText = buyDoneText;
    this.homepage = homepage;
    this.myColletions = myColletions;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it. Attaching stays false
    // here and is done by addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_digital_success, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalSuccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the lookup that failed. If homepage is missing, id equals R.id.homepage
    // when the break runs, and the message names that entry.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.buy_done_text;
      TextView buyDoneText = rootView.findViewById(id);
      if (buyDoneText == null) {
        break missingId;
      }

      id = R.id.homepage;
      TextView homepage = rootView.findViewById(id);
      if (homepage == null) {
        break missingId;
      }

      id = R.id.my_colletions;
      TextView myColletions = rootView.findViewById(id);
      if (myColletions == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout.
      return new ActivityDigitalSuccessBinding((LinearLayout) rootView, backIcon, buyDoneText,
          homepage, myColletions, viewpager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
