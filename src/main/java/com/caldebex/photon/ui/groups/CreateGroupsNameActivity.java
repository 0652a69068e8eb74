/*
 * Lets the user type a proposed group name, searches existing groups by that term while they type,
 * and reports whether a group with that name can be created. Each edit drives getGroupsInfoByTerm,
 * which pages results 12 at a time through CircleService. Its success and failure handlers fill
 * the shared mList, the adapter, the tips line and the Next button. mIsRequesting and
 * modelSubscriber let a cleared input or a new refresh cancel the running search. Rows can open or
 * join a group, and Next leads to the build screen, whose result decides whether this screen opens
 * the new group or closes.
 */
package com.caldebex.photon.ui.groups;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.GroupPageInfo;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.ui.groups.adapter.GroupsAdapter;
import com.caldebex.photon.ui.groups.item.CreateGroupsTitleItem;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.widget.XEditText;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CreateGroupsNameActivity extends BaseActivity implements FollowListener<InterestGroups>, GroupsListener {

	TextView toolbarTitle;
	RecyclerView recyclerView;
	Toolbar mToolbar;
	TextView mGroupsNameTips;
	Button mNextBtn;

	/**
	 * Request code for the build screen launched from onClick; onActivityResult matches it to
	 * handle results 1000 and 1001.
	 */
	private final int REQUEST_EDIT_GROUPS_CODE = 1111;

	XEditText etInputName;
	/**
	 * The running search's subscriber, set to null by its own callbacks when done, so a non-null
	 * value means a search may still be in flight and can be disposed on refresh or when the input
	 * is cleared.
	 */
	private ModelSubscriber<GroupPageInfo> modelSubscriber;
	private CircleService mCircleService;
	/**
	 * Paging cursor for the search; starts at page 1, advances by one after each non-empty page
	 * and is reset to page 1 on every refresh.
	 */
	private PageableData mPageableData;

	private View mNoContentView;
	private View mLoadingView;
	private View mNetErrorView;

	private MaterialDialog mDialog;
	
	/**
	 * Backing list handed to the adapter: a refresh fills it with a title item for the search term
	 * followed by the result groups, and load-more pages are appended to it in place.
	 */
	private List<MultiItemEntity> mList;
	private GroupsAdapter mGroupsAdapter;

	@Override
	public int initView(Bundle savedInstanceStateView) {
		return R.layout.activity_interest_groups_name;
	}
	
	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		mCircleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		mList = new ArrayList<>();

		mPageableData = new PageableData(1);

		// These three views take turns as the adapter's empty view: loading during a refresh,
		// no-content when a search yields nothing, and network error when a search fails with
		// nothing shown.
		mNoContentView = getLayoutInflater().inflate(R.layout.empty_user_search, null);
		mLoadingView = getLayoutInflater().inflate(R.layout.common_loading_view, null);
		mNetErrorView = getLayoutInflater().inflate(R.layout.error_net_work, null);
		Button noFollowDiscoverTxt = mNetErrorView.findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
		// Retrying from the error view restarts the search from page 1 with the current input.
		noFollowDiscoverTxt.setOnClickListener(v -> getGroupsInfoByTerm(true));
		
		toolbarTitle.setText(R.string.interest_groups_name_title);
		mToolbar.setNavigationIcon(R.drawable.back_icon);
		mToolbar.setTitle("");
		setSupportActionBar(mToolbar);
		mToolbar.setNavigationOnClickListener(v -> finish());
		
		// Indeterminate, non-cancelable progress dialog shown while a join request runs.
		mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
		
		// Next stays disabled until a refresh response reports status 0 for the typed name.
		mNextBtn.setEnabled(false);
		etInputName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every edit that leaves non-blank text starts a fresh search, which disposes any
				// search still running; blank text instead hides the tips, empties the list and
				// disables Next.
				if (!TextUtils.isEmpty(s.toString().trim())) {
					getGroupsInfoByTerm(true);
					return;
				}
				mGroupsNameTips.setVisibility(View.GONE);
				mGroupsAdapter.setNewData(null);
				// A plain empty View replaces the loading or no-content view, so the cleared list
				// shows nothing.
				mGroupsAdapter.setEmptyView(new View(CreateGroupsNameActivity.this));
				mNextBtn.setEnabled(false);

				// 如果输入内容被清空，取消搜索请求。
				if(modelSubscriber != null)
					modelSubscriber.dispose();
				// Reset by hand because a disposed subscriber reaches neither onSuccess nor
				// onFailure, which otherwise clear this flag.
				mIsRequesting = false;
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		mGroupsAdapter = new GroupsAdapter();
		mGroupsAdapter.setFollowListener(this);
		mGroupsAdapter.setGroupsListener(this);
		// Reaching the end of the list asks for the next page; isRefresh false makes
		// getGroupsInfoByTerm skip the call while a request runs or after the last page.
		mGroupsAdapter.setOnLoadMoreListener(() -> getGroupsInfoByTerm(false), recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(mGroupsAdapter);
	}
	
	private boolean mIsRequesting = false;
	private void getGroupsInfoByTerm (boolean isRefresh) {
		// Load-more waits for the running request, but a refresh never waits: it cancels the old
		// request below and starts over.
		if (!isRefresh && mIsRequesting) {
			return;
		}
		
		if (!isRefresh && mPageableData.isLastPage()) {
			mGroupsAdapter.loadMoreEnd();
			return;
		}
		
		if (isRefresh) {
			// Refresh resets the cursor so the request below asks for page 1, and clears the list
			// on screen, showing the loading view until a response arrives.
			mPageableData.setCurrentPage(1);
			mPageableData.setLastPage(false);

			mGroupsAdapter.setNewData(null);
			mGroupsAdapter.setEmptyView(mLoadingView);

			if (modelSubscriber != null && !modelSubscriber.isDisposed()) {
				modelSubscriber.dispose();
			}
		}

		mIsRequesting = true;
		// The term is captured now so the callbacks label and highlight results with the text that
		// was searched, even if the input changes meanwhile.
		final String keyWord = etInputName.getText().toString().trim();
		modelSubscriber = new ModelSubscriber<GroupPageInfo>() {
			@Override
			public void onSuccess(GroupPageInfo data) {
				mIsRequesting = false;
				modelSubscriber = null;
				getGroupsInfoSuccess(data, keyWord, isRefresh);
			}

			@Override
			public void onFailure(String error) {
				mIsRequesting = false;
				modelSubscriber = null;
				getGroupsInfoFailure(keyWord, error);
			}
		};

		// Asks for the current page with 12 groups per page; the subscription ends when the
		// activity is destroyed, so no callback runs after that.
		mCircleService.getGroupsByTerms(keyWord, mPageableData.getCurrentPage(), 12, 1)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
		.subscribe(modelSubscriber);
	}
	
	private void getGroupsInfoSuccess(GroupPageInfo data, String keyWord, boolean isRefresh) {
		// Only a non-empty page advances the cursor; an empty or null result marks the last page,
		// which stops further load-more calls.
		if (data != null && data.getList() != null && data.getList().size() > 0) {
			mPageableData.setLastPage(false);
			mPageableData.setCurrentPage(mPageableData.getCurrentPage() + 1);

			if (isRefresh) {
				mList.clear();
				// A refresh rebuilds the list with a title item for the term first, so the list
				// holds one more entry than the page returned.
				mList.add(new CreateGroupsTitleItem(keyWord));
				mList.addAll(data.getList());
			}else {
				int start = mList.size();
				mList.addAll(data.getList());
				// The adapter's row positions include its header views, so the insert position is
				// shifted by their count; with no header, 13 entries already held and a 12-item
				// page, rows 13 to 24 are announced.
				mGroupsAdapter.notifyItemRangeInserted(start + mGroupsAdapter.getHeaderLayoutCount(), data.getList().size());
			}
		} else {
			mPageableData.setLastPage(true);
		}

		// The tips line and Next button are set only from a refresh response, so load-more pages
		// never change them.
		if (isRefresh && data != null) {
			mGroupsNameTips.setVisibility(View.VISIBLE);
			float pixT = data.getCreateGroupPixt();
			int createStatus = data.getStatus();
			// Status 0 is the only branch that enables Next; statuses 1, 2, 3 and 4 each show
			// their own tip, and any other status hides the tip.
			if (createStatus == 1) {
				mNextBtn.setEnabled(false);
				mGroupsNameTips.setText(getString(R.string.interest_groups_search_tips_existing, keyWord));
			} else if (createStatus == 2){
				mNextBtn.setEnabled(false);
				// The shown count is the response's created count plus one, used both to pick the
				// plural form and to fill it; a created count of 2 gives 3.
				int number = data.getCreateGroupCount() + 1;
				String count = getResources().getQuantityString(R.plurals.interest_groups_created_number, number, Integer.valueOf(number));
				mGroupsNameTips.setText(getString(R.string.interest_groups_search_tips_not_enough, count, FormatUtils.formatPIXT(pixT)));
			} else if (createStatus == 3) {
				mNextBtn.setEnabled(false);
				mGroupsNameTips.setText(getString(R.string.interest_grpups_search_tips_limit, FormatUtils.formatPIXT(pixT)));
			} else if (createStatus == 0) {
				mNextBtn.setEnabled(true);
				int number = data.getCreateGroupCount() + 1;
				String count = getResources().getQuantityString(R.plurals.interest_groups_created_number, number, Integer.valueOf(number));
				String content = getString(R.string.interest_groups_search_tips_create, FormatUtils.formatPIXT(pixT), count, keyWord);
				SpannableStringBuilder spn = new SpannableStringBuilder(content);
				// Colours the first occurrence of the term in the formatted tip with the mention
				// colour and no underline; if the term does not appear, the plain text is shown.
				int keyStart = content.indexOf(keyWord);
				int keyEnd = keyStart + keyWord.length();
				if (keyStart != -1) {
					UnderlineSpan span = new UnderlineSpan() {
						@Override
						public void updateDrawState(TextPaint ds) {
							ds.setColor(ContextCompat.getColor(CreateGroupsNameActivity.this, R.color.mention_color));
							ds.setUnderlineText(false);
						}
					};
					spn.setSpan(span, keyStart, keyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				mGroupsNameTips.setText(spn);
			} else if (createStatus == 4) {
				mNextBtn.setEnabled(false);
				mGroupsNameTips.setText(R.string.response_error_code_206);
			} else {
				mNextBtn.setEnabled(false);
				mGroupsNameTips.setVisibility(View.GONE);
			}
				
			mGroupsAdapter.setKeyWord(keyWord);
			// An empty result page on a refresh clears the list before handing it to the adapter,
			// so the no-content view below is shown.
			if (data.getList() != null && data.getList().size() > 0) {
				mGroupsAdapter.setNewData(mList);
			}else {
				mList.clear();
				mGroupsAdapter.setNewData(mList);
			}
		}

		// Checked after every response, refresh or load-more, once the adapter data is set.
		if (mList.size() <= 0) {
			mGroupsAdapter.setEmptyView(mNoContentView);
		}
		if (mPageableData.isLastPage()) {
			mGroupsAdapter.loadMoreEnd();
		}else {
			mGroupsAdapter.loadMoreComplete();
		}
	}

	private void getGroupsInfoFailure(String keyWord, String error) {
		mGroupsAdapter.setKeyWord(keyWord);
		// Rebinding the held list restores any rows loaded before the failure; with none, the
		// network error view offers a retry, otherwise only the load-more footer reports the
		// failure.
		mGroupsAdapter.setNewData(mList);

		if (mList.size() <= 0) {
			mGroupsAdapter.setEmptyView(mNetErrorView);
		} else {
			mGroupsAdapter.loadMoreFail();
		}
		// An invalid-token error also goes to session expiry handling, after the list is updated.
		if (ResponseCode.isInValidToken(error)){
			SessionHelper.tokenExpired(this, null);
		}
	}

	void onClick(View view) {
		if (view.getId() == R.id.setting_groups_name_commit) {
			final String name = etInputName.getText().toString().trim();
			// A blank name does nothing; otherwise the build screen opens only once the session
			// check runs its callback.
			if (TextUtils.isEmpty(name)) {
				return;
			}
			SessionHelper.isSessionOpened(this, () -> {
				Intent intent = GroupsBuildActivity.genIntent(CreateGroupsNameActivity.this,name);
				startActivityForResult(intent, REQUEST_EDIT_GROUPS_CODE);
			});
		}
	}

	@Override
	public void onChangePopularBtnClick() {

	}

	@Override
	public void onRecommendMoreBtnClick() {

	}

	@Override
	public void onGroupsItemClick(boolean isRecommend, InterestGroups detail) {
		Intent intent = CircleDetailActivity.generateIntent(this, detail, "");
		startActivity(intent);
	}

	@Override
	public void onFollowUserClick(final InterestGroups data, final int pos) {
		SessionHelper.isSessionOpened(this, () -> {
			joinCircle(data, pos);
		});
		// Logged on every follow click, outside the session callback, so it is recorded even when
		// no join starts.
		AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "From", "CircleCreate");
	}

	@Override
	public void onGroupsWorkItemClick(DiscoverHotspot discoverItem) {

	}

	private void joinCircle(final InterestGroups detail, final int pos) {
		mDialog.show();
		mCircleService.joinInterestGroups(detail.getGroupName()).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
				.subscribe(new ModelSubscriber<AccountInfo>() {
					@Override
					public void onSuccess(AccountInfo data) {
						mDialog.dismiss();
						joinInterestGroupsSuccess(detail, pos);
					}

					@Override
					public void onFailure(String error) {
						mDialog.dismiss();
						joinInterestGroupsFailed(error);
					}
				});
	}

	private void joinInterestGroupsSuccess(InterestGroups detail, int position) {
		// On success the row is updated locally, marking membership and adding one to the member
		// count instead of refetching, and the event lets other subscribers update their copy of
		// the group.
		detail.setMember(true);
		detail.setAccountCount(detail.getAccountCount() + 1);
		mGroupsAdapter.notifyItemChanged(position);
		EventBus.getDefault().post(new RefreshUserCircleEvent(detail));
	}

	private void joinInterestGroupsFailed(String errorCode) {
		if (ResponseCode.isInValidToken(errorCode)) {
			SessionHelper.tokenExpired(this, null);
		} else {
			PixbeToastUtils.showToastByCode(this, errorCode);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Session result handling runs first for every result; a cancelled login closes this
		// screen.
		SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
			@Override
			public void onResultOk() {

			}

			@Override
			public void onResultCancel() {
				CreateGroupsNameActivity.this.finish();
			}

		});

		// From the build screen, result 1000 opens the new group's detail from the returned extra
		// and closes this screen, 1001 only closes it, and other codes leave it open.
		if(requestCode == REQUEST_EDIT_GROUPS_CODE) {
			if (resultCode == 1000){
				Intent intent = CircleDetailActivity.generateIntent(this, data.<InterestGroups>getParcelableExtra("result_groups_info"), "");
				startActivity(intent);
				finish();

			}else if (resultCode == 1001) {
				finish();
			}
		}
	}

	@Subscriber
	public void refreshUserCircle(RefreshUserCircleEvent event) {
		// Replaces the adapter's copy of the group with the event's detail, keeping joined state
		// and member count in step.
		mGroupsAdapter.replaceGroupInfo(event.getDetail());
	}
}
