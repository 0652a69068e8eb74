/*
 * Shows a paged list of NFT coupons from AccountService, with pull-to-refresh, load-more, an empty
 * view and a retry screen. Every load goes through loadData: refresh, retry, the coupon-count
 * event and a successful login result all reload page 1, while the adapter's load-more callback
 * asks for currentPage + 1. The loading flag stops requests from overlapping, and the three show
 * methods switch between the progress, list and error views. The activity registers with the
 * EventBus in onCreate, and in onDestroy it disposes pending requests and unregisters.
 */
package com.caldebex.photon.ui.nft.coupon.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityNftCouponListBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.nft.apply.NFtApplyActivity
import com.caldebex.photon.ui.nft.base.NftBaseActivity
import com.caldebex.photon.ui.nft.coupon.adapter.NftCouponAdapter
import com.caldebex.photon.ui.nft.main.NFTManageAct
import com.caldebex.photon.ui.nft.main.model.NetModel
import com.caldebex.photon.ui.nft.main.model.PageModel
import com.caldebex.photon.ui.nft.mint.model.NftCouponCountChangedEvent
import com.caldebex.photon.utils.FastClickUtils
import com.blankj.utilcode.util.Utils
import com.jess.arms.base.App
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class NftCouponListActivity : NftBaseActivity() {

  companion object {
    fun getIntent(context: Context): Intent {
      return Intent(context, NftCouponListActivity::class.java)
    }
  }

  private lateinit var binding: ActivityNftCouponListBinding
  private val adapter = NftCouponAdapter()
  /**
   * Holds the page number the server last returned, not the one requested, so load-more always
   * continues from confirmed data.
   */
  private var currentPage = 0
  /**
   * Set by loadData and cleared in both the success and error callbacks. A non-success code is
   * thrown as ApiException inside the success lambda, and RxJava routes that to the error
   * callback, so the flag is cleared there too.
   */
  private var loading = false
  /**
   * Built on first use from the application's repository manager.
   */
  val accountService: AccountService by lazy {
    val repositoryManager =
      (Utils.getApp() as App).appComponent.repositoryManager()
    repositoryManager.obtainRetrofitService(AccountService::class.java)
  }
  private val compositeDisposable = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityNftCouponListBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Needed for onNftCouponUsedEvent to receive events; the matching unregister is in onDestroy.
    EventBus.getDefault().register(this)

    binding.backButton.setOnClickListener {
      if (FastClickUtils.safeClick()) {
        onBackPressed()
      }
    }
    binding.historyButton.setOnClickListener {
      startActivity(NftCouponHistoryActivity.getIntent(this))
    }
    binding.refreshLayout.apply {
      setColorSchemeResources(R.color.colorAccent)
      setOnRefreshListener { loadData(1) }
    }
    binding.recyclerView.adapter = adapter
    // Receives currentPage + 1, for example page 3 after page 2 has loaded.
    adapter.setOnLoadMoreListener({
      loadData(currentPage + 1)
    }, binding.recyclerView)
    adapter.setEmptyView(R.layout.layout_nft_coupon_empty_no_content, binding.recyclerView);
    // The tapped position is ignored; every item leads to the same destination, chosen by the
    // user's NFT permission and status.
    adapter.setOnItemClickListener { _, _, i ->

      if (FastClickUtils.safeClick()) {
        val manager = Session.tryToGetUserInfo()
        // Users with an active NFT permission go to the manager, others to the application form
        if (manager != null && manager.hasNftPermission() &&
          manager.nftStatus == 1
        ) {
          startActivity(NFTManageAct.getIntent(this, true))
        } else {
          NFtApplyActivity.launch(this)
        }
      }
    }
    binding.retryButton.setOnClickListener {
      loadData(1)
    }

    loadData(1)
  }

  private fun loadData(page: Int) {
    // A call made while another request is running is dropped, not queued.
    if (loading) return
    loading = true
    // Only the first page hides the list behind the full-screen progress; later pages use the
    // adapter's load-more footer.
    if (page == 1) showLoadingProgress()
    val disposable = accountService
      .loadNftCoupons(null, page, 20,0)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        binding.refreshLayout.isRefreshing = false
        if (ResponseCode.isRequestSuccess(it.code)) {
          currentPage = it.data.page
          // With page 1 the list is replaced; otherwise items are appended. For example, page 3 of
          // totalPage 3 is appended and then loadMoreEnd stops further load-more calls.
          if (it.data.page == 1) {
            adapter.replaceData(it.data.data)
          } else {
            adapter.addData(it.data.data)
          }
          if (it.data.page >= it.data.totalPage) {
            adapter.loadMoreEnd()
          } else {
            adapter.loadMoreComplete()
          }
          showLoadSuccess()
          loading = false
        } else throw ApiException(it.code, it.message)
      }, {
        // A failed first page shows the error screen with retry, while a failed later page keeps
        // the list and marks only the footer as failed.
        if (page == 1) {
          showNetErrorMsg()
          binding.refreshLayout.isRefreshing = false
        } else {
          adapter.loadMoreFail()
        }
        loading = false
        // Both a TokenException and an ApiException with an invalid-token code send the user
        // through the token-expired flow.
        if (it is TokenException || (it is ApiException && ResponseCode.isInValidToken(it.code))) {
          SessionHelper.tokenExpired(this, null)
        }
      })
    compositeDisposable.add(disposable)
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

  private fun showNetErrorMsg() {
    binding.refreshLayout.visibility = View.GONE
    binding.loadingProgress.visibility = View.GONE
    binding.noDataImageView.visibility = View.GONE
    binding.messageLabel.visibility = View.VISIBLE
    binding.retryButton.visibility = View.VISIBLE
    binding.messageLabel.setText(R.string.general_no_network)
  }

  override fun onDestroy() {
    // Disposing first stops callbacks from touching the binding while the activity is being
    // destroyed.
    compositeDisposable.dispose()
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  /**
   * Any change in the coupon count reloads the list from page 1.
   */
  @Subscriber()
  fun onNftCouponUsedEvent(event: NftCouponCountChangedEvent) {
    binding.refreshLayout.isRefreshing = true
    loadData(1)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // After a login result, OK reloads page 1 and cancel sends the user to the home page.
    SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode,data,
      object : SessionHelper.LoginResultCallback {
        override fun onResultOk() {
          binding.refreshLayout.isRefreshing = true
          loadData(1)
        }

        override fun onResultCancel() {
          ActivityHelper.launchHomeActivityToHomePage(this@NftCouponListActivity)
        }

      })
  }
}
