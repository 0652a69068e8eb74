/*
 * Shows theme tags in a flow layout that the user can toggle. Each tap adds the theme to
 * selectList or removes it from there. It then tells themeListener +1 or −1, together with this
 * fragment. The owner may set childrenList and selectList before the view is created. The tags are
 * rebuilt from those lists whenever updateThemeTags runs.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.caldebex.photon.R
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolTheme
import com.nex3z.flowlayout.FlowLayout

class AiSelectThemeFragment : Fragment() {

    val TAG = "AiSelectThemeFragment"
    var childrenList: List<AiGeneratorToolTheme>? = null
    /**
     * Shared with the owner, who may pass in themes chosen earlier. It is created empty when the
     * view appears if it is still null.
     */
    var selectList: ArrayList<AiGeneratorToolTheme>? = null
    var themeListener: AiSelectThemeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ai_select_theme, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (selectList == null) {
            selectList = ArrayList()
        }
        updateThemeTags()
    }

    /**
     * Removes every tag and builds them again from childrenList. It needs the view to exist. When
     * the list is null or empty, the layout is left empty.
     */
    fun updateThemeTags() {
        val flowLayout = requireView().findViewById<FlowLayout>(R.id.ai_select_theme_flow_layout)
        flowLayout.removeAllViews()
        if ((childrenList?.size ?: 0) > 0) {
            childrenList?.also {
                for (theme in it) {
                    val itemView: View =
                        LayoutInflater.from(activity).inflate(R.layout.item_ai_theme_select, null, false)
                    val selectTitleView = itemView.findViewById<TextView>(R.id.theme_select_title)
                    selectTitleView.text = theme.title
                    // A tag starts selected if selectList holds a theme with the same id. The
                    // instance does not have to be the same one.
                    selectTitleView.isSelected = checkIsSelect(theme)

                    // The tag's own selected state decides whether the tap adds or removes, so the
                    // state and selectList change together on each tap.
                    itemView.setOnClickListener { view ->
                        if (selectTitleView.isSelected) {
                            selectTitleView.isSelected = false
                            selectList?.remove(theme)
                            themeListener?.themeSelectedChange(-1, this)
                        } else {
                            selectTitleView.isSelected = true
                            selectList?.add(theme)
                            themeListener?.themeSelectedChange(+1, this)
                        }
                    }
                    val flowLayout = requireView().findViewById<FlowLayout>(R.id.ai_select_theme_flow_layout)
                    flowLayout.addView(itemView)
                }
            }
        }
    }

    /**
     * Scans selectList one entry at a time and compares ids. It returns false when selectList is
     * null or has no match.
     */
    fun checkIsSelect(item: AiGeneratorToolTheme): Boolean {
        selectList?.also {
            for (select in it) {
                if (select.id == item.id) return true
            }
        }
        return false
    }

    interface AiSelectThemeListener {
        fun themeSelectedChange(change: Int, fragment: AiSelectThemeFragment?)
    }
}
