/*
 * Shows city rows, each with the city name and a check mark that is visible only when the item is
 * selected.
 */
package com.caldebex.photon.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.LocationCity;

public class LocationCityAdapter extends BaseQuickAdapter<LocationCity, BaseViewHolder> {

    public LocationCityAdapter() {
        super(R.layout.item_location_city,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationCity item) {

        ImageView city_selected = helper.getView(R.id.city_selected);
        // GONE rather than INVISIBLE, so unselected rows take no space for the mark.
        city_selected.setVisibility(item.isSelect()?View.VISIBLE:View.GONE);
        helper.setText(R.id.city_name,item.getCitysname());

    }
}
