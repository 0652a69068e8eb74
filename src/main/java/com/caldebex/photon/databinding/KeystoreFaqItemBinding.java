/*
 * Binds an item layout whose FrameLayout root holds one TextView found by id and exposed as
 * faqBtn. Both inflate overloads end in bind, which throws if that single child is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class KeystoreFaqItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView faqBtn;

  private KeystoreFaqItemBinding(@NonNull FrameLayout rootView, @NonNull TextView faqBtn) {
    this.rootView = rootView;
    this.faqBtn = faqBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeystoreFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeystoreFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is explicit below, and attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.keystore_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeystoreFaqItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.faq_btn;
      // The result is assigned as a TextView, so a view with this id but an incompatible class
      // throws ClassCastException instead of reaching the missing-view message.
      TextView faqBtn = rootView.findViewById(id);
      if (faqBtn == null) {
        break missingId;
      }

      return new KeystoreFaqItemBinding((FrameLayout) rootView, faqBtn);
    }
    // faq_btn is the only id checked, so whenever this line runs the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
