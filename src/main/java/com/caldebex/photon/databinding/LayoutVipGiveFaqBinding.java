/*
 * Binds the layout_vip_give_faq layout, whose root is a ConstraintLayout, to six typed child
 * views. inflate creates the layout detached, attaches it when asked, and passes the root to bind.
 * bind finds each child by id in field order and builds the instance only when every one is
 * present. Any missing view stops the search and raises a NullPointerException that names that id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * final.
 */
public final class LayoutVipGiveFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView faqSendVipFriends;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvHistory;

  private LayoutVipGiveFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView faqSendVipFriends, @NonNull LinearLayout llSelect,
      @NonNull ImageView searchIcon, @NonNull TextView selectTv, @NonNull TextView tvFriend,
      @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.faqSendVipFriends = faqSendVipFriends;
    this.llSelect = llSelect;
    this.searchIcon = searchIcon;
    this.selectTv = selectTv;
    this.tvFriend = tvFriend;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipGiveFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipGiveFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the view handed to bind is the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_give_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipGiveFaqBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, reported if that view is missing.
    int id;
    // Lookups run in the order faq_send_vip_friends, ll_select, search_icon, select_tv, tv_friend,
    // tv_history. id holds the id under search, so a break reports only the first gap. For
    // example, a layout lacking both search_icon and tv_history reports search_icon.
    missingId: {
      id = R.id.faq_send_vip_friends;
      TextView faqSendVipFriends = rootView.findViewById(id);
      if (faqSendVipFriends == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = rootView.findViewById(id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root of another type throws a
      // ClassCastException here instead of the missing-view exception.
      return new LayoutVipGiveFaqBinding((ConstraintLayout) rootView, faqSendVipFriends, llSelect,
          searchIcon, selectTv, tvFriend, tvHistory);
    }
    // This line is reached only through a break; the message gives the resource name of id, not
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
