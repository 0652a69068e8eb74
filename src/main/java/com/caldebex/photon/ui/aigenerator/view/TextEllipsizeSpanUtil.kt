/*
 * Puts a tappable image at the end of a TextView's text, and keeps it visible when the text is
 * ellipsized. setTextEndImageSpan waits for a layout if there is none yet. setImageSpan then
 * covers the last two characters with an image span and a click span, and rebuilds shorter text if
 * the last line is cut off. The touch listener maps a tap to a text offset and fires the click
 * span found there. That span passes the text before the image to OnCopyListener.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * 在文本末尾追加一个可点击的图片；文本被省略时先截断文本，再在末尾追加图片
 */
class TextEllipsizeSpanUtil(var mListener: OnCopyListener) {

    fun setTextEndImageSpan(
        textView: TextView,
        text: String,
        drawable: Drawable?
    ) {
        // The two dots are placeholders the image will cover; "abc" becomes "abc..", with the
        // image over offsets 3 to 5.
        val showText = "${text}.."
        // Ellipsis data needs a measured layout, so wait for one; the listener removes itself so
        // it runs once.
        if (textView.layout == null) {
            val treeObserver = textView.viewTreeObserver
            treeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setImageSpan(textView, text, showText, drawable)
                }
            })
        } else {
            setImageSpan(textView, text, showText, drawable)
        }
    }

    private fun setImageSpan(
        textView: TextView,
        text: String,
        showText: String,
        drawable: Drawable?
    ) {
        // If there is still no layout, the text is left unchanged.
        val layout = textView.layout ?: return

        // Without a drawable, or with no lines, show the plain text with no placeholder.
        if (drawable != null && layout.lineCount > 0) {
            //监听layout中的span
            setTouchListener(textView)
            val spannable = SpannableStringBuilder(showText)

            //用图片替换末尾的两个字符
            drawable.setBounds(0, 0, drawable.intrinsicWidth + 5, drawable.intrinsicHeight + 5)
            val imageSpan = ImageSpan(drawable)
            // Exclusive on both ends, so text added next to the image does not join its span.
            spannable.setSpan(imageSpan, spannable.length - 2, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Reads the spannable at click time, so after truncation it reports the rebuilt text
            // minus its last two characters.
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mListener.onClick(widget, spannable.subSequence(0, spannable.length - 2).toString())
                }

                // Left empty so the image range gets no link colour or underline.
                override fun updateDrawState(ds: TextPaint) {
                }
            }
            // Same range as the image, so a tap that lands on the image offset finds this span.
            spannable.setSpan(clickSpan, spannable.length - 2, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable

            //文本被省略时截断文本，再在末尾重新追加图片
            val targetLayout = textView.layout ?: return
            //取最后一行，用于判断文本是否被省略
            val lastRowPosition = targetLayout.lineCount - 1
            val lastRowRStart = targetLayout.getEllipsisStart(lastRowPosition)
            val lastRowCount = targetLayout.getEllipsisCount(lastRowPosition)

            // targetLine is the offset where the last line starts: the end of the line before it,
            // or 0 for a single line.
            val targetPosition = lastRowPosition - 1
            val targetLine = if (targetPosition >= 0) targetLayout.getLineEnd(targetPosition) else 0
            val lastCount = targetLayout.getEllipsisCount(lastRowPosition)
            if (lastCount > 0) {
                // Ellipsis start is relative to its line; if earlier lines end at 40 and the
                // ellipsis starts at 12, then 52 characters are shown.
                val textLength = targetLine + targetLayout.getEllipsisStart(lastRowPosition)
                if (textLength < showText.length) {
                    spannable.clear()
                    // Drops three more characters to make room for "....": two dots stay visible
                    // and two sit under the image. For 52, that gives 49 characters plus 4 dots,
                    // 53 in all.
                    val content = showText.substring(0, textLength - 3)
                    spannable.append(content)
                    spannable.append("....")
                    // clear() removed the old spans, so they are attached again to the new last
                    // two characters.
                    spannable.setSpan(imageSpan, spannable.length - 2, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(clickSpan, spannable.length - 2, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    textView.text = spannable
                }
            }
        } else {
            textView.text = text
        }
    }

    /**
     * Replaces any touch listener already set on the view.
     */
    private fun setTouchListener(textView: TextView) {
        textView.setOnTouchListener(object : View.OnTouchListener {
            var downX = 0F
            var downY = 0F
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                val text = textView.text
                if (text is Spanned) {
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = event.x
                            downY = event.y
                            // Consuming DOWN is needed to receive the matching UP.
                            return true;
                        }
                        MotionEvent.ACTION_UP -> {
                            val endX = event.x.toInt()
                            val endY = event.y.toInt()
                            val distanceX = Math.abs(downX - endX)
                            val distanceY = Math.abs(downY - endY)
                            // A move of more than 8 px on either axis is not a tap.
                            if (distanceX > 8 || distanceY > 8) return false;

                            // Converts the view coordinates to layout coordinates by removing
                            // padding and adding scroll.
                            var tx = endX - textView.totalPaddingLeft
                            var ty = endY - textView.totalPaddingTop
                            tx += textView.scrollX
                            ty += textView.scrollY

                            val layout = textView.layout
                            val line = layout.getLineForVertical(ty)
                            val off = layout.getOffsetForHorizontal(line, tx.toFloat())

                            // Finds the spans that touch this offset; only the image range has a
                            // ClickableSpan.
                            val link = text.getSpans(off, off, ClickableSpan::class.java)
                            if (link.isNotEmpty()) {
                                link[0].onClick(textView)
                                return true
                            }
                            return false
                        }
                    }
                }
                // Other actions, and text without spans, are passed on unhandled.
                return false
            }
        })
    }

    interface OnCopyListener {
        fun onClick(widget: View?, copyContent: String)
    }

}
