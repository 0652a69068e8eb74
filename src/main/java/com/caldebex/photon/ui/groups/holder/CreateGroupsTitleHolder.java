/*
 * Builds the search header label by placing the keyword into a string resource. The first
 * occurrence of the keyword is then recoloured with the mention colour, with no underline. If the
 * keyword is missing, the label is shown plain.
 */
package com.caldebex.photon.ui.groups.holder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.ui.groups.item.CreateGroupsTitleItem;

public class CreateGroupsTitleHolder extends BaseViewHolder {
    private Context mContext;

    public CreateGroupsTitleHolder(View view) {
        super(view);
        mContext = view.getContext();
    }

    public void bindView(MultiItemEntity item) {
        CreateGroupsTitleItem createGroupsTitleItem = (CreateGroupsTitleItem) item;
        // A null or empty keyword becomes "", so the formatted label never contains the text
        // "null".
        String groupsName = TextUtils.isEmpty(createGroupsTitleItem.getKeyword()) ? "" : createGroupsTitleItem.getKeyword();
        String lable = mContext.getString(R.string.interest_groups_about_search, groupsName);
        SpannableStringBuilder msb = new SpannableStringBuilder(lable);
        // With an empty keyword, indexOf returns 0, so start and end are both 0. The result is a
        // zero-length span rather than the plain-text branch.
        int start = lable.indexOf(groupsName);
        int end = start + groupsName.length();
        // This case happens only when the formatted label does not contain the keyword exactly as
        // written.
        if (start == -1) {
            setText(R.id.category_text, lable);
        } else {
            // The UnderlineSpan is subclassed only to take over drawing. It sets the text colour
            // and turns the underline off, so the keyword looks like a coloured mention.
            msb.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(mContext, R.color.mention_color));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(R.id.category_text, msb);
        }
    }
}
