/*
 * Binds layout_pop_caledar, a LinearLayout containing a back icon, a title, a RecyclerView, a
 * shadow view and a submit button inside its own LinearLayout. inflate creates the tree and hands
 * it to bind. bind looks up all six children in a fixed order and returns a binding only when
 * every one is found. The ids come from three R classes, but each lookup matches only the integer
 * value, so all six must exist in the inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class LayoutPopCaledarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backicon;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so the layout may use any view class for shadow_view without breaking
   * the binding.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView title;

  private LayoutPopCaledarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backicon,
      @NonNull TextView btnSubmit, @NonNull LinearLayout llSubmit,
      @NonNull RecyclerView recyclerView, @NonNull View shadowView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backicon = backicon;
    this.btnSubmit = btnSubmit;
    this.llSubmit = llSubmit;
    this.recyclerView = recyclerView;
    this.shadowView = shadowView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopCaledarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container provides layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopCaledarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params. The addView below
    // attaches it when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_caledar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopCaledarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the first null breaks out with that id. For example, a
    // tree lacking ll_submit stops after btn_submit, and recyclerView, shadow_view and title are
    // never searched.
    missingId: {
      id = com.valvarel.pixbe.R.id.backicon;
      ImageView backicon = rootView.findViewById(id);
      if (backicon == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ll_submit;
      LinearLayout llSubmit = rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      // title is read from androidx.room.R rather than the app's R. Only its integer value matters
      // to findViewById, and that value must match the id used in this layout.
      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException after
      // all six lookups succeed.
      return new LayoutPopCaledarBinding((LinearLayout) rootView, backicon, btnSubmit, llSubmit,
          recyclerView, shadowView, title);
    }
    // getResourceName turns the failing id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
