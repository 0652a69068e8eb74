/*
 * Binds the circle detail screen's views into a CircleDetailActivity and sends their clicks to the
 * activity's single onClick(View) method, after the parent binding has run its own lookups. Ten
 * views get a DebouncingOnClickListener. Six of them are also stored in typed fields on the
 * activity, and four are bound only for their clicks. Every view with a listener is kept in a
 * private field here so that unbind can detach its listener. Unbind then nulls the activity's
 * fields and finally calls the parent unbind.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PileLayout;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.kennyc.view.MultiStateView;

public class CircleDetailActivity_ViewBinding extends AbstractPictureListActivity_ViewBinding {
  /**
   * The binding's own typed reference, kept apart from the parent's. Nulling it marks this binding
   * as spent.
   */
  private CircleDetailActivity target;

  /**
   * This and the other private View fields exist only so unbind can remove the listener set on
   * each clicked view. The activity's typed fields are cleared separately.
   */
  private View mTvCircleUserView;

  private View mIvUserAvatarView;

  private View mJoinCircleView;

  private View mBtnNextStepView;

  private View mIvGroupCodeView;

  private View mIvBackView;

  private View mRefreshView;

  private View mCircleDetailBackView;

  private View mHomeUserPublishView;

  private View mMemberAvatarsLayoutView;

  /**
   * Uses the decor view as the search root, so the activity's content must already be set before
   * the binding is created.
   */
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first, so the parent's lookups happen before these, and a missing id there throws
   * before any listener here is set. The final target is captured by every anonymous listener
   * below.
   */
  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each lookup that also needs a listener, so the found view can be cast, stored and
    // given a listener without a second search.
    View view;
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.appbarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.group_detail_description, "field 'mTvContent'", TextView.class);
    // The description names both the field and the method, so a missing id reports both in the
    // exception. castView then checks the type against the same id.
    view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.group_detail_controller_name, "field 'mTvCircleUser' and method 'onClick'");
    target.mTvCircleUser = Utils.castView(view, com.valvarel.pixbe.R.id.group_detail_controller_name, "field 'mTvCircleUser'", TextView.class);
    mTvCircleUserView = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until the main thread has
    // run its posted re-enable, so a quick double tap reaches onClick once. Passing the clicked
    // view lets onClick tell the ten sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.group_detail_controller_avatar, "field 'mIvUserAvatar' and method 'onClick'");
    target.mIvUserAvatar = Utils.castView(view, com.valvarel.pixbe.R.id.group_detail_controller_avatar, "field 'mIvUserAvatar'", MultiImageView.class);
    mIvUserAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMember = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.group_detail_members, "field 'mTvMember'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.group_detail_name, "field 'mTvName'", TextView.class);
    target.mIvCircleAvatar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.group_detail_background, "field 'mIvCircleAvatar'", ImageView.class);
    // Ids from com.valvarel.pixbe.R and the imported com.caldebex.photon.R are mixed here. Each
    // must stay in the package it is read from.
    view = Utils.findRequiredView(source, R.id.btn_join_circle, "field 'mIvJoinCircle' and method 'onClick'");
    target.mIvJoinCircle = Utils.castView(view, R.id.btn_join_circle, "field 'mIvJoinCircle'", Button.class);
    mJoinCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMemberAvatar = Utils.findRequiredViewAsType(source, R.id.member_avatars, "field 'mMemberAvatar'", PileLayout.class);
    view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.btn_next_step, "field 'mBtnNextStep' and method 'onClick'");
    target.mBtnNextStep = Utils.castView(view, com.valvarel.pixbe.R.id.btn_next_step, "field 'mBtnNextStep'", ImageView.class);
    mBtnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interest_group_code, "field 'mIvGroupCode' and method 'onClick'");
    target.mIvGroupCode = Utils.castView(view, R.id.interest_group_code, "field 'mIvGroupCode'", ImageView.class);
    mIvGroupCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.btn_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    // Bound for its click only: no activity field receives this view, so the private field here is
    // the only reference left for unbind.
    view = Utils.findRequiredView(source, R.id.circle_detail_refresh, "method 'onClick'");
    mRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_detail_back, "method 'onClick'");
    mCircleDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_user_publish, "method 'onClick'");
    mHomeUserPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_avatars_layout, "method 'onClick'");
    mMemberAvatarsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Order matters. The target is cleared first, so a repeat call throws, then the listeners are
   * removed from the views held here, and the parent unbind runs last.
   */
  @Override
  public void unbind() {
    CircleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.appBarLayout = null;
    target.mTvContent = null;
    target.mTvCircleUser = null;
    target.mIvUserAvatar = null;
    target.mTvMember = null;
    target.mTvName = null;
    target.mIvCircleAvatar = null;
    target.mIvJoinCircle = null;
    target.mMemberAvatar = null;
    target.mBtnNextStep = null;
    target.mIvGroupCode = null;
    target.mIvBack = null;
    target.mTvCreateTime = null;

    // Each listener holds the activity through the captured target. Setting it to null stops the
    // views from keeping the activity reachable.
    mTvCircleUserView.setOnClickListener(null);
    mTvCircleUserView = null;
    mIvUserAvatarView.setOnClickListener(null);
    mIvUserAvatarView = null;
    mJoinCircleView.setOnClickListener(null);
    mJoinCircleView = null;
    mBtnNextStepView.setOnClickListener(null);
    mBtnNextStepView = null;
    mIvGroupCodeView.setOnClickListener(null);
    mIvGroupCodeView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mRefreshView.setOnClickListener(null);
    mRefreshView = null;
    mCircleDetailBackView.setOnClickListener(null);
    mCircleDetailBackView = null;
    mHomeUserPublishView.setOnClickListener(null);
    mHomeUserPublishView = null;
    mMemberAvatarsLayoutView.setOnClickListener(null);
    mMemberAvatarsLayoutView = null;

    // Runs after this class has cleared its own state, leaving the parent to release the fields it
    // bound in its constructor.
    super.unbind();
  }
}
