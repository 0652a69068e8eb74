/*
 * Binds the fragment_copyright layout, a LinearLayout root with eleven required descendants, to
 * typed fields. inflate inflates the layout, optionally adds the root to a parent, then calls
 * bind. bind looks up the views one by one in the order the fields are declared, and the first one
 * missing ends the lookup with a NullPointerException naming its ID. The children come in pairs
 * numbered 1 and 2, each with a checked text view, the constraint layout around it, and two text
 * views, plus three bottom text views. All IDs come from the app's own R class.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentCopyrightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyrightBotCancel;

  @NonNull
  public final TextView copyrightBotOk;

  @NonNull
  public final TextView copyrightBotTitle;

  /**
   * CheckedTextView keeps its own checked state; this binding only exposes the view and does not
   * read or set that state.
   */
  @NonNull
  public final CheckedTextView copyrightCkb1;

  @NonNull
  public final CheckedTextView copyrightCkb2;

  /**
   * Each numbered constraint layout is stored separately from the checked text view with the same
   * number, so both can be reached without further lookups.
   */
  @NonNull
  public final ConstraintLayout copyrightCkbLayout1;

  @NonNull
  public final ConstraintLayout copyrightCkbLayout2;

  @NonNull
  public final TextView copyrightServer1;

  @NonNull
  public final TextView copyrightServer2;

  @NonNull
  public final TextView copyrightTv1;

  @NonNull
  public final TextView copyrightTv2;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private FragmentCopyrightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyrightBotCancel, @NonNull TextView copyrightBotOk,
      @NonNull TextView copyrightBotTitle, @NonNull CheckedTextView copyrightCkb1,
      @NonNull CheckedTextView copyrightCkb2, @NonNull ConstraintLayout copyrightCkbLayout1,
      @NonNull ConstraintLayout copyrightCkbLayout2, @NonNull TextView copyrightServer1,
      @NonNull TextView copyrightServer2, @NonNull TextView copyrightTv1,
      @NonNull TextView copyrightTv2) {
    this.rootView = rootView;
    this.copyrightBotCancel = copyrightBotCancel;
    this.copyrightBotOk = copyrightBotOk;
    this.copyrightBotTitle = copyrightBotTitle;
    this.copyrightCkb1 = copyrightCkb1;
    this.copyrightCkb2 = copyrightCkb2;
    this.copyrightCkbLayout1 = copyrightCkbLayout1;
    this.copyrightCkbLayout2 = copyrightCkbLayout2;
    this.copyrightServer1 = copyrightServer1;
    this.copyrightServer2 = copyrightServer2;
    this.copyrightTv1 = copyrightTv1;
    this.copyrightTv2 = copyrightTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyrightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyright_bot_cancel;
      TextView copyrightBotCancel = rootView.findViewById(id);
      if (copyrightBotCancel == null) {
        break missingId;
      }

      id = R.id.copyright_bot_ok;
      TextView copyrightBotOk = rootView.findViewById(id);
      if (copyrightBotOk == null) {
        break missingId;
      }

      id = R.id.copyright_bot_title;
      TextView copyrightBotTitle = rootView.findViewById(id);
      if (copyrightBotTitle == null) {
        break missingId;
      }

      // The checked text views are looked up before their surrounding constraint layouts, so when
      // both are missing, the checked text view is the one reported.
      id = R.id.copyright_ckb_1;
      CheckedTextView copyrightCkb1 = rootView.findViewById(id);
      if (copyrightCkb1 == null) {
        break missingId;
      }

      id = R.id.copyright_ckb_2;
      CheckedTextView copyrightCkb2 = rootView.findViewById(id);
      if (copyrightCkb2 == null) {
        break missingId;
      }

      id = R.id.copyright_ckb_layout_1;
      ConstraintLayout copyrightCkbLayout1 = rootView.findViewById(id);
      if (copyrightCkbLayout1 == null) {
        break missingId;
      }

      id = R.id.copyright_ckb_layout_2;
      ConstraintLayout copyrightCkbLayout2 = rootView.findViewById(id);
      if (copyrightCkbLayout2 == null) {
        break missingId;
      }

      id = R.id.copyright_server_1;
      TextView copyrightServer1 = rootView.findViewById(id);
      if (copyrightServer1 == null) {
        break missingId;
      }

      id = R.id.copyright_server_2;
      TextView copyrightServer2 = rootView.findViewById(id);
      if (copyrightServer2 == null) {
        break missingId;
      }

      // The last two lookups use the tv1 and tv2 IDs, which have no underscore before the digit,
      // unlike the other numbered IDs.
      id = R.id.copyright_tv1;
      TextView copyrightTv1 = rootView.findViewById(id);
      if (copyrightTv1 == null) {
        break missingId;
      }

      id = R.id.copyright_tv2;
      TextView copyrightTv2 = rootView.findViewById(id);
      if (copyrightTv2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentCopyrightBinding((LinearLayout) rootView, copyrightBotCancel,
          copyrightBotOk, copyrightBotTitle, copyrightCkb1, copyrightCkb2, copyrightCkbLayout1,
          copyrightCkbLayout2, copyrightServer1, copyrightServer2, copyrightTv1, copyrightTv2);
    }
    // This point is reached only through a break, so id names a view that was actually missing
    // rather than the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
