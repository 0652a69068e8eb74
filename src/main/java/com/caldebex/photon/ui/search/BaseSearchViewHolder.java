/*
 * Base row holder for search results; subclasses bind an item together with the search keyword.
 * matcherSearchText colours the keyword inside the row text. It splits the keyword on whitespace
 * and, for each piece, colours the first case-insensitive match in the text.
 */
package com.caldebex.photon.ui.search;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseSearchViewHolder extends BaseViewHolder {

    public BaseSearchViewHolder(View view) {
        super(view);
    }

    public abstract void onBindView(ISearchResult itemEntity, String keyWord);

    protected CharSequence matcherSearchText(String resultString, String keyWord) {
        return matcherSearchText(resultString, keyWord, false);
    }

    /**
     * Pattern.quote makes characters such as "." or "+" in the keyword match literally. Matching
     * runs on lowercased text, but spans are placed on the original. For example, for "Sunset
     * Beach" and keyword "sun beach", ranges 0–3 and 7–12 are coloured. With onceHighLight, the
     * loop stops after the first piece that matches. If anything throws, the spans set so far are
     * still returned. An empty keyword or text returns resultString unchanged, which may be null.
     */
    protected CharSequence matcherSearchText(String resultString, String keyWord, boolean onceHighLight) {
        //keyWord有空格的情况下需要分开
        if (!TextUtils.isEmpty(keyWord) && !TextUtils.isEmpty(resultString)) {
            String[] strings = keyWord.split("\\s+");
            SpannableStringBuilder span = new SpannableStringBuilder(resultString);
            try {
                for (String str : strings) {
                    Pattern p = Pattern.compile(Pattern.quote(str.toLowerCase()));
                    Matcher m = p.matcher(span.toString().toLowerCase());
                    if (m.find()) {
                        int start = m.start();
                        int end = m.end();
                        span.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(itemView.getContext().getResources(), R.color.color_459cfc, null)),
                                start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        if (onceHighLight) {
                            break;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return span;
        } else {
            return resultString;
        }
    }
}
