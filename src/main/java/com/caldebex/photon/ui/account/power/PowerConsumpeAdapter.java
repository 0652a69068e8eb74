/*
 * Renders each energy (power) record row: the thumbnail via Glide, an action label and a power
 * amount chosen by the record type, a video mark, and the record's time and date. Consecutive
 * records are grouped by calendar day: the date label is shown only on the first row, or where the
 * formatted date differs from the previous record in the adapter's data. The shared date format
 * serves both as display text and as the grouping key. The year part of each shown date is resized
 * with a span.
 */
package com.caldebex.photon.ui.account.power;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.PowerConsumpe;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class PowerConsumpeAdapter extends BaseQuickAdapter<PowerConsumpe, BaseViewHolder> {

    private Context mContext;
    private RequestOptions mOptions;
    private DateFormat dateFormat;
    private DateFormat timeFormat;

    /**
     * Pixel size from the 14sp dimension; AbsoluteSizeSpan with a single int treats it as pixels,
     * so it is applied to the year as is.
     */
    private int mGroupYearSize;

    public PowerConsumpeAdapter(Context mContext) {
        super(R.layout.item_power_consumpe, null);
        this.mContext = mContext;
        // Output such as "03.14 2021": the space before the year is what the year span relies on,
        // and equal strings mean the same day for grouping.
        this.dateFormat = new SimpleDateFormat("MM.dd yyyy");
        this.timeFormat = new SimpleDateFormat("HH:mm");
        mOptions = new RequestOptions()
                .placeholder(R.color.design_load_image_default_color)
                .error(R.color.design_load_image_default_color);
        mGroupYearSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_size_14sp);
    }

    @Override
    protected void convert(BaseViewHolder helper, PowerConsumpe item) {
        // The layout position indexes mData directly when the previous record is looked up below.
        int position = helper.getLayoutPosition();
        RoundedImageView imageView = helper.<RoundedImageView>getView(R.id.image_view);
        Glide.with(mContext)
                .load(item.getPhotoThumbnailUrl())
                .apply(mOptions)
                .into(imageView);
        TextView type = helper.<TextView>getView(R.id.action_type);
        TextView powerTxt = helper.<TextView>getView(R.id.action_power);
        powerTxt.setText(String.format(mContext.getString(R.string.user_power_consume_text), item.getPower()));
        // Types 1 to 5 keep the consume-format amount set above; type 6 replaces it with the
        // charge format. Any other type leaves the label text as it is.
        switch (item.getType()) {
            case 1:
                type.setText(mContext.getString(R.string.power_consume_like));
                break;
            case 2:
                type.setText(mContext.getString(R.string.power_consume_publish));
                break;
            case 3:
                type.setText(mContext.getString(R.string.power_consume_comment));
                break;
            case 4:
                type.setText(mContext.getString(R.string.power_consume_forward));
                break;
            case 5:
                type.setText(mContext.getString(R.string.power_consume_reply));
                break;
            case 6:
                type.setText("能量券充值");
                powerTxt.setText(String.format(mContext.getString(R.string.user_power_charge_text), item.getPower()));
                break;
            default:
                break;
        }
        // A posts type of 1 shows the video mark; every other value hides it.
        helper.getView(R.id.video_mark_view).setVisibility(item.getPostsType() == 1 ? View.VISIBLE : View.GONE);

        TextView tvDate = helper.<TextView>getView(R.id.action_date);
        TextView tvTime = helper.<TextView>getView(R.id.action_time);
        long millis = item.getCreatedTime();
        tvTime.setText(TimeUtils.millis2String(millis, timeFormat));
        String date = TimeUtils.millis2String(millis, dateFormat);
        setCategoryyDate(tvDate, date);
        // Example: records at 18:00 and 09:00 on the same day both format to the same date, so
        // only the first row shows it; a following record from the day before shows its date
        // again.
        if (position == 0) {
            tvDate.setVisibility(View.VISIBLE);
        } else {
            PowerConsumpe preConsume = mData.get(position - 1);
            String preDate = TimeUtils.millis2String(preConsume.getCreatedTime(), dateFormat);
            if(!TextUtils.equals(preDate,date)) {
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }
        }
    }

    private void setCategoryyDate(TextView tv, String time) {
        // For "03.14 2021" the second piece is "2021", found at index 6, so the span covers
        // indexes 6 to 10.
        String[] values = time.split(" ");
        try {
            int startIndex = time.indexOf(values[1]);
            int endIndex = startIndex + values[1].length();
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(time);
            spanBuilder.setSpan(new AbsoluteSizeSpan(mGroupYearSize), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spanBuilder);
        } catch (Exception ex) {
            tv.setText(time);
        }
    }
}
