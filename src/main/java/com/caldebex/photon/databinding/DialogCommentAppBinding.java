/*
 * Gives typed access to the dialog_comment_app layout, whose LinearLayout root holds three
 * TextViews for the bad, good and not responses. Both inflate overloads pass the inflated root to
 * bind. bind finds each TextView by id in that order and returns a binding holding them. If one is
 * missing, it throws a NullPointerException naming that id.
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

public final class DialogCommentAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentAppBad;

  @NonNull
  public final TextView commentAppGood;

  @NonNull
  public final TextView commentAppNot;

  private DialogCommentAppBinding(@NonNull LinearLayout rootView, @NonNull TextView commentAppBad,
      @NonNull TextView commentAppGood, @NonNull TextView commentAppNot) {
    this.rootView = rootView;
    this.commentAppBad = commentAppBad;
    this.commentAppGood = commentAppGood;
    this.commentAppNot = commentAppNot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true adds the root by hand and so needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_comment_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentAppBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view, e.g.
    // R.id.comment_app_not if only that one is absent.
    missingId: {
      id = R.id.comment_app_bad;
      TextView commentAppBad = rootView.findViewById(id);
      if (commentAppBad == null) {
        break missingId;
      }

      id = R.id.comment_app_good;
      TextView commentAppGood = rootView.findViewById(id);
      if (commentAppGood == null) {
        break missingId;
      }

      id = R.id.comment_app_not;
      TextView commentAppNot = rootView.findViewById(id);
      if (commentAppNot == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-LinearLayout root throws
      // ClassCastException here instead.
      return new DialogCommentAppBinding((LinearLayout) rootView, commentAppBad, commentAppGood,
          commentAppNot);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
