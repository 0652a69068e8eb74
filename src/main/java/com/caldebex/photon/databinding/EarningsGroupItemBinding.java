/*
 * Binds the earnings_group_item layout, whose root is itself the title TextView, so bind does no
 * id lookups and rootView and earningGroupTitle refer to one object.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class EarningsGroupItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView; changes made through either reference affect one TextView.
   */
  @NonNull
  public final TextView earningGroupTitle;

  private EarningsGroupItemBinding(@NonNull TextView rootView,
      @NonNull TextView earningGroupTitle) {
    this.rootView = rootView;
    this.earningGroupTitle = earningGroupTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsGroupItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a TextView.
    TextView earningGroupTitle = (TextView) rootView;

    return new EarningsGroupItemBinding((TextView) rootView, earningGroupTitle);
  }
}
