/*
 * Reuses the shared digital list screen for a person's sale list, hiding the header, banner and
 * bottom status bar and painting a dark background. Data comes from getSaleList on a ViewModel
 * scoped to the host activity. Integer page statuses drive the state view and the swipe-refresh
 * spinner: 0 shows content, 1 loading, 3 and 4 show empty or error only when the adapter has no
 * rows, and 2 keeps the spinner running.
 */
package com.caldebex.photon.digitalcollection.view.user

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.view.DigitalListFragment
import com.caldebex.photon.digitalcollection.viewmodel.DigitalListViewModel
import com.caldebex.photon.model.bean.Banner
import com.kennyc.view.MultiStateView

class DigitalListFragmentPerson: DigitalListFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.digitalListHeader.visibility = View.GONE
        mBinding.bannerViewDigital.visibility = View.GONE
        mBinding.root.setBackgroundColor(resources.getColor(R.color.color_0e0e0e))
    }

    /**
     * Keeps the banner hidden even when banner data arrives after onActivityCreated.
     */
    override fun setBannerInfo(banners: List<Banner>?) {
        mBinding.bannerViewDigital.visibility = View.GONE
    }

    override fun changeProtolcolState(state: Int?) {
        mBinding.statusBottom.visibility = View.GONE
    }

    override fun createViewModel(): DigitalListViewModel {
        // Activity scope means this fragment shares one DigitalListViewModel instance with its
        // activity; activity!! throws if the fragment is not attached.
        return ViewModelProviders.of(activity!!).get(DigitalListViewModel::class.java)
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel?.getSaleList(isRefresh)
    }

    override fun checkPageStatus(status: Int?) {
        when(status) {
            0 -> {
                mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT)
            }
            1 -> {
                mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING)
            }
            // If rows are already shown, a failed load keeps them visible and only marks load-more
            // as failed.
            4 -> {
                mBinding.stateView.setViewState(
                    if (mAdapter.data.isNullOrEmpty()) MultiStateView.VIEW_STATE_ERROR
                    else MultiStateView.VIEW_STATE_CONTENT
                )
                mAdapter.loadMoreFail()
            }
            // The empty view gets the same dark background and a "no sale data" message here,
            // because the shared layout does not set them for this screen.
            3 -> {
                mBinding.stateView.setViewState(
                    if (mAdapter.data.isNullOrEmpty()) MultiStateView.VIEW_STATE_EMPTY
                    else MultiStateView.VIEW_STATE_CONTENT
                )
                mAdapter.loadMoreFail()
                mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)?.setBackgroundColor(resources.getColor(R.color.color_0e0e0e))
                mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(R.id.empty_content)?.setText("没有售卖数据")
            }
        }

        // Any status other than 2, including null or unlisted codes, stops the spinner after 500
        // ms; statuses not matched above leave the state view unchanged.
        if (status != 2) {
            mBinding.swipeRefreshLayout.postDelayed(
                { mBinding.swipeRefreshLayout.isRefreshing = false },
                500
            )
        } else {
            mBinding.swipeRefreshLayout.isRefreshing = true
        }
    }
}
