/*
 * Binds the R.layout.error_net_work_common tree to fields for its root LinearLayout, a Button, an
 * ImageView and the TextView textErr. Either inflate overload creates the tree and hands it to
 * bind, which resolves each child by id and builds the object only when all three are present. A
 * missing child ends in a NullPointerException naming that child's resource.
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

public final class ErrorNetWorkCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noFollowDiscover;

  @NonNull
  public final ImageView noFollowImage;

  @NonNull
  public final TextView textErr;

  private ErrorNetWorkCommonBinding(@NonNull LinearLayout rootView,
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
  public static ErrorNetWorkCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNetWorkCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the tree is always inflated detached and
    // then, if asked, added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.error_net_work_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNetWorkCommonBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the error path after the labeled block can name
    // whichever lookup failed first.
    int id;
    missingId: {
      // Taken from the com.valvarel.pixbe R class, unlike the two ids below.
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

      id = R.id.text_err;
      TextView textErr = (TextView) rootView.findViewById(id);
      if (textErr == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here; any other root type throws ClassCastException
      // rather than the missing-view exception.
      return new ErrorNetWorkCommonBinding((LinearLayout) rootView, noFollowDiscover, noFollowImage,
          textErr);
    }
    // Runs only when a lookup broke out of the block; the resource name of the failing id becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
