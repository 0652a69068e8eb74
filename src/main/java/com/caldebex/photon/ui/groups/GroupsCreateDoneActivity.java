/*
 * Shows the confirmation screen after a group is created or applied for. The static starters put
 * the group (as a Parcelable) and a from-type into the intent and post a GroupDetailRefreshEvent
 * on the EventBus before the launch. initView supplies the layout, and initData reads both extras
 * and fills the bound views. When the from-type is FROM_TYPE_APPLY, the step titles and date label
 * switch to the apply wording. The back button and the done button both simply finish.
 */
package com.caldebex.photon.ui.groups;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.caldebex.photon.R;
import com.caldebex.photon.event.GroupDetailRefreshEvent;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.utils.FormatUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.text.SimpleDateFormat;

import org.simple.eventbus.EventBus;

public class GroupsCreateDoneActivity extends BaseActivity {

    /**
     * Only this value changes the labels. The 0 from the shorter starter, or the -1 used when the
     * extra is missing, leaves the layout's own titles.
     */
    public static final int FROM_TYPE_APPLY = 1;

    private static final String PARAMS_GROUPS = "groups";
    private static final String PARAMS_FROM_TYPE = "from_type";
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.initiate_withdraw_title)
    TextView flowTextView1;
    @BindView(R.id.review_withdraw_title)
    TextView flowTextView2;
    @BindView(R.id.complete_withdraw_title)
    TextView flowTextView3;
    @BindView(R.id.date_title)
    TextView dateTitle;
    @BindView(R.id.group_name)
    TextView mGroupNameView;
    @BindView(R.id.consume_pixt_number)
    TextView mConsumePixtView;
    @BindView(R.id.create_group_time)
    TextView mGroupCreateTimeView;
    @BindView(R.id.done_btn)
    Button mDownBtn;

    private InterestGroups mGroups;

    /**
     * Passes from-type 0, which is not FROM_TYPE_APPLY, so the screen keeps its default creation
     * wording.
     */
    static void startGroupsCreateDownActivity(FragmentActivity activity, InterestGroups groups, int requestCode) {
        startGroupsCreateDownActivity(activity, groups, requestCode, 0);
    }

    static void startGroupsCreateDownActivity(FragmentActivity activity, InterestGroups groups, int requestCode, int startFromType) {
        Intent intent = new Intent(activity, GroupsCreateDoneActivity.class);
        intent.putExtra(PARAMS_GROUPS, groups);
        intent.putExtra(PARAMS_FROM_TYPE, startFromType);
        // Posted before the activity starts, so subscribers can refresh group details while this
        // screen opens.
        EventBus.getDefault().post(new GroupDetailRefreshEvent());
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_create_done_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The lines below read from mGroups without a check, so callers must always pass a group
        // in the intent.
        mGroups = getIntent().getParcelableExtra(PARAMS_GROUPS);
        int fromType = getIntent().getIntExtra(PARAMS_FROM_TYPE, -1);
        if (fromType == FROM_TYPE_APPLY) {
            flowTextView1.setText(R.string.group_apply_done_initing);
            flowTextView2.setText(R.string.group_apply_done_review);
            flowTextView3.setText(R.string.group_apply_done_success);
            dateTitle.setText(R.string.group_apply_done_date);
        }

        backButton.setOnClickListener(view -> {
            finish();
        });
        mGroupNameView.setText(mGroups.getGroupNickname());
        // The numeric fee is turned into a string first because FormatUtils.formatPIXT takes a
        // string.
        mConsumePixtView.setText(FormatUtils.formatPIXT(this, String.valueOf(mGroups.getFee())));
        // The pattern gives a 24-hour time in the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat.format(Object) accepts a Date or a Number of epoch milliseconds and throws
        // IllegalArgumentException for other types.
        mGroupCreateTimeView.setText(format.format(mGroups.getCreateTime()));
        mDownBtn.setOnClickListener(view -> {
            finish();
        });
    }
}
