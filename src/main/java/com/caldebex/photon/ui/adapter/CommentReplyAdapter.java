/*
 * Binds comment replies in two layouts, types 1 and 2. Each row shows an avatar, display name, tip
 * amount, like state and count, reply button, relative time and body text. User actions go to the
 * HotspotListener with the item and, where needed, the holder's current position. Taps on avatars,
 * names, the replied-to user and mentions open a home page directly. Items that CommentManager
 * reports as local get no long-press, like button or reply button. Body text becomes spannable
 * text whose clickable ranges come from the mention offsets, shifted when a reply prefix is put in
 * front.
 */
package com.caldebex.photon.ui.adapter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.Mention;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.CommentManager;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.HotspotListener;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.TextViewFixTouchConsume;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.List;

public class CommentReplyAdapter extends BaseMultiItemQuickAdapter<Comment, BaseViewHolder> {

    private FragmentActivity mActivity;
    private HotspotListener listener;
    private AppComponent mAppComponent;
    private ImageLoader imageLoader;

    public CommentReplyAdapter(FragmentActivity activity, AppComponent appComponent, List data, HotspotListener listener) {
        super(data);
        this.mActivity = activity;
        this.mAppComponent = appComponent;
        this.imageLoader = appComponent.imageLoader();
        this.listener = listener;

        addItemType(1, R.layout.item_comment_replay_other);
        addItemType(2, R.layout.item_comment_replay);
    }

