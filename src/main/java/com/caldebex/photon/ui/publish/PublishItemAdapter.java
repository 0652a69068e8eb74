/*
 * Drives the list of settings rows on the publish screen. Each IPublishInfo row returns a view
 * type, onCreateDefViewHolder inflates the matching layout and holder, and convert passes the row
 * to that holder's onBindView. Each holder casts the row to its own model class (TagInfo, Location
 * or PublishInfo, OriginalPicture, PublishShareState, ProtocolState), so a row's type id must
 * match its class. User actions change those models in place and are reported through the single
 * OnPublishItemListener stored by setPublishItemListener. The share and protocol handlers call
 * that listener directly, so it must be set before those rows are tapped.
 */
package com.caldebex.photon.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.model.bean.ProtocolState;
import com.caldebex.photon.model.bean.PublishShareState;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.config.ConfigInfo;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.utils.LinkClickableUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.webview.WebViewActivity;
import com.caldebex.photon.widget.TagVerticalLayout;
import com.caldebex.photon.widget.TagVerticalScrollView;
import com.google.android.flexbox.FlexboxLayout;
import com.valvarel.pixbe.wxapi.WXManager;

import java.util.List;

public class PublishItemAdapter extends BaseQuickAdapter<IPublishInfo, PublishItemAdapter.BasePublishViewHolder> {

    /**
     * Caps the number of ordinary tags shown per layout. Contests are not counted, so a row with
     * 25 tags and 2 contests shows 2 contest chips plus the first 20 tags.
     */
    private static final int TOTAL_COUNT = 20;

    private OnPublishItemListener mListener;
    /**
     * Used only for contest link jumps in addContest; every other view uses the base adapter's
     * mContext.
     */
    private Activity mActivity;

    public PublishItemAdapter(Activity activity) {
        // Layout id 0 is passed because each row is inflated by view type in onCreateDefViewHolder
        // rather than by the base adapter.
        super(0);
        mActivity = activity;
    }

