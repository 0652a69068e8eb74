/*
 * Drives an editing screen for an existing post. init copies the post's group, images,
 * description, tags and location into the view. submit checks the tags and description against the
 * user's posting limits, writes them back into the post and sends it. The jump methods open group
 * and location pickers whose results return through handResult, which updates both the view and
 * the post. All methods share the post held in mPost, so init must run before any of the others.
 */
package com.caldebex.photon.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.contract.WorkEditContract
import com.caldebex.photon.event.RefreshDetailEvent
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.ImageInfo
import com.caldebex.photon.model.bean.LocationInfo
import com.caldebex.photon.model.bean.Mention
import com.caldebex.photon.model.bean.PoiAddressBean
import com.caldebex.photon.model.bean.PostsLimit
import com.caldebex.photon.ui.account.power.UserPowerManager
import com.caldebex.photon.ui.activity.PoiAddressActivity
import com.caldebex.photon.ui.activity.UserPublishInterestGroupsActivity
import com.caldebex.photon.ui.activity.WorkEditActivity
import com.caldebex.photon.ui.config.ConfigInfo
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.publish.TagInfo
import com.caldebex.photon.ui.publish.TagInfoManager
import com.caldebex.photon.ui.publish.WorkEditModel
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.tagview.FOTag
import com.tbruyelle.rxpermissions2.RxPermissions

import org.json.JSONObject
import org.simple.eventbus.EventBus

class WorkEditPresenter(view: WorkEditContract.View) : BasePresenterImp<WorkEditContract.View>(view), WorkEditContract.Presenter {

    /**
     * Set only by init; any other method called first throws UninitializedPropertyAccessException.
     */
    private lateinit var mPost: DiscoverHotspot
    /**
     * handResult matches results by these two codes, so they must stay distinct.
     */
    private val requestCodeGroup = 1001
    private val requestCodeLocation = 1002
    /**
     * Stays null until a location result carries a PoiAddressBean; jumpLocation then hands it back
     * to the picker as the "addressCode" extra.
     */
    private var mPoiAddressBean: PoiAddressBean? = null

    override fun init(post: DiscoverHotspot) {
        // Assigned before the context check, so the post is kept even when the view is gone,
        // though nothing is then displayed.
        mPost = post
        val context: Context = view?.getViewContext() ?: return

        if (!TextUtils.isEmpty(mPost.group)) {
            view?.setGroupNickName(WorkEditModel.getGroupSpannableString(context, mPost.groupNickName))
        }
        view?.displayPicture(mPost.images)
        if (!TextUtils.isEmpty(mPost.description)) {
            view?.fillingDesc(mPost.description)
        }
        // The primary tag goes in before the other tags because submit treats the first input tag
        // as the primary one.
        if (!TextUtils.isEmpty(mPost.primaryTag)) {
            view?.addTag(mPost.primaryTag)
        }
        mPost.tags?.forEach {
            view?.addTag(it)
        }
        displayRecentTags()

        val locationInfo = mPost.locationInfo
        if (locationInfo != null) {
            val locationName = locationInfo.address
            view?.fillLocation(locationName)
        }
    }

