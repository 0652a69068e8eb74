/*
 * Gives the article search view one callback for refreshed results and one for further loaded
 * results; it declares no presenter.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BaseView
import com.caldebex.photon.ui.search.ArticleSearchResult

interface SearchArticleContract {
    interface View : BaseView {
        fun refreshDataSuccess(list: List<ArticleSearchResult>)
        fun loadMoreSuccess(list: List<ArticleSearchResult>)
    }
}
