/*
 * Wraps the R.layout.footer_about_pixbe tree, exposing its root LinearLayout and three TextViews
 * found by block_chain_copy_right, tv_about_protocol and tv_company. The inflate overloads create
 * the tree and delegate to bind, which checks the three ids in that order. The first one not found
 * stops the process with a NullPointerException carrying its resource name, so every field of a
 * returned object is set.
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

public final class FooterAboutPixbeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockChainCopyRight;

  @NonNull
  public final TextView tvAboutProtocol;

  @NonNull
  public final TextView tvCompany;

  private FooterAboutPixbeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockChainCopyRight, @NonNull TextView tvAboutProtocol,
      @NonNull TextView tvCompany) {
    this.rootView = rootView;
    this.blockChainCopyRight = blockChainCopyRight;
    this.tvAboutProtocol = tvAboutProtocol;
    this.tvCompany = tvCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterAboutPixbeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterAboutPixbeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false; parent is used for layout params only, and attaching
    // happens by addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.footer_about_pixbe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterAboutPixbeBinding bind(@NonNull View rootView) {
    int id;
    // Before each findViewById the id is stored, so the error message names the exact lookup that
    // failed.
    missingId: {
      id = R.id.block_chain_copy_right;
      TextView blockChainCopyRight = (TextView) rootView.findViewById(id);
      if (blockChainCopyRight == null) {
        break missingId;
      }

      id = R.id.tv_about_protocol;
      TextView tvAboutProtocol = (TextView) rootView.findViewById(id);
      if (tvAboutProtocol == null) {
        break missingId;
      }

      // If block_chain_copy_right and tv_about_protocol resolve but tv_company does not, id is
      // R.id.tv_company when the break fires.
      id = R.id.tv_company;
      TextView tvCompany = (TextView) rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FooterAboutPixbeBinding((LinearLayout) rootView, blockChainCopyRight,
          tvAboutProtocol, tvCompany);
    }
    // getResourceName converts the failing id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
