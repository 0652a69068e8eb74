/*
 * Binds each Banner in the discover list to a card: a Glide image with a shared placeholder, the
 * title, the aspect ratio, a status label chosen by the activity switch code, an end-time label
 * and a "new" badge. The badge shows only for items marked as page 1 whose id is not in the
 * comma-separated read list kept in shared preferences. The hosting fragment sets that page mark
 * on refresh and adds ids to the list when an item is clicked.
 */
package com.caldebex.photon.ui.fragment.square;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.bean.Banner;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.widget.RatioFrameLayout;
import com.caldebex.photon.widget.RoundCornerImageView;
import com.tencent.bugly.crashreport.CrashReport;

public class DiscoverActivityAdapter extends BaseQuickAdapter {

    private Context mContext;
    private RequestOptions mOptions;


    public DiscoverActivityAdapter(Context mContext) {
        super(R.layout.fragment_discover_activity_item);
        this.mContext = mContext;
        // One RequestOptions is built per adapter, so every bind reuses the same placeholder and
        // error drawable.
        mOptions = new RequestOptions()
                .placeholder(R.drawable.banner_item_back)
                .error(R.drawable.banner_item_back);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are cast to Banner, so the adapter must only be given Banner data.
        Banner data = (Banner) item;
        RoundCornerImageView imageView = helper.getView(R.id.discover_activity_item_image_view);
        Glide.with(mContext).asBitmap().load(data.getImgUri())
                .apply(mOptions)
                .into(imageView);
        TextView title = helper.getView(R.id.discover_activity_item_title);
        if (data.getTitle() != null && data.getTitle().length() > 0) {
            title.setText(data.getTitle());
        } else {
            title.setText("");
        }

        RatioFrameLayout ratioFrameLayout = helper.getView(R.id.discover_activity_item_rf);
        // The container takes its shape from the banner's image proportion, so the card keeps the
        // image's ratio before the bitmap arrives.
        ratioFrameLayout.setRatio(data.getImgProportion());
        LogUtils.d("discover activity position = " + helper.getAdapterPosition() + " ratio  = " + data
                .getImgProportion());
        TextView typeTV = helper.getView(R.id.discover_activity_status);
        // Switch code 0 gives a grey status, 1 and 2 give orange with different texts, and any
        // other value gives an empty grey label.
        if (data.getActivitySwitch() == 0) {
            typeTV.setText(R.string.discover_activity_status_0);
            typeTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_a0a0a0));
        } else if (data.getActivitySwitch() == 1) {
            typeTV.setText(R.string.discover_activity_status_1);
            typeTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
        } else if (data.getActivitySwitch() == 2){
            typeTV.setText(R.string.selecting);
            typeTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
        } else {
            typeTV.setText("");
            typeTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_a0a0a0));
        }
        // The badge starts visible only for page-1 items; the read-list check below may then hide
        // it.
        if (data.getPageNumber() != 1) {
            helper.getView(R.id.iv_new_icon).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_new_icon).setVisibility(View.VISIBLE);
        }
        // The end label's visibility depends on whether the remaining time is positive, and its
        // text is empty for a negative time.
        helper.setGone(R.id.discover_activity_item_end, data.getLastTime() > 0);
        helper.setText(R.id.discover_activity_item_end, data.getLastTime() >= 0 ? PixgramUtils.getDayByMill(mContext, data.getLastTime(), false) : "");
        String readStr = SharePreferenceUtils.getReadActivity(mContext);
        if (!TextUtils.isEmpty(readStr)) {
            // Each stored entry is compared with this banner's id. Entries that are not integers
            // are reported to the crash service and skipped, and the first match hides the badge.
            String[] str = readStr.split(",");
            for (String aStr : str) {
                int strInt = 0;
                try {
                    strInt = Integer.parseInt(aStr);
                } catch (NumberFormatException e) {
                    CrashReport.postCatchedException(e);
                    continue;
                }
                if (strInt == data.getId()) {
                    helper.getView(R.id.iv_new_icon).setVisibility(View.GONE);
                    break;
                }
            }
        }
        // An analytics event carrying this banner's id is sent each time the row is bound, not
        // only on click.
        AnalyticsUtils.getInstance().logEvent("Discover_ClickAction", "Action", "EventLight_" + data.getId());
    }
}
