/*
 * Lists location entries in two kinds of rows chosen by item type: rows for entries with provinces
 * use the province layout and a tappable name, and single rows use the city layout with a
 * selection check mark. Taps on a province name go to the SearchLocalHelperListener given at
 * construction.
 */
package com.caldebex.photon.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.LocationCountry;
import com.caldebex.photon.utils.SearchLocalHelperListener;

import java.util.List;

public class LocationCountryAdapter extends BaseMultiItemQuickAdapter<LocationCountry,BaseViewHolder> {

    private SearchLocalHelperListener listener;

    public LocationCountryAdapter(SearchLocalHelperListener helperListener,List data) {
        super(data);
        // 1: 省份, 2: 城市
        addItemType(LocationCountry.WITH_PROVINCES, R.layout.item_location_province);
        addItemType(LocationCountry.ONLY, R.layout.item_location_city);
        listener = helperListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationCountry item) {

        // The holder's view type is the item type registered in the constructor, so each case
        // matches the layout inflated for it.
        switch (helper.getItemViewType()) {
            case LocationCountry.WITH_PROVINCES:
                TextView textView = helper.getView(R.id.city_name);
                textView.setText(item.getName());
                // Tapping the name passes the whole entry to onItemClearClick; with no listener
                // the tap does nothing.
                textView.setOnClickListener(l -> {
                    if(listener!=null){
                        listener.onItemClearClick(item);
                    }
                });
                break;
            case LocationCountry.ONLY:
                ImageView city_selected = helper.getView(R.id.city_selected);
                // The check mark is visible only for a selected entry.
                city_selected.setVisibility(item.isSelect()?View.VISIBLE:View.GONE);
                helper.setText(R.id.city_name,item.getName());
                break;
            // Unregistered types are left unbound.
            default:

        }

    }
}
