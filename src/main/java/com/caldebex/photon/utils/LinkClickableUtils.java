/*
 * Turns HTML into styled text for a TextView, replacing every URLSpan made by the HTML parser with
 * a span that hands the clicked URL to an ILinkClickCallback. One overload keeps the default link
 * look, the other draws links through URlNoLineSpan. Each replacement reads the old span's start,
 * end and flags before swapping, so the new link covers the same characters.
 */
package com.caldebex.photon.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public class LinkClickableUtils {

	public static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final
	ILinkClickCallback callback) {
		int start = strBuilder.getSpanStart(span);
		int end = strBuilder.getSpanEnd(span);
		int flags = strBuilder.getSpanFlags(span);
		// Overriding onClick replaces URLSpan's default action of opening the URL. With a null
		// callback the link is still drawn, but tapping it does nothing.
		ClickableSpan clickable = new URLSpan(span.getURL()) {
			public void onClick(View widget) {
				if (callback != null) {
					callback.onLinkClicked(getURL());
				}
			}
		};
		// The start, end and flags were captured before removeSpan, because afterwards the old
		// span no longer reports a range.
		strBuilder.setSpan(clickable, start, end, flags);
		strBuilder.removeSpan(span);
	}

	/**
	 * 设置点击事件，如果callback为空，则不执行点击事件，只用于显示
	 */
	public static void setTextViewHTML(TextView text, String source, final ILinkClickCallback callback) {
		CharSequence sequence = Html.fromHtml(source);
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
		// Collects every URLSpan over the whole text; for HTML without links the array is empty
		// and the text is set unchanged.
		URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

		for (URLSpan span : urls) {
			makeLinkClickable(strBuilder, span, callback);
		}
		text.setText(strBuilder);
	}

	/**
	 * 设置点击事件，如果callback为空，则不执行点击事件，只用于显示,链接不带下划线并加粗
	 */
	public static void setTextViewHTML(TextView text, String source, final ILinkClickCallback callback,
									   boolean hasUnderline) {
		CharSequence sequence = Html.fromHtml(source);
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
		URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
		for (URLSpan span : urls) {
			makeLinkClickable(strBuilder, span, callback, hasUnderline);
		}
		text.setText(strBuilder);
	}

	private static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final
	ILinkClickCallback callback, boolean hasUnderline) {
		int start = strBuilder.getSpanStart(span);
		int end = strBuilder.getSpanEnd(span);
		int flags = strBuilder.getSpanFlags(span);
		// Same swap as the three-argument makeLinkClickable, but the replacement draws with
		// URlNoLineSpan's style.
		ClickableSpan clickable = new URlNoLineSpan(span.getURL()) {
			public void onClick(View widget) {
				if (callback != null) {
					callback.onLinkClicked(getURL());
				}
			}
		};
		strBuilder.setSpan(clickable, start, end, flags);
		strBuilder.removeSpan(span);
	}

	public interface ILinkClickCallback {
		void onLinkClicked(String url);
	}

	/**
	 * Link style for the four-argument setTextViewHTML: keeps the paint's link colour, removes the
	 * underline and applies fake bold.
	 */
	static class URlNoLineSpan extends URLSpan {
		/**
		 * Constructs a {@code URLSpan} from a url string.
		 *
		 * @param url the url string.
		 */
		public URlNoLineSpan(String url) {
			super(url);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(ds.linkColor);
			ds.setUnderlineText(false);
			ds.setFakeBoldText(true);
		}
	}
}
