/*
 * Binds the pixt_top_myinfo layout views to fields. inflate makes the tree unattached, optionally
 * adds it to parent, and passes the root to bind. bind finds the avatar, nickname, pixtnume text
 * and rank text by id under a LinearLayout root. A binding is built only when all four lookups
 * succeed; otherwise bind throws a NullPointerException naming the first id that came back null.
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
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class PixtTopMyinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView pixtnumeText;

  @NonNull
  public final TextView rankText;

  private PixtTopMyinfoBinding(@NonNull LinearLayout rootView, @NonNull MultiImageView avatar,
      @NonNull TextView nickname, @NonNull TextView pixtnumeText, @NonNull TextView rankText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.pixtnumeText = pixtnumeText;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixtTopMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixtTopMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the layout root. attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pixt_top_myinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixtTopMyinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // avatar and nickname come from com.valvarel.pixbe.R while the rest use photon R; both must
      // map to ids in this layout.
      id = com.valvarel.pixbe.R.id.avatar;
      MultiImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pixtnume_text;
      TextView pixtnumeText = rootView.findViewById(id);
      if (pixtnumeText == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. The LinearLayout cast throws
      // ClassCastException if the root has another type.
      return new PixtTopMyinfoBinding((LinearLayout) rootView, avatar, nickname, pixtnumeText,
          rankText);
    }
    // Example: with avatar and nickname found and pixtnume_text absent, id holds
    // R.id.pixtnume_text and the message ends with that resource's package:id/pixtnume_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
