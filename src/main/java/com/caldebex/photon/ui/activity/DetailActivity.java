/*
 * Hosts one detail fragment chosen by the mode extra and passes it the record id from the intent.
 * genIntent writes both extras. initData binds the inflated layout, wires the toolbar back arrow,
 * picks the fragment and adds it to detail_container only on a fresh start.
 */
package com.caldebex.photon.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldebex.photon.R;
import com.caldebex.photon.databinding.ActivityDetailLayoutBinding;
import com.caldebex.photon.ui.account.earning.WithdrawDetailFragment;
import com.caldebex.photon.ui.fragment.TransferDetailFragment;
import com.caldebex.photon.ui.groups.GroupDetailFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * One record opened from a notification: mode 0 a withdrawal, 1 the review of a new group, 2 a
 * transfer.
 */
public class DetailActivity extends BaseActivity {
    private static final String EXTRA_ID = "detail_id";
    private static final String EXTRA_MODE = "mode";

    public static Intent genIntent(Context context, String id, int mode) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_MODE, mode);
        return intent;
    }

    /**
     * Left empty: this screen takes nothing from the dependency graph.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_detail_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Binds the layout already placed as the first child of android.R.id.content instead of
        // inflating a second copy.
        ActivityDetailLayoutBinding binding = ActivityDetailLayoutBinding.bind(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.appbarLayout.toolbar.setNavigationIcon(R.drawable.back_icon);
        binding.appbarLayout.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        String id = getIntent().getStringExtra(EXTRA_ID);
        // A missing mode reads as 0, so any intent without it opens the withdrawal detail; an
        // unknown mode such as 3 does too.
        int mode = getIntent().getIntExtra(EXTRA_MODE, 0);
        Fragment fragment;
        switch (mode) {
            case 1:
                fragment = GroupDetailFragment.newInstance(id);
                break;
            case 2:
                fragment = TransferDetailFragment.newInstance(id);
                break;
            default:
                binding.appbarLayout.toolbarTitle.setText(R.string.photon_withdraw_detail_title);
                fragment = WithdrawDetailFragment.newInstance(id);
                break;
        }
        // After recreation the fragment manager restores the previous fragment, so replacing again
        // would swap in a fresh one; in that case the fragment built above is just dropped.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, fragment).commit();
        }
    }
}
