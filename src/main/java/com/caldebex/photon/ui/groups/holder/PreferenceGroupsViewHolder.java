/*
 * Binds a recommended group card. It shows the name, the work and member counts on one line, and
 * the brief with an enlarged opening quote mark. It loads the cover image as a bitmap and sets up
 * a join button that is enabled only for non-members. A tap on the button goes to an optional
 * PreferenceGroupAdapter listener.
 */
package com.caldebex.photon.ui.groups.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.PreferenceGroupModel;
import com.caldebex.photon.ui.groups.adapter.PreferenceGroupAdapter;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.widget.RoundCornerImageView;

import java.text.MessageFormat;

/***
 *兴趣圈推荐holder
 */
public class PreferenceGroupsViewHolder extends BaseViewHolder {

    private Context mContext;
    private RequestOptions mOptions;
    /**
     * May be null; the click handler checks it each time.
     */
    private PreferenceGroupAdapter.PreferenceGroupListener listener;

    public void setListener(PreferenceGroupAdapter.PreferenceGroupListener listener) {
        this.listener = listener;
    }

    public PreferenceGroupsViewHolder(View view) {
        super(view);
        mContext = view.getContext();
        mOptions = new RequestOptions()
                .placeholder(R.drawable.banner_item_back)
                .error(R.drawable.banner_item_back);
    }

    public void bindView(PreferenceGroupModel preferenceGroup) {
        //设置兴趣圈名称
        setText(R.id.rmd_group_title, preferenceGroup.getGroupNickname());
        //设置兴趣圈作品数与成员
        String workCountStr = MessageFormat.format(mContext.getString(R.string.string_work_number), preferenceGroup.getCommentCount());
        String workCountStrNew = NumberFormatUtil.INSTANCE.formatQuantity(mContext, workCountStr, preferenceGroup.getCommentCount());
        String memberCountStr = MessageFormat.format(mContext.getString(R.string.string_member_number), preferenceGroup.getAccountCount());

        String memberCountStrNew = NumberFormatUtil.INSTANCE.formatQuantity(mContext, memberCountStr, preferenceGroup.getAccountCount());
        // Both counts share one TextView, separated by two spaces.
        setText(R.id.rmd_group_member, workCountStrNew + "  " + memberCountStrNew);
        //设置简介内容
        if (preferenceGroup.getPreferenceBrief() != null) {
            // A quote mark and a space are put before the brief so the first character can be
            // styled on its own.
            String des = "“ " + preferenceGroup.getPreferenceBrief();
            SpannableString spannableString = new SpannableString(des);
            // Only index 0, the quote mark, is resized, to 28 dp because the dip flag is true. The
            // brief keeps the view's own text size.
            spannableString.setSpan(new AbsoluteSizeSpan(28, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(R.id.rmd_group_instruction, spannableString);
        } else {
            // A null brief sets empty text, so the view never keeps a brief from an earlier bind.
            setText(R.id.rmd_group_instruction, "");
        }

        //设置兴趣圈插画
        RoundCornerImageView iv_preference = (RoundCornerImageView) getView(R.id.rmd_group_image);

        // asBitmap loads the image as a single still bitmap, not an animated drawable.
        Glide.with(mContext).asBitmap().load(preferenceGroup.getGroupHeaderUrl()).apply(mOptions).into(iv_preference);

        //设置兴趣圈 加入跳转按钮
        Button button_join_group = (Button) getView(R.id.rmd_group_enter_button);
        // The label is taken from the enabled state just set, so membership decides both the label
        // and whether the button can be tapped.
        button_join_group.setEnabled(!preferenceGroup.isMember());
        if (button_join_group.isEnabled()) {
            button_join_group.setText(R.string.string_join_group);
        } else {
            button_join_group.setText(R.string.interest_groups_name_joined);
        }
        // The model is passed as is. A disabled button gets no clicks, so in practice only
        // non-members reach the listener.
        button_join_group.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPreferenceGroupEnterClick(preferenceGroup);
            }
        });


    }
}
