/*
 * Builds a country list from a bundled JSON file chosen by the app language, and saves the picked
 * country as the account location through the presenter. initData loads the list and sets up two
 * tap paths. The adapter's listener opens the province step for the countries it routes there. The
 * item click listener selects a country of type ONLY and enables confirm. Confirm sends
 * countryName to the presenter after the session check, and the presenter answers through
 * showLoading, hideLoading and the modifyAccountLocation callbacks. A RESULT_OK from the province
 * step, or a successful save here, closes this screen with RESULT_OK.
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
import com.caldebex.photon.contract.LocationCountryContract;
import com.caldebex.photon.di.component.DaggerLocationCountryComponent;
import com.caldebex.photon.di.module.LocationCountryModule;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.AccountCountry;
import com.caldebex.photon.model.bean.LocationCountry;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.LocationCountryPresenter;
import com.caldebex.photon.ui.adapter.LocationCountryAdapter;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SearchLocalHelperListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * First step of the account location: the countries of the country list for the current
 * language. A country with provinces opens LocationProvinceActivity; any other is chosen here and
 * saved with confirm.
 */
public class LocationCountryActivity extends BaseActivity<LocationCountryPresenter> implements LocationCountryContract.View {

    /**
     * Asset names passed to PixgramUtils.openJsonFile; the Chinese file is read when
     * isChinaLanguage is true, otherwise the English one.
     */
    private static final String ENGLISH_JSON_DATA = "englishCountry.json";
    private static final String CHINESE_JSON_DATA = "chineseCountry.json";
    /**
     * Matched in onActivityResult to pick out the province step's result.
     */
    private static final int REQUEST_CODE_PROVINCE = 1;

    private TextView nextStep;

    private LocationCountryAdapter mAdapter;
    /**
     * Rows shown by the adapter; this same list instance is handed to it, so selection flags set
     * here appear after notifyDataSetChanged.
     */
    private final ArrayList<LocationCountry> countries = new ArrayList<>();
    /**
     * Name of the selected country; null until a country of type ONLY is tapped, which is also
     * when confirm becomes enabled.
     */
    private String countryName;

    /**
     * Kept from setupActivityComponent so initData can give the layout manager the application
     * context; initData relies on it being set first.
     */
    private AppComponent appComponent;

    /**
     * Progress dialog shown while the presenter saves the location.
     */
    private MaterialDialog mDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        DaggerLocationCountryComponent.builder().appComponent(appComponent).
                locationCountryModule(new LocationCountryModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_location;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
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
        // Confirm stays disabled until a country is tapped.
        nextStep.setEnabled(false);
        nextStep.setTextColor(getResources().getColor(R.color.color_7d7d7d));
        // The save runs only through SessionHelper.isSessionOpened, which decides whether the
        // callback runs; countryName is read at click time, so the last selected country is the
        // one sent.
        nextStep.setOnClickListener(v -> SessionHelper.isSessionOpened(this,
                () -> mPresenter.modifyAccountLocation(countryName)));
        // progress(true, 0) makes the dialog indeterminate, and a touch outside it does not cancel
        // it during the save.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);

        String json = null;
        try {
            json = PixgramUtils.openJsonFile(PixgramUtils.isChinaLanguage() ? CHINESE_JSON_DATA : ENGLISH_JSON_DATA, this);
        } catch (IOException e) {
            // An unreadable list leaves the screen empty.
        }
        // When the file could not be read, json stays null, Gson returns null, and the check below
        // leaves countries empty; each entry keeps only its country name.
        List<AccountCountry> accountCountries = new Gson().fromJson(json, new TypeToken<List<AccountCountry>>() {
        }.getType());
        if (accountCountries != null) {
            for (AccountCountry accountCountry : accountCountries) {
                LocationCountry country = new LocationCountry();
                country.setName(accountCountry.getCountryName());
                countries.add(country);
            }
        }

        // A country with provinces goes on to its provinces.
        mAdapter = new LocationCountryAdapter((SearchLocalHelperListener<LocationCountry>) country -> {
            Intent intent = new Intent(this, LocationProvinceActivity.class);
            intent.putExtra("Provinces", country.getProvinces());
            intent.putExtra("Country", country.getName());
            startActivityForResult(intent, REQUEST_CODE_PROVINCE);
        }, countries);
        // Rows whose type is not ONLY are ignored here, because their taps go through the
        // adapter's listener instead.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LocationCountry chosen = countries.get(position);
            if (chosen.getItemType() != LocationCountry.ONLY) {
                return;
            }
            countryName = chosen.getName();
            nextStep.setEnabled(true);
            nextStep.setTextColor(getResources().getColor(R.color.color_1e1e1e));
            // The identity comparison marks only the tapped row as selected and clears every other
            // row; notifyDataSetChanged then redraws all rows to show it.
            for (LocationCountry country : countries) {
                country.setSelect(country == chosen);
            }
            mAdapter.notifyDataSetChanged();
        });
        // Vertical list, not reversed.
        recyclerview.setLayoutManager(new LinearLayoutManager(appComponent.application(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location was saved further on, so this step closes as well.
        if (requestCode == REQUEST_CODE_PROVINCE && resultCode == RESULT_OK) {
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
        // The returned user detail is stored in Session before RESULT_OK tells the caller that the
        // location changed.
        Session.setUserInfoDetail(this, userInfoDetail);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void modifyAccountLocationFailed(String errorCode) {
        // An invalid-token code goes to SessionHelper.tokenExpired; any other code is shown as a
        // toast picked by the code, and the screen stays open so confirm can be pressed again.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }
}
