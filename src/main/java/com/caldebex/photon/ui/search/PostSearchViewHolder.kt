/*
 * Binds a search result that is a DiscoverHotspot post into a staggered-grid item: the first image
 * sized by a clamped height-to-width ratio, the author's avatar and name, a description or hashtag
 * line, a type badge, a violation overlay, and like and coin state. onBindView drives everything.
 * It stores the post in mHotspot before it calls the legality and like helpers, because they read
 * the post from there. A liked post is shown from its own fields; otherwise PhotoLikeManager,
 * keyed by permlink, decides between the in-progress, liked and unliked states. Taps on the item
 * or on marked description ranges go to jumpSearchDetail, which reports the adapter position to
 * the registered listener.
 */
package com.caldebex.photon.ui.search

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.photo.like.PhotoLikeManager
import com.caldebex.photon.utils.ClickableLinkMovementMethod
import com.caldebex.photon.utils.NumberFormatUtil
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity
import com.caldebex.photon.widget.DynamicHeightImageView
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.caldebex.photon.widget.text.NameBagesTextView

class PostSearchViewHolder(view: View) : BaseSearchViewHolder(view) {

    /**
     * Clamp range for the image's height divided by its width. For example, 1200 high by 400 wide
     * gives 3.0, which is cut to 4/3, and 200 high by 800 wide gives 0.25, which is raised to 0.5.
     */
    private val MIN_RATIO = 0.5
    private val MAX_RATIO = 4.0 / 3.0

    /**
     * Receives the adapter position of a tapped item, from the whole item or from a marked range
     * in the description.
     */
    interface JumpPicListListener {
        fun jumpPicList(pos: Int)
    }

    private val mContext: Context = view.context
    var listener: JumpPicListListener? = null
    private val mIllegalView: ConstraintLayout = view.findViewById(R.id.illegal_content)
    private val mIllegalClose: ImageView = view.findViewById(R.id.staggered_photo_close)

    /**
     * Shared by every post image load, so the same background drawable shows while loading and on
     * error.
     */
    private var mOptions: RequestOptions = RequestOptions()
            .centerCrop()
            .dontTransform()
            .placeholder(R.drawable.staggered_item_image_back)
            .error(R.drawable.staggered_item_image_back)

