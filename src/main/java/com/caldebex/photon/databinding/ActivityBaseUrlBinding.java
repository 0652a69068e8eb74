/*
 * Connects the activity_base_url layout's views to typed fields, so callers reach the URL editors,
 * buttons, labels and rows without repeated lookups. A caller either inflates the layout through
 * one of the two inflate methods, both of which end in bind, or passes an already built view
 * straight to bind. bind resolves every required child by ID and builds an instance through the
 * private constructor only after all are found, so every public field of a returned binding is
 * non-null. If any child is absent it throws instead of returning a partial binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityBaseUrlBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; this is the whole inflated tree that the public
   * fields point into.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBaseurl;

  @NonNull
  public final Button btnBasewebpageurl;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final EditText etBaseurl;

  @NonNull
  public final EditText etBasewebpageurl;

  @NonNull
  public final LinearLayout llBaseurl;

  @NonNull
  public final LinearLayout llWebpageurl;

  @NonNull
  public final TextView localBaseurl;

  @NonNull
  public final TextView localBasewebpageurl;

  /**
   * Private so that instances come only from bind, which has already null-checked each view; it
   * stores the references it is given as they are.
   */
  private ActivityBaseUrlBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBaseurl,
      @NonNull Button btnBasewebpageurl, @NonNull Button btnReset, @NonNull Button btnRestart,
      @NonNull EditText etBaseurl, @NonNull EditText etBasewebpageurl,
      @NonNull LinearLayout llBaseurl, @NonNull LinearLayout llWebpageurl,
      @NonNull TextView localBaseurl, @NonNull TextView localBasewebpageurl) {
    this.rootView = rootView;
    this.btnBaseurl = btnBaseurl;
    this.btnBasewebpageurl = btnBasewebpageurl;
    this.btnReset = btnReset;
    this.btnRestart = btnRestart;
    this.etBaseurl = etBaseurl;
    this.etBasewebpageurl = etBasewebpageurl;
    this.llBaseurl = llBaseurl;
    this.llWebpageurl = llWebpageurl;
    this.localBaseurl = localBaseurl;
    this.localBasewebpageurl = localBasewebpageurl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, and then adds the root by hand;
    // the parent still supplies layout params for the root. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseUrlBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. id is
    // assigned before each findViewById, so after a break it still holds the ID that was not
    // found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one
      // reached is reported: if both et_baseurl and local_baseurl are absent, the message names
      // et_baseurl.
      id = com.valvarel.pixbe.R.id.btn_baseurl;
      Button btnBaseurl = rootView.findViewById(id);
      if (btnBaseurl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.btn_basewebpageurl;
      Button btnBasewebpageurl = rootView.findViewById(id);
      if (btnBasewebpageurl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.btn_restart;
      Button btnRestart = rootView.findViewById(id);
      if (btnRestart == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.et_baseurl;
      EditText etBaseurl = rootView.findViewById(id);
      if (etBaseurl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.et_basewebpageurl;
      EditText etBasewebpageurl = rootView.findViewById(id);
      if (etBasewebpageurl == null) {
        break missingId;
      }

      id = R.id.ll_baseurl;
      LinearLayout llBaseurl = rootView.findViewById(id);
      if (llBaseurl == null) {
        break missingId;
      }

      id = R.id.ll_webpageurl;
      LinearLayout llWebpageurl = rootView.findViewById(id);
      if (llWebpageurl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.local_baseurl;
      TextView localBaseurl = rootView.findViewById(id);
      if (localBaseurl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.local_basewebpageurl;
      TextView localBasewebpageurl = rootView.findViewById(id);
      if (localBasewebpageurl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here rather than the missing-ID error.
      return new ActivityBaseUrlBinding((ConstraintLayout) rootView, btnBaseurl, btnBasewebpageurl,
          btnReset, btnRestart, etBaseurl, etBasewebpageurl, llBaseurl, llWebpageurl, localBaseurl,
          localBasewebpageurl);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message, and the NullPointerException signals a layout that
    // does not match this binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
