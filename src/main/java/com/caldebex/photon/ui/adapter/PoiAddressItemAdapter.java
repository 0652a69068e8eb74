/*
 * Lists point-of-interest addresses for a search, with the search keyword highlighted in both the
 * address and the content text. A row tap marks that entry checked, redraws the row and reports it
 * to OnItemCheckedListener. The keyword and the data are set separately, and neither takes effect
 * until rows are bound again.
 */
package com.caldebex.photon.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.PoiAddressBean;
import com.caldebex.photon.utils.KeywordUtils;

import java.util.List;

import javax.annotation.Nonnull;

public class PoiAddressItemAdapter extends RecyclerView.Adapter<PoiAddressItemAdapter.PoiAddressViewHolder> {
    /**
     * The list passed to the constructor is kept and later modified in place by setNewData and
     * addData.
     */
    private List<PoiAddressBean> poiAddressBean;
    private Context mContext;
    private OnItemCheckedListener mListener;
    private String keyWord;

    public PoiAddressItemAdapter(Context context, List<PoiAddressBean> poiAddressBean) {
        this.poiAddressBean = poiAddressBean;
        this.mContext = context;
    }


    @NonNull
    @Override
    public PoiAddressViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_poi_address, parent, false);
        return new PoiAddressViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PoiAddressViewHolder holder, final int position) {
        final PoiAddressBean bean = poiAddressBean.get(position);
        holder.mIvCheck.setSelected(bean.isChecked);
        if (bean.isChecked) {
            // INVISIBLE rather than GONE, so the row layout keeps the check icon's space when it
            // is unchecked.
            holder.mIvCheck.setVisibility(View.VISIBLE);
        } else {
            holder.mIvCheck.setVisibility(View.INVISIBLE);
        }
        // matcherSearchTitle returns null when it produces no highlighted text, and the plain
        // address is used then.
        SpannableString highlightedAddress = KeywordUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.color_459cfc), bean.getDetailAddress(), this.keyWord);
        if (highlightedAddress != null) {
            holder.mTvDetailAddress.setText(highlightedAddress);
        } else {
            holder.mTvDetailAddress.setText(bean.getDetailAddress());
        }
        String contentStr = bean.getText();
        // An empty or null content text hides the content line; the text is still set below so a
        // recycled row holds nothing from earlier.
        if (TextUtils.isEmpty(contentStr)) {
            holder.mTvContent.setVisibility(View.GONE);
        } else {
            holder.mTvContent.setVisibility(View.VISIBLE);
        }

        SpannableString highlightedContent = KeywordUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.color_459cfc), contentStr, this.keyWord);
        if(highlightedContent != null){
            holder.mTvContent.setText(highlightedContent);
        }else{
            holder.mTvContent.setText(contentStr);
        }
        // The lambda keeps the position from bind time; the tap sets only this bean's flag and
        // redraws only this row.
        holder.mRlItemLayout.setOnClickListener((View view) -> {
            bean.isChecked = true;
            notifyItemChanged(position);
            if (null != mListener) {
                mListener.onItemChecked(position, bean);
            }
        });
    }

    public void setNewData(List<PoiAddressBean> poiAddressBean) {
        // Clears and refills the stored list instead of replacing the field, so the list given to
        // the constructor changes too.
        this.poiAddressBean.clear();
        this.poiAddressBean.addAll(poiAddressBean);
        notifyDataSetChanged();
    }

    public void addData(PoiAddressBean poiAddressBean) {
        // No notification is sent, so the new row appears only after a later notify call.
        this.poiAddressBean.add(poiAddressBean);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        if (poiAddressBean != null && poiAddressBean.size() > 0) {
            return poiAddressBean.size();
        }
        return 0;
    }

    class PoiAddressViewHolder extends RecyclerView.ViewHolder {

        TextView mTvDetailAddress;
        TextView mTvContent;
        RelativeLayout mRlItemLayout;
        ImageView mIvCheck;

        PoiAddressViewHolder(View itemView) {
            super(itemView);
            mTvDetailAddress = itemView.findViewById(R.id.tv_detailAddress);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mRlItemLayout = itemView.findViewById(R.id.ll_item_layout);
            mIvCheck = itemView.findViewById(R.id.iv_check);
        }
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int position, PoiAddressBean poiAddressBean);
    }

    public void setListener(OnItemCheckedListener listener) {
        this.mListener = listener;
    }

    /**
     * The keyword is used only when rows are next bound; setting it does not redraw anything.
     */
    public void setKeyWord(String keyword){
        this.keyWord = keyword;
    }

}
