/*
 * Serves a fixed list of search-result fragments to a ViewPager and names each tab by its
 * position. Tabs 3 to 5 shift by one depending on whether the config reports contest display, and
 * the page count comes only from the fragment list.
 */
package com.caldebex.photon.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.config.ConfigManager;

import java.util.List;

public class LocalListAdapter extends FragmentStatePagerAdapter {

    /**
     * Each position returns the fragment at that index; the list is used as given.
     */
    private List<Fragment> mFragments;
    private Context context;

    public LocalListAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        mFragments = fragments;

    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * With contest display the titles run all, user, tag, contest, circle, works, articles;
     * without it they run all, user, tag, circle, works, articles.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if(position==0){
            return context.getText(R.string.search_tab_all);
        }else if(position==1){
            return context.getText(R.string.search_user_title);
        }else if(position==2){
            return context.getText(R.string.search_tag_title);
        }else if(position==3){
            // The config is read on every call, so titles follow the current flag each time tabs
            // are refreshed.
            if(ConfigManager.getInstance(context).hasContestDisplay()){
                return context.getText(R.string.contest_string);
            }else{
                return context.getText(R.string.search_circle_title);
            }
        }else if(position==4){
            if(ConfigManager.getInstance(context).hasContestDisplay()){
                return context.getText(R.string.search_circle_title);
            }else{
                return context.getText(R.string.works);
            }
        }else if(position==5){
            if(ConfigManager.getInstance(context).hasContestDisplay()){
                return context.getText(R.string.works);
            }else{
                return context.getString(R.string.articles);
            }
        }else{
            return context.getString(R.string.articles);
        }


    }

}
