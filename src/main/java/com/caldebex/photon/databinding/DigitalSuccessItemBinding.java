/*
 * Binds the digital_success_item layout under a FrameLayout root: a RoundedImageView, two
 * TextViews and a LinearLayout. bind resolves the cover id from com.valvarel.pixbe.R and the rest
 * from this package's R. It constructs the binding only when all four lookups succeed, and
 * otherwise throws with the first missing id's name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DigitalSuccessItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView createTv;

  /**
   * Typed LinearLayout, so the view with id number must be one; findViewById's result is cast on
   * assignment and any other type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout number;

  @NonNull
  public final TextView snNum;

  private DigitalSuccessItemBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView cover,
      @NonNull TextView createTv, @NonNull LinearLayout number, @NonNull TextView snNum) {
    this.rootView = rootView;
    this.cover = cover;
    this.createTv = createTv;
    this.number = number;
    this.snNum = snNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalSuccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalSuccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; attaching follows and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.digital_success_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalSuccessItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This id comes from com.valvarel.pixbe.R, not the binding's own R, so it has to resolve to
      // the cover view in this layout.
      id = com.valvarel.pixbe.R.id.cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // The remaining ids come from this package's R and are checked only after cover is found.
      id = R.id.create_tv;
      TextView createTv = rootView.findViewById(id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.number;
      LinearLayout number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.sn_num;
      TextView snNum = rootView.findViewById(id);
      if (snNum == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new DigitalSuccessItemBinding((FrameLayout) rootView, cover, createTv, number, snNum);
    }
    // The message carries the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
