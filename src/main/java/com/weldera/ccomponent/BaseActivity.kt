/*
 * Base activity that inflates a subclass layout, creates and attaches a presenter, and shows a
 * blocking progress dialog on request. onCreate runs beforeSetContentView, sets the layout, then
 * builds the presenter and calls its onAttach before initView, so the layout exists before the
 * presenter attaches. The activity's simple class name is its network key, which presenters can
 * use to group their subscriptions.
 */
package com.weldera.ccomponent

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * 用于Activity的基类
 */
abstract class BaseActivity<P : BasePresenter> : AppCompatActivity(), BaseView{
    var mPresenter: P? = null
    protected  var loadingDialog: ProgressDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        beforeSetContentView()
        setContentView(setContentViewId())

        this.mPresenter = createPresenter()
        this.mPresenter?.onAttach(savedInstanceState)
        initView()
    }

    open fun beforeSetContentView() {

    }
    /**
     * 获取当前Activity的Presenter实例
     *
     */
    abstract fun createPresenter(): P?

    /**
     * 获取当前Activity的布局ID
     *
     * @return ID
     */
    @LayoutRes
    abstract fun setContentViewId(): Int
    /**
     * The dialog is created lazily and cannot be cancelled by back or an outside touch, and show
     * is skipped while it is already visible.
     */
    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog(this)
            loadingDialog!!.setCanceledOnTouchOutside(false)
            loadingDialog!!.setCancelable(false)
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun getViewContext(): Context {
        return this
    }

    override fun getNetKey(): String {
        return this::class.java.simpleName
    }

    /**
     * The presenter is torn down and nulled here, so the later onDestroy finds null and skips a
     * second teardown.
     */
    override fun finish() {
        mPresenter?.onDestroy()
        mPresenter = null
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestroy()
        mPresenter = null
    }




}
