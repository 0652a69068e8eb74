/*
 * Runs a two-step recommendation flow in one fragment container. Step 1 shows recommended users
 * from the intent extras, and step 2 shows recommended interest groups. `mCurrentPosition` records
 * the step and survives recreation through the saved state. Fragments are tagged
 * "recommend_fragment" plus the step number, so an existing one is found again instead of being
 * added twice. Step 2 is added on the back stack, so back returns to step 1. Leaving through
 * `onJumpHomePage` opens `HomeActivity`, resets `NewRecommendUtils` and finishes with `RESULT_OK`.
 */
package com.caldebex.photon.ui.account.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

public class RegistRecommendActivity extends BaseActivity implements UserRecommendFragment.OnNextStepListener, GroupRecommendFragment.OnGroupRecommendListener {
    public static final String PARAMS_FROM_NEW_RECOMMEND = "from_new_recommend";
    public static final String PARAMS_NFT_ACTIVITY_AWARD = "nftActivityAward.params";

    /**
     * Intent extra keys for the parcelable lists read in `initData`.
     */
    public static final String RECOMMEND_GROUP_KEY = "recommend_group";
    public static final String RECOMMEND_USER_KEY = "recommend_user";
    private final String PARAMS_POSITION = "position";
    private String FRAGMENT_TAG = "recommend_fragment";
    ImageView mBtnBack;

    TextView mBtnChange;

    private ArrayList<UserInfo> mUserInfos;

    private ArrayList<InterestGroups> mInterestGroups;

    /**
     * The visible step, either 1 (users) or 2 (groups). It controls back-button visibility and
     * what `onBackPressed` does.
     */
    private int mCurrentPosition;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PARAMS_POSITION, mCurrentPosition);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_container_recommend;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Defaults to step 1 when the saved bundle has no position.
            mCurrentPosition = savedInstanceState.getInt(PARAMS_POSITION, 1);
        } else {
            mCurrentPosition = 1;
        }
        mUserInfos = getIntent().getParcelableArrayListExtra(RECOMMEND_USER_KEY);
        mInterestGroups = getIntent().getParcelableArrayListExtra(RECOMMEND_GROUP_KEY);
        // After recreation, the fragment manager already holds the restored fragment under its
        // tag. `addFragment` then sees it as added and does nothing.
        Fragment fragment = findFragmentByTag(mCurrentPosition);
        if (fragment == null) {
            fragment = UserRecommendFragment.newInstance(mUserInfos);
        }
        mBtnBack.setVisibility(mCurrentPosition == 1 ? View.GONE : View.VISIBLE);
        addFragment(fragment, false, getFragmentTag(mCurrentPosition));
    }

    /**
     * Ignores null, and adds only fragments not yet added. `commitAllowingStateLoss` lets the
     * commit go through even after the state has been saved.
     */
    private void addFragment(Fragment fragment, boolean backStack, String tag) {
        if (fragment == null) return;
        if (!fragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            ft.add(R.id.fl_container_recommend, fragment, tag);
            if (backStack) {
                ft.addToBackStack(null);
            }
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * For example, index 2 gives "recommend_fragment2".
     */
    private String getFragmentTag(int index) {
        return FRAGMENT_TAG + index;
    }

    private Fragment findFragmentByTag(int index) {
        return getSupportFragmentManager().findFragmentByTag(getFragmentTag(index));
    }


    /**
     * Callback from the user step. The group fragment is added with back stack enabled so that a
     * later `super.onBackPressed()` pops it.
     */
    @Override
    public void onNextStepClick() {
        //next step
        mBtnBack.setVisibility(View.VISIBLE);
        mCurrentPosition = 2;
        Fragment next = findFragmentByTag(2);
        if (next == null) {
            next = GroupRecommendFragment.newInstance(mInterestGroups);
        }
        addFragment(next, true, getFragmentTag(mCurrentPosition));
    }


    /**
     * Routes the on-screen back button through `onBackPressed` so that it follows the same step
     * logic.
     */
    void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    /**
     * Exit path from the group step. The home screen is told it was opened from this flow, and the
     * recommendation state is reset before this activity finishes.
     */
    @Override
    public void onJumpHomePage() {
        Intent intent = new Intent(RegistRecommendActivity.this, HomeActivity.class);
        intent.putExtra(PARAMS_FROM_NEW_RECOMMEND, true);
        startActivity(intent);
        //reset the status
        NewRecommendUtils.reset();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * On step 1, back closes the activity. On step 2, the step goes back to 1 and the back button
     * is hidden; then `super.onBackPressed()` pops the group fragment's back-stack entry, which
     * shows the user fragment again.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentPosition == 1) {
            finish();
            return;
        } else if (mCurrentPosition == 2) {
            mCurrentPosition = 1;
            mBtnBack.setVisibility(View.GONE);
        }
        super.onBackPressed();
    }
}
