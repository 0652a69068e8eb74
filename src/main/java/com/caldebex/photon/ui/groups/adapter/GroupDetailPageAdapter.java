/*
 * Pager adapter that shows one GroupWorksFragment per group label. Titles come from each label's
 * type, and page ids come from each label's id. getItem first reuses any fragment the
 * FragmentManager already holds under the pager's tag, so setViewPagerId must be given the pager's
 * real id before pages are created. Lookup helpers map a label id or type back to a tab index.
 */
package com.caldebex.photon.ui.groups.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.GroupLabelBean;
import com.caldebex.photon.ui.groups.GroupWorksFragment;

import java.util.List;

public class GroupDetailPageAdapter extends FragmentPagerAdapter {


    private List<GroupWorksFragment> fragments;
    private List<GroupLabelBean> titles;
    private String mTitlePre;

    private FragmentManager mManager;

    private Context mContext;

    /**
     * @param fm        FragmentManager
     * @param fragments：要分页显示的Fragment对象
     */
    public GroupDetailPageAdapter(FragmentManager fm, Context context, List<GroupWorksFragment> fragments, List<GroupLabelBean> titles, String mTitlePre) {
        super(fm);
        mManager = fm;
        this.fragments = fragments;
        this.titles = titles;
        this.mTitlePre = mTitlePre;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pagerId>:<itemId>".
        // Rebuilding that tag lets a restored fragment be reused instead of the list instance.
        // With viewPagerId left at 0 the tag does not match, and the list fragment is returned.
        Fragment fragment = mManager.findFragmentByTag(makeFragmentName(viewPagerId, getItemId(position)));
        if (null != fragment) return fragment;
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    } // 总的页数

    @Override
    public long getItemId(int position) {
        // Ids come from the labels, not positions, so a fragment's tag stays tied to its label
        // when tabs are reordered.
        return titles.get(position).getId();
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager to drop a fragment that is no longer in the list; a
        // fragment still in the list reports its current index.
        int index = fragments.indexOf(object);
        if (index == -1) {
            return POSITION_NONE;
        } else {
            return index;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        GroupLabelBean bean = titles.get(position);
        // Type 2 gets the prefix plus its label, type 0 gets the "all" string, and any other type
        // gets the mark string.
        if (bean.getType() == 2) {
            return mTitlePre + titles.get(position).getLabel();
        } else if (bean.getType() == 0) {
            return mContext.getString(R.string.stirng_group_label_all);
        } else {
            return mContext.getString(R.string.stirng_group_label_mark);
        }
    }


    /**
     * Returns the first tab whose label id matches; it returns -1 if there are no titles or no
     * match.
     */
    public int getIndexById(int id) {
        if (titles == null) return -1;
        int size = titles.size();
        for (int index = 0; index < size; index++) {
            if (titles.get(index).getId() == id) return index;
        }
        return -1;
    }

    public int getIndexByType(int type) {
        if (titles == null) return -1;
        int size = titles.size();
        for (int index = 0; index < size; index++) {
            // Type-2 labels are skipped, so asking for type 2 always returns -1.
            if (titles.get(index).getType() == 2) continue;
            if (titles.get(index).getType() == type) return index;
        }
        return -1;
    }

    private int viewPagerId = 0;

    public void setViewPagerId(int viewPagerId) {
        this.viewPagerId = viewPagerId;
    }

    /**
     * Returns the live list, so any change to it also changes getCount. The pager must then be
     * told with notifyDataSetChanged.
     */
    public List<GroupWorksFragment> getFragments() {
        return fragments;
    }

    private String makeFragmentName(int viewPagerId, long index) {
        return "android:switcher:" + viewPagerId + ":" + index;
    }
}
