/*
 * Builds the network requests for creating, recreating, editing and managing interest groups, and
 * hands each one to a CircleService Retrofit proxy obtained from the repository manager. Create,
 * recreate and edit wrap their text arguments as plain-text multipart bodies beside the avatar
 * part. modifyGroupInfo leaves blank fields out instead of sending them. Label, member listing,
 * search, removal and invitation replies pass their arguments straight through. Only
 * updateGroupLabel sets threads and unwraps the response; every other method returns the raw
 * service Observable, so the caller picks schedulers and reads the BaseResponseBean itself.
 */
package com.caldebex.photon.model;

import android.app.Application;
import android.text.TextUtils;

import com.caldebex.photon.cnet.HandResultFunc;
import com.caldebex.photon.contract.InterestGroupsBuildContract;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.GroupLabelBean;
import com.caldebex.photon.model.bean.GroupMemberManageUser;
import com.caldebex.photon.model.bean.InterestGroups;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class InterestGroupsBuildModel extends BaseModel implements InterestGroupsBuildContract.Model {
	private Gson mGson;
	private Application mApplication;
	
	/**
	 * Receives its dependencies from the injector; the repository manager goes to BaseModel, which
	 * exposes it as mRepositoryManager for every request method below.
	 */
	@Inject
	public InterestGroupsBuildModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
		super(repositoryManager);
		this.mGson = gson;
		this.mApplication = application;
	}
	
	@Override
	public Observable<BaseResponseBean<InterestGroups>> createInterestGroups(MultipartBody.Part groupAvatar,
			String groupName, String description, String describeJson) {
		// Each text value becomes its own text/plain part so it can travel in one multipart
		// request together with the avatar file part.
		RequestBody groupNameBody = RequestBody.create(MediaType.parse("text/plain"), groupName);
		RequestBody descriptionBody = RequestBody.create(MediaType.parse("text/plain"), description);
		RequestBody describeBody = RequestBody.create(MediaType.parse("text/plain"), describeJson);
		// The channel part is always the fixed text "2"; callers cannot change it.
		RequestBody channelBody = RequestBody.create(MediaType.parse("text/plain"), "2");
		return mRepositoryManager.obtainRetrofitService(CircleService.class).createInterestGroups(groupAvatar,
				groupNameBody, descriptionBody, describeBody, channelBody);
	}
	
	@Override
	public Observable<BaseResponseBean<InterestGroups>> reCreateInterestGroups(MultipartBody.Part groupAvatar,
			String groupName, String description, String describeJson, int id) {
		RequestBody groupNameBody = RequestBody.create(MediaType.parse("text/plain"), groupName);
		RequestBody descriptionBody = RequestBody.create(MediaType.parse("text/plain"), description);
		RequestBody describeBody = RequestBody.create(MediaType.parse("text/plain"), describeJson);
		RequestBody channelBody = RequestBody.create(MediaType.parse("text/plain"), "2");
		// Same parts as createInterestGroups plus the group id as decimal text, e.g. id 15 becomes
		// the part "15".
		RequestBody groupIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id));
		return mRepositoryManager.obtainRetrofitService(CircleService.class).reCreateInterestGroups(groupAvatar,
				groupNameBody, descriptionBody, describeBody, channelBody, groupIdBody);
	}
	
	/**
	 * Sends the avatar plus three text parts and, unlike create and recreate, no channel part.
	 */
	@Override
	public Observable<BaseResponseBean<InterestGroups>> editorInterestGroups(MultipartBody.Part groupAvatar,
			String groupDescrib, String groupName, String describeJson) {
		RequestBody groupNameBody = RequestBody.create(MediaType.parse("text/plain"), groupDescrib);
		RequestBody descriptionBody = RequestBody.create(MediaType.parse("text/plain"), groupName);
		RequestBody describeBody = RequestBody.create(MediaType.parse("text/plain"), describeJson);
		return mRepositoryManager.obtainRetrofitService(CircleService.class).editorInterestGroups(groupAvatar,
				groupNameBody, descriptionBody, describeBody);
	}
	
	/**
	 * 修改小组信息
	 *
	 * @param uid           小组Id
	 * @param groupAvatar   小组头像文件
	 * @param groupName     小组名称
	 * @param describeJson  小组资料
	 * @param groupBulletin 小组公告
	 *
	 * @return 小组信息
	 */
	public Observable<BaseResponseBean<InterestGroups>> modifyGroupInfo(String uid, MultipartBody.Part groupAvatar,
			String groupName,
			String describeJson, String groupBulletin) {
		// Shorthand for the six-argument overload with sendMessage null, so no send-message part
		// is built.
		return modifyGroupInfo(uid, groupAvatar, groupName, describeJson, groupBulletin, null);
	}
	
	/**
	 * 修改小组信息
	 *
	 * @param uid           小组Id
	 * @param groupAvatar   小组头像文件
	 * @param groupName     小组名称
	 * @param describeJson  小组资料
	 * @param groupBulletin 小组公告
	 * @param sendMessage   群公告是否发送全员消息
	 *
	 * @return 小组信息
	 */
	public Observable<BaseResponseBean<InterestGroups>> modifyGroupInfo(String uid, MultipartBody.Part groupAvatar,
			String groupName,
			String describeJson, String groupBulletin, String sendMessage) {
		// The group id part is always built, unlike the optional fields below.
		RequestBody uidBody = RequestBody.create(MediaType.parse("text/plain"), uid);
		// Name and describeJson are wrapped only when TextUtils.isEmpty is false, so both null and
		// "" give a null body and the field is left out.
		RequestBody groupNameBody = !TextUtils.isEmpty(groupName) ? RequestBody.create(MediaType.parse("text/plain"),
				groupName) : null;
		RequestBody descriptionBody = !TextUtils.isEmpty(describeJson) ? RequestBody.create(MediaType.parse(
				"text/plain"), describeJson) : null;
		// The bulletin checks only for null: an empty string still becomes an empty text part,
		// while null leaves the bulletin out.
		RequestBody groupBulletinBody = groupBulletin != null ? RequestBody.create(MediaType.parse("text/plain"),
				groupBulletin) : null;
		// sendMessage follows the blank rule; calls through the five-argument overload always
		// arrive here with null.
		RequestBody sendMessageBody = !TextUtils.isEmpty(sendMessage) ? RequestBody.create(MediaType.parse(
				"text/plain"), sendMessage) : null;
		// Uses the six-part editorInterestGroups of the service, a different signature from the
		// four-part one used above.
		return mRepositoryManager.obtainRetrofitService(CircleService.class).editorInterestGroups(groupAvatar,
				groupNameBody, uidBody, descriptionBody, groupBulletinBody, sendMessageBody);
	}
	
	/**
	 * 添加群标签
	 *
	 * @param groupId 小组ID
	 * @param label   标签名字
	 *
	 * @return 标签结果
	 */
	public Observable<BaseResponseBean<GroupLabelBean>> addGroupLabel(String groupId, String label) {
		return mRepositoryManager.obtainRetrofitService(CircleService.class).addLabel(groupId, label);
	}
	
	/**
	 * 修改群标签
	 *
	 * @param groupId  小组ID
	 * @param labelIds 标签ID
	 *
	 * @return 标签结果
	 */
	public Observable<List<GroupLabelBean>> updateGroupLabel(String groupId, String labelIds) {
		// The only method here that chooses threads: the request runs on the io scheduler, results
		// arrive on the Android main thread, and HandResultFunc turns the response wrapper into
		// the bare label list the signature returns.
		return mRepositoryManager.obtainRetrofitService(CircleService.class).updateLabels(groupId, labelIds)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(new HandResultFunc<>());
	}
	
	
	/**
	 * 获取群成员管理信息
	 */
	public Observable<BaseResponseBean<PageInfo<GroupMemberManageUser>>> getGroupMemberManageInfo( String groupId,int page,int page_size){
		// page and page_size are forwarded unchanged; no bounds are checked here.
		return mRepositoryManager.obtainRetrofitService(CircleService.class).getGroupMemberManageInfo(groupId,page,page_size);
	}
	
	/**
	 * 删除群成员
	 */
	public Observable<BaseResponseBean<String>> deleteGroupMember(String accountId, String groupId){
		return mRepositoryManager.obtainRetrofitService(CircleService.class).deleteGroupMember(accountId,groupId);
	}
	
	/**
	 * 群组邀请成员的后续包含同意和拒绝
	 */
	public Observable<BaseResponseBean<String>> agreeGroupMember(String accountId, String groupId, int agree){
		// agree is forwarded as given; the service decides which values mean accept or reject.
		return mRepositoryManager.obtainRetrofitService(CircleService.class).agreeGroupMember(accountId,groupId,agree);
	}
	
	/**
	 * 搜索群成员
	 */
	public Observable<BaseResponseBean<PageInfo<GroupMemberManageUser>>> searchGroupMember(String groupId, String terms, int page, int pageSize) {
		// terms is neither trimmed nor checked for blank before the search request.
		return mRepositoryManager.obtainRetrofitService(CircleService.class).searchGroupMember(groupId,
				terms, page, pageSize);
	}
	
	@Override
	public void onDestroy() {
		// Lets BaseModel release its own state first, then drops the Gson and Application
		// references held since construction.
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}
}
