/*
 * Lists provinces in two kinds of rows chosen by item type: the ONE type uses the city layout with
 * a selection check mark, and the OTHER type uses the province layout with a tappable name. The
 * type-to-layout mapping is the reverse of the country adapter's. Taps go to the
 * SearchLocalHelperListener given at construction.
 */
package com.caldebex.photon.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.LocationProvince;
import com.caldebex.photon.utils.SearchLocalHelperListener;

import java.util.List;

public class LocationProvinceAdapter extends BaseMultiItemQuickAdapter<LocationProvince,BaseViewHolder> {

    private SearchLocalHelperListener listener;

    public LocationProvinceAdapter(SearchLocalHelperListener helperListener,List data) {
        super(data);
        // 1: 城市, 2: 省份
        addItemType(LocationProvince.ONE, R.layout.item_location_city);
        addItemType(LocationProvince.OTHER, R.layout.item_location_province);
        listener = helperListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationProvince item) {

        switch (helper.getItemViewType()) {
            case LocationProvince.ONE:
                ImageView city_selected = helper.getView(R.id.city_selected);
                // The check mark is shown only while the province is selected.
                city_selected.setVisibility(item.isSelect()?View.VISIBLE:View.GONE);
                helper.setText(R.id.city_name,item.getProvincename());
                break;
            case LocationProvince.OTHER:
                TextView textView = helper.getView(R.id.city_name);
                textView.setText(item.getProvincename());
                // Tapping the name passes the province to onItemClearClick; a null listener makes
                // the tap a no-op.
                textView.setOnClickListener(l -> {
                   if(listener!=null){
                       listener.onItemClearClick(item);
                   }
                });
                break;
            // Types not registered in the constructor are left unbound.
            default:

        }

    }
}
