/*
 * Binds the fragment_pass_on_show_account layout to typed fields: a LinearLayout root holding a
 * CircleImageView, an ImageView, a nested LinearLayout, a Button and six TextViews. The inflate
 * overloads produce the tree and pass its root to bind, which resolves the ten children in the
 * order the fields are declared. The binding is built only when all ten are found. On the first
 * missing one, bind throws with that id's resource name, so no partly filled binding is ever
 * returned.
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
import com.caldebex.photon.widget.CircleImageView;

public final class FragmentPassOnShowAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  /**
   * The lookup's generic result is assigned to CircleImageView, so a view of another class under
   * account_avatar raises ClassCastException inside bind.
   */
  @NonNull
  public final CircleImageView accountAvatar;

  @NonNull
  public final TextView errorInfo;

  /**
   * A container rather than a single widget; its children are not bound here and must be reached
   * through this field.
   */
  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final ImageView imageProtocol;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView textViewAccountName;

  @NonNull
  public final TextView tvBuildNotice;

  @NonNull
  public final TextView tvBuildNoticeDes;

  /**
   * Private; bind is the only caller and supplies non-null views for all ten view parameters.
   */
  private FragmentPassOnShowAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView account, @NonNull CircleImageView accountAvatar,
      @NonNull TextView errorInfo, @NonNull LinearLayout followLayout,
      @NonNull ImageView imageProtocol, @NonNull Button nextBtn, @NonNull TextView nickName,
      @NonNull TextView textViewAccountName, @NonNull TextView tvBuildNotice,
      @NonNull TextView tvBuildNoticeDes) {
    this.rootView = rootView;
    this.account = account;
    this.accountAvatar = accountAvatar;
    this.errorInfo = errorInfo;
    this.followLayout = followLayout;
    this.imageProtocol = imageProtocol;
    this.nextBtn = nextBtn;
    this.nickName = nickName;
    this.textViewAccountName = textViewAccountName;
    this.tvBuildNotice = tvBuildNotice;
    this.tvBuildNoticeDes = tvBuildNoticeDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassOnShowAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassOnShowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_pass_on_show_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassOnShowAccountBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing only the first in that order
    // is reported.
    missingId: {
      id = com.valvarel.pixbe.R.id.account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_avatar;
      CircleImageView accountAvatar = rootView.findViewById(id);
      if (accountAvatar == null) {
        break missingId;
      }

      id = R.id.error_info;
      TextView errorInfo = rootView.findViewById(id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      LinearLayout followLayout = rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.image_protocol;
      ImageView imageProtocol = rootView.findViewById(id);
      if (imageProtocol == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.textView_account_name;
      TextView textViewAccountName = rootView.findViewById(id);
      if (textViewAccountName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_build_notice;
      TextView tvBuildNotice = rootView.findViewById(id);
      if (tvBuildNotice == null) {
        break missingId;
      }

      id = R.id.tv_build_notice_des;
      TextView tvBuildNoticeDes = rootView.findViewById(id);
      if (tvBuildNoticeDes == null) {
        break missingId;
      }

      // Six of the arguments are TextViews, so the order must match the constructor or views would
      // be wired to the wrong fields without a compile error.
      return new FragmentPassOnShowAccountBinding((LinearLayout) rootView, account, accountAvatar,
          errorInfo, followLayout, imageProtocol, nextBtn, nickName, textViewAccountName,
          tvBuildNotice, tvBuildNoticeDes);
    }
    // For example, if only tv_build_notice_des is absent, nine lookups succeed and the message
    // names tv_build_notice_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
