/*
 * Runs the fragment's setup in a fixed order. onCreateView inflates the layout; onViewCreated
 * creates and attaches the presenter, calls initView and marks the page prepared; onDestroyView
 * undoes these steps. Visibility comes from the user-visible hint, which a pager may set before or
 * after the view exists: isPrepared holds back early hints, and dispatchUserVisible uses
 * firstVisible to choose between the first-visible and the visible callback. Presenters also get a
 * lazily created, non-cancellable progress dialog through BaseView.
 */
package com.weldera.ccomponent;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 用于Fragment的基类: inflates setFragmentView(), creates the presenter, calls initView(), and
 * reports when the page becomes visible to the user (first time, again, hidden).
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Null when createPresenter() returns null, and after the view is destroyed.
     */
    protected P mPresenter;
    protected boolean firstVisible = true;
    protected boolean isPrepared;
    private ProgressDialog loadingDialog;
    /**
     * The root view inflated from setFragmentView().
     */
    protected View convertView;

    @Nullable
    public abstract P createPresenter();

    @LayoutRes
    public abstract int setFragmentView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        convertView = inflater.inflate(setFragmentView(), container, false);
        return convertView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.onAttach(savedInstanceState);
        }
        initView();
        isPrepared = true;
        // A hint that arrived before the view existed was ignored, so it is read again here. The
        // hint defaults to true, so a fragment outside a pager gets onFirstUserVisible right after
        // initView.
        if (getUserVisibleHint()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated and after onDestroyView, a hint only updates the base fragment's
        // state and runs no callback.
        if (!isPrepared) {
            return;
        }
        if (isVisibleToUser) {
            dispatchUserVisible();
        } else {
            onUserInVisible();
        }
    }

    private void dispatchUserVisible() {
        // firstVisible is not reset when the view is destroyed. A recreated view therefore gets
        // onUserVisible rather than onFirstUserVisible, unless initPrepare runs first.
        if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    /**
     * The page is shown to the user for the first time: load its data here.
     */
    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    /**
     * Makes the page load on its next showing, as a page a pager has just created.
     */
    public void initPrepare() {
        firstVisible = true;
    }

    public void onUserInVisible() {
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        // Repeated showLoading calls reuse one dialog and never show it twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @NonNull
    @Override
    public Context getViewContext() {
        return requireContext();
    }

    @NonNull
    @Override
    public String getNetKey() {
        return getClass().getSimpleName();
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        dismissLoading();
        if (mPresenter != null) {
            // The presenter is told before the base teardown and then dropped, so a recreated view
            // gets a fresh one from createPresenter.
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroyView();
    }
}
