/*
 * Shows the provinces passed in by the country step, and saves the chosen one, prefixed with the
 * country name, as the account location. initData reads the extras first, then sets up two tap
 * paths. The adapter's listener opens the city step. The item click listener selects a province of
 * type ONE and enables confirm. Confirm calls the presenter after the session check, and loading
 * and results come back through the View methods. A RESULT_OK from the city step, or a successful
 * save here, closes this step with RESULT_OK, which in turn closes the country step.
 */
package com.caldebex.photon.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.contract.LocationProvinceContract;
import com.caldebex.photon.di.component.DaggerLocationProvinceComponent;
import com.caldebex.photon.di.module.LocationProvinceModule;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.LocationProvince;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.LocationProvincePresenter;
import com.caldebex.photon.ui.adapter.LocationProvinceAdapter;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.SearchLocalHelperListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;

/**
 * Second step of the account location: the provinces of the country passed in ("Provinces",
 * "Country"). A province with cities opens LocationCityActivity; any other is chosen here and
 * saved with confirm as "country province".
 */
public class LocationProvinceActivity extends BaseActivity<LocationProvincePresenter> implements LocationProvinceContract.View {

    /**
     * Request codes are matched only inside this activity, so sharing the value 1 with the country
     * step does not mix up their results.
     */
    private static final int REQUEST_CODE_CITY = 1;

    private TextView nextStep;

    private LocationProvinceAdapter mAdapter;
    /**
     * Rows for the adapter, never null after initData; the same instance backs the adapter, so
     * selection flags set here appear after notifyDataSetChanged.
     */
    private ArrayList<LocationProvince> provinces;
    private String countryName;
    /**
     * Set when a province of type ONE is tapped; confirm stays disabled until then.
     */
    private String provinceName;

    private AppComponent appComponent;

    private MaterialDialog mDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        DaggerLocationProvinceComponent.builder().appComponent(appComponent).
                locationProvinceModule(new LocationProvinceModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_location;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Unchecked cast of the serialized extra; a missing extra gives null, which is replaced
        // below by an empty list so the adapter and the click handler still work with no rows.
        provinces = (ArrayList<LocationProvince>) intent.getSerializableExtra("Provinces");
        if (provinces == null) {
            provinces = new ArrayList<>();
        }
        countryName = intent.getStringExtra("Country");

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        nextStep = findViewById(R.id.btn_next_step);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);

        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setTitle("");
        toolbarTitle.setText(R.string.string_location_check);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> killMyself());
        nextStep.setVisibility(View.VISIBLE);
        nextStep.setText(getResources().getText(R.string.general_confirm));
        // Confirm stays disabled until a province is tapped.
        nextStep.setEnabled(false);
        nextStep.setTextColor(getResources().getColor(R.color.color_7d7d7d));
        // The saved text joins country and province with one space; for example, country "Canada"
        // and province "Ontario" give "Canada Ontario". Both names are read at click time.
        nextStep.setOnClickListener(v -> SessionHelper.isSessionOpened(this,
                () -> mPresenter.modifyAccountLocation(countryName + " " + provinceName)));
        // Indeterminate progress dialog that a touch outside does not dismiss.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);

        // A province with cities goes on to its cities.
        mAdapter = new LocationProvinceAdapter((SearchLocalHelperListener<LocationProvince>) province -> {
            Intent cityIntent = new Intent(this, LocationCityActivity.class);
            cityIntent.putExtra("Cities", province.getCitys());
            cityIntent.putExtra("Province", province.getProvincename());
            startActivityForResult(cityIntent, REQUEST_CODE_CITY);
        }, provinces);
        // Only rows of type ONE can be selected here; other rows are left to the adapter's
        // listener.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LocationProvince chosen = provinces.get(position);
            if (chosen.getItemType() != LocationProvince.ONE) {
                return;
            }
            provinceName = chosen.getProvincename();
            nextStep.setEnabled(true);
            nextStep.setTextColor(getResources().getColor(R.color.color_1e1e1e));
            // The identity comparison leaves only the tapped row selected; notifyDataSetChanged
            // redraws all rows to show it.
            for (LocationProvince province : provinces) {
                province.setSelect(province == chosen);
            }
            mAdapter.notifyDataSetChanged();
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(appComponent.application(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location was saved on the city step, so this step closes as well.
        if (requestCode == REQUEST_CODE_CITY && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Null-guarded so that a call made before initData builds the dialog does nothing.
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
        // Stores the returned user detail in Session, then reports RESULT_OK so the country step
        // closes as well.
        Session.setUserInfoDetail(this, userInfoDetail);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void modifyAccountLocationFailed(String errorCode) {
        // An invalid token is handed to SessionHelper.tokenExpired; any other code becomes a
        // toast, and the screen stays open for another try.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }
}
