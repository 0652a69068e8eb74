/*
 * Assigns the cached tips to display slots and tracks which slots the user has dismissed.
 * prepareTips, run by the constructor and callable again, asks the shared TipsManager for the
 * stored tips, which already exclude closed codes. It then maps each tip onto a zero-based slot
 * taken from the server's location list. Views read a slot with getTipsContentByPosition and
 * dismiss it with closeTipsContent, which hides it here and records the closure in TipsManager so
 * the tip stays filtered the next time tips are prepared.
 */
package com.caldebex.photon.ui.tips;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.caldebex.photon.model.bean.tips.TipsContent;
import com.caldebex.photon.model.bean.tips.TipsInfo;
import com.caldebex.photon.model.bean.tips.TipsPosition;

import java.util.List;

public class TipsController {

    private Context mContext;

    /**
     * Tip per zero-based slot, keyed by the value getPosition derives from a server location.
     */
    private SparseArray<TipsContent> mTipsContent;
    /**
     * Per-slot visibility; a slot with no entry counts as shown because of the true default used
     * in getTipsContentByPosition.
     */
    private SparseBooleanArray mTipsPositionIsShow;

    public TipsController(Context context) {
        mContext = context;
        prepareTips();
    }


    public void prepareTips() {
        if (mTipsContent == null) {
            mTipsContent = new SparseArray<>();
        }
        if (mTipsPositionIsShow == null) {
            mTipsPositionIsShow = new SparseBooleanArray();
        }
        // Both maps are rebuilt from scratch, so a slot hidden only locally becomes visible again,
        // possibly holding a different tip.
        mTipsContent.clear();
        mTipsPositionIsShow.clear();

        // A null result leaves both maps empty, so every slot query returns null.
        TipsInfo tipsInfo = TipsManager.getInstance(mContext).getTipsInfo();
        if (tipsInfo != null) {
            List<TipsPosition> locations = tipsInfo.getLocations();
            List<TipsContent> tips = tipsInfo.getTips();
            int locationSize = locations.size();
            int tipsSize = tips.size();
            // With at least as many locations as tips, tip i goes to location i in order and the
            // extra locations stay empty; for example, 3 locations and 2 tips fill the slots of
            // the first two locations.
            if (locationSize >= tipsSize) {
                for (int index = 0; index < tips.size(); index++) {
                    mTipsContent.put(getPosition(locations.get(index).getLocation()), tips.get(index));
                }
            } else {
                //直接pick随机
                for (int i = 0; i < locations.size(); i++) {
                    // Each pick removes the tip from the list, so no tip is used twice and the
                    // shrinking size keeps the index in range; with 2 locations and 5 tips, the
                    // first index is drawn from 0..4 and the second from 0..3. The list belongs to
                    // a TipsInfo freshly parsed by getTipsInfo, so the stored JSON is not changed.
                    int index = (int) (Math.random() * tips.size());
                    TipsContent tipsContent = tips.remove(index);
                    mTipsContent.put(getPosition(locations.get(i).getLocation()), tipsContent);
                }
            }
        }
    }

    /**
     * Returns null when the slot has no tip or has been dismissed.
     */
    public TipsContent getTipsContentByPosition(int position) {
        TipsContent tipsContent = mTipsContent.get(position, null);
        if (tipsContent == null)
            return null;
        boolean isShow = mTipsPositionIsShow.get(position, true);
        if (isShow) {
            return tipsContent;
        }
        return null;
    }

    /**
     * The position must be the same zero-based slot used for reading; TipsManager persists the
     * closure by tip code.
     */
    public void closeTipsContent(int position, TipsContent tipsContent) {
        mTipsPositionIsShow.put(position, false);
        TipsManager.getInstance(mContext).closeTips(tipsContent);
    }

    /**
     * Shifts a location number down by one, so location 1 becomes slot 0.
     */
    private int getPosition(int location) {
        return location - 1;
    }
}
