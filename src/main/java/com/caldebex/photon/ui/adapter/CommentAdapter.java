/*
 * Shows a list of comments in a RecyclerView, using two row kinds: a single comment, and a comment
 * followed by up to three inline reply previews that are built by hand inside a LinearLayout. A
 * full bind goes through convert into bindCommentData, and a payload bind only refreshes the text,
 * counts and like state of a row that is already shown. Taps on avatars, names and mention spans
 * open either the signed-in user's own home page or a guest page. Likes, rewards, replies and long
 * presses go to the HotspotListener. Every comment body passes through isShowCommentState, which
 * measures the text once before drawing and folds it to two lines behind a toggle whose label
 * doubles as its state.
 */
package com.caldebex.photon.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.Mention;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.CommentManager;
import com.caldebex.photon.ui.activity.CommentReplyActivity;
import com.caldebex.photon.ui.adapter.posts.ListPostsVideoViewHolder;
import com.caldebex.photon.ui.adapter.posts.ListPostsViewHolder;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.HotspotListener;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.TextViewFixTouchConsume;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.caldebex.photon.widget.video.PixVideoView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseMultiItemQuickAdapter<Comment, BaseViewHolder> {
    /**
     * Taken from the AppComponent once, at construction time.
     */
    private ImageLoader imageLoader;
    /**
     * Host activity that every home-page launch in this adapter uses.
     */
    private FragmentActivity mActivity;
    private AppComponent mAppComponent;
    /**
     * Receives the like, reward, reply and long-press events. Every call site checks it for null,
     * so it may be left unset.
     */
    private HotspotListener listener;
    /**
     * Label the toggle shows while a body is folded. The toggle tells its direction by comparing
     * its own text with this string, so it and mPackup must differ.
     */
    private String mExpanded;
    private String mPackup;
    /**
     * Post header holder set from outside. It is used only to forward detach events from rows that
     * contain a video view.
     */
    private ListPostsViewHolder mListPostsViewHolder;
    /**
     * Optional callback run each time the header row is bound.
     */
    private HeaderViewHolderListener mHolderListener;


    /**
     * BaseMultiItemQuickAdapter picks each row's layout from the item type of its Comment, so each
     * type that is used needs a matching addItemType call. The two toggle labels are read once
     * here rather than on every bind.
     */
    public CommentAdapter(FragmentActivity activity, AppComponent appComponent, List<Comment> data, HotspotListener listener) {
        super(data);
        // Stable ids require getItemId below to give the same id to the same comment across data
        // changes.
        setHasStableIds(true);
        this.mActivity = activity;
        this.mAppComponent = appComponent;
        this.imageLoader = appComponent.imageLoader();
        this.listener = listener;

        addItemType(Comment.SINGLE, R.layout.item_comment);
        addItemType(Comment.MORE, R.layout.item_comment_more);
        this.mExpanded = activity.getResources().getString(R.string.comment_expanded);
        this.mPackup = activity.getResources().getString(R.string.comment_packup);
    }

    /**
     * Stable ids are on: a comment's id comes from its author and permlink; the header, empty and
     * load-more rows keep their positions.
     */
    @Override
    public long getItemId(int position) {
        // Adapter positions count header rows, so the header count is subtracted to index the
        // data. For example, with one header, position 3 maps to data index 2. The id is the
        // 32-bit hash of "author/permlink" widened to long, so two entries with the same author
        // and permlink share an id.
        Comment item = getItem(position - getHeaderLayoutCount());
        return item == null ? position : (item.getAuthor() + "/" + item.getPermlink()).hashCode();
    }

    /**
     * Stores the post header holder that onViewDetachedFromWindow notifies.
     */
    public void setListPostsHolder(ListPostsViewHolder holder) {
        mListPostsViewHolder = holder;
    }

    public void setHeaderViewHolderListener(HeaderViewHolderListener holderListener) {
        this.mHolderListener = holderListener;
    }

    /**
     * When a row that holds a pix_video_view leaves the window, the stored post holder is
     * notified, but only if it is a ListPostsVideoViewHolder. The detached holder itself is not
     * the one being told.
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        PixVideoView pixVideoView = holder.itemView.findViewById(R.id.pix_video_view);
        if (pixVideoView != null) {
            if (mListPostsViewHolder != null) {
                if ((mListPostsViewHolder instanceof ListPostsVideoViewHolder)) {
                    ((ListPostsVideoViewHolder) mListPostsViewHolder).onViewDetached();
                }
            }
        }
    }

    /**
     * A video holder is told it is attached before the base class handles the attach. Any other
     * holder goes straight to super.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        if (holder instanceof ListPostsVideoViewHolder) {
            ((ListPostsVideoViewHolder) holder).onViewatached();
        }
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Implemented by the owner of the header so it can refill the header views each time that row
     * is bound.
     */
    public interface HeaderViewHolderListener {
        void bindView();
    }

    /**
     * Fills the shared comment layout for a top-level comment. Both row types call it. For a
     * comment that CommentManager reports as local data, the like button, the reply button and the
     * long press are all turned off.
     */
    private void bindCommentData(BaseViewHolder helper, final Comment item) {
        boolean isLocalData = CommentManager.getInstance().isLocalData(item);
        // One listener serves both the avatar and the name. If the author is the signed-in account
        // it opens the own home page; otherwise it opens a guest page using the author's avatar
        // and nickname.
        View.OnClickListener onClickListener = (v) -> {
            if (Session.isOwnerUser(item.getAuthor())) {
                ActivityHelper.launchHomePage(mActivity);
            } else {
                ActivityHelper.launchGuestHomePage(mActivity, item.getAuthor(),
                        item.getHeaderUrl(), item.getHeaderDcSn(), item.getNickName());
            }
        };
        MultiImageView multiImageView = (MultiImageView) helper.getView(R.id.comment_avatar);
        multiImageView.setOnClickListener(onClickListener);
        // An empty avatar URL falls back to the bundled default picture, so a recycled row never
        // keeps the previous author's picture.
        if (TextUtils.isEmpty(item.getHeaderUrl())) {
            multiImageView.setImageResource(R.drawable.default_avatar);
        } else {
            multiImageView.showAvatarByUrl(item.getHeaderUrl(), item.getHeaderDcSn());
        }
        TextView name = (TextView) helper.getView(R.id.comment_name);
        // A following remark, when one is set, takes the place of the nickname.
        name.setText(TextUtils.isEmpty(item.getFollowingRemark()) ?
                item.getNickName() : item.getFollowingRemark());
        name.setOnClickListener(onClickListener);
        // Rows are recycled, so the listener is cleared explicitly for local data. Otherwise a
        // long press handler bound for an earlier item would remain on the view.
        if (isLocalData) {
            helper.itemView.setOnLongClickListener(null);
        } else {
            // The position is read when the press happens, not at bind time, so it stays correct
            // after rows are inserted above.
            helper.itemView.setOnLongClickListener((v) -> {
                if (listener != null) {
                    listener.onLongReplyClick(item, helper.getAdapterPosition());
                }
                return true;
            });
        }
        TextView commentPhoton = helper.getView(R.id.comment_photon);
        // The reward label is shown only for a positive total. Its text and click handler are set
        // in every case.
        commentPhoton.setVisibility(item.getTotalMoney() > 0 ? View.VISIBLE : View.GONE);
        commentPhoton.setText(FormatUtils.formatPIXT(item.getTotalMoney()));
        commentPhoton.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onMoneyClick(item);
            }
        });

        // While isClickFavorite is set, the progress view is shown and the like button is hidden.
        // The like button is also hidden for local data.
        helper.getView(R.id.follow_favoriting).setVisibility(item.isClickFavorite() ? View.VISIBLE : View.GONE);
        ImageView commentFavorite = helper.getView(R.id.comment_favorite);
        commentFavorite.setVisibility(item.isClickFavorite() || isLocalData ? View.GONE : View.VISIBLE);
        commentFavorite.setSelected(item.isLike());
        commentFavorite.setOnClickListener((v) -> {
            if (listener != null)
                listener.onPhotoClick(item, helper.getAdapterPosition());
        });

        TextView commentLikeNumView = helper.getView(R.id.comment_favorite_number);
        // The like count is shortened by NumberFormatUtil and then placed into the reply-like
        // format string.
        String favorites = mAppComponent.application()
                .getString(R.string.home_picture_reply_like,
                        NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, item.getLikeNum()));
        commentLikeNumView.setText(favorites);
        commentLikeNumView.setOnClickListener((v) -> {
            if (listener != null)
                listener.onUpvoteClick(item);
        });

        TextView commentReply = helper.getView(R.id.comment_reply);
        commentReply.setVisibility(!isLocalData ? View.VISIBLE : View.GONE);
        commentReply.setOnClickListener((v) -> {
            if (this.listener != null) {
                this.listener.onReplyClick(item, helper.itemView, helper.getAdapterPosition());
            }
        });

        TextViewFixTouchConsume commentContent = helper.getView(R.id.comment_content);
        TextView mentionState = helper.getView(R.id.comment_status);
        // With mentions present, the body becomes a spannable. The touch listener is installed so
        // that clicks on the ClickableSpans reach them from inside the text view.
        if (item.getSigns() != null && item.getSigns().size() > 0) {
            commentContent.setOnTouchListener(TextViewFixTouchConsume.LinkMovementMethodOverride.getInstance());
            try {
                SpannableStringBuilder styledString = new SpannableStringBuilder();
                styledString.append(item.getBody());
                // Each mention gets a click span and a color span over the range [start, start +
                // length). For example, start 5 and length 6 cover characters 5 to 10. Both spans
                // open the mentioned account's page or the own page.
                for (final Mention mention : item.getSigns()) {
                    styledString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (Session.isOwnerUser(mention.getAccount())) {
                                ActivityHelper.launchHomePage(mActivity);
                            } else {
                                ActivityHelper.launchGuestHomePage(mActivity, mention.getAccount(),
                                        null, null, null);
                            }
                        }
                    }, mention.getStartIndex(), mention.getStartIndex() + mention.getLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // This UnderlineSpan subclass only colors the text; the underline itself is
                    // switched off in updateDrawState.
                    styledString.setSpan(new UnderlineSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(mContext, R.color.mention_color));
                            ds.setUnderlineText(false);   // 下划线
                        }
                    }, mention.getStartIndex(), mention.getStartIndex() + mention.getLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The space is appended after all spans are set, so it lies outside every mention
                // range.
                styledString.append(" ");
                isShowCommentState(mentionState, styledString, commentContent, helper.getAdapterPosition());
            } catch (Exception e) {
                EmojiconTextView.CommentBean commentBean = commentContent.getCloseTextDot(item.getBody());
                isShowCommentState(mentionState, new SpannableStringBuilder(commentBean.getCommentContentOpen()),
                        commentContent, helper.getAdapterPosition());
            }
        } else {
            isShowCommentState(mentionState, item.getBody(), commentContent, helper.getAdapterPosition());
        }
        // The highlight flag is cleared before the fade starts, so later rebinds do not replay it.
        // The background fades from a light tint to white over 2500 ms.
        if (item.isStartAnimator()) {
            item.setStartAnimator(false);
            ColorDrawable[] pressColor = new ColorDrawable[]{new ColorDrawable(ContextCompat.getColor(mContext, R.color.color_f8fbff)),
                    new ColorDrawable(Color.WHITE)};
            TransitionDrawable transitionDrawable = new TransitionDrawable(pressColor);
            helper.itemView.setBackground(transitionDrawable);
            transitionDrawable.startTransition(2500);
        }
        // Creation time is shown as a span relative to now.
        helper.setText(R.id.comment_time, PixgramUtils.getFriendlyTimeSpanByNow(mContext, item.getCreateTime()));

    }

    /**
     * Before normal binding, the header row triggers the header callback. All rows then go through
     * the base class, which calls convert for data rows.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        if (holder.getItemViewType() == HEADER_VIEW && mHolderListener != null) {
            mHolderListener.bindView();
        }
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final Comment item) {
        switch (helper.getItemViewType()) {
            case Comment.SINGLE:
                bindCommentData(helper, item);
                break;
            // A MORE row binds its top-level comment as usual, then builds the reply preview under
            // it.
            case Comment.MORE: {
                bindCommentData(helper, item);
                TextView commentMore = helper.getView(R.id.comment_child_more);
                commentMore.setOnClickListener((v) -> {
                    gotoCommentList(item);
                });
                // More than three replies shows the "view" label; three or fewer shows the "more"
                // label. For example, 5 replies gives the "view" text, and 2 replies gives the
                // "more" text.
                if (item.getReplies() != null && item.getReplies().size() > 3) {
                    commentMore.setText(mAppComponent.application().getString(R.string.home_picture_comment_view));
                } else {
                    commentMore.setText(mAppComponent.application().getString(R.string.home_picture_comment_more));
                }
                ConstraintLayout commentLayout = helper.getView(R.id.comment_child_layout);
                ArrayList<Comment> replies = item.getReplies();
                LinearLayout linearLayout = helper.getView(R.id.comment_child_comments);
                // Recycled rows may still hold the reply views of an earlier comment, so the
                // container is emptied before new ones are inflated.
                linearLayout.removeAllViews();
                View lineView = null;
                // Every reply is walked, but only indexes 0 to 2 are inflated. For example, 5
                // replies produce 3 views.
                for (int i = 0; i < replies.size(); i++) {
                    if (i < 3) {
                        final Comment child = replies.get(i);
                        View commentView = LayoutInflater.from(mAppComponent.application()).inflate(R.layout.item_comment, linearLayout, false);
                        // Holds the divider of the last reply inflated so far. After the loop it
                        // is hidden, so the final preview row shows no line.
                        lineView = commentView.findViewById(R.id.comment_line);
                        // Tapping a reply preview opens the parent comment's full reply list, not
                        // the reply itself.
                        commentView.setOnClickListener((v) -> {
                            gotoCommentList(item);
                        });
                        commentView.setOnLongClickListener((v) -> {
                            if (listener != null) {
                                // The long press reports the child comment together with the
                                // parent row's position.
                                listener.onLongReplyCommentClick(child, helper.getAdapterPosition());
                            }
                            return true;
                        });
                        MultiImageView imageView = (MultiImageView) commentView.findViewById(R.id.comment_avatar);
                        imageView.setOnClickListener((v) -> {
                            if (Session.isOwnerUser(child.getAuthor())) {
                                ActivityHelper.launchHomePage(mActivity);
                            } else {
                                ActivityHelper.launchGuestHomePage(mActivity, child.getAuthor(),
                                        child.getHeaderUrl(), child.getHeaderDcSn(), child.getNickName());
                            }
                        });
                        if (TextUtils.isEmpty(child.getHeaderUrl())) {
                            imageView.setImageResource(R.drawable.default_avatar);
                        } else {
                            imageView.showAvatarByUrl(child.getHeaderUrl(), child.getHeaderDcSn());
                        }
                        TextView name = commentView.findViewById(R.id.comment_name);
                        // A child's remark is shown only when the child is followed and the remark
                        // is non-empty. Otherwise the nickname is shown.
                        name.setText(child.isFollow() && !TextUtils.isEmpty(child.getFollowingRemark())
                                ? child.getFollowingRemark() : child.getNickName());
                        name.setOnClickListener((view) -> {
                            if (Session.isOwnerUser(child.getAuthor())) {
                                ActivityHelper.launchHomePage(mActivity);
                            } else {
                                ActivityHelper.launchGuestHomePage(mActivity, child.getAuthor(),
                                        child.getHeaderUrl(), child.getHeaderDcSn(), child.getNickName());
                            }
                        });
                        TextView commentPhoton = commentView.findViewById(R.id.comment_photon);
                        commentPhoton.setVisibility(child.getTotalMoney() > 0 ?
                                View.VISIBLE : View.GONE);
                        commentPhoton.setText(FormatUtils.formatPIXT(child.getTotalMoney()));
                        commentPhoton.setOnClickListener((v) -> {
                            if (listener != null) {
                                listener.onMoneyClick(child);
                            }
                        });
                        // Local-data status is checked per child, and it hides that child's like
                        // and reply buttons.
                        boolean isLocalData = CommentManager.getInstance().isLocalData(child);
                        ProgressBar favoriting = commentView.findViewById(R.id.follow_favoriting);
                        favoriting.setVisibility(child.isClickChildFavorite() ? View.VISIBLE : View.GONE);

                        ImageView commentFavorite = commentView.findViewById(R.id.comment_favorite);
                        commentFavorite.setVisibility(child.isClickChildFavorite() || isLocalData ? View.GONE : View.VISIBLE);
                        commentFavorite.setSelected(child.isLike());
                        commentFavorite.setOnClickListener((v) -> {
                            if (listener != null) {
                                listener.onPhotoClick(child, helper.getAdapterPosition());
                            }
                        });

                        TextView commentLikeNumView = commentView.findViewById(R.id.comment_favorite_number);
                        commentLikeNumView.setText(mAppComponent.application()
                                .getString(R.string.home_picture_reply_like,
                                        NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, child.getLikeNum())));
                        commentLikeNumView.setOnClickListener((v) -> {
                            if (listener != null)
                                listener.onUpvoteClick(child);
                        });

                        TextView commentReply = commentView.findViewById(R.id.comment_reply);
                        commentReply.setVisibility(!isLocalData ? View.VISIBLE : View.GONE);
                        commentReply.setOnClickListener((view) -> {
                            if (listener != null) {
                                // Replying to a child passes both the parent and the child, along
                                // with the parent row's position.
                                listener.onReplyCommentClick(item, child, helper.getAdapterPosition());
                            }
                        });

                        TextViewFixTouchConsume commentContent = commentView.findViewById(R.id.comment_content);
                        TextView mentionState = commentView.findViewById(R.id.comment_status);
                        // For a type 2 child, the text is the reply tag, then "@name: ", then the
                        // body. The parent link covers the "@name:" part but not the trailing
                        // space, because of the -1. For example, a 5-character tag and "@bo: "
                        // give the range 5 to 9.
                        if (child.getType() == 2) {
                            commentContent.setOnTouchListener(TextViewFixTouchConsume.LinkMovementMethodOverride.getInstance());
                            String replyTag = mAppComponent.application().getString(R.string.comment_detail_reply);
                            // The parent's following remark wins over the parent's nickname here,
                            // which is the same rule used for top-level names.
                            String parentUserTag = "@" + (TextUtils.isEmpty(child.getParentFollowingRemark())
                                    ? child.getParentNickName() : child.getParentFollowingRemark()) + ": ";
                            String body = child.getBody();
                            SpannableStringBuilder sb = new SpannableStringBuilder();
                            sb.append(replyTag);
                            sb.append(parentUserTag);
                            sb.append(body);
                            sb.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (Session.isOwnerUser(child.getParentAuthor())) {
                                        ActivityHelper.launchHomePage(mActivity);
                                    } else {
                                        ActivityHelper.launchGuestHomePage(mActivity, child.getParentAuthor(),
                                                null, null, child.getParentNickName());
                                    }
                                }
                            }, replyTag.length(), replyTag.length() + parentUserTag.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sb.setSpan(new UnderlineSpan() {
                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    ds.setColor(ContextCompat.getColor(mAppComponent.application(), R.color.color_459cfc));
                                    ds.setUnderlineText(false);   // 下划线
                                }
                            }, replyTag.length(), replyTag.length() + parentUserTag.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Mention offsets are relative to the body, so they are shifted by the
                            // length of both prefixes. For example, a 10-character prefix with a
                            // mention at start 2 and length 4 gives the range 12 to 16.
                            if (child.getSigns() != null && child.getSigns().size() > 0) {
                                for (final Mention mention : child.getSigns()) {
                                    sb.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View widget) {
                                            if (Session.isOwnerUser(mention.getAccount())) {
                                                ActivityHelper.launchHomePage(mActivity);
                                            } else {
                                                ActivityHelper.launchGuestHomePage(mActivity, mention.getAccount(),
                                                        null, null, null);
                                            }
                                        }
                                    }, replyTag.length() + parentUserTag.length() + mention.getStartIndex(),
                                            replyTag.length() + parentUserTag.length() + mention.getStartIndex() + mention.getLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    sb.setSpan(new UnderlineSpan() {
                                        @Override
                                        public void updateDrawState(@NonNull TextPaint ds) {
                                            ds.setColor(ContextCompat.getColor(mContext, R.color.mention_color));
                                            ds.setUnderlineText(false);   // 下划线
                                        }
                                    }, replyTag.length() + parentUserTag.length() + mention.getStartIndex(),
                                            replyTag.length() + parentUserTag.length() + mention.getStartIndex() + mention.getLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                }
                                // The trailing space is added only when mentions were styled.
                                sb.append(" ");
                            }
                            isShowCommentState(mentionState, sb, commentContent, helper.getAdapterPosition());
                        } else {
                            // For other types, getCloseTextDot runs first, and the mention spans
                            // are placed on its open text using the body's raw offsets.
                            if (child.getSigns() != null && child.getSigns().size() > 0) {
                                commentContent.setOnTouchListener(TextViewFixTouchConsume.LinkMovementMethodOverride.getInstance());
                                SpannableStringBuilder styledString = new SpannableStringBuilder();
                                styledString.append(child.getBody());
                                EmojiconTextView.CommentBean commentBean = commentContent.getCloseTextDot(styledString);
                                SpannableStringBuilder sb = new SpannableStringBuilder(commentBean.getCommentContentOpen());
                                for (final Mention mention : child.getSigns()) {
                                    sb.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View widget) {
                                            if (Session.isOwnerUser(mention.getAccount())) {
                                                ActivityHelper.launchHomePage(mActivity);
                                            } else {
                                                ActivityHelper.launchGuestHomePage(mActivity, mention.getAccount(),
                                                        null, null, null);
                                            }
                                        }
                                    }, mention.getStartIndex(), mention.getStartIndex() + mention.getLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    sb.setSpan(new UnderlineSpan() {
                                        @Override
                                        public void updateDrawState(@NonNull TextPaint ds) {
                                            ds.setColor(ContextCompat.getColor(mContext, R.color.mention_color));
                                            ds.setUnderlineText(false);   // 下划线
                                        }
                                    }, mention.getStartIndex(), mention.getStartIndex() + mention.getLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                sb.append(" ");
                                isShowCommentState(mentionState, sb, commentContent, helper.getAdapterPosition());
                            } else {
                                isShowCommentState(mentionState, child.getBody(), commentContent, helper.getAdapterPosition());
                            }
                        }
                        // Replies use the same one-shot highlight, but fade to a grey tint. A lone
                        // reply tints the whole child block; otherwise only that reply's view is
                        // tinted.
                        if (child.isStartAnimator()) {
                            child.setStartAnimator(false);
                            ColorDrawable[] pressColor = new ColorDrawable[]{new ColorDrawable(ContextCompat.getColor(mContext, R.color.color_f8fbff)),
                                    new ColorDrawable(ContextCompat.getColor(mContext, R.color.color_f6f9fb))};
                            TransitionDrawable transitionDrawable = new TransitionDrawable(pressColor);
                            if (replies.size() == 1) {
                                commentLayout.setBackground(transitionDrawable);
                            } else {
                                commentView.setBackground(transitionDrawable);
                            }
                            transitionDrawable.startTransition(2500);
                        }
                        TextView commentTime = commentView.findViewById(R.id.comment_time);
                        commentTime.setText(PixgramUtils.getFriendlyTimeSpanByNow(mContext, child.getCreateTime()));
                        linearLayout.addView(commentView);
                    }
                }
                // Hides the divider of the last reply added. It stays null, and nothing happens,
                // when there are no replies.
                if (lineView != null) lineView.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Same header offset as in getItemId. For example, one header and position 1 maps to
            // data index 0.
            final Comment item = getItem(position - getHeaderLayoutCount());
            switch (holder.getItemViewType()) {
                case Comment.SINGLE:
                    holder.setText(R.id.comment_name, TextUtils.isEmpty(item.getFollowingRemark()) ?
                            item.getNickName() : item.getFollowingRemark());
                    holder.setText(R.id.comment_photon, String.valueOf(item.getTotalMoney()));
                    holder.getView(R.id.follow_favoriting).setVisibility(item.isClickFavorite() ? View.VISIBLE : View.GONE);

                    ImageView commentFavorite = holder.getView(R.id.comment_favorite);
                    // On this path the like button is hidden only while isClickFavorite is set.
                    commentFavorite.setVisibility(!item.isClickFavorite() ? View.VISIBLE : View.GONE);
                    commentFavorite.setSelected(item.isLike());

                    String favoritesString = mAppComponent.application().getString(R.string.home_picture_reply_like,
                            NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, item.getLikeNum()));
                    holder.setText(R.id.comment_favorite_number, favoritesString);

                    TextViewFixTouchConsume commentContent = holder.getView(R.id.comment_content);
                    TextView mentionState = holder.getView(R.id.comment_status);
                    // The plain body text is set again, and the fold check runs once more for this
                    // row position.
                    isShowCommentState(mentionState, item.getBody(), commentContent, position);

                    holder.setText(R.id.comment_time, PixgramUtils.getFriendlyTimeSpanByNow(mContext, item.getCreateTime()));
                    break;
                case Comment.MORE:
                    MultiImageView imageView = holder.getView(R.id.comment_avatar);
                    if (TextUtils.isEmpty(item.getHeaderUrl())) {
                        imageView.setImageResource(R.drawable.default_avatar);
                    } else {
                        imageView.showAvatarByUrl(item.getHeaderUrl(), item.getHeaderDcSn());
                    }
                    holder.setText(R.id.comment_name, TextUtils.isEmpty(item.getFollowingRemark()) ? item.getNickName() : item.getFollowingRemark());
                    holder.setText(R.id.comment_photon, String.valueOf(item.getTotalMoney()));
                    holder.getView(R.id.follow_favoriting).setVisibility(item.isClickFavorite() ? View.VISIBLE : View.GONE);

                    ImageView commentFavorite2 = holder.getView(R.id.comment_favorite);
                    commentFavorite2.setVisibility(!item.isClickFavorite() ? View.VISIBLE : View.GONE);
                    commentFavorite2.setSelected(item.isLike());

                    holder.setText(R.id.comment_favorite_number, mAppComponent.application().getString(R.string.home_picture_reply_like,
                            NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, item.getLikeNum())));

                    TextViewFixTouchConsume commentContent2 = holder.getView(R.id.comment_content);
                    TextView mentionState2 = holder.getView(R.id.comment_status);
                    isShowCommentState(mentionState2, item.getBody(), commentContent2, position);

                    holder.setText(R.id.comment_time, PixgramUtils.getFriendlyTimeSpanByNow(mContext, item.getCreateTime()));

                    // The reply previews are inflated again, at most three, and are bound with
                    // avatar, name and like clicks only.
                    ArrayList<Comment> replies = item.getReplies();
                    LinearLayout linearLayout = holder.getView(R.id.comment_child_comments);
                    linearLayout.removeAllViews();
                    for (int i = 0; i < replies.size(); i++) {
                        if (i < 3) {
                            final Comment child = replies.get(i);
                            View commentView = LayoutInflater.from(mAppComponent.application()).inflate(R.layout.item_comment, linearLayout, false);
                            MultiImageView childAvatar = commentView.findViewById(R.id.comment_avatar);
                            childAvatar.setOnClickListener((v) -> {
                                if (Session.isOwnerUser(child.getAuthor())) {
                                    ActivityHelper.launchHomePage(mActivity);
                                } else {
                                    ActivityHelper.launchGuestHomePage(mActivity, child.getAuthor(),
                                            child.getHeaderUrl(), child.getHeaderDcSn(), child.getNickName());
                                }
                            });
                            if (TextUtils.isEmpty(child.getHeaderUrl())) {
                                childAvatar.setImageResource(R.drawable.default_avatar);
                            } else {
                                childAvatar.showAvatarByUrl(child.getHeaderUrl(), child.getHeaderDcSn());
                            }
                            TextView name = commentView.findViewById(R.id.comment_name);
                            // Reply names on this path always show the nickname.
                            name.setText(child.getNickName());
                            name.setOnClickListener((view) -> {
                                if (Session.isOwnerUser(child.getAuthor())) {
                                    ActivityHelper.launchHomePage(mActivity);
                                } else {
                                    ActivityHelper.launchGuestHomePage(mActivity, child.getAuthor(),
                                            child.getHeaderUrl(), child.getHeaderDcSn(), child.getNickName());
                                }
                            });
                            TextView commentPhoton = commentView.findViewById(R.id.comment_photon);
                            commentPhoton.setVisibility(child.getTotalMoney() > 0 ? View.VISIBLE : View.GONE);
                            commentPhoton.setText(String.valueOf(child.getTotalMoney()));

                            ProgressBar favoriting = commentView.findViewById(R.id.follow_favoriting);
                            favoriting.setVisibility(child.isClickChildFavorite() ? View.VISIBLE : View.GONE);

                            ImageView childFavorite = commentView.findViewById(R.id.comment_favorite);
                            childFavorite.setVisibility(!child.isClickChildFavorite() ? View.VISIBLE : View.GONE);
                            childFavorite.setSelected(child.isLike());
                            // A like on a child is reported with the parent row's position, read
                            // when the tap happens.
                            childFavorite.setOnClickListener((view) -> {
                                if (listener != null)
                                    listener.onPhotoClick(child, holder.getAdapterPosition());
                            });
                            TextView commentLikeNumView = commentView.findViewById(R.id.comment_favorite_number);
                            commentLikeNumView.setText(mAppComponent.application().getString(R.string.home_picture_reply_like,
                                    NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, child.getLikeNum())));

                            TextViewFixTouchConsume childContent = commentView.findViewById(R.id.comment_content);
                            TextView childMentionState = commentView.findViewById(R.id.comment_status);
                            // This branch tests the parent item's type, not the child's. The
                            // prefix is "@" + parent nickname + " ", and the link covers [0,
                            // prefix length), which opens the parent author.
                            if (item.getType() == 2) {
                                String headerAuthor = "@" + child.getParentNickName();
                                String body = child.getBody();
                                SpannableStringBuilder sb = new SpannableStringBuilder();
                                sb.append(headerAuthor);
                                sb.append(" ");
                                sb.append(body);
                                sb.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        if (Session.isOwnerUser(child.getParentAuthor())) {
                                            ActivityHelper.launchHomePage(mActivity);
                                        } else {
                                            ActivityHelper.launchGuestHomePage(mActivity, child.getParentAuthor(),
                                                    null, null, child.getParentNickName());
                                        }
                                    }
                                }, 0, headerAuthor.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                sb.setSpan(new UnderlineSpan() {
                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        ds.setColor(ContextCompat.getColor(mAppComponent.application(), R.color.color_459cfc));
                                        ds.setUnderlineText(false);   // 下划线
                                    }
                                }, 0, headerAuthor.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                childContent.setOnTouchListener(TextViewFixTouchConsume.LinkMovementMethodOverride.getInstance());
                                // Reply bodies here use getParentPosition(item) as their scroll
                                // target when they fold.
                                isShowCommentState(childMentionState, sb, childContent, getParentPosition(item));
                            } else {
                                isShowCommentState(childMentionState, child.getBody(), childContent, getParentPosition(item));
                            }
                            TextView commentTime = commentView.findViewById(R.id.comment_time);
                            commentTime.setText(PixgramUtils.getFriendlyTimeSpanByNow(mContext, child.getCreateTime()));
                            linearLayout.addView(commentView);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sets the text, then waits for the next pre-draw, because the line count is only known after
     * layout. The listener removes itself first, so it runs once per call. More than two lines,
     * for example five, clamps the text to two lines and shows the toggle with the expand label.
     * Two lines or fewer hides the toggle. Returning true lets the frame draw.
     */
    private void isShowCommentState(TextView commentState, SpannableStringBuilder comment, TextViewFixTouchConsume commentTextview, int position) {
        //判断显示评论文字状态
        commentTextview.setText(comment);
        commentTextview.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                commentTextview.getViewTreeObserver().removeOnPreDrawListener(this);
                if (commentTextview.getLineCount() > 2) {
                    commentTextview.setMaxLines(2);
                    commentState.setVisibility(View.VISIBLE);
                    commentState.setText(mExpanded);
                } else {
                    commentState.setVisibility(View.GONE);
                }
                return true;
            }
        });
        // If the label equals mExpanded, the tap unfolds the text fully and switches the label to
        // mPackup. Otherwise it folds the text back to two lines and scrolls the list so that the
        // row at the given position sits 48 dp below the top.
        commentState.setOnClickListener(v -> {
            if (mExpanded.equals(((TextView) v).getText().toString())) {
                ((TextView) v).setText(mPackup);
                commentTextview.setMaxLines(Integer.MAX_VALUE);
            } else {
                ((TextView) v).setText(mExpanded);
                commentTextview.setMaxLines(2);

                RecyclerView.LayoutManager manager = getRecyclerView().getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, SizeUtils.dp2px(48));
                }

            }
        });
    }

    /**
     * Same fold-and-toggle flow as the spannable overload, for a plain string body.
     */
    private void isShowCommentState(TextView commentState, String comment, TextViewFixTouchConsume commentTextview, int position) {
        //判断显示评论文字状态
        commentTextview.setText(comment);
        commentTextview.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                commentTextview.getViewTreeObserver().removeOnPreDrawListener(this);
                if (commentTextview.getLineCount() > 2) {
                    commentTextview.setMaxLines(2);
                    commentState.setVisibility(View.VISIBLE);
                    commentState.setText(mExpanded);
                } else {
                    commentState.setVisibility(View.GONE);
                }
                return true;
            }
        });
        commentState.setOnClickListener(v -> {
            if (mExpanded.equals(((TextView) v).getText().toString())) {
                ((TextView) v).setText(mPackup);
                commentTextview.setMaxLines(Integer.MAX_VALUE);
            } else {
                ((TextView) v).setText(mExpanded);
                commentTextview.setMaxLines(2);
                RecyclerView.LayoutManager manager = getRecyclerView().getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, SizeUtils.dp2px(48));
                }

            }
        });
    }

    /**
     * Opens the reply screen with the whole parent comment passed as the "EXTRA_COMMENT" extra.
     * The intent is built from the application context and started through ArmsUtils.
     */
    private void gotoCommentList(Comment item) {
        Intent intent = new Intent(mAppComponent.application(), CommentReplyActivity.class);
        intent.putExtra("EXTRA_COMMENT", item);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Returns the current height of the reply block in the given row, or 0 when the row has no
     * such block. Before layout, the height reads 0 as well.
     */
    public int getItemChildsHeight(View view) {
        View commentView = view.findViewById(R.id.comment_child_layout);
        if (commentView != null) {
            return commentView.getHeight();
        }
        return 0;
    }

}
