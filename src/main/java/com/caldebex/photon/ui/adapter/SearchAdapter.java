/*
 * Shows search results as tag rows and user rows. Text matching the current keyword is drawn in a
 * highlight color. User rows also show fan and post counts, plus a follow button whose state comes
 * from the item's follow and loading flags. setKeyWord should be called before results are bound,
 * since every bind reads the keyword.
 */
package com.caldebex.photon.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.SearchResult;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.shapeview.MultiImageView;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchResult, BaseViewHolder> {

    /**
     * Can be null or empty, in which case no highlighting is applied.
     */
    private String keyWord;
    private RequestOptions mOptions;
    private FollowListener listener;

    public SearchAdapter(FollowListener mListener) {
        super(null);
        // 2: user item, 1: tag item
        addItemType(SearchResult.USER, R.layout.item_follow_user_layout);
        addItemType(SearchResult.TAG, R.layout.item_search_tag);
        mOptions = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);
        this.listener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResult item) {
        switch (helper.getItemViewType()) {
            case SearchResult.TAG:
                // Brief, tag name and counts are all highlighted or formatted on each bind. The
                // brief view is visible only when the brief is non-empty, since setGone(..., true)
                // shows the view.
                helper.setText(R.id.tag_description, matcherSearchText(R.color.color_459cfc, item.getBrief(), getKeyWord()));
                helper.setGone(R.id.tag_description, !TextUtils.isEmpty(item.getBrief()));
                helper.setText(R.id.tag_name, matcherSearchText(R.color.color_459cfc, item.getTag(), getKeyWord()));
                helper.setText(R.id.tag_count, String.format(mContext.getString(R.string.search_tag_description), NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, item.getCount())));
                break;
            case SearchResult.USER:
                ((MultiImageView) helper.getView(R.id.user_avatar)).showAvatarByUrl(
                        item.getHeaderUrl() , item.getHeaderDcSn());
                // The remark is appended in full-width parentheses only for followed users with a
                // non-empty remark. For example, nickname "Ann" with remark "Coach" becomes
                // "Ann（Coach）".
                boolean showRemark = item.isFollow() && !TextUtils.isEmpty(item.getFollowingRemark());
                String nickName = showRemark ? item.getNickName() + "（" + item.getFollowingRemark() + "）" : item.getNickName();
                helper.setText(R.id.user_name, matcherSearchText(R.color.color_459cfc, nickName, getKeyWord()));
                // MessageFormat fills the raw count into the string resource, then
                // NumberFormatUtil reformats that text for the same count.
                String fansNumberText = MessageFormat.format(mContext.getString(R.string.string_fans_number), item.getFansCount());
                helper.setText(R.id.user_fans_number, NumberFormatUtil.INSTANCE.formatQuantity(mContext, fansNumberText, item.getFansCount()));
                String productNumberText = MessageFormat.format(mContext.getString(R.string.string_work_number), item.getPostsCount());
                helper.setText(R.id.user_product_number, NumberFormatUtil.INSTANCE.formatQuantity(mContext, productNumberText, item.getPostsCount()));
                TextView userAccount = helper.getView(R.id.user_account);
                boolean visible = !TextUtils.isEmpty(item.getBrief());
                if (visible) {
                    userAccount.setVisibility(View.VISIBLE);
                    userAccount.setText(matcherSearchText(R.color.color_459cfc, item.getBrief(), getKeyWord()));
                } else {
                    userAccount.setVisibility(View.GONE);
                }

                Button followButton = helper.getView(R.id.follow_button);
                final LoadingButton loadingButton = helper.getView(R.id.follow_recommend_follow_button_lb);
                // For the signed-in user's own result, both follow buttons are hidden. The break
                // skips the follow logic below.
                boolean isOwner = Session.isOwnerUser(item.getAuthor());
                if (isOwner) {
                    followButton.setVisibility(View.GONE);
                    loadingButton.hideSelf();
                    break;
                }

                // While a follow request is pending, the loading button shows its loading state,
                // and clicks are ignored through the isFollowLoading check. The layout position is
                // passed so the caller can refresh this row.
                if (!item.isFollow()) {
                    if (item.isFollowLoading()) {
                        loadingButton.loadingUI();
                    } else {
                        loadingButton.resetButton();
                    }
                    followButton.setEnabled(true);
                    followButton.setText(R.string.home_title_follow);
                    followButton.setOnClickListener(v -> {
                        if (listener != null && !item.isFollowLoading()) {
                            listener.onFollowUserClick(item, helper.getLayoutPosition());
                        }
                    });
                } else {
                    // Followed users get a disabled button showing the followed label, and the
                    // loading button is reset.
                    loadingButton.resetButton();
                    followButton.setEnabled(false);
                    followButton.setText(R.string.home_title_followed);
                }
                break;
        }

    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }


    /**
     * Returns the text unchanged when the keyword or the text is empty. Otherwise the keyword is
     * split on whitespace, and every case-insensitive literal occurrence of each word gets a color
     * span. For example, keyword "ca do" on "Cat Dog" colors 0–2 and 4–6. If an exception occurs,
     * the spans set so far are kept and the builder is still returned.
     */
    private CharSequence matcherSearchText(int color, String resultString, String keyWord) {
        if (TextUtils.isEmpty(keyWord) || TextUtils.isEmpty(resultString)) {
            return resultString;
        }
        String[] split = keyWord.split("\\s+");
        SpannableStringBuilder builder = new SpannableStringBuilder(resultString);
        try {
            for (int i = 0; i < split.length; i++) {
                String keyword = split[i].toLowerCase();
                // Pattern.quote makes characters such as "." or "+" in the keyword match literally
                // rather than as regex syntax.
                Pattern pattern = Pattern.compile(Pattern.quote(keyword));
                Matcher matcher = pattern.matcher(builder.toString().toLowerCase());
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    builder.setSpan(new ForegroundColorSpan(
                            ResourcesCompat.getColor(mContext.getResources(), color, null)
                    ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }
}
