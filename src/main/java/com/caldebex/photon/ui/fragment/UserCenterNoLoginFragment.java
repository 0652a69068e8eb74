/*
 * Shows the user page for a logged-out user: a RecyclerView with a login header, a fixed menu, a
 * settings icon and a scan icon. initData calls setUpViews, which creates the adapter and wires
 * the clicks, and then fills the adapter with four models. mRecyclerView, mSettingNotice and
 * scanView must already be bound by the matching ViewBinding class, because setUpViews uses them
 * directly. Menu clicks are dispatched on each model's title string resource id.
 */
package com.caldebex.photon.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.UserCenterModel;
import com.caldebex.photon.ui.activity.ProductBrightActivity;
import com.caldebex.photon.ui.activity.ScanQrCodeActivity;
import com.caldebex.photon.ui.activity.SettingActivity;
import com.caldebex.photon.ui.adapter.UserCenterAdapter;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.webview.WebViewActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户未登录的用户页面
 */
@Deprecated
public class UserCenterNoLoginFragment extends BaseFragment {
    private UserCenterAdapter userCenterAdapter;
    private View headerView;
    RecyclerView mRecyclerView;
    View mSettingNotice;
    ImageView scanView;
    /**
     * Built fresh on every initData and handed to the adapter in one addData call.
     */
    List<UserCenterModel> models;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_center_no_login, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setUpViews();
        models = new ArrayList<>();
        // The first entry has title 0 and icon 0 and passes 1 as its third argument, where the
        // other three pass 0. Its title matches no case in the click switch.
        models.add(new UserCenterModel(0, 0, 1));
        models.add(new UserCenterModel(R.string.string_product_bright, R.drawable.user_center_product_highlights, 0));
        models.add(new UserCenterModel(R.string.user_setting_convention, R.drawable.user_center_community_convention, 0));
        models.add(new UserCenterModel(R.string.string_question, R.drawable.user_center_community, 0));
        // Must come after setUpViews, because that is where userCenterAdapter is created.
        userCenterAdapter.addData(models);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    public void setUpViews() {
        // The notice is only made visible here and is never hidden, so it relies on the layout's
        // initial visibility.
        if (PixgramUtils.hasNewAppVersion()) {
            mSettingNotice.setVisibility(View.VISIBLE);
        }
        ((ImageView) getView().findViewById(R.id.user_center_icon)).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);
        });

        // Inflated with a null parent, so the header root's layout params are not applied until
        // the adapter attaches it.
        headerView = getLayoutInflater().inflate(R.layout.fragment_user_header, null, false);
        Button headerBtn = headerView.findViewById(R.id.user_center_header_button);
        headerBtn.setOnClickListener(v -> {
            // The login check runs only when safeClick returns true. Both session callbacks are
            // empty and no cancel callbacks are passed.
            if (FastClickUtils.safeClick()) {
                SessionHelper.isSessionOpened(getActivity(), new SessionHelper.SessionCallback() {
                    @Override
                    public void sessionOpened() {

                    }

                    @Override
                    public void sessionExpired() {

                    }
                }, new LoginHelper.CancelCallback[]{});
            }
        });

        userCenterAdapter = new UserCenterAdapter();
        // Clearing headers before adding means repeated setUpViews calls leave only one header.
        userCenterAdapter.removeAllHeaderView();
        userCenterAdapter.addHeaderView(headerView);
        userCenterAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserCenterModel model = (UserCenterModel) adapter.getData().get(position);
            if (model != null) {
                // Cases are string resource ids, so changing a model's title id changes which
                // screen opens. Unmatched titles fall to default and do nothing.
                switch (model.title) {
                    case R.string.user_setting_convention:
                        Intent convention = new Intent(getContext(), WebViewActivity.class);
                        // Both web entries pass the localized URL and the title through the
                        // "extra_link_url" and "extra_title" extras.
                        convention.putExtra("extra_link_url", PixgramUtils.urlLocalizable("https://www.sample-site.example/community-convention"));
                        convention.putExtra("extra_title", getString(R.string.user_setting_convention));
                        startActivity(convention);
                        break;
                    case R.string.string_product_bright:
                        Intent brightIntent = new Intent(getActivity(), ProductBrightActivity.class);
                        startActivity(brightIntent);
                        break;
                    case R.string.string_question:
                        Intent questionIntent = new Intent(getContext(), WebViewActivity.class);
                        questionIntent.putExtra("extra_link_url", PixgramUtils.urlLocalizable("https://www.sample-site.example/guide"));
                        questionIntent.putExtra("extra_title", getString(R.string.string_question));
                        startActivity(questionIntent);
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(userCenterAdapter);
        // Menu entries are laid out in a vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        scanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RxPermissions.request with several permissions emits a single Boolean, which is
                // true only if all of them were granted.
                RxPermissions rxPermission = new RxPermissions(getActivity());
                rxPermission
                    .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                // The scanner opens only after both camera and storage permissions
                                // are granted.
                                ArmsUtils.startActivity(new Intent(getActivity(), ScanQrCodeActivity.class));
                            } else {
                                // If either permission is denied, a toast is shown instead.
                                PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                // Runs right after subscribing, not inside onNext, so a scan event is logged on
                // every tap whatever the permission outcome.
                AnalyticsUtils.getInstance().logEvent("UserCenter_ClickAction", "Action", "Scan");
            }
        });
    }
}
