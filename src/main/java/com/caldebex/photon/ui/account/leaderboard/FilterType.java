/*
 * Lists the leaderboard filters. Each one carries the key string sent as the filter parameter of
 * the leaderboard request, string resources for its tab title and description, and a drawable for
 * its icon.
 */
package com.caldebex.photon.ui.account.leaderboard;

import com.caldebex.photon.R;

enum FilterType {
    FILTER_TYPE_YESTERDAY("yesterday", R.string.string_yesterday_board, R.string.string_yesterday_board_des,
            R.drawable.leader_board_filter_yesterday_icon),
    FILTER_TYPE_ALL("all", R.string.string_all_board, R.string.string_all_board_des,
            R.drawable.leader_board_filter_all_icon),
    FILTER_WORKS("works", R.string.string_works_board, R.string.string_works_board_des, R.drawable.leader_board_filter_works_icon);

    /**
     * 筛选类型关键字
     */
    private String filterType;
    /**
     * 筛选类型名称
     */
    private int filterResId;
    /**
     * 排行榜描述
     */
    private int desResId;
    /**
     * 筛选类型对应的图片
     */
    private int filterDrawableResId;

    FilterType(String filterType, int filterResId, int desResId, int filterDrawableResId) {
        this.filterType = filterType;
        this.filterResId = filterResId;
        this.desResId = desResId;
        this.filterDrawableResId = filterDrawableResId;
    }

    /**
     * The fragments pass this to AccountService.getLeaderBoardList, and LeaderBoardActivity
     * compares it with "works" to choose the fragment class.
     */
    String getFilterType() {
        return filterType;
    }

    int getFilterResId() {
        return filterResId;
    }

    int getFilterDrawableResId() {
        return filterDrawableResId;
    }

    int getDesResId() {
        return desResId;
    }
}
