/*
 * Shows a list of countries with their codes and phone codes and returns the chosen one to the
 * caller. initData loads a Chinese or English JSON asset depending on the device language, turns
 * each AccountCountry into a FirstLetterBean with a display name and an index letter, sorts them
 * with PinYinComparator and shows them under letter headers. Typing in the search box filters the
 * list through filterData, and clearing it restores the full list. Tapping a row sets RESULT_OK
 * with result_code holding the phone code and result_country the country code, then finishes.
 */
package com.caldebex.photon.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.AccountCountry;
import com.caldebex.photon.model.bean.FirstLetterBean;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.adapter.AccountCountryItemAdapter;
import com.caldebex.photon.utils.PinYinComparator;
import com.caldebex.photon.utils.PinYinUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.TitleItemDecoration;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountCountryActivity extends BaseActivity {

    private static final String ENGLISH_JSON_DATA = "englishCountry.json";
    private static final String CHINESE_JSON_DATA = "chineseCountry.json";

    @BindView(R.id.rv_country)
    RecyclerView mRvCountry;
    @BindView(R.id.search_input)
    TextInputEditText mTveSearch;
    @BindView(R.id.search_cancel)
    ImageButton mBtnCancel;

    @BindView(R.id.toolbar)
    Toolbar    mToolbar;
    @BindView(R.id.toolbar_title)
    TextView   toolbarTitle;

    /**
     * The full sorted list; filtering builds new lists and leaves this one unchanged.
     */
    private List<FirstLetterBean> mDateList;
    private List<AccountCountry>  accountCountries;
    private AccountCountryItemAdapter mAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_country;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // An IOException from reading the asset or a NullPointerException anywhere in this setup
        // is caught and ignored, leaving the screen partly set up.
        try {
            mToolbar.setNavigationIcon(R.drawable.back_icon);
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
            toolbarTitle.setText(getString(R.string.string_location_check));
            mToolbar.setNavigationOnClickListener((view) -> finish());

            String localLanguage = PixgramUtils.isChinaLanguage() ? CHINESE_JSON_DATA : ENGLISH_JSON_DATA;
            String strJson = PixgramUtils.openJsonFile(localLanguage, this);
            Gson gson = new Gson();
            accountCountries = gson.fromJson(strJson, new TypeToken<List<AccountCountry>>() {
            }.getType());

            mDateList = filledData(accountCountries);
            // 根据a-z进行排序源数据
            Collections.sort(mDateList, new PinYinComparator());
            mAdapter = new AccountCountryItemAdapter();
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                FirstLetterBean firstLetterBean = mAdapter.getItem(position);

                String code = firstLetterBean.getPhoneCode();
                String countryCode = firstLetterBean.getCountryCode();
                Intent intent = new Intent();
                intent.putExtra("result_code", code);
                intent.putExtra("result_country", countryCode);
                setResult(RESULT_OK, intent);

                finish();
            });
            mAdapter.setNewData(mDateList);
            mRvCountry.setLayoutManager(new LinearLayoutManager(this));
            // Added as the first decoration, so it sits at index 0, where filterData removes it.
            mRvCountry.addItemDecoration(new TitleItemDecoration(this, mDateList));
            mRvCountry.setAdapter(mAdapter);

            mTveSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
                // Searches on the search key and also on an unspecified action; returning false
                // leaves the event unconsumed so default editor handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String searchText = mTveSearch.getText().toString();
                    if (!TextUtils.isEmpty(searchText)) {
                        filterData(searchText);
                    }
                }
                return false;
            });

            mTveSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    // An empty box brings back the full list; the cancel button reaches this path
                    // by setting the text to empty.
                    if (editable.length() == 0) {
                        mAdapter.setNewData(mDateList);
                    } else {
                        if (!TextUtils.isEmpty(editable.toString())) {
                            filterData(editable.toString());
                        }
                    }
                }
            });
        } catch (IOException | NullPointerException e) {
        }
    }

    private List<FirstLetterBean> filledData(List<AccountCountry> dates) {
        List<FirstLetterBean> mSortList = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            FirstLetterBean letterBean = new FirstLetterBean();
            AccountCountry accountCountry = dates.get(i);

            // The display name is the localized format filled with country name, country code and
            // phone code, in that order.
            String showName = String.format(getString(R.string.string_account_country), accountCountry.getCountryName(), accountCountry.getCountryCode(), accountCountry.getPhoneCode());
            letterBean.setName(showName);
            letterBean.setPhoneCode(accountCountry.getPhoneCode());
            letterBean.setCountryCode(accountCountry.getCountryCode());
            // 汉字转换成拼音
            String pinyin = PinYinUtils.getPingYin(accountCountry.getCountryName());
            // The index letter is the first character of the pinyin, upper-cased. Example: pinyin
            // starting with a gives A, while a first character that is not a Latin letter, such as
            // a digit, gives #.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                letterBean.setLetters(sortString.toUpperCase());
            } else {
                letterBean.setLetters("#");
            }
            mSortList.add(letterBean);

        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        List<FirstLetterBean> filterDateList  = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.clear();
            filterDateList.addAll(filledData(accountCountries));
        } else {
            filterDateList.clear();
            for (FirstLetterBean sortModel : mDateList) {
                String name = sortModel.getName();
                // A row matches when its display name contains the query, or when the string from
                // PinYinUtils.getFirstSpell starts with the query as is, lower-cased or
                // upper-cased. Example: the query zg matches a row whose first-spell string is ZG
                // through the lower-cased comparison.
                if (name.indexOf(filterStr.toString()) != -1 || PinYinUtils.getFirstSpell(name).startsWith(filterStr.toString()) || PinYinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString()) || PinYinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, new PinYinComparator());
        if (filterDateList.size() > 0) {
            mAdapter.setNewData(filterDateList);
        } else {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_user_search, (ViewGroup) mRvCountry.getParent(), false);
            mAdapter.setNewData(filterDateList);
            // With no matches, the header decoration at index 0 is removed and an empty view
            // inflated from empty_user_search is shown instead.
            if (mRvCountry.getItemDecorationCount() > 0) {
                mRvCountry.removeItemDecorationAt(0);
            }
            mAdapter.setEmptyView(emptyView);
        }
        mAdapter.notifyDataSetChanged();

    }

    @OnClick({
            R.id.search_cancel
    })
    void oncClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel: {
                // Setting empty text fires afterTextChanged, which restores the full list.
                mTveSearch.setText("");
            }
            break;
        }
    }
}
