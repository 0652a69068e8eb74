/*
 * Supplies the thumbnail image for a mini-program share, chosen by the share type held in
 * mShareParams. For competition and event links it builds the thumbnail from an image URL on a new
 * thread. For group, user and tag cards it hands WeChatMiniShareUtil.createLayoutBitmap a card
 * layout, the fragment's root frame as parent and a bind lambda. The bind methods fill the card,
 * copy a name into mShareParams and report through the Consumer<Boolean> whether their images
 * loaded. ActionTarget is the Glide target that turns one image load into that true or false
 * signal.
 */
package com.caldebex.photon.ui.account.share

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseViewHolder
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.jess.arms.http.imageloader.glide.GlideArms

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class WebShareFragment : BaseShareFragment() {

    override fun setFragmentView(): Int {
        return R.layout.fragment_web_share
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun initView() {
        mCacheThumb = mShareParams?.thumbData
        // The same root frame is later passed as the parent container when card layouts are
        // inflated for thumbnails.
        view?.findViewById<FrameLayout>(R.id.web_share_fl)?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Always reports ready, so callers never wait on this fragment.
     */
    override fun isComplete(): Boolean {
        return true
    }

    override fun getMiniProgramThumb(context: Context, callback: (bytes: ByteArray?) -> Boolean) {
        // With no share params the callback gets null at once and no work starts.
        val sharingParams = mShareParams ?: run {
            callback(null)
            return
        }
        // Share types not listed here match no branch, so the callback is never called for them.
        when (sharingParams.shareType) {
            ShareConstant.TYPE_COMPETITION_LINK, ShareConstant.TYPE_EVENT_LINK -> {
                val imgUrl = arguments?.getString("_extra_img_url")
                // A missing URL argument is passed on as an empty string. A null thumbnail becomes
                // an ApiException with code "999", and the error handler turns that into
                // callback(null), so the caller gets bytes or null on the main thread.
                val flowable = Observable.create(ObservableOnSubscribe<ByteArray> { emitter ->
                    val byteArray = WeChatMiniShareUtil.createImgThumb(context, imgUrl ?: "")
                    if (byteArray != null) {
                        emitter.onNext(byteArray)
                        emitter.onComplete()
                    } else {
                        emitter.onError(ApiException("999", "活动封面为空"))
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { bytes ->
                                    callback(bytes)
                                },
                                { throwable ->
                                    throwable.printStackTrace()
                                    callback(null)
                                })
                // Registers the subscription under netKey.
                RxNetLife.add(netKey, flowable)
            }

            ShareConstant.TYPE_GROUP_CARD -> {
                val groups = arguments?.getParcelable<InterestGroups>("_extra_group")
                // view!! throws if this runs before the fragment's view exists.
                WeChatMiniShareUtil.createLayoutBitmap(context,
                        R.layout.share_layout_group_card,
                        view!!.findViewById<ViewGroup>(R.id.web_share_fl),
                        groups,
                        { helper: BaseViewHolder, group: InterestGroups?, action: Consumer<Boolean> ->
                            bindGroup(helper, group, action)
                            // The lambda returns true once binding has started. Whether the card's
                            // image loaded is reported separately through action.
                            true
                        }, { bytes -> callback(bytes) })
            }

            ShareConstant.TYPE_USER_CARD -> {
                val userInfoDetail = arguments?.getParcelable<UserInfoDetail>("_extra_user")
                WeChatMiniShareUtil.createLayoutBitmap(context,
                        R.layout.share_layout_user,
                        view!!.findViewById<ViewGroup>(R.id.web_share_fl),
                        userInfoDetail,
                        { helper: BaseViewHolder, user: UserInfoDetail?, action: Consumer<Boolean> ->
                            bindUser(helper, user, action)
                            true
                        }, { bytes -> callback(bytes) })
            }

            ShareConstant.TYPE_TAG -> {
                val tagShareMiniProgramParams = arguments?.getParcelable<TagShareMiniProgramParams>("_extra_tag_params")
                WeChatMiniShareUtil.createLayoutBitmap(context,
                        R.layout.share_layout_tag,
                        view!!.findViewById<ViewGroup>(R.id.web_share_fl),
                        tagShareMiniProgramParams,
                        { helper: BaseViewHolder, tagParams: TagShareMiniProgramParams?, action: Consumer<Boolean> ->
                            bindTag(helper, tagParams, action)
                            true
                        },
                        { bytes -> callback(bytes) })
            }
        }
    }

    private fun bindTag(helper: BaseViewHolder, tagParams: TagShareMiniProgramParams?, action: Consumer<Boolean>) {
        if (tagParams == null) {
            return action.accept(false)
        }
        // Only the first "#" is removed, wherever it sits: "#travel" becomes "travel" and "a#b"
        // becomes "ab".
        mShareParams?.tagName = tagParams.title.replaceFirst("#", "")
        helper.setText(R.id.share_layout_tag_title, tagParams.title ?: "")
        helper.setText(R.id.share_layout_tag_desc, tagParams.desc ?: "")
        helper.setGone(R.id.share_layout_tag_desc, !TextUtils.isEmpty(tagParams.desc))

        val imgLayout = helper.getView<LinearLayoutCompat>(R.id.share_layout_tag_img)
        // Without a description the image row's top margin grows by 30 raw pixels, not dp. This
        // only applies when its params support margins.
        if (TextUtils.isEmpty(tagParams.desc)) {
            // 如果描述没有，就更改margin
            val layoutParams = imgLayout.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin += 30
            }
            imgLayout.layoutParams = layoutParams
        }

        // Holds one flag per image. Each successful load sets its slot to true, and
        // action.accept(true) is sent only once every slot is true.
        val loadStatus = mutableListOf<Boolean>()
        val imgs = tagParams.imgs
        if (imgs != null && imgs.size > 0) {
            // Each image is 61dp wide and fills the row's height.
            val width = SizeUtils.dp2px(61f)
            val margin = SizeUtils.dp2px(1.5f)

            for (i in 0..imgs.size -1) {
                val layoutParams = LinearLayoutCompat.LayoutParams(width, LinearLayoutCompat.LayoutParams.MATCH_PARENT)
                val child = ImageView(viewContext)

                // Only the image at index 1 gets 1.5dp side margins. With three images the row
                // reads 0 | 1.5 image 1.5 | 0.
                when (i) {
                    1 -> {
                        layoutParams.leftMargin = margin
                        layoutParams.rightMargin = margin
                    }
                    else -> {
                        layoutParams.leftMargin = 0
                        layoutParams.rightMargin = 0
                    }
                }
                child.layoutParams = layoutParams
                child.scaleType = ImageView.ScaleType.CENTER_CROP
                imgLayout.addView(child)
                loadStatus.add(false)
            }
            // Loads start only after every child view and loadStatus slot exists, so callbacks
            // never index past the list.
            for (i in 0 until imgs.size) {
                val childAt = imgLayout.getChildAt(i)
                Glide.with(this)
                        .load(imgs[i])
                        .into(object: ActionTarget(childAt as ImageView, action) {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                imageView.setImageDrawable(resource)
                                loadStatus[i] = true
                                // isAll stays true only if every flag is true. For example, [true,
                                // false, true] gives false.
                                var isAll = true
                                for (item in loadStatus) {
                                    if (!isAll || !item) {
                                        isAll = false
                                    }
                                }
                                if (isAll) {
                                    action.accept(true)
                                }
                            }
                        })


            }
        } else {
            // A null or empty image list reports false straight away, since there is nothing to
            // render.
            action.accept(false)
        }

    }

    private fun bindUser(helper: BaseViewHolder, user: UserInfoDetail?, action: Consumer<Boolean>) {
        if (user == null) {
            return action.accept(false)
        }
        // The share's author comes from name, while the card shows nickname.
        mShareParams?.author = user.name
        helper.setText(R.id.share_layout_user_name, user.nickname)
        helper.setText(R.id.share_layout_user_work_num, user.postCount.toString())
        helper.setText(R.id.share_layout_user_member_num, user.fansCount.toString())
        helper.setText(R.id.share_layout_user_desc, user.brief)
        // The description view is hidden when brief is empty.
        helper.setVisible(R.id.share_layout_user_desc, !TextUtils.isEmpty(user.brief))
        val avatarView = helper.getView<MultiImageView>(R.id.share_layout_user_avatar)
        // The avatar load is the card's only completion signal: success sends true and failure
        // sends false.
        GlideArms.with(this)
                .load(user.headerUrl)
                .into(ActionTarget(avatarView, action))
    }

    private fun bindGroup(helper: BaseViewHolder, group: InterestGroups?, action: Consumer<Boolean>) {
        if (group == null) {
            return action.accept(false)
        }
        // The share keeps groupName, while the card displays groupNickname. The work count shown
        // comes from commentCount.
        mShareParams?.groupName = group.groupName
        helper.setText(R.id.share_layout_group_name, group.groupNickname)
        helper.setText(R.id.share_layout_group_work_num, group.commentCount.toString())
        helper.setText(R.id.share_layout_group_member_num, group.accountCount.toString())
        helper.setText(R.id.share_layout_group_desc, group.brief)
        val img = helper.getView<ImageView>(R.id.share_layout_group_img)
        GlideArms.with(this)
                .load(group.groupHeaderUrl)
                .centerCrop()
                .into(ActionTarget(img, action))
    }

    /**
     * Declared open so that bindTag can replace the success handling for multi-image rows.
     */
    open class ActionTarget(val imageView: ImageView, val action: Consumer<Boolean>): SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            imageView.setImageDrawable(resource)
            action.accept(true)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Calls the default SimpleTarget failure handling first, then reports false so the
            // caller does not wait for an image that will never arrive.
            super.onLoadFailed(errorDrawable)
            action.accept(false)
        }
    }
}
