/*
 * Shows article search results: the VH holder binds each row with the current keyWords, and a tap
 * opens the article's target URL. convert binds first and assigns the click listener afterwards.
 * This order works because the view's click handler reads listener only at tap time. keyWords is
 * read on every bind, so set it before the list binds.
 */
package com.caldebex.photon.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.ui.search.ArticleSearchResult
import com.caldebex.photon.ui.search.BaseSearchViewHolder
import com.caldebex.photon.ui.search.ISearchResult

class SearchArticleAdapter : BaseQuickAdapter<ArticleSearchResult, SearchArticleAdapter.VH>(R.layout.item_search_article) {

	var keyWords: String = ""

	/**
	 * mContext must be an Activity for the jump cast. Each tap also logs a Search_Conversion /
	 * Click_Article analytics event.
	 */
	override fun convert(helper: VH, item: ArticleSearchResult) {
		helper.onBindView(item, keyWords)
		helper.listener = object : VH.ClickListener {
			override fun click(position: Int) {
				JumpUtils.jumpToTarget(mContext as Activity, item.targetUrl)
				AnalyticsUtils.getInstance().logEvent("Search_Conversion", "Click_Article", 1)
			}
		}
	}

	class VH(itemView: View) : BaseSearchViewHolder(itemView) {


		var listener: ClickListener? = null

		val options = RequestOptions().centerCrop().error(R.drawable.shape_pic_load_bg).placeholder(R.drawable.shape_pic_load_bg)

		/**
		 * The first row gets a 4dp top margin. The cast fails for any result type other than
		 * ArticleSearchResult. The title and brief are passed through matcherSearchText together
		 * with the keywords.
		 */
		override fun onBindView(searchResult: ISearchResult?, keyWords: String?) {
			if (adapterPosition == 0) {
				val lp = itemView.layoutParams
				(lp as RecyclerView.LayoutParams).topMargin = SizeUtils.dp2px(4f)
				itemView.layoutParams = lp
			}

			searchResult as ArticleSearchResult
			val coverIv = getView<ImageView>(R.id.article_cover)
			val titleTv = getView<TextView>(R.id.article_title)
			val briefTv = getView<TextView>(R.id.article_brief)

			titleTv.text = matcherSearchText(searchResult.title, keyWords, true)
			briefTv.text = matcherSearchText(searchResult.brief, keyWords, true)

			Glide.with(itemView).asBitmap().load(searchResult.imgUrl).apply(options).into(coverIv)

			itemView.setOnClickListener { listener?.click(adapterPosition) }

		}

		interface ClickListener {
			fun click(position: Int)
		}

	}

}
