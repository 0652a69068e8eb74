/*
 * Holds typed references into the R.layout.error_net_work_common_black tree: its root
 * LinearLayout, a Button, an ImageView and the TextView textErr. inflate builds the tree and
 * delegates to bind, while bind alone can wrap a tree inflated elsewhere. bind checks the three
 * children in a fixed order and throws for the first one it cannot find, so a returned object
 * always has every field set.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ErrorNetWorkCommonBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noFollowDiscover;

  @NonNull
  public final ImageView noFollowImage;

  @NonNull
  public final TextView textErr;

  private ErrorNetWorkCommonBlackBinding(@NonNull LinearLayout rootView,
      @NonNull Button noFollowDiscover, @NonNull ImageView noFollowImage,
      @NonNull TextView textErr) {
    this.rootView = rootView;
    this.noFollowDiscover = noFollowDiscover;
    this.noFollowImage = noFollowImage;
    this.textErr = textErr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNetWorkCommonBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNetWorkCommonBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the root returned here the
    // layout's own root rather than the parent; passing true to the inflater would return the
    // parent instead.
    View root = inflater.inflate(R.layout.error_net_work_common_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNetWorkCommonBlackBinding bind(@NonNull View rootView) {
    // Updated before every findViewById so the failure path reports the id that was just tried.
    int id;
    missingId: {
      // This id resolves through com.valvarel.pixbe.R rather than the package's own R.
      id = com.valvarel.pixbe.R.id.no_follow_discover;
      Button noFollowDiscover = (Button) rootView.findViewById(id);
      if (noFollowDiscover == null) {
        break missingId;
      }

      id = R.id.no_follow_image;
      ImageView noFollowImage = (ImageView) rootView.findViewById(id);
      if (noFollowImage == null) {
        break missingId;
      }

      // For example, if no_follow_image exists but text_err does not, id holds R.id.text_err when
      // the break below fires, and that name appears in the exception.
      id = R.id.text_err;
      TextView textErr = (TextView) rootView.findViewById(id);
      if (textErr == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException when the layout's root is
      // another type.
      return new ErrorNetWorkCommonBlackBinding((LinearLayout) rootView, noFollowDiscover,
          noFollowImage, textErr);
    }
    // Resolves the missing id to its resource name; only the break statements above lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
