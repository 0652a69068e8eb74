package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.MessageImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyDigitalOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View line;

  @NonNull
  public final MessageImageView messageImage;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after confirming every argument is non-null, which is what backs the
   * NonNull annotations on the public fields.
   */
  private ItemMyDigitalOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView cover, @NonNull TextView desc, @NonNull View line,
      @NonNull MessageImageView messageImage, @NonNull TextView price,
      @NonNull TextView priceUnit, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.desc = desc;
    this.line = line;
    this.messageImage = messageImage;
    this.price = price;
    this.priceUnit = priceUnit;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDigitalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDigitalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, but parent still shapes the root's
    // layout params. attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_my_digital_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDigitalOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its findViewById call, so the throw after the block can name the
    // exact view that failed. For example, a layout lacking price_unit passes cover through price
    // and breaks with id equal to R.id.price_unit.
    missingId: {
      id = R.id.cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message_image;
      MessageImageView messageImage = rootView.findViewById(id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_unit;
      TextView priceUnit = rootView.findViewById(id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemMyDigitalOrderBinding((RelativeLayout) rootView, cover, desc, line,
          messageImage, price, priceUnit, title);
    }
    // Only reached by a break. getResourceName turns the numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
