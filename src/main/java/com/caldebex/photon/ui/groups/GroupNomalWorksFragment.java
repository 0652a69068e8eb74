/*
 * Works-list fragment of type 0 that, for the lifetime of its view, links its adapter with the
 * shared upload manager as the upload listener and callback. It updates a marked post in place in
 * the list.
 */
package com.caldebex.photon.ui.groups;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.upload.UploadManager1;

public class GroupNomalWorksFragment extends GroupWorksFragment {

    @Override
    public void initView() {
        super.initView();
        // Registration happens only when the parent's initView produced an adapter, and the same
        // null check guards both teardowns below.
        if (mAdapter != null) {
            mAdapter.setUploadListener(this);
            UploadManager1.INSTANCE.registerUploadCallBack(this);
            LogUtils.e("执行全部的 initview");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null) {
            mAdapter.setUploadListener(null);
            UploadManager1.INSTANCE.unRegisterUploadCallBack(this);
            LogUtils.e("执行全部的destroyView");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.setUploadListener(null);
            UploadManager1.INSTANCE.unRegisterUploadCallBack(this);
            LogUtils.e("执行全部的destroy");
        }
    }

    @Override
    int getType() {
        return 0;
    }

    @Override
    protected void notifyMarkChange(DiscoverHotspot hotSpot) {
        if (hotSpot != null && mAdapter != null) {
            int index = getPostIndex(hotSpot);
            if (index > -1 && index < mAdapter.getData().size()) {
                mAdapter.setData(index, hotSpot);
                needStop = true;
            } else {
                LogUtils.e("normal fragment，更新精选 index 未找到。 index = " + index);
            }
        }
    }
}
