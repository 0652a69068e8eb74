/*
 * Hosts three tabs of people to follow: platform recommendations, phone contacts and Weibo
 * friends, each a prebuilt fragment in a ViewPager linked to a TabLayout. initData also logs where
 * the screen was opened from and starts an UploadContactTask. Results of launched activities are
 * passed to the Weibo SSO handler so a Weibo sign-in started from a tab can finish.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.ui.account.recommend.PlatFormRecommendFragment;
import com.caldebex.photon.ui.account.recommend.TelBookFragment;
import com.caldebex.photon.ui.account.share.WeiboManager;
import com.caldebex.photon.ui.fragment.recommend.RecommendWBFriendsFragment;
import com.caldebex.photon.ui.service.UploadContactTask;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class UserRecommendActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recommend_user;
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolBar.setNavigationIcon(R.drawable.back_icon);
        mToolBar.setTitle("");
        mToolbarTitle.setText(getString(R.string.string_recommend_user));
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationOnClickListener(v -> finish());

        // RecommendAdapter matches titles and fragments by index, so both lists must keep the same
        // order and length; a shorter title list would make getPageTitle throw.
        List<String> fragmentTitles = new ArrayList<>();
        fragmentTitles.add(getResources().getString(R.string.contact_tel_platform_recommend));
        fragmentTitles.add(getResources().getString(R.string.contact_tel_contacts));
        fragmentTitles.add(getResources().getString(R.string.weibo_friends));

        List<Fragment> fragments = new ArrayList<>();
        PlatFormRecommendFragment recommendBaseFragment = new PlatFormRecommendFragment();
        TelBookFragment telBookfragment = new TelBookFragment();
        RecommendWBFriendsFragment wbFriendsFragment = new RecommendWBFriendsFragment();
        fragments.add(recommendBaseFragment);
        fragments.add(telBookfragment);
        fragments.add(wbFriendsFragment);
        mViewPager.setAdapter(new RecommendAdapter(getSupportFragmentManager(), fragments, fragmentTitles));
        // A limit of 2 keeps both other pages alive from any of the three, so switching tabs does
        // not destroy a fragment's view.
        mViewPager.setOffscreenPageLimit(2);
        // Tabs are created from the adapter's page titles, so the adapter is set first.
        mTabLayout.setupWithViewPager(mViewPager);

        Intent intent = getIntent();
        // The origin extra is logged only when present; startToRecommend always sets it.
        if (intent != null && intent.hasExtra("_from")) {
            String from = intent.getStringExtra("_from");
            AnalyticsUtils.getInstance().logEvent("Recommend_UserPage", "From", from);
        }
        new UploadContactTask(false).execute(new String[]{"更多朋友界面"});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When WeiboManager has no SSO handler, the result goes only to super.
        SsoHandler ssoHandler = WeiboManager.getInstance(this).getSsoHandler();
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens this screen with the caller's origin in the "_from" extra, which initData logs.
     */
    public static void startToRecommend(Context context, String from) {
        Intent intent = new Intent(context, UserRecommendActivity.class);
        intent.putExtra("_from", from);
        context.startActivity(intent);
    }

    /**
     * Pager adapter over the prebuilt fragment list. FragmentPagerAdapter keeps the fragments it
     * has created in the FragmentManager and calls getItem only for positions it lacks.
     */
    private class RecommendAdapter extends FragmentPagerAdapter {

        private List<String> mFragmentTitles;

        private List<Fragment> mFragments;

        RecommendAdapter(FragmentManager fm, List<Fragment> fragments, List<String> fragmentTitles) {
            super(fm);
            this.mFragmentTitles = fragmentTitles;
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }


}
