/*
 * Binds the activity_message_expand layout's LinearLayout root to a RecyclerView, a MultiStateView
 * and a Toolbar. inflate builds the tree, and bind looks up the three children in order, throwing
 * with the first missing id's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivityMessageExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageExpandList;

  @NonNull
  public final MultiStateView messageExpandMsv;

  @NonNull
  public final Toolbar messageExpandToolbar;

  private ActivityMessageExpandBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messageExpandList, @NonNull MultiStateView messageExpandMsv,
      @NonNull Toolbar messageExpandToolbar) {
    this.rootView = rootView;
    this.messageExpandList = messageExpandList;
    this.messageExpandMsv = messageExpandMsv;
    this.messageExpandToolbar = messageExpandToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent without
    // adding it. When attachToParent is true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_message_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageExpandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // All three ids come from the com.valvarel.pixbe R class.
      id = com.valvarel.pixbe.R.id.message_expand_list;
      // findViewById casts to the declared type at this assignment. A view of another class under
      // this id therefore throws ClassCastException instead of being reported as missing.
      RecyclerView messageExpandList = rootView.findViewById(id);
      if (messageExpandList == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.message_expand_msv;
      MultiStateView messageExpandMsv = rootView.findViewById(id);
      if (messageExpandMsv == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.message_expand_toolbar;
      Toolbar messageExpandToolbar = rootView.findViewById(id);
      if (messageExpandToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMessageExpandBinding((LinearLayout) rootView, messageExpandList,
          messageExpandMsv, messageExpandToolbar);
    }
    // Example: if message_expand_list and message_expand_msv are found but the toolbar is not, id
    // still holds message_expand_toolbar, and the message ends in "id/message_expand_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
