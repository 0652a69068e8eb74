/*
 * Staggered grid item for managing a post's NFT minting. Each bind points the status button at
 * mPhotoListener with the current adapterPosition and refreshes the name and description.
 * checkNFTStatus sets the button's text, colour, selection and enabled state from the mint status.
 * The mint callbacks inherited from StaggeredPhotoHolder keep this in step: onMintProcess marks an
 * NftPostBean as in progress before delegating, onMintSuccess posts an NFTCastEvent, and both
 * success and failure re-run handlerBrief.
 */
package com.caldebex.photon.ui.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.event.NFTCastEvent
import com.caldebex.photon.model.NftPostBean
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.ui.photo.StaggeredPhotoHolder

import org.simple.eventbus.EventBus

class NftManagePostVH(contex: Context, view: View, val nftType: Int) : StaggeredPhotoHolder(contex, view, true) {
    private var nftStatusButton: TextView = getView(R.id.nft_status_button)
    private var nftName: TextView = getView(R.id.nft_name)
    override fun bindView(photoItem: IPhotoItem) {
        super.bindView(photoItem)

        // adapterPosition is read when the click happens, so the listener reports the holder's
        // current position.
        nftStatusButton.setOnClickListener {
            mPhotoListener?.onNftClick(adapterPosition)
        }
        handlerBrief()
    }

    /**
     * Only NftPostBean items show a name and a brief. For any other item the name view is hidden
     * and the description is left untouched.
     */
    private fun handlerBrief() {
        if (mHotspot is NftPostBean) {
            val description = getView<TextView>(R.id.photo_des_view)
            val nftPostBean = mHotspot as NftPostBean
            nftName.text = nftPostBean.nftName
            // The name is shown only when it is non-null and non-empty. A null name hides it.
            setGone(R.id.nft_name, nftPostBean.nftName?.isEmpty() == false)
            // The spacer stays visible if there is any text or a visible status button. It reads
            // the button's current visibility, so it follows whatever checkNFTStatus last set.
            setGone(
                R.id.bottom_space,
                nftPostBean.nftName?.isNotEmpty() == true || nftPostBean.brief?.isNotEmpty() == true || nftPostBean.tags?.isNotEmpty() == true || nftStatusButton.visibility == View.VISIBLE
            )
            // The brief takes priority. Without a brief, tags ["art","cat"] become "#art #cat "
            // with a trailing space, and null or empty tags give an empty string.
            description.text = if (!nftPostBean.brief.isNullOrEmpty()) {
                nftPostBean.brief
            } else {
                val sb = StringBuilder()
                nftPostBean.tags?.forEach {
                    sb.append("#").append(it).append(" ")
                }
                sb
            }
            // The description is hidden only when there is neither a brief nor any tag.
            setGone(R.id.photo_des_view, !description.text.isNullOrEmpty())
        } else {
            setGone(R.id.nft_name, false)
        }
    }

    override fun onMintSuccess(brief: String) {
        super.onMintSuccess(brief)
        EventBus.getDefault().post(NFTCastEvent(mHotspot))
        handlerBrief()
    }

    override fun onMintProcess(name: String, brief: String, tags: String) {
        // The status is set before delegating, so the base method and any status check it triggers
        // see the in-progress state.
        if (mHotspot is NftPostBean) {
            (mHotspot as NftPostBean).status = DiscoverHotspot.NFT_STATUS_CAST_PROCESS
        }
        super.onMintProcess(name, brief, tags)
    }

    override fun onMintFailed() {
        super.onMintFailed()
        handlerBrief()
    }

    override fun checkNFTStatus() {
        // NftPostBean keeps its own status field. Other items use nftStatus.
        val status = if (mHotspot is NftPostBean) {
            (mHotspot as NftPostBean).status
        } else {
            mHotspot.nftStatus
        }
        // All three indicator views are reset here, and none of them is made visible anywhere in
        // this method.
        mNFTTagView.visibility = View.GONE
        mNftFailedView.visibility = View.GONE
        mNftProgressView.visibility = View.GONE
        LogUtils.d("checkNFTStatus() called$status")
        when (status) {
            // Default and can-mint share one look: a black, unselected, enabled mint button.
            DiscoverHotspot.NFT_STATUS_DEFAULT, DiscoverHotspot.NFT_STATUS_CAN_CAST -> {
                nftStatusButton.visibility = View.VISIBLE
                nftStatusButton.setText(itemView.context.getString(R.string.nft_stage_cast))
                nftStatusButton.setTextColor(itemView.context.resources.getColor(R.color.color_1e1e1e))
                nftStatusButton.isSelected = false
                nftStatusButton.isEnabled = true
            }
            // While minting, the button stays visible but is disabled, so it cannot be tapped
            // again. It is shown selected with a yellow label.
            DiscoverHotspot.NFT_STATUS_CAST_PROCESS -> {
                nftStatusButton.visibility = View.VISIBLE
                nftStatusButton.setText("NFT铸造中...")
                nftStatusButton.isEnabled = false
                nftStatusButton.setTextColor(itemView.context.resources.getColor(R.color.color_ffd712))
                nftStatusButton.isSelected = true
            }
            // After a successful mint, the button is hidden unless nftType is 2. In that case it
            // stays as a disabled, selected "minted" label.
            DiscoverHotspot.NFT_STATUS_CAST_SUCCESS -> {
                nftStatusButton.visibility = View.GONE
                if (nftType == 2) {
                    nftStatusButton.visibility = View.VISIBLE
                    nftStatusButton.isEnabled = false
                    nftStatusButton.isSelected = true
                    nftStatusButton.setText("铸造成功")
                    nftStatusButton.setTextColor(itemView.context.resources.getColor(R.color.color_1e1e1e))
                }
            }
            // A failed mint re-enables the button with the failure text, so the user can tap it
            // again.
            DiscoverHotspot.NFT_STATUS_CAST_FAILED -> {
                nftStatusButton.visibility = View.VISIBLE
                nftStatusButton.setText(itemView.context.getString(R.string.nft_stag_failed_text))
                nftStatusButton.isSelected = false
                nftStatusButton.isEnabled = true
                nftStatusButton.setTextColor(itemView.context.resources.getColor(R.color.color_1e1e1e))
            }
            else -> {
                mNFTTagView.visibility = View.GONE
                mNftFailedView.visibility = View.GONE
                mNftProgressView.visibility = View.GONE
            }
        }
        // Users who are not the author never see the failed or progress indicators.
        if (!Session.isOwnerUser(mHotspot.author)) {
            mNftFailedView.visibility = View.GONE
            mNftProgressView.visibility = View.GONE
        }
    }
}
