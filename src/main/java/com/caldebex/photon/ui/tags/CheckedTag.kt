/*
 * Shows one FOTag as a checkable single-line chip and keeps that FOTag so owners such as TagsGroup
 * can read it back after a click. Both constructors apply the same look: a background drawable, a
 * text color state list, 12dp by 3dp padding, 14sp text and an end ellipsis.
 */
package com.caldebex.photon.ui.tags

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.blankj.utilcode.util.SizeUtils
import com.caldebex.photon.R
import com.caldebex.photon.widget.tagview.FOTag

@SuppressLint("AppCompatCustomView")
class CheckedTag : AppCompatCheckedTextView {
    private var foTag: FOTag? = null

    fun getFOTag(): FOTag? = foTag

    /**
     * Takes an FOTag rather than Any, so calls with an FOTag reach this overload instead of
     * View.setTag. A null tag shows empty text and clears the stored FOTag.
     */
    fun setTag(tag: FOTag?) {
        val content = tag?.text ?: ""
        setText(content)
        foTag = tag
    }

    constructor(context: Context) : super(context) {
        isEnabled = true
        setBackgroundResource(R.drawable.bg_f0f0f0_10)
        setTextColor(resources.getColorStateList(R.color.color_tag_text))
        val px12 = SizeUtils.dp2px(12f)
        // The vertical padding is 3dp on both top and bottom.
        val px3 = SizeUtils.dp2px(3f)
        setPadding(px12, px3, px12, px3)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Repeats the other constructor's setup after super has applied the XML attributes, so these
     * values replace any background, padding or text size set in layout; keep both bodies in step.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isEnabled = true
        setBackgroundResource(R.drawable.bg_f0f0f0_10)
        setTextColor(resources.getColorStateList(R.color.color_tag_text))
        val px12 = SizeUtils.dp2px(12f)
        val px3 = SizeUtils.dp2px(3f)
        setPadding(px12, px3, px12, px3)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
}
