/*
 * Lays out a fixed grid of inflated item views inside a vertical LinearLayout and fills it from a
 * list. The listener supplies the grid size, spacing, layout, binding and click handling.
 * onCreateView must run before onBindView: it builds maxRow horizontal rows with spacer views
 * between cells and between rows, so container children alternate row, spacer, row. onBindView
 * walks that pattern, binding items row by row and hiding unused cells and later rows.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 将条目按行排列在LinearLayout容器中，行与行、条目与条目之间插入间隔View
 */

public class MultipleItemHolderHelper<T> implements View.OnClickListener {
	private final Context mContext;
	private final IHolderHelperListener mListener;
	private LinearLayout mContainer;
	private List<T> mItemList;

	public MultipleItemHolderHelper(Context context, IHolderHelperListener listener) {
		if (listener == null) {
			// Every build and bind step calls the listener, so a null one is rejected up front.
			throw new IllegalStateException("view holder listener is null");
		}

		this.mContext = context;
		this.mListener = listener;
	}

	public void onCreateView(LinearLayout container) {

		final int maxRow = mListener.getMaxRow();
		// showPhotoForMaxRow reads getCountPerRow again, so the listener has to keep returning the
		// same value after this build.
		final int countPerRow = mListener.getCountPerRow();

		mContainer = container;
		container.removeAllViews();

		for (int j = 0; j < maxRow; j++) {
			LinearLayout linearLayout = new LinearLayout(mContext);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			for (int i = 0; i < countPerRow; i++) {
				LayoutInflater inflater = LayoutInflater.from(mContext);
				View view = inflater.inflate(mListener.getLayoutResId(), linearLayout, false);
				// The cast requires the item layout's root to be a FrameLayout; any other root
				// throws ClassCastException.
				linearLayout.addView((FrameLayout) view);
				// A spacer of getHSpace() width follows every cell but the last, so a row's
				// children run cell, spacer, cell, keeping cells at even indexes.
				if (i != (countPerRow - 1)) {
					view = new View(mContext);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mListener.getHSpace(), ViewGroup
							.LayoutParams.WRAP_CONTENT);
					linearLayout.addView(view, lp);
				}
			}

			if (linearLayout.getChildCount() > 0) {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup
						.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				mContainer.addView(linearLayout, lp);
				// A vertical spacer of getVSpace() height separates rows, leaving rows at even
				// container indexes and spacers at odd ones.
				if (j != (maxRow - 1)) {
					View view = new View(mContext);
					LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
							.WRAP_CONTENT, mListener.getVSpace());
					mContainer.addView(view, vlp);
				}

			}

		}

	}

	public void onBindView(final List<T> list) {

		mItemList = list;

		showPhotoForMaxRow();

	}

	/**
	 * 动态设置每一行显示的图片数量
	 */
	private void showPhotoForMaxRow() {

		final int photoSize = mItemList.size();

		final int childCount = mContainer.getChildCount();

		setSpaceVisible();

		int index = 0;

		// Index of the last row holding an item. For example, 7 items with 3 per row give (7-1)/3
		// = 2. An empty list also gives 0, because integer division truncates -1/3 to 0, so the
		// first row stays visible with every cell invisible.
		int row = (photoSize - 1) / mListener.getCountPerRow();

		// Even children are rows, and each is made visible again. Cells sit at even row indexes
		// and map to item index row*countPerRow + position.
		for (int i = 0; i < childCount; i += 2) {
			LinearLayout linearLayout = (LinearLayout) mContainer.getChildAt(i);
			linearLayout.setVisibility(View.VISIBLE);

			int rowItemChildCount = linearLayout.getChildCount();

			int photoIndexOnRow = 0;
			for (int j = 0; j < rowItemChildCount; j += 2) {
				int allPhotoIndex = index * mListener.getCountPerRow() + photoIndexOnRow;
				View view = linearLayout.getChildAt(j);
				if (allPhotoIndex < photoSize) {
					// The tag carries the item index that onClick parses back.
					view.setTag(allPhotoIndex);
					view.setVisibility(View.VISIBLE);
					view.setOnClickListener(this);

					mListener.displayItem(view, mItemList.get(allPhotoIndex));
				} else {
					view.setVisibility(View.INVISIBLE);

				}
				photoIndexOnRow++;
			}
			index++;

		}
		// Hides everything after the last used row. With row 2 this starts at child 5, the spacer
		// below the third row.
		for (int k = row * 2 + 1; k < childCount; k++) {
			mContainer.getChildAt(k).setVisibility(View.GONE);
		}

	}

	private void setSpaceVisible() {
		// Restores spacers hidden by an earlier bind with fewer items; rows are restored in the
		// bind loop itself.
		for (int i = 1; i < mContainer.getChildCount(); i += 2) {
			mContainer.getChildAt(i).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		// Relies on the index tag set during binding; only bound cells carry this listener.
		int position = Integer.parseInt(view.getTag().toString());

		if (mItemList != null && mItemList.size() > 0) {

			mListener.onPhotoClick(mItemList, position);

		}

	}

	public interface IHolderHelperListener<T> {

		int getMaxRow();

		int getCountPerRow();

		int getVSpace();

		int getHSpace();

		int getLayoutResId();

		void displayItem(View v, T item);

		void onPhotoClick(List<T> list, int position);
	}
}
