/*
 * Shows a crop screen where the user picks an avatar from a digital collection item, which arrives
 * in the "extra_data" extra. The crop view is fed the item's community pictures, or the cover
 * image when there are none. A horizontal list lets the user switch pictures when there is more
 * than one. The right toolbar button asks the crop view for the cropped file, hands its path and
 * the item serial back to the caller, and closes the screen.
 */
package com.caldebex.photon.digitalcollection.view.avatar

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.SimpleColorFilter
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityCropDigitalAvatarBinding
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.utils.FastClickUtils
import com.kennyc.view.MultiStateView

class AvatarCropActivity : BaseMVVMActivity<BaseViewModel>() {

    companion object {
        /**
         * Request code the caller matches in onActivityResult before reading the path and ITEM_ID
         * extras.
         */
        const val REQUEST_DIGITAL_AVATAR = 0x5668
        const val ITEM_ID = "item_id"

        @JvmStatic
        fun launch(context: FragmentActivity, data: DigitalDetail) {
            val intent = Intent(context, AvatarCropActivity::class.java).apply {
                putExtra("extra_data", data)
            }
            context.startActivityForResult(intent, REQUEST_DIGITAL_AVATAR)
        }
    }

    lateinit var mBinding: ActivityCropDigitalAvatarBinding

    lateinit var mAdapter: DigitalAvatarAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCropDigitalAvatarBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        initView()
    }

    /**
     * Read from the intent in initView; if the extra is missing, every lookup below falls back to
     * null or empty values.
     */
    var mData: DigitalDetail? = null

    private fun initView() {
        mBinding.appbarLayoutNoShadow.apply {
            backButton.setOnClickListener {
                if (FastClickUtils.safeClick()) {
                    onBackPressed()
                }
            }
            root.setBackgroundColor(Color.TRANSPARENT)
            btnRight.text = "下一步"
            backButton.colorFilter = SimpleColorFilter(Color.WHITE)
            btnRight.setTextColor(resources.getColor(R.color.color_ffd712))
        }

        // 准备数据
        mBinding.cropView.loadingBitmapObserver.observe(this) {
            // The multi-state view switches to content only when the crop view reports a loaded
            // bitmap; a false value leaves the state unchanged.
            if (it) {
                mBinding.multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
            }
        }
        mData = intent.getParcelableExtra("extra_data")
        // isNullOrEmpty covers both a missing list and an empty one; in that case a one-item list
        // holding the cover URL is used, or an empty string if the cover is also null.
        if (mData?.digitalCollectionInfo?.digitalCommunityPicture.isNullOrEmpty()) {
            mBinding.cropView.setImageUrl(listOf(mData?.digitalCollectionInfo?.itemInfoCoverImg ?: ""))
        } else {
            mBinding.cropView.setImageUrl(mData?.digitalCollectionInfo?.digitalCommunityPicture)
        }

        // The picker shows only for two or more pictures, since with zero or one there is nothing
        // to switch.
        mBinding.imagesContainer.isVisible = (mData?.digitalCollectionInfo?.digitalCommunityPicture?.size ?: 0) > 1

        // select
        mBinding.appbarLayoutNoShadow.btnRight.setOnClickListener {
            // Taps are ignored until a bitmap exists, so there is nothing to crop before loading
            // finishes.
            if (mBinding.cropView.mAvatarBitmap == null) {
                return@setOnClickListener
            }
            showLoadingDialog()
            // The catch only covers exceptions thrown while starting the crop; the callback may
            // arrive off the main thread, so the result is set inside runOnUiThread.
            try {
                mBinding.cropView.getRectBitmap { file ->
                    runOnUiThread {
                        val intent = Intent().apply {
                            putExtra("extra_result_selection_path", file.absolutePath)
                            putExtra(ITEM_ID, mData?.itemSn)
                        }
                        setResult(RESULT_OK, intent)
                        hideLoadingDialog()
                        finish()
                    }
                }
            } catch (e: Exception) {
                hideLoadingDialog()
            }
        }

        // 处理图片列表，支持切换
        mBinding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The adapter gets a mutable copy, or an empty list when there are no community pictures,
        // so the cover-only case shows no rows.
        val data = mData?.digitalCollectionInfo?.digitalCommunityPicture?.toMutableList() ?: mutableListOf()
        mAdapter = DigitalAvatarAdapter(data)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.selectPos == position) {
                return@setOnItemClickListener
            }
            // Both the old and new rows are refreshed to move the highlight; the crop view gets
            // the same index, so row order must match the list given to setImageUrl.
            val oldSelectPos = mAdapter.selectPos
            mAdapter.selectPos = position
            mAdapter.notifyItemChanged(oldSelectPos)
            mAdapter.notifyItemChanged(position)
            mBinding.cropView.select(position)
        }
    }

    override fun createViewModel(): BaseViewModel? {
        // This screen uses no view model.
        return null
    }
}
