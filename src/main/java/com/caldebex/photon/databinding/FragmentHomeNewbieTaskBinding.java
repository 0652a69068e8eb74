/*
 * Wraps the fragment_home_newbie_task layout, a LinearLayout root with two ImageView buttons,
 * closeBtn and gotoTaskBtn. bind looks both up by id and throws a NullPointerException naming the
 * first one missing. inflate creates the tree, optionally adds it to a parent, then binds it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentHomeNewbieTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView gotoTaskBtn;

  private FragmentHomeNewbieTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView gotoTaskBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.gotoTaskBtn = gotoTaskBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewbieTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewbieTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the inflated root, not the parent, is what bind receives. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_newbie_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewbieTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.goto_task_btn;
      ImageView gotoTaskBtn = (ImageView) rootView.findViewById(id);
      if (gotoTaskBtn == null) {
        break missingId;
      }

      // Both buttons have been found at this point. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentHomeNewbieTaskBinding((LinearLayout) rootView, closeBtn, gotoTaskBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
