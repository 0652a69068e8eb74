/*
 * Wraps the contest-management layout, exposing fifteen views: eight text views, four
 * RelativeLayouts, an ImageView, and the state and refresh views. Both inflate overloads build the
 * layout and pass its root to bind, which finds the views in the same alphabetical order as the
 * constructor parameters and throws naming the first absent id.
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
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

/**
 * Fields are public final and set once by the private constructor, so a binding never points at a
 * different view after bind returns.
 */
public final class ActivityContestManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelManage;

  @NonNull
  public final TextView contributorNew;

  @NonNull
  public final TextView contributorTotal;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RelativeLayout relaManage;

  @NonNull
  public final RelativeLayout relaPrivacy;

  @NonNull
  public final RelativeLayout relaPrize;

  @NonNull
  public final RelativeLayout relaTags;

  @NonNull
  public final MultiStateView stateview;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView userNew;

  @NonNull
  public final TextView userTotal;

  /**
   * Parameters follow alphabetical field order, matching bind's lookups; eight share the TextView
   * type and four share RelativeLayout, so a swapped pair still compiles but binds the wrong view.
   */
  private ActivityContestManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelManage, @NonNull TextView contributorNew,
      @NonNull TextView contributorTotal, @NonNull ImageView ivRightArrow,
      @NonNull RelativeLayout relaManage, @NonNull RelativeLayout relaPrivacy,
      @NonNull RelativeLayout relaPrize, @NonNull RelativeLayout relaTags,
      @NonNull MultiStateView stateview, @NonNull PixSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAward, @NonNull TextView tvStatus, @NonNull TextView tvTags,
      @NonNull TextView userNew, @NonNull TextView userTotal) {
    this.rootView = rootView;
    this.cancelManage = cancelManage;
    this.contributorNew = contributorNew;
    this.contributorTotal = contributorTotal;
    this.ivRightArrow = ivRightArrow;
    this.relaManage = relaManage;
    this.relaPrivacy = relaPrivacy;
    this.relaPrize = relaPrize;
    this.relaTags = relaTags;
    this.stateview = stateview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAward = tvAward;
    this.tvStatus = tvStatus;
    this.tvTags = tvTags;
    this.userNew = userNew;
    this.userTotal = userTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContestManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the addView branch unreached, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a non-null parent only supplies layout params.
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_contest_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id it searched for, and lookups after the failure never run.
    missingId: {
      // Order matters for diagnosis: if cancel_manage and user_total were both absent, only
      // cancel_manage would be reported.
      id = com.valvarel.pixbe.R.id.cancel_manage;
      TextView cancelManage = rootView.findViewById(id);
      if (cancelManage == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.contributor_new;
      TextView contributorNew = rootView.findViewById(id);
      if (contributorNew == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.contributor_total;
      TextView contributorTotal = rootView.findViewById(id);
      if (contributorTotal == null) {
        break missingId;
      }

      // This id comes from com.caldebex.photon.R rather than com.valvarel.pixbe.R, unlike most
      // lookups here; renaming either resource class changes which ids resolve.
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.rela_manage;
      RelativeLayout relaManage = rootView.findViewById(id);
      if (relaManage == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.rela_privacy;
      RelativeLayout relaPrivacy = rootView.findViewById(id);
      if (relaPrivacy == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.rela_prize;
      RelativeLayout relaPrize = rootView.findViewById(id);
      if (relaPrize == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.rela_tags;
      RelativeLayout relaTags = rootView.findViewById(id);
      if (relaTags == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateview;
      MultiStateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      // This id keeps camel case, unlike the snake-case ids around it, so the layout XML must
      // declare it with exactly that spelling.
      id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Also resolved through com.caldebex.photon.R, as are iv_right_arrow and tv_tags.
      id = R.id.tv_award;
      TextView tvAward = rootView.findViewById(id);
      if (tvAward == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = rootView.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.user_new;
      TextView userNew = rootView.findViewById(id);
      if (userNew == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.user_total;
      TextView userTotal = rootView.findViewById(id);
      if (userTotal == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityContestManageBinding((LinearLayout) rootView, cancelManage, contributorNew,
          contributorTotal, ivRightArrow, relaManage, relaPrivacy, relaPrize, relaTags, stateview,
          swipeRefreshLayout, tvAward, tvStatus, tvTags, userNew, userTotal);
    }
    // getResourceName gives the failed id as package:id/name, so a missing rela_tags yields a
    // message ending in id/rela_tags. If these Resources do not know the id, getResourceName
    // itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
