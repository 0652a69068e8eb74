/*
 * Lists the user's AI works for a contest. When one is picked, it downloads the work's image to
 * the cache, wraps it as a work item and opens the publish screen. The extras that launch() puts
 * on the intent are read back in gotoPublish and passed through, with the work's tag added to the
 * launch tag. An AiCreativeFragment in the container is flagged for contest selection and reports
 * picks to this activity. Event-bus handlers forward new submissions and successful publish
 * results to that fragment. A blocking loading dialog covers the download.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityMyAiWorksBinding
import com.caldebex.photon.event.PublishResultEvent
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.account.homepage.AiCreativeFragment
import com.caldebex.photon.ui.activity.PublishPictureActivity
import com.caldebex.photon.ui.aigenerator.model.AiGeneratorSubmitEvent
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeItem
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorToolViewModel
import com.caldebex.photon.ui.editor.ImageItem
import com.caldebex.photon.ui.media.IWorkItem
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.Utils
import com.caldebex.photon.widget.dialog.WallpaperLoadingDialog
import com.zhihu.matisse.internal.entity.Item

import java.io.File
import java.io.Serializable

import org.simple.eventbus.Subscriber

class MyAiWorksActivity : BaseMVVMActivity<AiGeneratorToolViewModel>(), AiCreativeFragment.ItemSelectListener {
    lateinit var mBinding: ActivityMyAiWorksBinding
    /**
     * Stays null if a restored container holds no AiCreativeFragment; the event handlers then do
     * nothing.
     */
    private var aiWorksView: AiCreativeFragment? = null
    /**
     * Each showLoading call replaces this field, so dismissLoading reaches only the latest dialog.
     */
    var mLoadingDialog: WallpaperLoadingDialog? = null

    override fun createViewModel(): AiGeneratorToolViewModel {
        return ViewModelProviders.of(this).get(AiGeneratorToolViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMyAiWorksBinding.inflate(
            layoutInflater
        )
        setContentView(mBinding.root)
        initView()
        // Runs after setContentView so that fragment_container exists when the transaction
        // executes.
        addWorksFragment(savedInstanceState)
    }

    fun initView() {
        mBinding.publishBtn.setOnClickListener {
            AiGeneratorToolActivity.launch(this)
        }
        mBinding.backButton.setOnClickListener {
            if (FastClickUtils.safeClick())
                finish()
        }
    }

    fun addWorksFragment(
        savedInstanceState: Bundle?
    ) {
        // On recreation the fragment manager restores the fragment itself, so nothing is added;
        // the restored fragment is looked up and its listener and contest flag are set again.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            var transaction = fragmentManager.beginTransaction()
            val originalFragment = fragmentManager.findFragmentById(R.id.fragment_container)
            // On a first creation, a fragment already in the container is removed, and the same
            // instance is re-added in a fresh transaction.
            if (originalFragment == null) {
                aiWorksView = AiCreativeFragment()
            } else {
                aiWorksView = originalFragment as AiCreativeFragment
                transaction.remove(originalFragment)
                fragmentManager.popBackStack()
                transaction.commit()
                transaction = fragmentManager.beginTransaction()
            }
            // The flag and listener are set before the add so the fragment has them when it
            // attaches.
            aiWorksView!!.isContestSelect = true
            aiWorksView!!.itemSelectListener = this
            transaction.add(R.id.fragment_container, aiWorksView!!)
            transaction.commit()
        } else {
            aiWorksView = supportFragmentManager.findFragmentById(R.id.fragment_container) as? AiCreativeFragment
            aiWorksView?.isContestSelect = true
            aiWorksView?.itemSelectListener = this
        }
    }

    override fun onItemClick(creativeItem: AiCreativeItem) {
        // Failed works and works with postStatus 1 get a toast and no loading dialog.
        if (!creativeItem.isSuccess || creativeItem.postStatus == 1) {
            PixbeToastUtils.showShort(getString(R.string.string_contest_ai_works_fail))
            return
        }
        // The loading dialog is neither cancelable nor dismissed on outside touch; it is
        // dismissed when the load completes or fails.
        showLoading()
        Glide.with(this)
            .asBitmap()
            .load(creativeItem.imageUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The file is named after the creative id in the external cache dir, so
                    // picking the same work again overwrites it; the bitmap is written as JPEG at
                    // quality 90.
                    val fileName = "${creativeItem.id}.jpeg"
                    val localFile = File(externalCacheDir, fileName)
                    Utils.saveBitmap2Path(localFile.path, resource, 90)
                    // The file URI and JPEG mime type are wrapped as the origin of an ImageItem,
                    // which is passed on as an IWorkItem.
                    val originItem = Item()
                    originItem.uri = Uri.fromFile(localFile)
                    originItem.mimeType = "image/jpeg"
                    val imageItem = ImageItem()
                    imageItem.filePath = localFile.absolutePath
                    imageItem.setOriginItem(originItem)
                    val tagName = creativeItem.pictureTypeInfo?.title
                    gotoPublish(
                        arrayListOf<IWorkItem>(imageItem),
                        creativeItem.id,
                        tagName
                    )
                    // The loading dialog closes only after the publish screen has been started.
                    dismissLoading()
                }

                // A failed download just closes the dialog; no message is shown.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    dismissLoading()
                }
            })
    }

    fun showLoading() {
        // Pending toasts are cancelled so none shows over the loading dialog.
        ToastUtils.cancel()
        mLoadingDialog = WallpaperLoadingDialog(this)
        mLoadingDialog!!.setCanceledOnTouchOutside(false)
        mLoadingDialog!!.setCancelable(false)
        if (mLoadingDialog != null && !mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
    }

    fun dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog!!.dismiss()
        }
    }

    fun gotoPublish(imageItems: ArrayList<IWorkItem>, creativeId: String?, creativeTag: String?) {
        // Tags combine as follows: launch tag "a" and work tag "b" give "a,b"; no launch tag gives
        // "b"; no work tag leaves the launch tag, which may be null.
        var tagName = intent.getStringExtra("tag_name")
        if (creativeTag != null) {
            tagName =
                if (tagName == null) creativeTag else tagName + "," + creativeTag
        }
        // Inside this initializer, intent still refers to the activity's launch intent, so its
        // extras pass through; creativeTag is also passed on its own.
        val intent = PublishPictureActivity.getIntent(
            this,
            intent.getStringExtra("EXTRA_FROM"),
            tagName,
            intent.getStringExtra("recommend_tags"),
            imageItems,
            intent.getStringExtra("activity_id"),
            intent.getBooleanExtra("EXTRA_CONTEST_INDIVIDUAL", false),
            creativeId, creativeTag
        )
        startActivity(intent)
    }

    @Subscriber
    fun submitCreative(event: AiGeneratorSubmitEvent) {
        aiWorksView?.addSubmitCreative(event)
    }

    @Subscriber(tag = "PersonalCenter")
    fun publishResult(event: PublishResultEvent) {
        if (event.isUploadSuccess) {
            aiWorksView?.updatePublishStatus(event.mAiCreativeId)
        }
    }

    companion object {
        /**
         * Exposed as a static method for Java callers; EXTRA_TAG_CAN_DEL is always written as
         * false and is not read in this class.
         */
        @JvmStatic
        fun launch(
            context: Context?,
            uploadFrom: String?,
            tagName: String?,
            recommendTags: String?,
            activityId: String?,
            individualContest: Boolean?
        ) {
            val intent = Intent(context, MyAiWorksActivity::class.java)
            intent.putExtra("EXTRA_FROM", uploadFrom)
            intent.putExtra("tag_name", tagName)
            intent.putExtra("recommend_tags", recommendTags)
            intent.putExtra("activity_id", activityId)
            intent.putExtra("EXTRA_TAG_CAN_DEL", false)
            // The nullable Boolean is stored as a Serializable; gotoPublish reads it with
            // getBooleanExtra, so a null value becomes false.
            intent.putExtra("EXTRA_CONTEST_INDIVIDUAL", individualContest as Serializable?)
            context?.startActivity(intent)
        }
    }
}
