/*
 * Lets the user pick a city from a list passed in by the caller and saves "province city" as the
 * account location. The intent supplies the cities ("Cities") and the province ("Province").
 * initData sets up the toolbar, a disabled Confirm button, a progress dialog and the list. Tapping
 * a row records the city and enables Confirm. Confirm asks the presenter to update the location
 * inside a session check, and the presenter reports back through modifyAccountLocationSuccess or
 * modifyAccountLocationFailed.
 */
package com.caldebex.photon.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.contract.LocationCityContract;
import com.caldebex.photon.di.component.DaggerLocationCityComponent;
import com.caldebex.photon.di.module.LocationCityModule;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.LocationCity;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.LocationCityPresenter;
import com.caldebex.photon.ui.adapter.LocationCityAdapter;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;

public class LocationCityActivity extends BaseActivity<LocationCityPresenter> implements LocationCityContract.View {

    Toolbar mToolbar;
    TextView toolbarTitle;

    TextView nextStep;

    RecyclerView recyclerview;

    private LocationCityAdapter mAdapter;

    /**
     * The list shown by the adapter; selection flags are set on these same objects.
     */
    private ArrayList<LocationCity> cities;
    private String provinceName;
    /**
     * Name of the picked city; it is null until a row is tapped, which is why Confirm starts
     * disabled.
     */
    private String cityName;

    /**
     * Kept from setupActivityComponent so initData can use the application context for the layout
     * manager.
     */
    private AppComponent appComponent;

    private MaterialDialog mDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        // Injects the presenter; LocationCityModule gets this activity as its view.
        DaggerLocationCityComponent.builder().appComponent(appComponent).
                locationCityModule(new LocationCityModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        cities = (ArrayList<LocationCity>) intent.getSerializableExtra("Cities");
        provinceName = intent.getStringExtra("Province");
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        toolbarTitle.setText(R.string.location_city_title);
        nextStep.setVisibility(View.VISIBLE);
        nextStep.setText(getResources().getText(R.string.general_confirm));
        // Confirm stays disabled and grey until a city is chosen.
        nextStep.setEnabled(false);
        nextStep.setTextColor(getResources().getColor(R.color.color_7d7d7d));
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> this.killMyself());
        // Indeterminate progress dialog that can't be dismissed by touching outside it while the
        // request runs.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);

        mAdapter = new LocationCityAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            cityName = ((LocationCity) adapter.getItem(position)).getCitysname();
            nextStep.setEnabled(true);
            nextStep.setTextColor(getResources().getColor(R.color.color_1e1e1e));
            // Marks every city with the tapped name and clears the rest, so only one name is
            // selected; notifyDataSetChanged then redraws all rows.
            for (LocationCity city : cities) {
                if (TextUtils.equals(cityName, city.getCitysname()))
                    city.setSelect(true);
                else
                    city.setSelect(false);
            }
            mAdapter.notifyDataSetChanged();
        });
        mAdapter.setNewData(cities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appComponent.application(), LinearLayoutManager
                .VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void showLoading() {
        // The null checks cover calls made before initData builds the dialog.
        if (mDialog != null)
            mDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void modifyAccountLocationSuccess(UserInfoDetail userInfoDetail) {
        // 设置用户的位置信息
        Session.setUserInfoDetail(this, userInfoDetail);
        // 设置成功后要返回
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void modifyAccountLocationFailed(String errorCode) {
        // An invalid token goes to SessionHelper.tokenExpired; other codes show a toast for that
        // code.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    @OnClick({com.valvarel.pixbe.R.id.btn_next_step})
    void oncClick(View view) {
        switch (view.getId()) {
            case com.valvarel.pixbe.R.id.btn_next_step:
                // The request runs only through the session check; province "A" and city "B" send
                // "A B".
                SessionHelper.isSessionOpened(
                        this,
                        () -> mPresenter.modifyAccountLocation(provinceName + " " + cityName));
                break;
            default:
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_location;
    }
}
