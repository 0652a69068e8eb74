/*
 * Shows sample or history prompts in a vertical list. Tapping one passes it to listener through
 * replaceBySample. If the owner has stored non-empty text in inputText, the first tap opens a
 * confirmation dialog, and only its action button goes on to the replacement. The prompts may be
 * given before the view exists through textList, or later through updateTextList.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.view.user.DigitalDialogNormal
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolRecommend
import com.caldebex.photon.utils.SharePreferenceUtils

class AiSampleAndHistoryFragment : Fragment() {

    /**
     * When this is null, a chosen sample is dropped without effect.
     */
    var listener: AiSampleHistoryListener? = null
    /**
     * Holds the list that initView hands to the adapter, so it may be set before the view is
     * created.
     */
    var textList: List<AiGeneratorToolRecommend>? = null
    val mSampleHistoryAdapter = AiSampleHistoryAdapter()
    /**
     * The owner must keep this up to date, because it decides whether a tap first asks for
     * confirmation.
     */
    var inputText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ai_sample, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Needs the view to have been created already, because requireView throws before onCreateView
     * has returned a view.
     */
    fun initView() {
        val sampleHistoryRecyclerView = requireView().findViewById<RecyclerView>(R.id.ai_sample_recycler_view)
        sampleHistoryRecyclerView.layoutManager = LinearLayoutManager(context)
        (sampleHistoryRecyclerView.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.VERTICAL
        mSampleHistoryAdapter.setNewData(textList)
        sampleHistoryRecyclerView.adapter = mSampleHistoryAdapter
        mSampleHistoryAdapter.setOnItemClickListener { adapter, itemView, position ->
            // Ask once before overwriting text the user already typed
            if (!inputText.isNullOrEmpty() && !SharePreferenceUtils.isShowedAiSampleReplaceTip()) {
                // The tip is marked as shown right after the dialog opens, whatever the user then
                // picks. So every later tap replaces the text straight away, with no dialog.
                val normal = DigitalDialogNormal.newInstance()
                val title = sampleHistoryRecyclerView.context.getString(R.string.ai_image_sample_replace_title)
                val content = sampleHistoryRecyclerView.context.getString(R.string.ai_image_sample_replace_content)
                val confirm = sampleHistoryRecyclerView.context.getString(R.string.ai_image_sample_replace_confirm)
                normal.configData(title, content, confirm) { view ->
                    if (view.id == R.id.action) {
                        // Reads the item at the position that was tapped and casts it to the
                        // nullable type. A null item is passed to the listener as null.
                        replaceBySample(adapter?.data?.get(position) as AiGeneratorToolRecommend?)
                    }
                }
                activity?.supportFragmentManager?.also {
                    normal.show(it, "dialog_normal_white")
                }
                SharePreferenceUtils.showedAiSampleReplaceTip()
            } else {
                replaceBySample(adapter?.data?.get(position) as AiGeneratorToolRecommend?)
            }
        }
    }

    fun replaceBySample(sample: AiGeneratorToolRecommend?) {
        listener?.replaceBySample(sample)
    }

    /**
     * Updates the field as well, so that if the view is built again, initView shows this newer
     * list.
     */
    fun updateTextList(tList: List<AiGeneratorToolRecommend>?) {
        textList = tList
        mSampleHistoryAdapter.setNewData(tList)
    }

    interface AiSampleHistoryListener {
        fun replaceBySample(sampleHistory: AiGeneratorToolRecommend?)
    }
}
