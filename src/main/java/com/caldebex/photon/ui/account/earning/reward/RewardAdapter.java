/*
 * Renders a mixed list of reward entities, choosing a row layout and holder class from each item's
 * getItemType value. onCreateDefViewHolder maps the type to a holder, and convert dispatches on
 * the holder's class to that holder's bindView, which casts the item to the entity it expects.
 * Clicks on avatars, names, rows, titles, the liker summary and closable tips are forwarded to the
 * RewardListener set through setListener; a missing listener makes those clicks no-ops. The two
 * resolved colours and the Glide options are shared by all holders.
 */
package com.caldebex.photon.ui.account.earning.reward;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.bean.CommonTipsBean;
import com.caldebex.photon.model.bean.LikesDetail;
import com.caldebex.photon.ui.account.earning.reward.entity.LikerTotalReward;
import com.caldebex.photon.ui.account.earning.reward.entity.PublisherTotalReward;
import com.caldebex.photon.ui.account.earning.reward.entity.RewardTitle;
import com.caldebex.photon.ui.account.earning.reward.entity.WorkTotalReward;
import com.caldebex.photon.ui.adapter.CommonTipsViewHolder;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.PileLayout;
import com.caldebex.photon.widget.shapeview.MultiImageView;

class RewardAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Holds a resolved colour value from ResourcesCompat.getColor, not a resource id, and is
     * passed straight to setTextColor for positive "+" reward amounts.
     */
    private int mRewardColorResId;

    /**
     * Also a resolved colour value, used for contribution and bonus amounts, which are shown
     * without the "+" prefix.
     */
    private int mContributionColorResId;

    /**
     * Shows the default avatar while the image loads and when it fails; only bonus rows load
     * avatars through Glide with these options.
     */
    private RequestOptions mOptions = new RequestOptions().error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar);

    private RewardListener mListener;

    RewardAdapter(Context context) {
        super(null);
        mRewardColorResId = ResourcesCompat.getColor(context.getResources(), R.color.color_f5a623, null);
        mContributionColorResId = ResourcesCompat.getColor(context.getResources(), R.color.color_323232, null);
    }

    void setListener(RewardListener listener) {
        this.mListener = listener;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Liker, bonus and contribution rows all inflate item_liker_reward_item and differ only in
        // holder class. Any type not matched here, TYPE_LIKER_CONTRIBUTION included, becomes a
        // LikerContributionViewHolder. The CommonTipsBean.ITEM_TYPE test runs after the
        // RewardItemType tests, so an equal value would be caught by the earlier branch first.
        if (viewType == RewardItemType.TYPE_WORK_TOTAL_REWARD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_work_total_reward, parent, false);
            return new WorkTotalRewardHolder(view, mContext);
        } else if (viewType == RewardItemType.TYPE_TITLE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_reward_title, parent, false);
            return new TitleHolder(view);
        } else if (viewType == RewardItemType.TYPE_LIKER_TOTAL_REWARD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_liker_total_reward_item, parent, false);
            return new LikerTotalRewardHolder(view);
        } else if (viewType == RewardItemType.TYPE_LIKER_REWARD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_liker_reward_item, parent, false);
            return new LikerRewardViewHolder(view, mContext);
        } else if (viewType == RewardItemType.TYPE_PUBLISHER_TOTAL_REWARD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_publisher_total_reward, parent, false);
            return new PublisherTotalViewHolder(view);
        } else if (viewType == CommonTipsBean.ITEM_TYPE) {
            // common tips item
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_commom_tips_ad, parent, false);
            return new CommonTipsViewHolder(view);
        } else if (viewType == RewardItemType.TYPE_BONUS_REWARD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_liker_reward_item, parent, false);
            return new BonusRewardViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_liker_reward_item, parent, false);
            return new LikerContributionViewHolder(view, mContext);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The entity's own type picks the holder, so each entity's getItemType must agree with the
        // class that holder's bindView casts to, or binding throws ClassCastException.
        return this.mData.get(position).getItemType();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // LikerRewardViewHolder and LikerContributionViewHolder share a base but are sibling
        // classes, so the order of these instanceof checks does not change which branch runs.
        if (helper instanceof WorkTotalRewardHolder) {
            ((WorkTotalRewardHolder) helper).bindView(item);
        } else if (helper instanceof TitleHolder) {
            ((TitleHolder) helper).bindView(item);
        } else if (helper instanceof LikerRewardViewHolder) {
            ((LikerRewardViewHolder) helper).bindView(item);
        } else if (helper instanceof LikerContributionViewHolder) {
            ((LikerContributionViewHolder) helper).bindView(item);
        } else if (helper instanceof LikerTotalRewardHolder) {
            ((LikerTotalRewardHolder) helper).bindView(item);
        } else if (helper instanceof PublisherTotalViewHolder) {
            ((PublisherTotalViewHolder) helper).bindView(item);
        } else if (helper instanceof CommonTipsViewHolder) {
            CommonTipsViewHolder tipsViewHolder = (CommonTipsViewHolder) helper;
            tipsViewHolder.bindView((CommonTipsBean) item);
            // The position is read when the close button is clicked, not when the row is bound, so
            // it stays correct after rows above it are inserted or removed.
            tipsViewHolder.setOnCloseListener(v -> {
                if (mListener!=null){
                    mListener.onTipsClose((CommonTipsBean) item,helper.getAdapterPosition());
                }
            });
        } else if (helper instanceof BonusRewardViewHolder) {
            ((BonusRewardViewHolder) helper).bindView(item);
        }
    }

    /**
     * Shared binding for rows backed by a LikesDetail: avatar, display name and relative time,
     * plus click routing. mItem is kept so the click lambdas and subclass bindView calls use the
     * item bound most recently.
     */
    private class BaseAuthorViewHolder extends BaseViewHolder {
        LikesDetail mItem;
        Context mContext;

        BaseAuthorViewHolder(View item, Context context) {
            super(item);
            this.mContext = context;
        }

        void bindView(MultiItemEntity iItem) {
            mItem = (LikesDetail) iItem;
            MultiImageView avatarIv = getView(com.valvarel.pixbe.R.id.avatar_image_view);
            avatarIv.showAvatarByUrl(mItem.getHeaderUrl(), mItem.getHeaderDcSn());
            // The avatar and the name both open the author, while a tap anywhere else on the row
            // goes to onRewardItemClick.
            avatarIv.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAuthorClick(mItem);
                }
            });
            TextView nickNameTv = getView(R.id.nick_name_view);
            // A non-empty following remark replaces the nickname; an empty or null remark falls
            // back to getNickName.
            nickNameTv.setText(TextUtils.isEmpty(mItem.getFollowingRemark()) ? mItem.getNickName() : mItem.getFollowingRemark());
            nickNameTv.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAuthorClick(mItem);
                }
            });
            TextView timeTv = getView(R.id.time_view);

            timeTv.setText(PixgramUtils.getFriendlyTimeSpanByNow(mContext, mItem.getCreateTime()));
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onRewardItemClick(mItem);
                }
            });
        }
    }

    private class WorkTotalRewardHolder extends BaseViewHolder {

        private Context mContext;

        private WorkTotalRewardHolder(View item, Context context) {
            super(item);
            mContext = context;
        }

        void bindView(MultiItemEntity iItem) {
            WorkTotalReward workTotalReward = (WorkTotalReward) iItem;
            TextView totalRewardTv = getView(R.id.total_earning_view);
            // The total is turned into a String before FormatUtils.formatPIXT formats it as an
            // amount.
            totalRewardTv.setText(FormatUtils.formatPIXT(mContext, String.valueOf(workTotalReward.getTotalEarning())));

            TextView totalRewardTitleTv = getView(R.id.work_settled_status_view);
            // The heading switches between the settled and the running-total wording, depending on
            // whether the work is settled.
            totalRewardTitleTv.setText(workTotalReward.isWorkIsSettled() ? R.string.work_total_settled : R.string.work_total_earnings);
        }
    }

    private class TitleHolder extends BaseViewHolder {

        TitleHolder(View itemView) {
            super(itemView);
        }

        void bindView(MultiItemEntity iItem) {
            final RewardTitle rewardTitle = (RewardTitle) iItem;
            TextView rewardTitleTv = getView(R.id.earning_title_view);
            TextView bubbleTv = getView(R.id.bubble_text);
            View arrowView = getView(R.id.up_arrow);
            rewardTitleTv.setText(rewardTitle.getTitle());
            // The scale becomes a whole percent by truncation, for example 0.25 gives 25 and
            // "25%", while 0.004 gives 0, which hides both the bubble and its arrow.
            int bonus = (int) (rewardTitle.getBonusScale() * 100);
            arrowView.setVisibility(bonus > 0 ? View.VISIBLE : View.GONE);
            bubbleTv.setVisibility(bonus > 0 ? View.VISIBLE : View.GONE);
            // The hot state and the compiler mark, both equal to 1, select the combined message,
            // and then either flag alone selects its own. Each message has a settled and an
            // unsettled form, and the percent is filled in as the format argument.
            if (rewardTitle.getHotState() == 1 && rewardTitle.getCompilerMark() == 1) {
                bubbleTv.setText(mContext.getString(rewardTitle.ismWorkIsSettled() ? R.string.reward_hot_choice_settle : R.string.reward_hot_choice_unset, bonus + "%"));
            } else if (rewardTitle.getHotState() == 1) {
                bubbleTv.setText(mContext.getString(rewardTitle.ismWorkIsSettled() ? R.string.reward_hot_settle : R.string.reward_hot_unsettle, bonus + "%"));
            } else if (rewardTitle.getCompilerMark() == 1) {
                bubbleTv.setText(mContext.getString(rewardTitle.ismWorkIsSettled() ? R.string.reward_choice_settle : R.string.reward_choice_unsettle, bonus + "%"));
            }
            // This arrow is separate from up_arrow and depends only on isArrow, not on the bonus.
            getView(R.id.arrow_view).setVisibility(rewardTitle.isArrow() ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onTitleItemClick(rewardTitle);
                }
            });
        }
    }

    private class LikerRewardViewHolder extends BaseAuthorViewHolder {

        LikerRewardViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        void bindView(MultiItemEntity iItem) {
            super.bindView(iItem);

            TextView totalRewardTv = getView(R.id.author_earning_view);
            // A reward row shows getReward with a leading "+", in the reward colour.
            totalRewardTv.setText("+" + FormatUtils.formatPIXT(mContext, String.valueOf(mItem.getReward())));
            totalRewardTv.setTextColor(mRewardColorResId);

            TextView earningTypeTv = getView(R.id.author_earning_type);
            // Type 1 labels a like earning and type 2 a forward earning; any other type hides the
            // label.
            if (mItem.getType() == 1) {
                earningTypeTv.setVisibility(View.VISIBLE);
                earningTypeTv.setText(mContext.getResources().getString(R.string.like_earnings));
            } else if (mItem.getType() == 2) {
                earningTypeTv.setVisibility(View.VISIBLE);
                earningTypeTv.setText(mContext.getResources().getString(R.string.foward_earnings));
            } else {
                earningTypeTv.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Binds a PageInfo.BonusRewards row. Unlike the LikesDetail rows, it loads the avatar through
     * Glide with mOptions and sets no click listeners.
     */
    private class BonusRewardViewHolder extends BaseViewHolder {

        public BonusRewardViewHolder(View itemView) {
            super(itemView);
        }

        void bindView(MultiItemEntity iItem) {
            PageInfo.BonusRewards mItem = (PageInfo.BonusRewards) iItem;
            MultiImageView avatarIv = getView(com.valvarel.pixbe.R.id.avatar_image_view);
            Glide.with(mContext).load(mItem.getHeaderUrl()).apply(mOptions).into(avatarIv);

            TextView nickNameTv = getView(R.id.nick_name_view);
            nickNameTv.setText(TextUtils.isEmpty(mItem.getFollowingRemark()) ? mItem.getNickName() : mItem.getFollowingRemark());

            TextView timeTv = getView(R.id.time_view);
            timeTv.setText(PixgramUtils.getFriendlyTimeSpanByNow(mContext, mItem.getCreateTime()));

            TextView totalRewardTv = getView(R.id.author_earning_view);
            totalRewardTv.setText(FormatUtils.formatPIXT(mContext, String.valueOf(mItem.getReward())));
            totalRewardTv.setTextColor(mContributionColorResId);

            TextView earningTypeTv = getView(R.id.author_earning_type);
            // Type 3 shows the hot extra-points label and type 4 the choice label; any other type
            // hides the label.
            if (mItem.getType() == 3) {
                earningTypeTv.setVisibility(View.VISIBLE);
                earningTypeTv.setText(R.string.string_extra_point_hot_reward);
            } else if (mItem.getType() == 4) {
                earningTypeTv.setVisibility(View.VISIBLE);
                earningTypeTv.setText(R.string.string_extra_point_choice);
            } else {
                earningTypeTv.setVisibility(View.GONE);
            }
        }
    }

    private class LikerContributionViewHolder extends BaseAuthorViewHolder {

        LikerContributionViewHolder(View item, Context context) {
            super(item, context);
        }

        @Override
        public void bindView(MultiItemEntity iItem) {
            super.bindView(iItem);

            TextView totalRewardTv = getView(R.id.author_earning_view);
            // Shows the author contribution rather than the reward, in the contribution colour and
            // with no "+" prefix.
            totalRewardTv.setText(FormatUtils.formatPIXT(mContext, String.valueOf(mItem.getAuthorContribution())));
            totalRewardTv.setTextColor(mContributionColorResId);

            TextView earningTypeTv = getView(R.id.author_earning_type);
            if (mItem.getType() == 1) {
                earningTypeTv.setVisibility(View.VISIBLE);
                earningTypeTv.setText(mContext.getResources().getString(R.string.like_earnings));
            } else if (mItem.getType() == 2) {
                earningTypeTv.setVisibility(View.VISIBLE);
                earningTypeTv.setText(mContext.getResources().getString(R.string.foward_earnings));
            } else {
                // Unlike LikerRewardViewHolder, a type other than 1 or 2 still shows a label, the
                // basic-publish text, instead of hiding it.
                earningTypeTv.setVisibility(View.VISIBLE);
                earningTypeTv.setText(R.string.string_publish_basic);
            }
        }
    }

    private class LikerTotalRewardHolder extends BaseViewHolder {

        public LikerTotalRewardHolder(View itemView) {
            super(itemView);
        }

        void bindView(MultiItemEntity iItem) {
            LikerTotalReward likerTotalReward = (LikerTotalReward) iItem;
            TextView likerNumEt = getView(R.id.liker_number_view);
            // The liker count both selects the plural form and fills the format argument, so 1 and
            // 5 can read differently in languages that have plural rules.
            likerNumEt.setText(mContext.getResources().getQuantityString(R.plurals.work_liker_total_reward, likerTotalReward.getTotalLikerNum(), likerTotalReward.getTotalLikerNum()));

            TextView likerTotalRewardTv = getView(R.id.liker_total_reward);
            likerTotalRewardTv.setText("+" + FormatUtils.formatPIXT(mContext, String.valueOf(likerTotalReward.getLikerTotalMoney())));

            PileLayout pileLayout = getView(R.id.member_avatars);
            // Holders are recycled, so the old avatars are removed first; without this, each
            // rebind would add another set to the pile.
            pileLayout.removeAllViews();
            if (likerTotalReward.getLikerList() != null && likerTotalReward.getLikerList().size() > 0) {
                for (LikesDetail detail : likerTotalReward.getLikerList()) {
                    // Inflation with attachToRoot false returns the avatar view itself, which is
                    // then added to the pile explicitly. Empty or null liker lists leave the pile
                    // empty.
                    MultiImageView avatarIv = (MultiImageView) LayoutInflater.from(mContext).inflate(R.layout.item_liker_reward_members, pileLayout, false);
                    avatarIv.showAvatarByUrl(detail.getHeaderUrl(), detail.getHeaderDcSn());
                    pileLayout.addView(avatarIv);
                }
            }
            // The whole summary row opens the full liker list through a listener callback that
            // takes no arguments.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onLikerMemberRewardItemClick();
                }
            });
        }
    }

    private class PublisherTotalViewHolder extends BaseViewHolder {

        private TextView mPublisherTotalReward;

        public PublisherTotalViewHolder(View itemView) {
            super(itemView);
            // Looked up once in the constructor and reused on every bind of this holder.
            mPublisherTotalReward = itemView.findViewById(R.id.publisher_total_reward);
        }

        void bindView(MultiItemEntity iItem) {
            PublisherTotalReward mItem = (PublisherTotalReward) iItem;
            mPublisherTotalReward.setText("+" + FormatUtils.formatPIXT(mContext, String.valueOf(mItem.getTotalReward())));
        }
    }
}
