/*
 * Shows entrance rows, each with an icon, a title and an optional badge count. Every view type
 * inflates the same layout into MineViewHolder, which looks up its three child views once. convert
 * reads the Entrance at the holder's adapter position after subtracting the header rows.
 */
package com.caldebex.photon.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.ui.adapter.provider.Entrance;

import java.util.List;

public class UserMineAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public UserMineAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_mine_item, parent, false);
        return new MineViewHolder(view);
    }

    /**
     * The type comes from the entity, though every type gets the same layout and holder.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if(helper instanceof MineViewHolder){
            MineViewHolder holder = (MineViewHolder)helper;
            // The entry is fetched by adapter position minus headers rather than taken from the
            // item argument. The cast needs every bound entity to be an Entrance.
            Entrance entrance = (Entrance) getData().get(helper.getAdapterPosition() - getHeaderLayoutCount());
            holder.imageView.setImageResource(entrance.getIcon());
            holder.textView.setText(entrance.getTitleRes());
            // A null or empty badge value hides the badge view; any other text is shown in it.
            if (TextUtils.isEmpty(entrance.getDotNum())) {
                holder.dotView.setVisibility(View.GONE);
            } else {
                holder.dotView.setText(entrance.getDotNum());
                holder.dotView.setVisibility(View.VISIBLE);
            }
        }
    }

    class MineViewHolder extends BaseViewHolder{
        private ImageView imageView;
        private TextView textView;
        private TextView dotView;

        public MineViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_icon);
            textView = (TextView) itemView.findViewById(R.id.title);
            dotView = (TextView) itemView.findViewById(R.id.item_entrance_red_point_num);
        }
    }
}
