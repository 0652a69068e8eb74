/*
 * Declares a results screen that inflates activity_search_result and holds a pager, tab layout,
 * input and cancel text. SearchResultActivity_ViewBinding assigns these; no dependency injection
 * or data loading happens here.
 */
package com.caldebex.photon.ui.search;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class SearchResultActivity extends BaseActivity {

    /**
     * Package-private so the binding class in this package can assign them.
     */
    ViewPager mViewPager;
    TabLayout mTabLayout;
    XEditText mSearchInput;
    TextView mTvSearchCancel;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_result;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
