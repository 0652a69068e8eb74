/*
 * Binds the item_coin_consume row: a RelativeLayout root containing text views for content,
 * status, time and title, a LinearLayout content_layout, a RoundedImageView and a
 * MessageImageView. The inflate overloads build the row and call bind. bind resolves the seven
 * children in a fixed order and constructs the binding only after all are found, so every public
 * field is non-null. The first missing child is reported by resource name through a
 * NullPointerException.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.MessageImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCoinConsumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final MessageImageView messageImage;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemCoinConsumeBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout contentLayout, @NonNull RoundedImageView image,
      @NonNull MessageImageView messageImage, @NonNull TextView status, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.image = image;
    this.messageImage = messageImage;
    this.status = status;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root that bind expects; attaching
    // happens only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coin_consume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinConsumeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image;
      // The assignment casts the found view to RoundedImageView, so an id match of another class
      // raises ClassCastException, not the missing-view error; the same holds for message_image
      // below.
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message_image;
      MessageImageView messageImage = rootView.findViewById(id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast requires a
      // RelativeLayout root.
      return new ItemCoinConsumeBinding((RelativeLayout) rootView, content, contentLayout, image,
          messageImage, status, time, title);
    }
    // Lookups stop at the first null, so id names only that view even if later ones are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
