/*
 * Binds the second set-account layout, a LinearLayout root holding an account button, an avatar
 * with its frame, a progress bar, a text input and paired male and female choices. Both inflate
 * overloads inflate the layout unattached, optionally add it to the parent, and call bind. bind
 * looks up every child view in field order and stops at the first missing one, throwing a
 * NullPointerException with that id's resource name. Only a layout holding all of them yields a
 * holder.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class FragmentSetAccountLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accountDownBtn;

  /**
   * Its type is MultiImageView, so the view under this id in the layout must be that widget or a
   * subclass, or the assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final MultiImageView avatar;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Separate from avatar: a FrameLayout looked up under its own id, not the avatar image itself.
   */
  @NonNull
  public final FrameLayout realAvatar;

  @NonNull
  public final XEditText setAccountInput;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSetAccountLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull Button accountDownBtn, @NonNull MultiImageView avatar, @NonNull ImageView ivFemale,
      @NonNull ImageView ivMale, @NonNull LinearLayout llFemale, @NonNull LinearLayout llMale,
      @NonNull ProgressBar progressbar, @NonNull FrameLayout realAvatar,
      @NonNull XEditText setAccountInput, @NonNull TextView tvFemale, @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.accountDownBtn = accountDownBtn;
    this.avatar = avatar;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.progressbar = progressbar;
    this.realAvatar = realAvatar;
    this.setAccountInput = setAccountInput;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetAccountLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetAccountLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_account_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetAccountLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eleven lookups run in field order; the first null sets id and leaves the block, so later
    // views are not checked. For example, with iv_male and tv_male both absent, the message names
    // iv_male.
    missingId: {
      Button accountDownBtn = rootView.findViewById(R.id.account_down_btn);
      if (accountDownBtn == null) {
        id = R.id.account_down_btn;
        break missingId;
      }
      // Only avatar takes its id from com.valvarel.pixbe.R; every other view uses the imported R.
      MultiImageView avatar = rootView.findViewById(com.valvarel.pixbe.R.id.avatar);
      if (avatar == null) {
        id = com.valvarel.pixbe.R.id.avatar;
        break missingId;
      }
      ImageView ivFemale = rootView.findViewById(R.id.iv_female);
      if (ivFemale == null) {
        id = R.id.iv_female;
        break missingId;
      }
      ImageView ivMale = rootView.findViewById(R.id.iv_male);
      if (ivMale == null) {
        id = R.id.iv_male;
        break missingId;
      }
      LinearLayout llFemale = rootView.findViewById(R.id.ll_female);
      if (llFemale == null) {
        id = R.id.ll_female;
        break missingId;
      }
      LinearLayout llMale = rootView.findViewById(R.id.ll_male);
      if (llMale == null) {
        id = R.id.ll_male;
        break missingId;
      }
      // Each check follows the same pattern, so adding a view means adding a lookup, a null check,
      // a field and a constructor argument in matching positions.
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }
      FrameLayout realAvatar = rootView.findViewById(R.id.real_avatar);
      if (realAvatar == null) {
        id = R.id.real_avatar;
        break missingId;
      }
      XEditText setAccountInput = rootView.findViewById(R.id.set_account_input);
      if (setAccountInput == null) {
        id = R.id.set_account_input;
        break missingId;
      }
      TextView tvFemale = rootView.findViewById(R.id.tv_female);
      if (tvFemale == null) {
        id = R.id.tv_female;
        break missingId;
      }
      TextView tvMale = rootView.findViewById(R.id.tv_male);
      if (tvMale == null) {
        id = R.id.tv_male;
        break missingId;
      }
      // Every argument here has been checked non-null above, which matches the NonNull annotations
      // on the constructor.
      return new FragmentSetAccountLayout2Binding((LinearLayout) rootView, accountDownBtn, avatar,
          ivFemale, ivMale, llFemale, llMale, progressbar, realAvatar, setAccountInput, tvFemale,
          tvMale);
    }
    // Reached only through a break, so id is always assigned before use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
