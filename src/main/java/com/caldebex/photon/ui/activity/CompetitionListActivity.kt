/*
 * Reuses the list screen of SearchPictureListActivity but fetches its pages from the contest tags
 * endpoint. The contest id and type are read from the intent in parseIntent, which must run before
 * loadData sends them. Paging is cursor based: each request sends pageableData.author and
 * permLink. A non-empty page advances currentPage and moves permLink to its last item. An empty or
 * null page only ends load-more. Every callback hides the loading indicator, and only onFailure
 * marks load-more as failed.
 */
package com.caldebex.photon.ui.activity

import android.content.Context
import android.content.Intent
import android.util.Log

import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.bean.SearchPost
import com.caldebex.photon.ui.photo.IPhotoItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 参赛列表页面
 *
 */
class CompetitionListActivity : SearchPictureListActivity()
{
    /**
     * Stays 0 when the intent carries no contest id, and 0 is then sent to the service.
     */
    private var contestId: Int = 0
    private var contesttype: Int = 0

    override fun parseIntent()
    {
        super.parseIntent()
        contestId = intent.getIntExtra(PARAMS_CONTEST_ID, 0)
        contesttype = intent.getIntExtra(PARAMS_CONTEST_TYPE, 0)
    }

    override fun loadData(isRefresh: Boolean)
    {
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch the adapter and the loading view directly.
        service
            .getContestTagsPost(contestId, pageableData.author, pageableData.permLink, contesttype)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : ModelSubscriber<SearchPost>()
                {
                    override fun onSuccess(data: SearchPost)
                    {
                        Log.d(TAG, "searchDataList onSuccess $data")
                        val images = mutableListOf<IPhotoItem>()
                        hideLoading()
                        images.addAll(data.list ?: listOf())
                        // True when list is null or empty, because a null list gives null, which
                        // is not equal to false. Both cases end paging without calling
                        // loadDataSuccess.
                        if (data.list?.isEmpty() != false)
                        {
                            mAdapter?.loadMoreEnd()
                        }
                        else
                        {
                            ++pageableData.currentPage
                            // The next request sends this as its cursor; for example, a page whose
                            // last item has permlink "p20" makes the next call pass "p20".
                            pageableData.permLink = data.list?.last()?.permlink
                            loadDataSuccess(images, isRefresh)
                            mAdapter?.loadMoreComplete()
                        }
                    }

                    override fun onFailure(errorCode: String?)
                    {
                        Log.d(TAG, "searchDataList onFailure")
                        mAdapter?.loadMoreFail()
                        hideLoading()
                    }

                    // Unlike onFailure, this path leaves the adapter's load-more state untouched
                    // and only hides loading after the base handling.
                    override fun onError(e: Throwable)
                    {
                        super.onError(e)
                        hideLoading()
                    }
                }
            )
    }

    companion object
    {
        private const val PARAMS_PAGE_NUMBER = "page_number"
        private const val PARAMS_CONTEST_ID = "contestid"
        private const val PARAMS_CONTEST_TYPE = "contesttype"
        // Of the extras set here, this class itself reads only the contest id and the contest
        // type; PARAMS_PAGE_NUMBER is written but never read in this class.
        @JvmStatic
        fun launch(
            context: Context, title: String, pos: Int, pagenum: Int, hasNext: Boolean,
            from: String, contestId: Int, type: Int
        )
        {
            val intent = Intent(context, CompetitionListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra(PARAMS_PAGE_NUMBER, pagenum)
            intent.putExtra("position", pos)
            intent.putExtra("From", from)
            intent.putExtra("has_next", hasNext)
            intent.putExtra(PARAMS_CONTEST_ID, contestId)
            intent.putExtra(PARAMS_CONTEST_TYPE, type)
            context.startActivity(intent)
        }
    }


}
