/*
 * Lays out FOTags as CheckedTag chips in a flexbox and keeps a parallel list of the tags in
 * insertion order. setChecked relies on that list's index matching the child view index, which
 * holds while views are added only by addTag and cleared only with removeAllTags.
 */
package com.caldebex.photon.ui.tags

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.caldebex.photon.widget.tagview.FOTag
import com.google.android.flexbox.FlexboxLayout

class TagsGroup : FlexboxLayout {
    private val mTags = mutableListOf<FOTag>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun addTag(
        tag: FOTag,
        type: Int,
        isChecked: Boolean = false,
        listener: (isChecked: Boolean, tag: FOTag, view: CheckedTag, type: Int) -> Unit
    ) {
        val view = CheckedTag(context)
        view.setTag(tag)
        view.isChecked = isChecked
        mTags.add(tag)
        addView(view)

        // CheckedTextView does not toggle itself on click, so the state is flipped here before the
        // new value and the type passed to addTag are reported to the listener.
        view.setOnClickListener { v ->
            view.toggle()
            val isChecked = view.isChecked
            val tagF = view.getFOTag() ?: tag
            listener.invoke(isChecked, tagF, view, type)
        }
    }

    fun removeAllTags() {
        mTags.clear()
        removeAllViews()
    }

    fun setChecked(isChecked: Boolean, tag: FOTag) {
        val index = mTags.indexOf(tag)
        if (index >= 0 && index <= mTags.size - 1) {
            val child = getChildAt(index)
            if (child is CheckedTag) {
                child.isChecked = isChecked
            }
        }
    }
}
