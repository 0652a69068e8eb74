/*
 * Lets the user pick a nearby place and returns it as the activity result. On start it shows a
 * loading dialog and searches places around the "location" extra; when that extra is empty it
 * searches around the first fix reported by LocationHelper, whose success callback also records
 * the city. Pressing the search key runs a keyword search in that city instead. Responses are
 * parsed by PoiConverter off the main thread and shown through PoiAddressItemAdapter with the
 * earlier "addressCode" choice pre-checked, and a checked item goes back to the caller with
 * analyticsCode under RESULT_OK.
 */
package com.caldebex.photon.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.weldera.ccomponent.RxNetLife;
import com.caldebex.photon.R;
import com.caldebex.photon.cnet.BuildAPI;
import com.caldebex.photon.cnet.PoiConverter;
import com.caldebex.photon.model.api.service.CommonService;
import com.caldebex.photon.model.bean.PoiAddressBean;
import com.caldebex.photon.model.bean.PoiSearchResult;
import com.caldebex.photon.ui.adapter.PoiAddressItemAdapter;
import com.caldebex.photon.utils.LocationHelper;
import com.caldebex.photon.utils.PixbeToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

@Deprecated
public class PoiAddressActivity extends AppCompatActivity implements PoiAddressItemAdapter.OnItemCheckedListener, LocationHelper.OnLocationListener {
    Toolbar mToolbar;
    TextView toolbarTitle;
    EditText mEtKeyword;
    RecyclerView mRecyclerView;
    ProgressBar mPbSearch;
    TextView mTvNextStep;
    TextView mTvNoContent;
    private CommonService commonService;
    private PoiAddressItemAdapter adapter;
    /**
     * Address passed in by the caller, possibly null; a search result equal to it is shown
     * checked.
     */
    private PoiAddressBean mAddressBean;
    private ProgressDialog mLoadingProgressdialog;
    /**
     * Last submitted search text; the unbounded search reads this field rather than its own
     * parameter.
     */
    private String keyWord = "";
    /**
     * City of the first location fix; it stays null when the location came from the intent extra,
     * so keyword searches then pass a null city.
     */
    private String mLocationCity;
    /**
     * Never reassigned, so every result carries 3.
     */
    private int analyticsCode = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_address);
        ButterKnife.bind(this);

        initView();
        // The editor listener reads adapter only when a search is submitted, so it can be
        // registered before initData creates adapter.
        initListener();
        initData();
    }

    private void initView() {
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(PoiAddressActivity.this);
            finish();
        });
        mLoadingProgressdialog = new ProgressDialog(this);
        mLoadingProgressdialog.setMessage(getString(R.string.string_searching));
    }


    private void initListener() {
        mEtKeyword.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                // Hides both the list and the empty text while the spinner shows; setAdapterData
                // later hides the spinner and shows one of them.
                mPbSearch.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mTvNoContent.setVisibility(View.GONE);
                keyWord = v.getText().toString();
                adapter.setKeyWord(keyWord);
                // The empty string is ignored on the unbounded path, which searches this.keyWord
                // in mLocationCity.
                doSearchQuery("", false);
                handled = true;
            }
            return handled;
        });

    }

    private void initData() {
        Intent intent = getIntent();
        mAddressBean = (PoiAddressBean) intent.getSerializableExtra("addressCode");
        adapter = new PoiAddressItemAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setListener(this);

        // Shown before either path starts; the search's end or a failed location dismisses it.
        mLoadingProgressdialog.show();
        // Created before the branch below, whose second path calls doSearchQuery right away.
        commonService = BuildAPI.INSTANCE.buildAPISevers(CommonService.class);
        String location = getIntent().getStringExtra("location");
        if (TextUtils.isEmpty(location)) {
            initGDSdk();
        } else {
            doSearchQuery(location, true);
        }
    }

    /**
     * Registers this activity before starting location so the fix reaches success or failed;
     * onDestroy unregisters it.
     */
    private void initGDSdk() {
        LocationHelper.getInstance().regietserListener(this);
        LocationHelper.getInstance().startLocation(this);
    }

    protected void doSearchQuery(String keyWord, boolean isBound) {
        // A bounded search takes the location "lng,lat" as keyWord; the other searches this.keyWord in mLocationCity.
        Observable<ResponseBody> search = isBound ? commonService.searchPlaces(keyWord, null, null)
                : commonService.searchPlaces(null, this.keyWord, mLocationCity);
        // The "PoiAddressActivity" tag lets onDestroy clear the request. doFinally dismisses the
        // loading dialog after both success and error, and an error is shown as an empty result
        // through setAdapterData(null).
        RxNetLife.INSTANCE.add("PoiAddressActivity", search.map(body -> new PoiConverter().convert(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mLoadingProgressdialog::dismiss)
                .subscribe(result -> setAdapterData(result.pois), throwable -> setAdapterData(null)));
    }

    /**
     * Rebuilds the whole list on each call; a null or empty list shows the no-content text
     * instead.
     */
    private void setAdapterData(List<PoiSearchResult.PoiInfo> poiItems) {
        mPbSearch.setVisibility(View.GONE);
        if (poiItems != null && poiItems.size() > 0) {
            List<PoiAddressBean> datas = new ArrayList<>();
            for (PoiSearchResult.PoiInfo poiItem : poiItems) {
                // Each location is read as "longitude,latitude", so "116.39,39.90" gives longitude
                // "116.39" and latitude "39.90".
                String[] location = poiItem.location.split(",");
                String longitude = location[0];
                String latitude = location[1];
                PoiAddressBean addressBean = new PoiAddressBean(longitude, latitude, poiItem.name, poiItem.address, "",
                        poiItem.cityname, "", false);
                // Marks the entry that matches the caller's earlier choice so it appears selected.
                if (addressBean.equals(mAddressBean)) {
                    addressBean.setChecked(true);
                }
                datas.add(addressBean);
            }
            adapter.setNewData(datas);
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvNoContent.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvNoContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemChecked(int position, PoiAddressBean poiAddressBean) {
        Intent intent = new Intent();
        intent.putExtra("addressCode", poiAddressBean);
        intent.putExtra("analyticsCode", analyticsCode);
        setResult(RESULT_OK, intent);
        KeyboardUtils.hideSoftInput(PoiAddressActivity.this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxNetLife.INSTANCE.clear("PoiAddressActivity");
        LocationHelper.getInstance().unRegister(this);
    }

    @Override
    public void success(List<? extends PoiAddressBean> datas) {
        if (datas != null && datas.size() > 0) {
            PoiAddressBean bean = datas.get(0);
            String location = bean.getLongitude() + "," + bean.getLatitude();
            mLocationCity = bean.getCity();
            doSearchQuery(location, true);
        } else {
            PixbeToastUtils.showShort("定位失败");
            mLoadingProgressdialog.dismiss();
        }
    }

    @Override
    public void failed() {
        PixbeToastUtils.showShort("定位失败");
        mLoadingProgressdialog.dismiss();
    }
}