    private var mAvatarOptions: RequestOptions = RequestOptions()
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar)

    /**
     * Set near the end of onBindView so that checkPhotoLegality and the like-state helpers can
     * read the post being bound.
     */
    var mHotspot: DiscoverHotspot? = null
    private val mPhotoImageView: DynamicHeightImageView
    private val mPostTypeView: ImageView
    private val mAvatarView: MultiImageView
    private val mUserNameView: NameBagesTextView
    private val mDesView: TextView
    private val mFavoriteImageView: ImageView
    private val mFavoriteProgressView: ProgressBar
    private val mTvCC: TextView
    private val mFavoriteNumView: TextView
    var mCoinView: TextView

    init {

        mPhotoImageView = view.findViewById(R.id.photo_image_view)
        mPostTypeView = view.findViewById(R.id.post_type_view)
        mAvatarView = view.findViewById<MultiImageView>(com.valvarel.pixbe.R.id.avatar_image_view)
        mUserNameView = view.findViewById(R.id.user_name_view)
        mDesView = view.findViewById(R.id.photo_des_view)
        mFavoriteImageView = view.findViewById(R.id.favorite_image_view)
        mFavoriteProgressView = view.findViewById(R.id.favorite_progress_view)
        mTvCC = view.findViewById(R.id.item_stagger_community_convention)
        mFavoriteNumView = view.findViewById(R.id.favorite_num_view)
        mCoinView = view.findViewById(R.id.photo_coin_view)
    }

    override fun onBindView(searchResult: ISearchResult?, keyWords: String?) {
        // Only the first two adapter positions get the extra top margin. The cast below requires
        // the item to be laid out by a StaggeredGridLayoutManager.
        if (adapterPosition < 2) { // 前两条上边间隔6dp
            val layoutParams = itemView.layoutParams
            val params = layoutParams as StaggeredGridLayoutManager.LayoutParams
            params.topMargin = SizeUtils.dp2px(6f)
            itemView.layoutParams = params
        }

        // The result must be a non-null DiscoverHotspot; any other value makes this cast throw.
        val hotspot = searchResult as DiscoverHotspot
        val imageInfoList = hotspot.images
        // With null or empty images, and also when the first image is null, nothing below runs: no
        // image, text, badge or click listener is bound.
        if (imageInfoList != null && imageInfoList.isNotEmpty()) {
            val imageInfo = imageInfoList[0] ?: return
            var ratio: Double
            try {
                // Height over width, clamped to [MIN_RATIO, MAX_RATIO]. If any exception is thrown
                // while computing it, the ratio falls back to 1.0.
                var tempValue = imageInfo.photoHeight.toDouble() / imageInfo.photoWidth
                if (tempValue < MIN_RATIO) {
                    tempValue = MIN_RATIO
                } else if (tempValue > MAX_RATIO) {
                    tempValue = MAX_RATIO
                }
                ratio = tempValue
            } catch (e: Exception) {
                ratio = 1.0
            }
            // A bonusScale of zero or less selects the plain coin icon; any positive value selects
            // the bonus icon.
            if (hotspot.bonusScale <= 0) {
                //没有翻倍
                mCoinView.setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable(R.drawable.coin), null, null, null)
            } else {
                //有翻倍
                mCoinView.setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable(R.drawable.coin_stag_bonusscale), null, null, null)
            }
            mPhotoImageView.limitHeight = false
            mPhotoImageView.heightRatio = ratio
            // 只显示第一张图
            val postsType = hotspot.postsType
            val uploadFilePath = imageInfo.uploadFilePath
            // An uploadFilePath, when present, wins and is loaded as a bitmap for every post type.
            // Without it, type 1 loads gifUrl as a GIF and every other type loads photoSmallUrl.
            if (TextUtils.isEmpty(uploadFilePath)) {
                if (postsType == 1) {
                    Glide.with(mContext)
                            .asGif()
                            .load(imageInfo.gifUrl)
                            .apply(mOptions)
                            .into(mPhotoImageView)
                } else {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(imageInfo.photoSmallUrl)
                            .apply(mOptions)
                            .into(mPhotoImageView)
                }
            } else {
                Glide.with(mContext)
                        .asBitmap()
                        .load(uploadFilePath)
                        .apply(mOptions)
                        .into(mPhotoImageView)
            }
            Glide.with(mContext).load(hotspot.headerUrl).apply(mAvatarOptions).into(mAvatarView)
            // The following remark replaces the nickname only when the author is followed and the
            // remark is not empty; otherwise the nickname is shown.
            mUserNameView.setNickName(if (hotspot.isFollow) if (TextUtils.isEmpty(hotspot.followingRemark)) hotspot.nickName else hotspot.followingRemark else hotspot.nickName)
            mUserNameView.setShowVip(hotspot.isVip == 1)
            mUserNameView.setMedals(null)
            setDesViewValue(hotspot)
            // Type 1 gets the player icon. Other posts get a badge when they have more than one
            // image or are AI-created, and the AI icon takes precedence over the group icon. A
            // single non-AI image has no badge.
            if (postsType == 1) {
                mPostTypeView.setImageResource(R.drawable.white_player_icon)
                mPostTypeView.visibility = View.VISIBLE
            } else if (imageInfoList.size > 1 || hotspot.isAiCreative) {
                if (hotspot.isAiCreative) {
                    mPostTypeView.setImageResource(R.drawable.ai_works_symbol)
                } else {
                    mPostTypeView.setImageResource(R.drawable.staggered_item_group_icon)
                }
                mPostTypeView.visibility = View.VISIBLE
            } else {
                mPostTypeView.visibility = View.GONE
            }
            // Must come before checkPhotoLegality and the like-state calls below, since they read
            // mHotspot rather than the local hotspot.
            mHotspot = hotspot
            checkPhotoLegality()
            if (hotspot.isLike) {
                mFavoriteProgressView.visibility = View.GONE
                mFavoriteImageView.visibility = View.VISIBLE
                mFavoriteImageView.isSelected = true
                mFavoriteNumView.text = NumberFormatUtil.quantityAbbreviation(mContext, hotspot.likeNum.toLong())
                mCoinView.text = hotspot.totalMoney.toString()
            } else if (PhotoLikeManager.getInstance(mContext).isTaskLoading(hotspot.permlink)) {
                updateProgressUI()
            } else {
                updateLikeSuccess()
            }
            itemView.setOnClickListener(View.OnClickListener { jumpSearchDetail() })
        }
    }

    /**
     * 更新点赞UI,成功
     */
    private fun updateLikeSuccess() {
        // Liked state found in the manager uses the manager's totalMoney for the coin text, but
        // the like count still comes from the post.
        val likeInfo = PhotoLikeManager.getInstance(mContext).getLikeInfo(mHotspot?.permlink)
        if (likeInfo != null) {
            mFavoriteProgressView.visibility = View.GONE
            mFavoriteImageView.visibility = View.VISIBLE
            mFavoriteImageView.isSelected = true
            mFavoriteNumView.text = NumberFormatUtil.quantityAbbreviation(mContext,
                    (mHotspot?.likeNum ?: 0).toLong())
            mCoinView.text = likeInfo.totalMoney.toString()
        } else {
            updateLikeFailure()
        }
    }

    /**
     * 更新点赞UI,失败
     */
    private fun updateLikeFailure() {
        mFavoriteProgressView.visibility = View.GONE
        mFavoriteImageView.visibility = View.VISIBLE
        mFavoriteImageView.isSelected = false
        mFavoriteNumView.text = NumberFormatUtil.quantityAbbreviation(mContext,
                (mHotspot?.likeNum ?: 0).toLong())
        mCoinView.text = mHotspot?.totalMoney.toString()
    }

    /**
     * 更新点赞UI,进行中
     */
    private fun updateProgressUI() {
        mFavoriteProgressView.visibility = View.VISIBLE
        mFavoriteImageView.visibility = View.GONE
        mFavoriteImageView.isSelected = false
        mFavoriteNumView.text = NumberFormatUtil.quantityAbbreviation(mContext, (mHotspot?.likeNum
                ?: 0).toLong())
        mCoinView.text = mHotspot?.totalMoney.toString()
    }

    /**
     * 违规图片显示违规信息
     */
    private fun checkPhotoLegality() {
        // Both the not-illegal and null-post branches clear the convention text listener, so a
        // recycled holder does not keep the one set for a violating post.
        if (mHotspot != null) {
            if (mHotspot!!.isIllegal) {
                mIllegalView.visibility = View.VISIBLE
                mTvCC.setOnClickListener { jumpToCommunityConvention() }
                // The close button's visibility depends on whether the current session owns the
                // post's author; the line at the end of this method then sets it to GONE in every
                // case.
                if (if (Session.isOwnerUser(mHotspot?.author)) true else false) {
                    mIllegalClose.visibility = View.VISIBLE
                } else {
                    mIllegalClose.visibility = View.GONE
                }
            } else {
                mTvCC.setOnClickListener(null)
                mIllegalView.visibility = View.GONE
            }
        } else {
            mTvCC.setOnClickListener(null)
            mIllegalView.visibility = View.GONE
        }
        mIllegalClose.visibility = View.GONE     //不显示关闭
    }

    private fun jumpToCommunityConvention() {
        // Opens the in-app web view with the localized community convention address and the
        // convention string as its title.
        val intent = Intent(mContext, WebViewActivity::class.java)
        intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable(
                "https://www.photo-community.example/community-convention"))
        intent.putExtra("extra_title", mContext.getString(R.string.user_setting_convention))
        mContext.startActivity(intent)
    }

    private fun setDesViewValue(hotspot: DiscoverHotspot) {
        // A non-empty description takes priority. Hashtags from primaryTag and tags are shown only
        // when the description is empty.
        val desc = hotspot.description
        val tags = hotspot.tags
        if (!TextUtils.isEmpty(desc)) {
            mDesView.visibility = View.VISIBLE
            if (hotspot.signs != null && hotspot.signs.size > 0) {
                val mSpannableStringBuilder = SpannableStringBuilder()
                mSpannableStringBuilder.append(desc)
                // Each sign marks the range from startIndex to startIndex plus length. For
                // example, start 3 and length 5 cover characters 3 to 7. Tapping the range opens
                // the detail, the same as tapping the item.
                for (mention in hotspot.signs) {
                    val signStart = mention.startIndex
                    val signEnd = mention.length + signStart
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(view: View) {
                            jumpSearchDetail()
                        }
                    }
                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range is
                    // not covered by the span.
                    mSpannableStringBuilder.setSpan(clickableSpan, signStart, signEnd, Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE)

                    // Colors the marked range and turns off underlining, so mentions look like
                    // plain dark text while staying clickable.
                    val underlineSpan = object : UnderlineSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(mContext, R.color.color_323232)// 设置文本颜色
                            ds.isUnderlineText = false// 去掉下划线
                        }
                    }
                    mSpannableStringBuilder.setSpan(underlineSpan, signStart, signEnd, Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The touch listener handles taps on the clickable spans in this TextView.
                mDesView.setOnTouchListener(ClickableLinkMovementMethod(mSpannableStringBuilder))
                mDesView.text = mSpannableStringBuilder
            } else {
                mDesView.text = desc
            }
        } else {
            // Hidden only when there is neither a primaryTag nor any tag.
            if (TextUtils.isEmpty(hotspot.primaryTag) && (tags == null || tags.size <= 0)) {
                mDesView.visibility = View.GONE
            } else {
                mDesView.visibility = View.VISIBLE
                // primaryTag goes first, then the tags in order.
                val list = ArrayList<String>()
                if (!TextUtils.isEmpty(hotspot.primaryTag)) {
                    list.add(hotspot.primaryTag)
                }
                if (tags != null && tags.size > 0) {
                    list.addAll(tags)
                }
                val builder = StringBuilder()
                // Each entry gets a leading # and every entry except the last gets a trailing
                // space. For example, "cat", "dog" and "sun" become "#cat #dog #sun".
                for (i in list.indices) {
                    builder.append("#")
                    if (i != list.size - 1)
                        builder.append(list[i] + " ")
                    else
                        builder.append(list[i])
                }
                mDesView.text = builder.toString()
            }
        }
    }

    fun jumpSearchDetail() {
        // Does nothing when no listener has been set.
        if (listener != null) {
            listener!!.jumpPicList(adapterPosition)
        }
    }
}
