/*
 * Gives typed access to the item_pass_on_list layout, a LinearLayout with four text views, one of
 * them an AppCompatTextView. inflate creates the tree, bind checks each of the four children and
 * the private constructor stores them in final fields.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemPassOnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView passOnNickname;

  @NonNull
  public final TextView reciveNickname;

  @NonNull
  public final TextView time;

  /**
   * Declared as AppCompatTextView, so the lookup in bind throws ClassCastException if the view
   * with the trans_hash id is a different class.
   */
  @NonNull
  public final AppCompatTextView transHash;

  private ItemPassOnListBinding(@NonNull LinearLayout rootView, @NonNull TextView passOnNickname,
      @NonNull TextView reciveNickname, @NonNull TextView time,
      @NonNull AppCompatTextView transHash) {
    this.rootView = rootView;
    this.passOnNickname = passOnNickname;
    this.reciveNickname = reciveNickname;
    this.time = time;
    this.transHash = transHash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassOnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassOnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled here rather than by the inflater; a true flag with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.item_pass_on_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassOnListBinding bind(@NonNull View rootView) {
    int id;
    // Steps stop at the first missing view: with pass_on_nickname present and recive_nickname
    // absent, the block exits with id at recive_nickname and neither time nor transHash is looked
    // up.
    missingId: {
      id = R.id.pass_on_nickname;
      TextView passOnNickname = rootView.findViewById(id);
      if (passOnNickname == null) {
        break missingId;
      }

      id = R.id.recive_nickname;
      TextView reciveNickname = rootView.findViewById(id);
      if (reciveNickname == null) {
        break missingId;
      }

      id = androidx.room.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.trans_hash;
      AppCompatTextView transHash = rootView.findViewById(id);
      if (transHash == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other type fails this cast.
      return new ItemPassOnListBinding((LinearLayout) rootView, passOnNickname, reciveNickname,
          time, transHash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
