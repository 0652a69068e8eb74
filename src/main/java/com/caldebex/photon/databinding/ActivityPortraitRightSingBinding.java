/*
 * Binds the activity_portrait_right_sing layout, whose root is a LinearLayout, to a typed holder
 * for its one FrameLayout child. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent if asked, and then pass the root to bind. bind looks up the child and
 * throws if it is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityPortraitRightSingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout portraitSignFl;

  private ActivityPortraitRightSingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout portraitSignFl) {
    this.rootView = rootView;
    this.portraitSignFl = portraitSignFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitRightSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitRightSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout root itself rather than the parent.
    // The attach is done by hand below, so attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_portrait_right_sing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitRightSingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      FrameLayout portraitSignFl = rootView.findViewById(R.id.portrait_sign_fl);
      if (portraitSignFl == null) {
        id = R.id.portrait_sign_fl;
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityPortraitRightSingBinding((LinearLayout) rootView, portraitSignFl);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
