/*
 * Binds the group bulletin dialog layout: a close image, a title, and content text alongside a
 * scroll view. Callers get it through inflate, which builds the tree from the layout, or through
 * bind on a tree they already hold. bind resolves the four child views in order and throws
 * NullPointerException naming the first one absent. The returned object only holds references and
 * sets no text, listeners or scroll state on them.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogGroupBulletinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogGroupBulletinCloseBtn;

  @NonNull
  public final TextView dialogGroupBulletinContent;

  /**
   * Found by its own id, independently of dialogGroupBulletinContent, so bind does not check that
   * the content view sits inside this scroll view.
   */
  @NonNull
  public final ScrollView dialogGroupBulletinSl;

  @NonNull
  public final TextView dialogGroupBulletinTitle;

  private DialogGroupBulletinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogGroupBulletinCloseBtn,
      @NonNull TextView dialogGroupBulletinContent, @NonNull ScrollView dialogGroupBulletinSl,
      @NonNull TextView dialogGroupBulletinTitle) {
    this.rootView = rootView;
    this.dialogGroupBulletinCloseBtn = dialogGroupBulletinCloseBtn;
    this.dialogGroupBulletinContent = dialogGroupBulletinContent;
    this.dialogGroupBulletinSl = dialogGroupBulletinSl;
    this.dialogGroupBulletinTitle = dialogGroupBulletinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; false keeps inflate from
    // attaching it.
    View root = inflater.inflate(R.layout.dialog_group_bulletin, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupBulletinBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.dialog_group_bulletin_close_btn;
      ImageView dialogGroupBulletinCloseBtn = rootView.findViewById(id);
      // Lookups run close button, content, scroll view, title. Each failure breaks out at once, so
      // only the first missing view is reported even when several are absent.
      if (dialogGroupBulletinCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_group_bulletin_content;
      TextView dialogGroupBulletinContent = rootView.findViewById(id);
      if (dialogGroupBulletinContent == null) {
        break missingId;
      }

      id = R.id.dialog_group_bulletin_sl;
      ScrollView dialogGroupBulletinSl = rootView.findViewById(id);
      if (dialogGroupBulletinSl == null) {
        break missingId;
      }

      id = R.id.dialog_group_bulletin_title;
      TextView dialogGroupBulletinTitle = rootView.findViewById(id);
      if (dialogGroupBulletinTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if bind
      // was handed a root that is not a LinearLayout.
      return new DialogGroupBulletinBinding((LinearLayout) rootView, dialogGroupBulletinCloseBtn,
          dialogGroupBulletinContent, dialogGroupBulletinSl, dialogGroupBulletinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
