/*
 * Binds a history row built on a RelativeLayout: an avatar, a LinearLayout named for title and
 * time, and title, package and time texts. bind resolves all five children by id, drawing the ids
 * from several R classes. It throws a NullPointerException naming the first one absent; a
 * successful bind returns a binding whose fields all point into this row.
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
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemGiveHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultiImageView avatar;

  @NonNull
  public final LinearLayout llTitleAndTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvTime;

  private ItemGiveHistoryBinding(@NonNull RelativeLayout rootView, @NonNull MultiImageView avatar,
      @NonNull LinearLayout llTitleAndTime, @NonNull TextView title, @NonNull TextView tvPackage,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.llTitleAndTime = llTitleAndTime;
    this.title = title;
    this.tvPackage = tvPackage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the returned view stays the row root, and
    // attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.item_give_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveHistoryBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    missingId: {
      // avatar, title and tv_time use id constants from R classes outside com.caldebex.photon.
      // findViewById compares only the int, so the layout views must carry those same ids.
      id = com.valvarel.pixbe.R.id.avatar;
      MultiImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_title_and_time;
      LinearLayout llTitleAndTime = rootView.findViewById(id);
      if (llTitleAndTime == null) {
        break missingId;
      }

      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = rootView.findViewById(id);
      if (tvPackage == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Each field is final and set once here, so a binding built for one row cannot be pointed at
      // another; bind must be called again for a new tree.
      return new ItemGiveHistoryBinding((RelativeLayout) rootView, avatar, llTitleAndTime, title,
          tvPackage, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