    override fun submit() {
        val context: Context = view?.getViewContext() ?: return

        // A tag limit of zero or less turns off the minimum; with limit.tag 3 and two tags, the
        // notice is filled with 3 and submit stops.
        val limit: PostsLimit = UserPowerManager.getInstance(context).postsLimit
        val tags: List<FOTag>? = view?.getUserInputTags()
        if (tags == null || (limit.tag > 0 && tags.size < limit.tag)) {
            val noticeMessage = String.format(context.getString(R.string.publish_tag_notice), limit.tag)
            view?.showTipMessage(noticeMessage)
            return
        }
        // A null description counts as empty, so any positive briefLower rejects it.
        val description: CharSequence = view?.getDescription() ?: ""
        val descriptionLimit = limit.briefLower
        if (descriptionLimit > 0 && description.length < descriptionLimit) {
            val noticeMessage = String.format(context.getString(R.string.publish_description_notice), descriptionLimit)
            view?.showTipMessage(noticeMessage)
            return
        }
        // Only the success callback dismisses the loading state; failures go to errorHandler.
        view?.showLoading()

        // The check above returns when tags is null, and when limit.tag is above zero it also needs
        // at least that many tags. If limit.tag is zero or less, an empty list gives an empty
        // primaryTag.
        mPost.primaryTag = tags.firstOrNull()?.text ?: ""
        var tagStrings = arrayListOf<String>()
        var publishTags = mutableListOf<TagInfo.Tag>()
        // The first tag is already stored as primaryTag, so it is left out of tagStrings, but
        // every tag, the first included, goes into publishTags with its creation time.
        tags.forEachIndexed { index, fotag ->
            if (index != 0) {
                tagStrings.add(fotag.text)
            }
            publishTags.add(TagInfo.Tag(fotag.text).also {
                it.setCreateTime(fotag.createTime)
            })
        }
        mPost.tags = tagStrings

        val mentions: MutableList<Mention> = mutableListOf()
        view?.getUserRanges()?.let {
            if (it.size > 0) {
                for (userRange in it) {
                    val at = Mention()
                    at.startIndex = userRange.from
                    // Ranges are half-open, so from 4 and to 9 give length 5; every mention gets
                    // type 0.
                    at.length = userRange.to - userRange.from
                    at.account = userRange.following.toString()
                    at.type = 0
                    mentions.add(at)
                }
            }
        }
        // Recent tags are saved before the request, so they are kept even when the submit fails.
        TagInfoManager.getInstance().savePublishTags(publishTags)
        WorkEditModel.submitWork(mPost, description.toString(), mentions).subscribe(
                {
                    view?.dismissLoading()
                    EventBus.getDefault().post(RefreshDetailEvent(it))
                    view?.editSuccess()
                },
                {
                    errorHandler.invoke(it)
                }).also {
            // Registered under the view's net key so it is handled together with the screen's
            // other requests.
            RxNetLife.add(view?.getNetKey(), it)
        }
    }

    override fun jumpGroup(activity: WorkEditActivity) {
        // The post's author is passed to the group picker; the result comes back to handResult
        // under requestCodeGroup.
        val intent: Intent = UserPublishInterestGroupsActivity.genIntent(activity, true, mPost.author, null, "", "")
        activity.startActivityForResult(intent, requestCodeGroup)
    }

