/*
 * Shows the review status of a group creation or join request, identified by a check id. Each
 * onResume, and each tap on the retry button, runs getGroupInfo, which waits for an open session,
 * moves the state view to loading and fetches the record off the main thread. A successful result
 * goes through getGroupInfoSuccess, which fills the views according to type, status and the
 * resubmit flag. For a rejected request, similar groups are shown as tappable names. A refresh
 * event swaps the check id so that the next resume loads the new record. A sign-in result either
 * reloads the record or closes the host activity.
 */
package com.caldebex.photon.ui.groups;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.widget.RoundCornerImageView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class GroupDetailFragment extends BaseFragment {
    MultiStateView mStateView;
    Button mRetryBtn;
    /**
     * The id that each fetch sends; it starts from the "detail_id" argument and is replaced by
     * refresh events.
     */
    private String checkId;
    RoundCornerImageView mGroupCoverView;
    TextView mGroupNameView;
    TextView mGroupTypeView;
    TextView mGroupStatusView;
    View mGroupCauseLayout;
    TextView mGroupCauseView;
    View mGroupSimilarLayout;
    TextView mGroupSimilarView;
    TextView mConsumePixtView;
    TextView mGroupCreateTimeView;
    Button mGroupReSubmit;

    private CircleService mCircleService;

    /**
     * Last status from the server: 0 processing, 1 completed, 2 failed; any other value is shown
     * as deleted.
     */
    private int status;

    /**
     * The bundle key written here is the one initData reads, so the fragment must be created
     * through this method.
     */
    public static GroupDetailFragment newInstance(String checkId) {
        Bundle bundle = new Bundle();
        bundle.putString("detail_id", checkId);
        GroupDetailFragment fragment = new GroupDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The service is obtained here, and getGroupInfo relies on it being set before the first
        // onResume.
        mCircleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_detail_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is non-null only when the fragment was built by newInstance.
        checkId = getArguments().getString("detail_id");
        mRetryBtn.setOnClickListener(v -> {
            getGroupInfo();
        });
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * The request starts only after SessionHelper confirms a session, so with no session nothing
     * loads until the sign-in result in onActivityResult calls this again. The subscription is
     * bound to DESTROY_VIEW, so results that arrive after the view is gone never touch the views.
     */
    private void getGroupInfo() {
        SessionHelper.isSessionOpened(getActivity(), () -> {
            mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            mCircleService.getGroupStatusByCheckId(checkId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(GroupDetailFragment.this, FragmentEvent.DESTROY_VIEW))
                    .subscribe(new ModelSubscriber<InterestGroups>() {
                        @Override
                        public void onSuccess(InterestGroups data) {
                            // A successful call that carries no body is treated as an error, so
                            // the retry button can be used.
                            if (data != null) {
                                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                getGroupInfoSuccess(data);
                            } else {
                                LogUtils.e("get withdraw detail info null.");
                                mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                        }

                        @Override
                        public void onFailure(String code) {
                            // Both branches end in the error state; an invalid token also hands
                            // control to SessionHelper.tokenExpired first.
                            if (ResponseCode.isInValidToken(code)) {
                                SessionHelper.tokenExpired(getActivity(), null);
                                mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            } else {
                                mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                        }
                    });
        });
    }

    /**
     * Only records the new check id without fetching; the data reloads on the next onResume.
     */
    @Subscriber
    public void refreshUserCircleEvent(RefreshUserCircleEvent circleEvent) {
        InterestGroups interestGroups = circleEvent.getDetail();
        checkId = String.valueOf(interestGroups.getCheckId());
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so returning from the resubmit screen shows the
        // updated status.
        getGroupInfo();
    }

    /**
     * Binds one fetched record to the views. Because the same views are reused across reloads, the
     * optional sections are reset first and then revealed only by the branch that needs them.
     */
    final void getGroupInfoSuccess(InterestGroups groups) {
        RequestOptions requestOptions = new RequestOptions()
                .error(R.color.design_load_image_default_color)
                .placeholder(R.color.design_load_image_default_color);
        // The default image color serves as both placeholder and error image, so a missing header
        // URL still leaves a neutral cover.
        Glide.with(this).asBitmap().apply(requestOptions)
                .load(groups.getGroupHeaderUrl())
                .into(mGroupCoverView);
        mGroupCoverView.setOnClickListener(v -> {
            // The cover opens the circle detail only for status 1 (completed); otherwise the tap
            // does nothing.
            if(groups.getStatus()==1){
                startActivity(CircleDetailActivity.generateIntent(getContext(),groups,"CircleHandle"));
            }
        });
        mGroupNameView.setText(groups.getGroupNickname());
        // Hides both sections up front so that a record that is no longer in status 2 does not
        // keep the reason or similar groups from an earlier load.
        mGroupCauseLayout.setVisibility(View.GONE);
        mGroupSimilarLayout.setVisibility(View.GONE);
        if (groups.getType() == 0) {
            mGroupTypeView.setText(R.string.group_detail_group_type_create);
        } else {
            mGroupTypeView.setText(R.string.group_detail_group_type_apply);
        }
        status = groups.getStatus();
        // The resubmit intent carries the whole record, so the explain screen can start from the
        // current request.
        mGroupReSubmit.setOnClickListener(v -> {
            getActivity().startActivity(GroupExplainActivity.getIntentFromReApply(getActivity(), groups));
        });
        // Resubmit values other than 0 or 1 leave the button's visibility as it was from the
        // previous bind.
        if (groups.getResubmit() == 0) {
            mGroupReSubmit.setVisibility(View.GONE);
        } else if (groups.getResubmit() == 1) {
            mGroupReSubmit.setVisibility(View.VISIBLE);
        }
        if (status == 0) {
            int color = getResources().getColor(R.color.color_ffc627);
            mGroupStatusView.setText(R.string.group_status_processing);
            mGroupStatusView.setTextColor(color);
        } else if (status == 1) {
            int color = getResources().getColor(R.color.color_ffc627);
            mGroupStatusView.setText(R.string.group_status_completed);
            mGroupStatusView.setTextColor(color);
        } else if (status == 2) {
            int color = getResources().getColor(R.color.color_ff4343);
            mGroupStatusView.setText(R.string.group_status_failure);
            mGroupStatusView.setTextColor(color);
            mGroupCauseLayout.setVisibility(View.VISIBLE);
            mGroupCauseView.setText(groups.getCheckFailedReason());
            // The failure reason and the similar-group list appear only for status 2.
            List<InterestGroups> similarGroups = groups.getSimilarGroups();
            if (similarGroups != null && similarGroups.size() > 0) {
                mGroupSimilarLayout.setVisibility(View.VISIBLE);
                List<SimilarGroupInfo> similarGroupList = new ArrayList<>();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Track each nickname's range in the joined text; names are separated by a full-width comma.
                int startIndex = 0, endIndex = 0;
                // Example with nicknames "Ab" and "Cde": the first gets range 0–2, the builder
                // becomes "Ab，" and startIndex moves to 3; the second gets range 3–6, and the
                // final text "Ab，Cde" has length 6. An empty nickname yields a zero-width range.
                for (int i = 0; i < similarGroups.size(); i++) {
                    InterestGroups group = similarGroups.get(i);
                    String groupName = group.getGroupName();
                    String groupNickName = TextUtils.isEmpty(group.getGroupNickname()) ? "" : group.getGroupNickname();
                    endIndex = startIndex + groupNickName.length();
                    similarGroupList.add(new SimilarGroupInfo(groupName, groupNickName, startIndex, endIndex));
                    // The separator is a single character, so endIndex + 1 keeps the next range
                    // aligned with the text; no separator follows the last name.
                    if (i != similarGroups.size() - 1) {
                        builder.append(groupNickName);
                        builder.append("，");
                        startIndex = endIndex + 1;
                    } else {
                        builder.append(groupNickName);
                        startIndex = endIndex;
                    }
                }
                // Each range gets two spans: a color span and a clickable span, each covering
                // exactly that nickname.
                for (SimilarGroupInfo similarGroupInfo : similarGroupList) {
                    builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_459cfc)), similarGroupInfo.getStartIndex(), similarGroupInfo.getEndIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Navigates by the group name captured in SimilarGroupInfo, not by the
                            // nickname that is shown.
                            Intent intent = CircleDetailActivity.generateIntent(getContext(),similarGroupInfo.getGroupName(),"CircleHandle");
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Overrides the default link look: keeps the blue text and removes the
                            // underline.
                            ds.setColor(ContextCompat.getColor(getContext(), R.color.color_459cfc));
                            ds.setUnderlineText(false);
                        }
                    }, similarGroupInfo.getStartIndex(), similarGroupInfo.getEndIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Without LinkMovementMethod, the TextView does not pass taps to the
                // ClickableSpans.
                mGroupSimilarView.setMovementMethod(LinkMovementMethod.getInstance());
                mGroupSimilarView.setText(builder);
            }
        } else {
            int color = getResources().getColor(R.color.color_323232);
            mGroupStatusView.setText(R.string.group_status_deleted);
            mGroupStatusView.setTextColor(color);
        }
        mConsumePixtView.setText(FormatUtils.formatPIXT(getContext(), String.valueOf(groups.getFee())));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat.format accepts a Date or a Number of epoch milliseconds and throws
        // IllegalArgumentException for anything else; the result uses the device's default time
        // zone.
        mGroupCreateTimeView.setText(formatter.format(groups.getCreateTime()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a sign-in screen returns, a successful sign-in reloads the record, and a cancelled
        // one closes the host activity.
        SessionHelper.checkIsOtherAccountRequiredSignIn(getActivity(), requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                getGroupInfo();
            }

            @Override
            public void onResultCancel() {
                getActivity().finish();
            }
        });
    }

    /**
     * Links a similar group's name, which is used to open its detail screen, to the character
     * range of its nickname in the joined text.
     */
    private static class SimilarGroupInfo {
        private String groupName;
        private String groupNickname;
        private int startIndex;
        private int endIndex;

        public SimilarGroupInfo(String groupName, String groupNickname, int startIndex, int endIndex) {
            this.groupName = groupName;
            this.groupNickname = groupNickname;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupNickname() {
            return groupNickname;
        }

        public void setGroupNickname(String groupNickname) {
            this.groupNickname = groupNickname;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        public int getEndIndex() {
            return endIndex;
        }

        public void setEndIndex(int endIndex) {
            this.endIndex = endIndex;
        }
    }
}
