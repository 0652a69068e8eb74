/*
 * Fills a list of earnings records that mixes date group headers with individual earning rows. The
 * adapter asks each item for its own view type and creates a header holder for group items and a
 * record holder for everything else. convert then hands each item to that holder's bindView. Both
 * holders read state kept by the adapter: the owning activity, the image request options, the
 * hour-minute format, the header text size and the time captured in the constructor. Clicking a
 * row opens the URL of the record last bound to that holder.
 */
package com.caldebex.photon.ui.account.earning.record;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.model.bean.EarningsInfo;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.widget.RoundCornerImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class EarningsRecordAdapter extends BaseQuickAdapter<IEarningsType, BaseViewHolder> {

	/**
	 * Settlement status codes compared against getSataus; each record type's branch below gives
	 * them its own text and color.
	 */
	private static final int STATUS_PROCESSING = 0;
	private static final int STATUS_COMPLETED = 1;
	private static final int STATUS_FAILURE = 2;
	private static final int STATUS_DELETED = 3;
	
	private EarningsRecordActivity mRecordActivity;
	private RequestOptions mOptions;
	private SimpleDateFormat mFormat;
	/**
	 * Pixel text size applied only to the last word of a group title.
	 */
	private int mGroupYearSize;
	/**
	 * Captured once in the constructor, so day countdowns are measured from when the adapter was
	 * created, not from when a row is bound.
	 */
	private long mCurrentTime;
	
	class EarningsGroupHolder extends BaseViewHolder {
		private TextView mGroupTitleView;
		
		public EarningsGroupHolder(View itemView) {
			super(itemView);
			mGroupTitleView = itemView.findViewById(R.id.earning_group_title);
		}
		
		/**
		 * Enlarges the last space-separated word of the group date. For "Mar 2021" the tokens are
		 * Mar and 2021, so characters 4 to 8 get the larger size. A title with no space is shown
		 * unstyled. The span goes on the first occurrence of that word in the string.
		 */
		void bindView(IEarningsType earningsType) {
			EarningGroupItem groupItem = (EarningGroupItem) earningsType;
			String groupDateStr = groupItem.getCreateTime();
			String[] groupDateStrArray = groupDateStr.split(" ");
			if (groupDateStrArray.length < 2) {
				mGroupTitleView.setText(groupItem.getCreateTime());
				return;
			}
			
			String yearStr = groupDateStrArray[groupDateStrArray.length - 1];
			int start = groupDateStr.indexOf(yearStr);
			int end = start + yearStr.length();
			SpannableStringBuilder style = new SpannableStringBuilder(groupDateStr);
			style.setSpan(new AbsoluteSizeSpan(mGroupYearSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mGroupTitleView.setText(style);
		}
	}

	class EarningsItemHolder extends BaseViewHolder implements View.OnClickListener {
		private RoundCornerImageView mImageView;
		private ImageView mVideoMarkView;
		private TextView mCoinView;
		private TextView mTitleView;
		private TextView mStatusView;
		private TextView mCreateTimeView;
		/**
		 * Record last bound to this holder; it picks the click target and lets a rebind of the
		 * same id skip reloading the image.
		 */
		private EarningsInfo mEarningsInfo;
		private Context mContext;
		
		public EarningsItemHolder(View itemView, Context context) {
			super(itemView);
			mContext = context;
			itemView.setOnClickListener(this);
			mImageView = itemView.findViewById(R.id.earnings_image_view);
			mVideoMarkView = itemView.findViewById(R.id.video_mark_view);
			mCoinView = itemView.findViewById(R.id.earning_coin_view);
			mStatusView = itemView.findViewById(R.id.settlement_status);
			mTitleView = itemView.findViewById(R.id.earnings_title);
			mCreateTimeView = itemView.findViewById(com.valvarel.pixbe.R.id.create_time);
		}
		
		void bindView(IEarningsType earningsType) {
			EarningsInfo earningsInfo = (EarningsInfo) earningsType;
			
			// load image
			if (mEarningsInfo == null || mEarningsInfo.getId() != earningsInfo.getId()) {
				// Starts a new image load only when the holder shows a different id than before,
				// so rebinding the same record does not request the image again.
				Glide.with(mRecordActivity)
						.asBitmap()
						.load(earningsInfo.getIcon())
						.apply(mOptions).into(mImageView);
			}
			
			// posts type 1 is a video
			mVideoMarkView.setVisibility(earningsInfo.getPostsType() == 1 ? View.VISIBLE : View.GONE);
			
			mTitleView.setText(earningsInfo.getTitle());
			// Holders are recycled, so the status color is reset to the default before any branch.
			// The transfer, edit, delete and pending-earning branches set only text and would
			// otherwise keep the color of a previous row.
			final int type = earningsInfo.getType();
			// set default status text color
			mStatusView.setTextColor(mContext.getResources().getColor(R.color.color_7d7d7d));
			final int status = earningsInfo.getSataus();
			
			// Group creation, withdrawal, transfer expense, work deletion and work editing are
			// shown as "- amount" with color_323232. Every other type is shown as "+ amount" with
			// color_f5a623.
			if (type == EarningsType.TYPE_CREATE_GROUP || type == EarningsType.TYPE_WITHDRAW ||
					type == EarningsType.TYPE_TRANSFER_EXPENSES || type == EarningsType.TYPE_DELETE_WORK ||
					type == EarningsType.TYPE_EDIT_WORK) {
				
				mCoinView.setText(String.format("- %s", FormatUtils
						.formatPIXT(mRecordActivity, earningsInfo.getMoney())));
				mCoinView.setTextColor(ContextCompat
						.getColor(mRecordActivity, R.color.color_323232));
			} else {
				mCoinView.setText(String.format("+ %s",
						FormatUtils.formatPIXT(mRecordActivity, earningsInfo.getMoney())));
				mCoinView.setTextColor(ContextCompat.getColor(mRecordActivity, R.color.color_f5a623));
			}
			
			// For group creation, any status other than 0, 1 and 2 falls to the deleted text. For
			// withdrawal, any status other than 0 and 1 falls to the failure text.
			if (type == EarningsType.TYPE_CREATE_GROUP) {
				if (status == STATUS_PROCESSING) {
					mStatusView.setText(R.string.group_status_processing);
					mStatusView.setTextColor(mContext.getResources().getColor(R.color.color_ffc627));
				} else if (status == STATUS_COMPLETED) {
					mStatusView.setText(R.string.group_status_completed);
					mStatusView.setTextColor(mContext.getResources().getColor(R.color.color_ffc627));
				} else if (status == STATUS_FAILURE) {
					mStatusView.setText(R.string.group_status_failure);
					mStatusView.setTextColor(mContext.getResources().getColor(R.color.color_ff4343));
				} else {
					mStatusView.setText(R.string.group_status_deleted);
					mStatusView.setTextColor(mContext.getResources().getColor(R.color.color_7d7d7d));
				}
			} else if (type == EarningsType.TYPE_WITHDRAW) {
				if (status == STATUS_PROCESSING) {
					mStatusView.setText(R.string.earnings_record_withdraw_processing);
					mStatusView.setTextColor(mContext.getResources().getColor(R.color.color_ffc627));
				} else if (status == STATUS_COMPLETED) {
					mStatusView.setText(R.string.earnings_record_withdraw_processed);
					mStatusView.setTextColor(mContext.getResources().getColor(R.color.color_ffc627));
				} else {
					mStatusView.setText(R.string.earnings_record_withdraw_failure);
					mStatusView.setTextColor(mContext.getResources().getColor(R.color.color_ff4343));
				}
			} else if (type == EarningsType.TYPE_TRANSFER_EXPENSES) {
				mStatusView.setText(R.string.earnings_record_group_consumption);
			} else if (type == EarningsType.TYPE_EDIT_WORK || type == EarningsType.TYPE_DELETE_WORK) {
				mStatusView.setText(R.string.earnings_record_group_consumption);
			} else {
				// Remaining types show the settled text when status is 1, otherwise a countdown to
				// getCashoutTime in whole days.
				if (status == STATUS_COMPLETED) {
					mStatusView.setText(R.string.earnings_record_settled);
				} else {
					long cashTime = earningsInfo.getCashoutTime();
					long ms = cashTime - mCurrentTime;
					// Integer division truncates: 2.5 days ahead gives 2. Anything under a day
					// ahead, or already past, gives 0 or a negative value, which shows the today
					// text.
					long day = ms / (24 * 60 * 60 * 1000);
					if (day > 0) {
						mStatusView.setText(mRecordActivity.getString(R.string.estimate_earnings_day, day));
					} else {
						mStatusView.setText(mRecordActivity.getString(R.string.estimate_earnings_today));
					}
				}
			}
			
			// SimpleDateFormat.format throws IllegalArgumentException for values that are neither
			// a Date nor a Number; the raw value is then shown instead of the hour and minute.
			try {
				mCreateTimeView.setText(mFormat.format(earningsInfo.getCreateTime()));
			} catch (Exception e) {
				mCreateTimeView.setText(String.valueOf(earningsInfo.getCreateTime()));
			}
			
			// Stored last, so the id comparison above still sees the previous record.
			mEarningsInfo = earningsInfo;
		}
		
		@Override
		public void onClick(View v) {
			// Clicks are ignored until the first bind, since no record is stored yet.
			if (v == itemView && mEarningsInfo != null) {
				JumpUtils.jumpToTarget(mRecordActivity, mEarningsInfo.getUrl());
			}
		}
	}
	
	public EarningsRecordAdapter(EarningsRecordActivity recordActivity) {
		// The layout id is 0 because onCreateDefViewHolder inflates a layout chosen by view type.
		super(0, new ArrayList<IEarningsType>());
		mRecordActivity = recordActivity;
		// Every row image uses the same placeholder and error color.
		mOptions = new RequestOptions()
				.placeholder(R.color.design_load_image_default_color)
				.error(R.color.design_load_image_default_color);
		mCurrentTime = System.currentTimeMillis();
		mFormat = new SimpleDateFormat("HH:mm");
		mGroupYearSize = recordActivity.getResources().getDimensionPixelSize(R.dimen.text_size_14sp);
	}

	@Override
	protected int getDefItemViewType(int position) {
		// Each item reports its own view type; group headers return TYPE_GROUP_ITEM.
		IEarningsType earningsType = mData.get(position);
		return earningsType.getItemType();
	}

	@Override
	protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
		// TYPE_GROUP_ITEM gets the header layout; every other type, including
		// TYPE_EARNINGS_LAST_ITEM and TYPE_EARNINGS_ITEM, uses the record layout.
		if (viewType == IEarningsType.TYPE_GROUP_ITEM) {
			View view = LayoutInflater.from(mRecordActivity)
					.inflate(R.layout.earnings_group_item, parent, false);
			return new EarningsGroupHolder(view);
		}
		View view = LayoutInflater.from(mRecordActivity)
				.inflate(R.layout.earnings_record_item, parent, false);
		return new EarningsItemHolder(view, mContext);
	}

	@Override
	protected void convert(BaseViewHolder helper, IEarningsType item) {
		// Dispatches by holder class, which follows the view type chosen in onCreateDefViewHolder;
		// bindView then casts the item to EarningGroupItem or EarningsInfo.
		if (helper instanceof EarningsGroupHolder) {
			((EarningsGroupHolder) helper).bindView(item);
		} else if (helper instanceof EarningsItemHolder) {
			((EarningsItemHolder) helper).bindView(item);
		}
	}
}