    /**
     * Opens the current user's own home page when the account is theirs. Otherwise it opens the
     * guest page with whatever profile details the caller passes, any of which may be null.
     */
    private void gotoHomePage(String account, String headercUrl, String headerdcSn, String nickName) {
        if (Session.isOwnerUser(account)) {
            ActivityHelper.launchHomePage(mActivity);
        } else {
            ActivityHelper.launchGuestHomePage(mActivity, account, headercUrl, headerdcSn, nickName);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        // The local check is made once and drives the long-press, like and reply controls below.
        // For local items the long-press listener is cleared rather than left over from a previous
        // bind.
        final boolean localData = CommentManager.getInstance().isLocalData(item);
        if (localData) {
            helper.itemView.setOnLongClickListener(null);
        } else {
            // getAdapterPosition is read when the event fires, not at bind time, so the position
            // stays correct after rows above are inserted or removed.
            helper.itemView.setOnLongClickListener(view -> {
                if (this.listener != null) {
                    this.listener.onLongReplyClick(item, helper.getAdapterPosition());
                }
                return true;
            });
        }

        View.OnClickListener listener = v -> gotoHomePage(item.getAuthor(), item.getHeaderUrl(), item.getHeaderDcSn(), item.getNickName());

        MultiImageView avatar = helper.getView(R.id.comment_avatar);
        avatar.setOnClickListener(listener);
        if (TextUtils.isEmpty(item.getHeaderUrl())) {
            avatar.setImageResource(R.drawable.default_avatar);
        } else {
            avatar.showAvatarByUrl(item.getHeaderUrl(), item.getHeaderDcSn());
        }

        TextView name = helper.getView(R.id.comment_name);

        // A remark replaces the nickname only for followed users whose remark is not empty.
        if (item.isFollow() && !TextUtils.isEmpty(item.getFollowingRemark())) {
            name.setText(item.getFollowingRemark());
        } else {
            name.setText(item.getNickName());
        }
        name.setOnClickListener(listener);

        TextView comment_photon = helper.getView(R.id.comment_photon);
        // The tip label is hidden at zero or below, but it still gets its text and click listener.
        comment_photon.setVisibility(item.getTotalMoney() > 0 ? View.VISIBLE : View.GONE);
        comment_photon.setText(FormatUtils.formatPIXT(item.getTotalMoney()));
        comment_photon.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onMoneyClick(item);
            }
        });

        //点赞区间
        View follow_favoriting = helper.getView(R.id.follow_favoriting);
        // The favoriting indicator and the like button never show together. The indicator shows
        // while isClickFavorite is set; otherwise the button shows unless the item is local.
        follow_favoriting.setVisibility(item.isClickFavorite() ? View.VISIBLE : View.GONE);

        ImageView favorite = helper.getView(R.id.comment_favorite);
        favorite.setVisibility(!item.isClickFavorite() && !localData ? View.VISIBLE : View.GONE);

        favorite.setSelected(item.isLike());
        favorite.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onPhotoClick(item, helper.getAdapterPosition());
            }
        });

        TextView comment_num = helper.getView(R.id.comment_favorite_number);
        // The like count is shortened by NumberFormatUtil and then inserted into a formatted
        // string resource.
        comment_num.setText(mAppComponent.application().getString(R.string.home_picture_reply_like, NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, item.getLikeNum())));
        comment_num.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onUpvoteClick(item);
            }
        });

        TextView reply = helper.getView(R.id.comment_reply);
        reply.setVisibility(!localData ? View.VISIBLE : View.GONE);
        reply.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onReplyClick(item, helper.itemView, helper.getAdapterPosition());
            }
        });

        helper.setText(R.id.comment_time, PixgramUtils.getFriendlyTimeSpanByNow(mContext, item.getCreateTime()));

        final TextView replyText = helper.getView(R.id.comment_content);
        // The reply prefix is used only when the row has view type 1 and the comment has type 2.
        // The text is then detailReply, then "@" plus the parent's remark (or nickname if there is
        // none) followed by ": ", then the body.
        if (helper.getItemViewType() == 1 && item.getType() == 2) {
            String detailReply = mAppComponent.application().getString(R.string.comment_detail_reply);
            String parentNickName = "@" + (TextUtils.isEmpty(item.getParentFollowingRemark()) ? item.getParentNickName() : item.getParentFollowingRemark()) + ": ";
            String body = item.getBody();
            SpannableStringBuilder spanText = new SpannableStringBuilder();
            spanText.append(detailReply);
            spanText.append(parentNickName);
            spanText.append(body);
            // The parent-name span starts at the end of detailReply and leaves out the trailing ":
            // ". With a 5-character detailReply and "@Ann: " (6 characters), it covers 5 to 9,
            // which is "@Ann".
            spanText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    gotoHomePage(item.getParentAuthor(), null, null, item.getParentNickName());
                }
            }, detailReply.length(), detailReply.length() + parentNickName.length() - 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            // UnderlineSpan is overridden only to set the link color and turn the underline off.
            spanText.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(mAppComponent.application(), R.color.color_459cfc));
                    ds.setUnderlineText(false);
                }
            }, detailReply.length(), detailReply.length() + parentNickName.length() - 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The link movement method lets the clickable spans respond to taps.
            replyText.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

            if (item.getSigns() != null && item.getSigns().size() > 0) {
                // Mention offsets are relative to the body, so each one is shifted by the prefix
                // length. A mention at 3 with length 4 after an 11-character prefix spans 14 to
                // 18.
                for (final Mention mention : item.getSigns()) {
                    spanText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            gotoHomePage(mention.getAccount(), null, null, null);
                        }
                    }, detailReply.length() + parentNickName.length() + mention.getStartIndex(), detailReply.length() + parentNickName.length() + mention.getStartIndex() + mention.getLength()
                            , SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spanText.setSpan(new UnderlineSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(mContext, R.color.mention_color));
                            ds.setUnderlineText(false);
                        }
                    }, detailReply.length() + parentNickName.length() + mention.getStartIndex(), detailReply.length() + parentNickName.length() + mention.getStartIndex() + mention.getLength(),
                            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The space is appended after the spans are set, so the text ends outside any
                // clickable range.
                spanText.append(" ");
            }

            replyText.setText(spanText);

        } else {
            // Without a prefix, mention offsets index the body directly. With no mentions, the
            // body is set as plain text.
            if (item.getSigns() != null && item.getSigns().size() > 0) {
                replyText.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
                SpannableStringBuilder bodyStr = new SpannableStringBuilder();
                bodyStr.append(item.getBody());
                for (final Mention mention : item.getSigns()) {
                    bodyStr.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            gotoHomePage(mention.getAccount(), null, null, null);
                        }
                    }, mention.getStartIndex(), mention.getStartIndex() + mention.getLength(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

                    bodyStr.setSpan(new UnderlineSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(mContext, R.color.mention_color));
                            ds.setUnderlineText(false);
                        }
                    }, mention.getStartIndex(), mention.getStartIndex() + mention.getLength(),
                            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                bodyStr.append(" ");
                replyText.setText(bodyStr);
            } else {
                replyText.setText(item.getBody());
            }
        }

        // The flag is cleared before animating, so only the first bind after it is set plays the
        // effect. The row background then cross-fades from the first color to the second over 2500
        // ms.
        if(item.isStartAnimator()){
            item.setStartAnimator(false);
            ColorDrawable[] color = {new ColorDrawable(ContextCompat.getColor(mContext, R.color.color_3876fd)),
                    new ColorDrawable(ContextCompat.getColor(mContext, R.color.color_f6f9fb))};

            TransitionDrawable drawable = new TransitionDrawable(color);
            helper.itemView.setBackground(drawable);
            drawable.startTransition(2500);
        }
    }

}
