/*
 * Shows a paged, pull-to-refresh list of NFT coupons, filtered to one status (used or expired) and
 * fetched from the account service. The status comes from fragment arguments set by newInstance
 * and is read in onCreate, before any view exists. loadData drives the screen. A page-1 load swaps
 * in a full-page spinner and then shows either the list or an error panel with a retry button.
 * Later pages are appended through the adapter's load-more footer. A loading flag allows one
 * request at a time, and each subscription goes into a disposable container that lives from
 * onCreateView to onDestroyView.
 */
package com.caldebex.photon.ui.nft.coupon.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.Utils
import com.caldebex.photon.R
import com.caldebex.photon.databinding.FragmentNftCouponHistoryBinding
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.ui.nft.coupon.adapter.NftCouponHistoryAdapter
import com.jess.arms.base.App

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NftCouponHistoryFragment : Fragment() {

    companion object {
        private const val ARGS_TYPE = "type.args"
        /**
         * The fragment must be built here, because onCreate reads the type through a non-null
         * assertion on arguments and throws if they are absent.
         */
        fun newInstance(type: Type): NftCouponHistoryFragment {
            return NftCouponHistoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_TYPE, type)
                }
            }
        }
    }

    private var _binding: FragmentNftCouponHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!
    private var compositeDisposable: CompositeDisposable? = null
    val accountService: AccountService by lazy {
        (Utils.getApp() as App).appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)
    }
    private lateinit var type: Type
    private val adapter = NftCouponHistoryAdapter()
    /**
     * Holds the page number reported by the last successful response, so after page 2 loads,
     * load-more requests page 3.
     */
    private var currentPage: Int = 0
    /**
     * Blocks overlapping requests: a refresh started while a load-more is still running is
     * dropped, not queued.
     */
    private var loading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments!!.getSerializable(ARGS_TYPE) as Type
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNftCouponHistoryBinding.inflate(inflater, container, false)
        compositeDisposable = CompositeDisposable()
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            loadData(1)
        }
        adapter.setOnLoadMoreListener({
            loadData(currentPage + 1)
        }, binding.recyclerView)
        adapter.setEmptyView(R.layout.layout_nft_coupon_unused_empty_no_content, binding.recyclerView)
        adapter.emptyView.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content).let {
            it.text = when (type) {
                Type.USED -> "暂时没有已使用的NFT铸造券"
                Type.EXPIRED -> "暂时没有已过期的NFT铸造券"
            }
        }

        binding.retryButton.setOnClickListener { loadData(1) }
        loadData(1)
    }

    private fun loadData(page: Int) {
        if (loading) return
        loading = true
        if (page == 1) {
            showLoadingProgress()
        }
        // Asks for 20 items per page, filtered by the type's code (1 or 2); results come back on
        // the main thread because the handlers touch views.
        val disposable = accountService.loadNftCoupons(null, page, 20, type.code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.refreshLayout.isRefreshing = false
                adapter.loadMoreFail()
                if (ResponseCode.isRequestSuccess(it.code)) {
                    val pageModel = requireNotNull(it.data)
                    // The page is taken from the response rather than from the requested number,
                    // so the server's answer decides where paging continues.
                    currentPage = pageModel.page
                    if (pageModel.page == 1) {
                        adapter.replaceData(pageModel.data)
                    } else {
                        adapter.addData(pageModel.data)
                    }
                    // Once the returned page reaches totalPage, for example page 3 of 3, the
                    // footer moves to its end state and stops calling load-more.
                    if (pageModel.page >= pageModel.totalPage) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                    showLoadSuccess()
                } else {
                    if (page == 1) {
                        showNetErrorMsg()
                    } else {
                        adapter.loadMoreFail()
                    }
                }
                // Cleared only after the adapter and views are updated, so no new request starts
                // while the list is changing.
                loading = false
            }, {
                // A failed first page replaces the screen with the error panel; a failed later
                // page only marks the footer, keeping items already loaded.
                loading = false
                if (page == 1) {
                    showNetErrorMsg()
                    binding.refreshLayout.isRefreshing = false
                } else {
                    adapter.loadMoreFail()
                }
                adapter.loadMoreFail()
            })
        compositeDisposable?.add(disposable)
    }

    override fun onDestroyView() {
        // Disposing drops pending results so their handlers never touch a released binding;
        // onCreateView creates a fresh container.
        compositeDisposable?.dispose()
        compositeDisposable = null
        loading = false
        // The adapter is a fragment field kept across view recreation and reattached in
        // onViewCreated, so it is detached here before the binding goes.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun showLoadingProgress() {
        binding.refreshLayout.visibility = View.GONE
        binding.loadingProgress.visibility = View.VISIBLE
        binding.noDataImageView.visibility = View.GONE
        binding.messageLabel.visibility = View.GONE
        binding.retryButton.visibility = View.GONE
    }

    private fun showLoadSuccess() {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.loadingProgress.visibility = View.GONE
        binding.noDataImageView.visibility = View.GONE
        binding.messageLabel.visibility = View.GONE
        binding.retryButton.visibility = View.GONE
    }

    /**
     * The retry button shown here reloads page 1.
     */
    private fun showNetErrorMsg() {
        binding.refreshLayout.visibility = View.GONE
        binding.loadingProgress.visibility = View.GONE
        binding.noDataImageView.visibility = View.GONE
        binding.messageLabel.visibility = View.VISIBLE
        binding.retryButton.visibility = View.VISIBLE
        binding.messageLabel.setText(R.string.general_no_network)
    }

    /**
     * code is the value passed as the status filter to loadNftCoupons.
     */
    enum class Type(val code: Int) {
        USED(1),
        EXPIRED(2)
    }
}