    @Override
    protected BasePublishViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Location and group rows share item_publish_info and PublishInfoViewHolder, which tells
        // them apart by model class. Unknown types fall back to the same holder, whose bind leaves
        // the view untouched for any other class.
        switch (viewType) {
            case PublishInfoType.TYPE_TAG:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tag_layout, parent, false);
                return new TagViewHolder(view);
            case PublishInfoType.TYPE_LOCATION:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_info, parent, false);
                return new PublishInfoViewHolder(view);
            case PublishInfoType.TYPE_GROUP:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_info, parent, false);
                return new PublishInfoViewHolder(view);
            case PublishInfoType.TYPE_ORIGINAL_PICTURE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_original, parent, false);
                return new OriginalViewHolder(view);
            case PublishInfoType.TYPE_SHARE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_share, parent, false);
                return new ShareViewHolder(view);
            case PublishInfoType.TYPE_PROTOCOL:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_protocol, parent, false);
                return new ProtocolViewHolder(view);
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_info, parent, false);
                return new PublishInfoViewHolder(view);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The row itself chooses its view type; for example, a row returning TYPE_PROTOCOL (6)
        // gets ProtocolViewHolder.
        return mData.get(position).getInfoType();
    }

    @Override
    protected void convert(BasePublishViewHolder helper, IPublishInfo item) {
        helper.onBindView(item);
    }

    /**
     * An inner, non-static base holder, so subclasses can reach the adapter's mContext, mListener
     * and notify methods. Each subclass fills its views from the model in onBindView.
     */
    public abstract class BasePublishViewHolder extends BaseViewHolder {

        public BasePublishViewHolder(View view) {
            super(view);
        }

        public abstract void onBindView(IPublishInfo item);
    }


    public class PublishInfoViewHolder extends BasePublishViewHolder {

        private TextView mTvInfo;

        public PublishInfoViewHolder(View view) {
            super(view);
            mTvInfo = (TextView) view.findViewById(R.id.tv_info);
        }

        @Override
        public void onBindView(IPublishInfo item) {
            // Both branches set the text color because recycled holders keep the color from their
            // last bind.
            if (item instanceof Location) {
                Location location = (Location) item;
                mTvInfo.setText(location.getLocation());
                if (location.isChecked()) {
                    mTvInfo.setTextColor(mContext.getResources().getColor(R.color.color_459cfc));
                } else {
                    mTvInfo.setTextColor(mContext.getResources().getColor(R.color.color_text));
                }
                mTvInfo.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onLocationItemClick();
                    }
                });
            } else if (item instanceof PublishInfo) {
                final PublishInfo publishInfo = (PublishInfo) item;

                // When checked, the text becomes prefix + " 「title」 ", and the span runs from
                // prefix length + 1 to the end. With a 4-character prefix and the title "Cats",
                // the text is 12 characters and indices 5 to 11, from 「 onward, are recolored.
                if (publishInfo.isChecked()) {
                    String finalStr = mContext.getString(R.string.string_post_circle);
                    SpannableStringBuilder spanTxt = new SpannableStringBuilder();
                    spanTxt.append(finalStr);
                    spanTxt.append(" 「");
                    spanTxt.append(publishInfo.getTitle());
                    spanTxt.append("」 ");

                    // The UnderlineSpan serves only as a draw hook: updateDrawState recolors the
                    // text and turns the underline off.
                    spanTxt.setSpan(new UnderlineSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(mContext, R.color.color_459cfc));
                            ds.setUnderlineText(false);
                        }
                    }, finalStr.length() + 1, spanTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mTvInfo.setText(spanTxt);
                } else {
                    mTvInfo.setText(publishInfo.getTitle());
                }

                // The selected state follows the checked flag, so any state-based drawable or
                // color on tv_info follows it too.
                mTvInfo.setSelected(publishInfo.isChecked());
                mTvInfo.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onGroupItemClick();
                    }
                });
            }
        }
    }

    public class OriginalViewHolder extends BasePublishViewHolder {

        private TextView mTvOriginal;
        private SwitchCompat mSwitchCompat;

        public OriginalViewHolder(View view) {
            super(view);
            mTvOriginal = (TextView) view.findViewById(R.id.tv_original_picture);
            mSwitchCompat = (SwitchCompat) view.findViewById(R.id.switch_original_picture);
        }

        @Override
        public void onBindView(IPublishInfo item) {
            final OriginalPicture picture = (OriginalPicture) item;
            mTvOriginal.setText(picture.getTitle());
            mSwitchCompat.setChecked(picture.isStatus());

            // Attached after setChecked, so on a holder's first bind, setting the stored status
            // does not report a change. Reports carry the holder's current adapter position.
            mSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mListener != null) {
                    mListener.onOriginalChanged(getAdapterPosition(), isChecked);
                }
            });

            mTvOriginal.setOnClickListener(v -> {
            });
        }
    }

    public class ShareViewHolder extends BasePublishViewHolder {

        private ImageView shareWeibo;
        private ImageView shareWeChat;

        ShareViewHolder(View view) {
            super(view);
            shareWeibo = (ImageView) view.findViewById(R.id.share_weibo);
            shareWeChat = (ImageView) view.findViewById(com.valvarel.pixbe.R.id.share_wechat);
        }

        @Override
        public void onBindView(IPublishInfo item) {
            final PublishShareState publishShareState = (PublishShareState) item;
            shareWeChat.setSelected(publishShareState.getWeChatSelect());
            shareWeibo.setSelected(publishShareState.getWeiboSelect());

            // Each share toggle flips the icon's selected state, copies it into the bound
            // PublishShareState and reports that same object. This keeps the model in step with
            // the icon, so a rebind restores the choice.
            shareWeibo.setOnClickListener(v -> {
                // 判断分享到微博时是否支持分享
                if (ConfigManager.getInstance(mContext).forbiddenShare()) {
                    PixbeToastUtils.showForbiddenShareLong();
                } else {
                    shareWeibo.setSelected(!shareWeibo.isSelected());
                    publishShareState.setWeiboSelect(shareWeibo.isSelected());
                    mListener.onShareStateChanged(publishShareState);
                }
            });
            shareWeChat.setOnClickListener(v -> {
                // 判断分享到微信时是否支持分享
                if (ConfigManager.getInstance(mContext).forbiddenShare()) {
                    PixbeToastUtils.showForbiddenShareLong();
                } else if (WXManager.getInstance(mContext).isWXAppInstalled()) {
                    shareWeChat.setSelected(!shareWeChat.isSelected());
                    publishShareState.setWeChatSelect(shareWeChat.isSelected());
                    mListener.onShareStateChanged(publishShareState);
                } else {
                    PixbeToastUtils.showShort(R.string.wechat_not_install);
                }
            });
        }
    }

    public class ProtocolViewHolder extends BasePublishViewHolder {

        ImageView protocol;
        TextView tv_protocol;
        TextView tvVideoHint;
        TextView tvTitle;

        ProtocolViewHolder(View view) {
            super(view);
            protocol = (ImageView) view.findViewById(R.id.iv_protocol);
            tv_protocol = (TextView) view.findViewById(R.id.tv_protocol);
            tvVideoHint = view.findViewById(R.id.video_hint);
            tvTitle = view.findViewById(com.valvarel.pixbe.R.id.tv_title);
        }

        @Override
        public void onBindView(IPublishInfo item) {
            final ProtocolState protocolState = (ProtocolState) item;
            // The video hint appears only for video posts and is hidden otherwise, so recycled
            // holders do not keep it.
            tvVideoHint.setVisibility(protocolState.isVideo() ? View.VISIBLE : View.GONE);
            protocol.setSelected(protocolState.getState());
            // Tapping flips the checkbox icon, stores the new value in protocolState and reports
            // the same object to the listener.
            protocol.setOnClickListener(v -> {
                protocol.setSelected(!protocol.isSelected());
                protocolState.setState(protocol.isSelected());
                mListener.onProtocolStateChanged(protocolState);
            });

            // LinkMovementMethod is needed for the link spans to receive taps. Each tapped link
            // opens WebViewActivity with the URL in extra_link_url.
            tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
            LinkClickableUtils.setTextViewHTML(tv_protocol, getProtocolStr(protocolState), (link) -> {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("extra_link_url", link);
                mContext.startActivity(intent);
            }, false);
        }

        /**
         * Picks the agreement text. A signed-in non-contributor gets the contest text or the
         * standard text. Contributors, and the case with no session, get the contest-only text for
         * contests and the standard text otherwise.
         */
        private String getProtocolStr(ProtocolState protocolState) {
            UserInfoDetail detail = Session.tryToGetUserInfo();
            if (detail != null && !detail.isContributor()) {
                if (protocolState.isContest()) {
                    return mContext.getString(R.string.publish_protocol_contest);
                }
                return mContext.getString(R.string.publish_protocol);
            }
            // Choosing the contest-only text also hides the title and gives the protocol text a
            // 5dp top margin, so this method changes layout as well as returning a string.
            if (protocolState.isContest()) {
                tvTitle.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_protocol.getLayoutParams();
                layoutParams.topMargin = SizeUtils.dp2px(5);
                tv_protocol.setLayoutParams(layoutParams);
                return mContext.getString(R.string.publish_protocol_only_contest);
            }
            return mContext.getString(R.string.publish_protocol);
        }
    }

    public class TagViewHolder extends BasePublishViewHolder {

        private ImageView mArrowView;
        private TextView mTvTitle;
        private HorizontalScrollView mHorizontalScrollView;
        private TagVerticalScrollView mVerticalScrollView;
        private FlexboxLayout mHorizontalLayout;
        private TagVerticalLayout mVerticalLayout;
        private RelativeLayout mRlHeader;
        private TextView mTvArrow;

        /**
         * Height of one line of tags; the expanded vertical list is sized in multiples of it.
         */
        private int mItemViewHeight = mContext.getResources().getDimensionPixelSize(R.dimen.design_36dp);

        public TagViewHolder(View view) {
            super(view);
            mArrowView = (ImageView) view.findViewById(R.id.arrow_view);
            mTvTitle = (TextView) view.findViewById(com.valvarel.pixbe.R.id.title_view);
            mHorizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.sv_horizontal_tag);
            mVerticalScrollView = (TagVerticalScrollView) view.findViewById(R.id.sv_vertical_tag);
            mHorizontalLayout = (FlexboxLayout) view.findViewById(R.id.fl_horizontal_tag);
            mVerticalLayout = (TagVerticalLayout) view.findViewById(R.id.fl_vertical_tag);
            mRlHeader = (RelativeLayout) view.findViewById(R.id.rl_title);
            mTvArrow = view.findViewById(R.id.tv_arrow);
        }

        @Override
        public void onBindView(IPublishInfo item) {
            final TagInfo tagInfo = (TagInfo) item;
            // Runs once after the next layout pass, when the flex lines are known, and caps the
            // vertical list at three lines. For example, 5 lines give a height of 3 ×
            // mItemViewHeight, 2 lines give 2 ×, and 0 lines give a height of 0.
            mVerticalScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first, so the size change it makes does not trigger it again on the
                    // next layout.
                    mVerticalScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int count = mVerticalLayout.getFlexLines().size();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVerticalScrollView.getLayoutParams();
                    if (count > 3) {
                        params.height = mItemViewHeight * 3;
                    } else {
                        params.height = mItemViewHeight * count;
                    }
                    mVerticalScrollView.setLayoutParams(params);
                }
            });

            mHorizontalScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mHorizontalScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // A zero width means the views are not measured yet, so nothing changes. The
                    // expand arrow and label appear only when the one-line tag strip is wider than
                    // its scroll view, that is, when tags overflow.
                    if (mHorizontalScrollView.getWidth() != 0 && mHorizontalLayout.getWidth() != 0) {
                        if (mHorizontalScrollView.getWidth() < mHorizontalLayout.getWidth()) {
                            unFlodVisibility(View.VISIBLE);
                        } else {
                            unFlodVisibility(View.GONE);
                        }
                    }
                }
            });

            mArrowView.setImageResource(tagInfo.isExpland() ? R.drawable.arrow_up : R.drawable.arrow_down);
            // The label gets the same string in both states; only the arrow icon shows whether the
            // row is expanded.
            mTvArrow.setText(mContext.getString(R.string.publish_tag_open));

            mTvArrow.setOnClickListener(v -> notifyTagItem(tagInfo));
            mArrowView.setOnClickListener(v -> notifyTagItem(tagInfo));
            mTvTitle.setText(tagInfo.getTitle());
            List<TagInfo.Tag> tags = tagInfo.getTags();
            List<ConfigInfo.ContestInfo> contests = tagInfo.getContests();
            // With no tags and no contests the header is hidden, and the earlier child views are
            // not cleared.
            if ((tags == null || tags.size() == 0) && (contests == null || contests.size() == 0)) {
                mRlHeader.setVisibility(View.GONE);
            } else {
                mRlHeader.setVisibility(View.VISIBLE);
                mHorizontalLayout.removeAllViews();
                mVerticalLayout.removeAllViews();

                // Contests go first, then tags, and the same items are added to both the
                // horizontal strip and the vertical grid. Toggling expansion therefore only swaps
                // which container is visible.
                if (contests != null) {
                    addContest(contests, mHorizontalLayout);
                    addContest(contests, mVerticalLayout);
                }
                if (tags != null) {
                    if (tags.size() > TOTAL_COUNT) {
                        // subList is a view of the first TOTAL_COUNT tags and does not copy them.
                        List<TagInfo.Tag> subList = tags.subList(0, TOTAL_COUNT);
                        addTag(subList, mHorizontalLayout);
                        addTag(subList, mVerticalLayout);
                    } else {
                        addTag(tags, mHorizontalLayout);
                        addTag(tags, mVerticalLayout);
                    }
                }

                mHorizontalScrollView.removeAllViews();
                mHorizontalScrollView.addView(mHorizontalLayout);

                mVerticalScrollView.removeAllViews();
                mVerticalScrollView.addView(mVerticalLayout);

                // Expanded shows the multi-line grid, and collapsed shows the single scrolling
                // strip. Exactly one of the two is visible.
                if (tagInfo.isExpland()) {
                    mHorizontalScrollView.setVisibility(View.GONE);
                    mVerticalScrollView.setVisibility(View.VISIBLE);
                } else {
                    mHorizontalScrollView.setVisibility(View.VISIBLE);
                    mVerticalScrollView.setVisibility(View.GONE);
                }
            }
        }

        private void unFlodVisibility(int visibility) {
            mTvArrow.setVisibility(visibility);
            mArrowView.setVisibility(visibility);
        }

        private void addTag(List<TagInfo.Tag> itemList, FlexboxLayout mFlexboxLayout) {
            if (itemList == null) {
                return;
            }
            for (final TagInfo.Tag remark : itemList) {
                // Inflated with no parent, so root layout attributes in item_publish_tag are not
                // applied; the flex layout supplies default params on addView.
                View remarkView = LayoutInflater.from(mContext).inflate(R.layout.item_publish_tag, null, false);
                TextView remarkTitleTv = remarkView.findViewById(R.id.tv_publish_tag);
                remarkTitleTv.setText(remark.getName());
                remarkTitleTv.setOnClickListener(v -> {
                    if (mListener != null) {
                        // Reports the tag name together with the tapped chip view.
                        mListener.onTagItemClick(remark.getName(), remarkView);
                    }
                });
                mFlexboxLayout.addView(remarkView);
            }
        }
    }

    /**
     * Builds contest chips in the same way addTag builds tag chips. Tapping the chip reports the
     * contest name through onTagItemClick as a tag would, and the separate "more" icon opens the
     * contest URL.
     */
    private void addContest(List<ConfigInfo.ContestInfo> itemList, FlexboxLayout mFlexboxLayout) {
        if (itemList == null) {
            return;
        }
        for (final ConfigInfo.ContestInfo contest : itemList) {
            View remarkView = LayoutInflater.from(mContext).inflate(R.layout.item_publish_tag_contest, null, false);
            TextView remarkTitleTv = remarkView.findViewById(R.id.tv_publish_tag_contest);
            ImageView ivContestMore = remarkView.findViewById(R.id.tv_publish_tag_contest_more);
            remarkTitleTv.setText(contest.getContestName());
            remarkView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onTagItemClick(contest.getContestName(), remarkView);
                }
            });

            // The "more" icon gets a click handler only when the contest has a URL.
            if (!TextUtils.isEmpty(contest.getUrl())) {
                ivContestMore.setOnClickListener(v -> {
                    JumpUtils.jumpToTarget(mActivity, contest.getUrl());
                });
            }
            mFlexboxLayout.addView(remarkView);
        }
    }

    /**
     * Flips the expanded flag on the model and refreshes only position 0, so the tag row must be
     * the first item for the change to redraw.
     */
    private void notifyTagItem(TagInfo tagInfo) {
        tagInfo.setExpland(!tagInfo.isExpland());
        notifyItemChanged(0);
    }

    /**
     * Callbacks for user actions on rows. Change callbacks receive either the already-updated
     * model object or the adapter position with the new value.
     */
    public interface OnPublishItemListener {
        void onTagItemClick(String titleStr, View view);

        void onLocationItemClick();

        void onGroupItemClick();

        void onOriginalClick();

        void onOriginalChanged(int position, boolean isChecked);

        void onShareStateChanged(PublishShareState publishShareState);

        void onProtocolStateChanged(ProtocolState protocolState);
    }

    /**
     * Handlers read mListener when a click happens, so replacing the listener redirects later
     * clicks on rows that are already bound.
     */
    public void setPublishItemListener(OnPublishItemListener listener) {
        mListener = listener;
    }
}
