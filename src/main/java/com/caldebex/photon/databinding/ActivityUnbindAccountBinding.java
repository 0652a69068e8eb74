/*
 * Binds the account unbinding layout and exposes its thirteen child views as typed fields under a
 * LinearLayout root: containers, titles, texts and an arrow image. inflate builds the layout and
 * passes its root to bind. bind looks up each view in field order and returns an instance only if
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first id that was
 * not found. Instances are immutable once built.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityUnbindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final TextView logOff;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final RelativeLayout relaPhone;

  @NonNull
  public final ImageView rightArrowPhone;

  @NonNull
  public final TextView wechatBindStatus;

  @NonNull
  public final TextView wechatNickname;

  @NonNull
  public final TextView wechatTitle;

  @NonNull
  public final TextView weiboBindStatus;

  @NonNull
  public final TextView weiboNickname;

  @NonNull
  public final TextView weiboTitle;

  /**
   * Private, so the only way to get an instance is through bind, which confirms every argument
   * before calling it.
   */
  private ActivityUnbindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWechat, @NonNull LinearLayout llWeibo, @NonNull TextView logOff,
      @NonNull TextView phoneText, @NonNull TextView phoneTitle, @NonNull RelativeLayout relaPhone,
      @NonNull ImageView rightArrowPhone, @NonNull TextView wechatBindStatus,
      @NonNull TextView wechatNickname, @NonNull TextView wechatTitle,
      @NonNull TextView weiboBindStatus, @NonNull TextView weiboNickname,
      @NonNull TextView weiboTitle) {
    this.rootView = rootView;
    this.llWechat = llWechat;
    this.llWeibo = llWeibo;
    this.logOff = logOff;
    this.phoneText = phoneText;
    this.phoneTitle = phoneTitle;
    this.relaPhone = relaPhone;
    this.rightArrowPhone = rightArrowPhone;
    this.wechatBindStatus = wechatBindStatus;
    this.wechatNickname = wechatNickname;
    this.wechatTitle = wechatTitle;
    this.weiboBindStatus = weiboBindStatus;
    this.weiboNickname = weiboNickname;
    this.weiboTitle = weiboTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout root, which bind casts to
    // LinearLayout. When attachToParent is true, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_unbind_account, parent, false);
    if (attachToParent) {
      // addView with one argument appends the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must come from this layout. Lookups stop at the first one that fails, so
   * only a single missing id is ever reported, even if several views are absent.
   */
  @NonNull
  public static ActivityUnbindAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Every failed check breaks out of this labelled block. The code after it therefore runs only
    // when a lookup failed, with id naming that view.
    missingId: {
      // findViewById searches rootView and all of its descendants and returns the first view whose
      // id matches.
      id = com.valvarel.pixbe.R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ll_weibo;
      LinearLayout llWeibo = rootView.findViewById(id);
      if (llWeibo == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.log_off;
      TextView logOff = rootView.findViewById(id);
      if (logOff == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      // This and some of the other ids below resolve through com.caldebex.photon.R while their
      // neighbours use com.valvarel.pixbe.R; each id must exist in the R class its lookup uses.
      id = R.id.phone_title;
      TextView phoneTitle = rootView.findViewById(id);
      if (phoneTitle == null) {
        break missingId;
      }

      // This id resolves through com.valvarel.pixbe.R again, so moving the view's id between R
      // classes means updating this reference as well.
      id = com.valvarel.pixbe.R.id.rela_phone;
      RelativeLayout relaPhone = rootView.findViewById(id);
      if (relaPhone == null) {
        break missingId;
      }

      // Uses com.caldebex.photon.R, like phone_title, wechat_title and weibo_title.
      id = R.id.right_arrow_phone;
      ImageView rightArrowPhone = rootView.findViewById(id);
      if (rightArrowPhone == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wechat_bind_status;
      TextView wechatBindStatus = rootView.findViewById(id);
      if (wechatBindStatus == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wechat_nickname;
      TextView wechatNickname = rootView.findViewById(id);
      if (wechatNickname == null) {
        break missingId;
      }

      id = R.id.wechat_title;
      TextView wechatTitle = rootView.findViewById(id);
      if (wechatTitle == null) {
        break missingId;
      }

      // The weibo views are looked up in the same order as the wechat ones: bind status, nickname,
      // then title.
      id = com.valvarel.pixbe.R.id.weibo_bind_status;
      TextView weiboBindStatus = rootView.findViewById(id);
      if (weiboBindStatus == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.weibo_nickname;
      TextView weiboNickname = rootView.findViewById(id);
      if (weiboNickname == null) {
        break missingId;
      }

      id = R.id.weibo_title;
      TextView weiboTitle = rootView.findViewById(id);
      if (weiboTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all thirteen lookups succeed, and it throws
      // ClassCastException if the root is some other type.
      return new ActivityUnbindAccountBinding((LinearLayout) rootView, llWechat, llWeibo, logOff,
          phoneText, phoneTitle, relaPhone, rightArrowPhone, wechatBindStatus, wechatNickname,
          wechatTitle, weiboBindStatus, weiboNickname, weiboTitle);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    // This throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
