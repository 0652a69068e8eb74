/*
 * Wraps the view tree of R.layout.error_net_work_black in an object with typed references to its
 * root LinearLayout, a Button, an ImageView and a TextView. Both inflate overloads end in bind,
 * and callers holding an already inflated tree can call bind directly. bind looks each child up by
 * id and either returns a fully populated instance or throws, so no field of a returned object is
 * null.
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

public final class ErrorNetWorkBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noFollowDiscover;

  @NonNull
  public final ImageView noFollowImage;

  @NonNull
  public final TextView tvErrorContent;

  private ErrorNetWorkBlackBinding(@NonNull LinearLayout rootView,
      @NonNull Button noFollowDiscover, @NonNull ImageView noFollowImage,
      @NonNull TextView tvErrorContent) {
    this.rootView = rootView;
    this.noFollowDiscover = noFollowDiscover;
    this.noFollowImage = noFollowImage;
    this.tvErrorContent = tvErrorContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNetWorkBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNetWorkBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root's layout
    // params are built for it, and attaching is done by addView below. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.error_net_work_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNetWorkBlackBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the id of the view that
    // was not found; lookups run in field order, so only the first missing view is reported.
    int id;
    missingId: {
      // This id comes from the com.valvarel.pixbe R class, while the other ids use
      // com.caldebex.photon.R.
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

      id = R.id.tv_error_content;
      TextView tvErrorContent = (TextView) rootView.findViewById(id);
      if (tvErrorContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      return new ErrorNetWorkBlackBinding((LinearLayout) rootView, noFollowDiscover, noFollowImage,
          tvErrorContent);
    }
    // Reached only by break; getResourceName turns the int id into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
