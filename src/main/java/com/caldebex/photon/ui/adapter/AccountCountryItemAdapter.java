/*
 * Binds each FirstLetterBean row by putting its name into the tv_country_name view of
 * item_account_country. The adapter starts with no data and is filled later.
 */
package com.caldebex.photon.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.FirstLetterBean;

public class AccountCountryItemAdapter extends BaseQuickAdapter<FirstLetterBean, BaseViewHolder> {

    public AccountCountryItemAdapter() {
        super(R.layout.item_account_country, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstLetterBean item) {
        TextView tvName = helper.getView(R.id.tv_country_name);
        tvName.setText(item.getName());
    }
}
