/*
 * A works list for the group's label tab, of type 2. It receives upload callbacks only while its
 * adapter exists after it first becomes visible. It replaces a changed post in place.
 */
package com.caldebex.photon.ui.groups;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.upload.UploadManager1;

public class GroupLabelWorksFragment extends GroupWorksFragment {

    @Override
    int getType() {
        return 2;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        if (mAdapter != null) {
            mAdapter.setUploadListener(this);
            UploadManager1.INSTANCE.registerUploadCallBack(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.setUploadListener(null);
            UploadManager1.INSTANCE.unRegisterUploadCallBack(this);
        }
    }

    /**
     * 更新mark
     *
     * @param post
     */
    @Override
    protected void notifyMarkChange(DiscoverHotspot post) {
        if (post != null && mAdapter != null) {
            // The updated post replaces the item at the same position, and needStop is set. An
            // index of -1 or one past the end is only logged.
            int index = getPostIndex(post);
            if (index > -1 && index < mAdapter.getData().size()) {
                mAdapter.setData(index, post);
                needStop = true;
            } else {
                LogUtils.e("label fragment，更新精选 index 未找到。 index = " + index);
            }
        }
    }
}