    override fun jumpLocation(rxPermissions: RxPermissions, context: WorkEditActivity) {
        val disposable = rxPermissions
                .request(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe({
                    if (it) {
                        val intent = Intent(context, PoiAddressActivity::class.java)
                        intent.putExtra("addressCode", mPoiAddressBean)

                        // Only the first image is read; its location is a JSON string whose
                        // "location" field goes to the picker, and optString yields an empty
                        // string when that field is missing.
                        if (mPost.images != null && !mPost.images.isEmpty()) {
                            val imageInfo: ImageInfo = mPost.images[0]
                            val location = imageInfo.location
                            if (!TextUtils.isEmpty(location)) {
                                // A value that is not valid JSON makes this constructor throw.
                                val jsonObject = JSONObject(location)
                                val locationStr = jsonObject.optString("location")
                                LogUtils.e("inputLocation", " location = $location")
                                intent.putExtra("location", locationStr)
                            }
                        }

                        context.startActivityForResult(intent, requestCodeLocation)
                    } else {
                        // Denying either permission shows this tip, and the picker is not opened.
                        view?.showTipMessage(R.string.string_not_open_location_premission)
                    }
                }, {
                    errorHandler.invoke(it)
                })
        RxNetLife.add(view?.getNetKey(), disposable)
    }

    override fun handResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled group pick clears the shown group name and the post's group fields.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == requestCodeGroup) {
                view?.setGroupNickName("")
                mPost.group = ""
                mPost.groupNickName = ""
            }
            return
        }
        // Without a view there is no context for the location strings, so a successful result is
        // dropped.
        val context: Context = view?.getViewContext() ?: return
        if (requestCode == requestCodeGroup) {
            if (data == null) return
            val group_name = data.getStringExtra("group_name")
            val group_nick_name = data.getStringExtra("group_nick_name")
            // An OK result with an empty group_name clears the group just as a cancel does.
            if (!TextUtils.isEmpty(group_name)) {
                view?.setGroupNickName(WorkEditModel.getGroupSpannableString(context, group_nick_name ?: ""))
                mPost.group = group_name
                mPost.groupNickName = group_nick_name
            } else {
                view?.setGroupNickName("")
                mPost.group = ""
                mPost.groupNickName = ""
            }
        } else if (requestCode == requestCodeLocation) {
            if (data == null) return
            val addressBean = data.getSerializableExtra("addressCode")
            if (addressBean is PoiAddressBean) {
                mPoiAddressBean = addressBean
                // Both coordinates are required; otherwise the post's location is removed.
                if (!TextUtils.isEmpty(mPoiAddressBean!!.latitude) &&
                        !TextUtils.isEmpty(mPoiAddressBean!!.longitude)) {
                    val locationName = StringBuffer()
                    // With city "A" and detailAddress "B", Chinese gives "A • B" and other
                    // languages give just "B".
                    val cnLocation = PixgramUtils.isChinaLanguage()
                    if (cnLocation) {
                        locationName.append(mPoiAddressBean?.city)
                        locationName.append(" • ")
                        locationName.append(mPoiAddressBean?.detailAddress)
                    } else {
                        locationName.append(mPoiAddressBean?.detailAddress)
                    }
                    view?.fillLocation(locationName.toString())

                    // The existing LocationInfo is reused when there is one. Its address comes
                    // from the bean's text, not from the label shown, and its location is stored
                    // as "latitude,longitude".
                    val locationInfo = mPost.locationInfo ?: LocationInfo()
                    locationInfo.address = addressBean.text
                    locationInfo.cityName = addressBean.city
                    locationInfo.name = addressBean.detailAddress
                    locationInfo.location = "" + addressBean.latitude + "," + addressBean.longitude
                    mPost.locationInfo = locationInfo
                } else {
                    mPost.locationInfo = null
                    view?.fillLocation(context.getString(R.string.string_not_show_location))
                }
            } else {
                // An extra that is missing or of another type also removes the location.
                mPost.locationInfo = null
                view?.fillLocation(context.getString(R.string.string_not_show_location))
            }
        }
    }


    /**
     * Shows contest entries from the config and the user's recent tags as separate lists in the
     * view.
     */
    private fun displayRecentTags() {
        val recentTags = mutableListOf<Any>()
        val contest = mutableListOf<ConfigInfo.ContestInfo>()
        val customTags = TagInfoManager.getInstance().recentTags
        if (customTags != null) {
            recentTags.addAll(customTags)
        }
        val configInfo: ConfigInfo? = ConfigManager.getInstance(view?.getViewContext()).configInfo
        if (configInfo != null && configInfo.getContest() != null && configInfo.getContest().size > 0) {
            val temp = configInfo.getContest()
            // contest tags are listed separately, so drop them from the recent tags
            temp.forEach {
                // Matching relies on equals between a contest entry and a recent-tag object, and
                // only the first match for each contest is removed.
                val index = recentTags.indexOf(it)
                if (index != -1 && index < recentTags.size) {
                    recentTags.removeAt(index)
                }
            }
            contest.addAll(temp)
        }
        // The list is typed as Any, so this unchecked cast passes whatever objects remain.
        view?.fillTags(contest, recentTags as MutableList<TagInfo.Tag>)
    }
}
