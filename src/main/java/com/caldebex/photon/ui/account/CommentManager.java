/*
 * Keeps comments the user has posted but the server has not yet answered, sends them to the
 * server, and patches comment trees when comment events arrive. comment() posts the starting event
 * and records the comment in three pending lookups, keyed by author and permlink or by topic. It
 * then sends the request off the main thread with retries. On success or failure the matching
 * callback drops the pending record under the same lock and posts a result event. Screens pass
 * each event and their post to handleCommentChanged, and mix pending comments into server pages
 * through reDuplicatedMerge, getLocalChilds and isLocalData; init must run first, since it creates
 * the service and the collections.
 */
package com.caldebex.photon.ui.account;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.RetryBackoffWithDelay;
import com.caldebex.photon.event.CommentEvent;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ICommentItem;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class CommentManager {

    public static final String TAG = "CommentManager";
    /**
     * Created lazily on the first getInstance call without locking; its fields stay null until
     * init runs.
     */
    private static CommentManager sInstance;

    private HomeService mHomeService;
    //comment发帖的local状态都在这里处理.
    private List<Comment> mLocalCommentLists;
    /**
     * Pending comments by author-permlink key; getComment and isLocalData read this.
     */
    private Map<String, Comment> mLocalComments;
    /**
     * Pending comments grouped by their topic key, newest first.
     */
    private Map<String, ArrayList<Comment>> mChildLocalComments;
    private AppComponent mAppComponent;

    /**
     * Guards the three pending collections across comment and its result callbacks.
     */
    private Object lockObject = new Object();

    private CommentManager() {

    }

    public static CommentManager getInstance() {
        if (sInstance == null) {
            sInstance = new CommentManager();
        }
        return sInstance;
    }

    public void init(PhotonApplication application) {
        mAppComponent = application.getAppComponent();
        mHomeService = application.getAppComponent().repositoryManager().obtainRetrofitService(HomeService.class);
        mLocalCommentLists = new ArrayList<>();
        mLocalComments = new HashMap<>();
        mChildLocalComments = new HashMap<>();
    }

    /**
     * Joins the two parts with a hyphen, so author alice and permlink p1 give alice-p1; a null
     * part becomes the text null.
     */
    private String getCacheKey(String author, String permlink) {
        return author + "-" + permlink;
    }

    public void comment(Comment comment, CommentEvent sourceEvent) {
        // The starting event goes out before the duplicate check, so listeners receive it even for
        // a comment that is already pending.
        EventBus.getDefault().post(sourceEvent);

        synchronized (lockObject) {

            String topicAuthor = comment.getTopicAuthor();
            String topicPermlink = comment.getTopicPermlink();

            // A comment already pending, judged by list equality, is neither recorded again nor
            // resent.
            int index = mLocalCommentLists.indexOf(comment);
            if (index >= 0) {
                LogUtils.eTag(TAG, "Why you comment twice." + comment.getPermlink());
                return;
            }

            mLocalCommentLists.add(comment);
            mLocalComments.put(getCacheKey(comment.getAuthor(), comment.getPermlink()), comment);

            String topicKey = getCacheKey(topicAuthor, topicPermlink);
            ArrayList<Comment> childsList = mChildLocalComments.get(topicKey);
            if (childsList == null) {
                childsList = new ArrayList<>();
                mChildLocalComments.put(topicKey, childsList);
            }
            // Inserted at index 0 so that each topic's list runs newest first.
            childsList.add(0, comment);

            String parentAuthor;
            String parentPermlink;

            // A reply whose parent is the topic itself is sent with a null parent, and only
            // replies to another comment name their parent; with topic bob-t1, parent bob-t1 sends
            // nulls, while parent carol-c2 sends carol and c2.
            if (!TextUtils.equals(getCacheKey(comment.getParentAuthor(), comment.getParentPermlink()),
                    getCacheKey(topicAuthor, topicPermlink))) {
                parentAuthor = comment.getParentAuthor();
                parentPermlink = comment.getParentPermlink();
            } else {
                parentAuthor = null;
                parentPermlink = null;
            }

            // Signatures are sent as JSON, or as an empty string when there are none.
            String commentSign = comment.getSigns() != null && comment.getSigns().size() > 0 ? mAppComponent.gson().toJson(comment.getSigns()) : "";

            Observable<BaseResponseBean<Comment>> observable = mHomeService.commentPost(comment.getAuthor(), topicAuthor, topicPermlink, comment.getPermlink(), comment.getBody(),
                    parentAuthor, parentPermlink, commentSign);
            // The request runs on the io scheduler and results come back on the main thread; it is
            // started inside the lock, but the callbacks run later and take the lock again.
            observable.retryWhen(new RetryBackoffWithDelay(5, 30))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModelSubscriber<Comment>() {
                        @Override
                        public void onSuccess(Comment data) {
                            onCommentSuccess(comment, data, sourceEvent);
                            System.out.println("#####comment success body:" + data.getBody());
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            onCommentFailure(comment, errorCode, sourceEvent);
                            System.out.println("#####comment failure body:" + comment.getBody() + ",errorCode:" + errorCode);
                        }
                    });
        }
    }

    //如果过出现分页重复数据问题，那么会出现localDatas【N】和posts里面都有的情况。
    public ArrayList<Comment> reDuplicatedMerge(ArrayList<Comment> posts, ArrayList<Comment> localList) {
        // Drops from localList every comment whose author-permlink key already appears in posts,
        // then prepends the survivors to posts in their order and returns them; posts [B, C] with
        // local [A, B] become posts [A, B, C] and return [A]. posts is changed in place, and with
        // empty posts every local comment is prepended unfiltered.
        if (posts.size() != 0) {//如果没有数据，则不需要去掉local中重复的数据.
            ArrayList<Comment> newLocal = new ArrayList<>();
            for (Comment local : localList) {
                boolean isAdd = true;
                for (Comment post : posts) {
                    if (TextUtils.equals(getCacheKey(post.getAuthor(), post.getPermlink()), getCacheKey(local.getAuthor(), local.getPermlink()))) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    newLocal.add(local);
                }
            }
            localList = newLocal;
        }

        posts.addAll(0, localList);
        return localList;
    }

    public Comment getComment(String author, String permlink) {
        // Returns null when the comment is not pending.
        return mLocalComments.get(getCacheKey(author, permlink));
    }

    public ArrayList<Comment> getLocalChilds(String topicAuthor, String topicPermlink) {
        // Returns the live internal list, or null if nothing was ever pending for that topic;
        // callers that change it change the manager's state.
        return mChildLocalComments.get(getCacheKey(topicAuthor, topicPermlink));
    }

    public boolean isLocalData(Comment comment) {
        // True only from comment() until its success or failure callback removes the entry.
        return getComment(comment.getAuthor(), comment.getPermlink()) != null ? true : false;
    }

    private void onCommentSuccess(Comment local, Comment post, CommentEvent event) {
        //这里消除相应的local数据.
        synchronized (lockObject) {
            // All three records are cleared; a missing child-list entry is only logged.
            mLocalCommentLists.remove(local);
            mLocalComments.remove(getCacheKey(local.getAuthor(), local.getPermlink()));
            List<Comment> correctComments = mChildLocalComments.get(getCacheKey(local.getTopicAuthor(), local.getTopicPermlink()));
            if (correctComments != null && correctComments.size() > 0) {
                if (!correctComments.remove(local)) {
                    LogUtils.eTag(TAG, "why the child local comments don't have this item:" + local.getPermlink());
                }
            } else {
                LogUtils.eTag(TAG, "why the child local comments don't have this item:" + local.getPermlink());
            }

            // type 2: comment succeeded
            CommentEvent successEvent = new CommentEvent(local, post, CommentEvent.TYPE_COMMENTED, event.getSender());
            // The result event carries both the local and the server comment, and the sender and
            // post identity are copied from the starting event.
            successEvent.setPostPermlink(event.getPostPermlink());
            successEvent.setPostAuthor(event.getPostAuthor());
            EventBus.getDefault().post(successEvent);
        }

    }

    private void onCommentFailure(Comment comment, String errorCode, CommentEvent event) {
        //这里发送通知修改相应的local数据，状态改为failure.
        synchronized (lockObject) {
            // Failure clears the list and map entries but leaves the comment in its topic's child
            // list, so getLocalChilds still returns it.
            mLocalCommentLists.remove(comment);
            mLocalComments.remove(getCacheKey(comment.getAuthor(), comment.getPermlink()));

            // type 4: comment failed
            CommentEvent commentEvent = new CommentEvent(comment, CommentEvent.TYPE_COMMENT_ERROR, event.getSender());
            commentEvent.setErrorCode(errorCode);
            commentEvent.setPostAuthor(event.getPostAuthor());
            commentEvent.setPostPermlink(event.getPostPermlink());
            EventBus.getDefault().post(commentEvent);
        }
    }

    /**
     * Applies one comment event to post's reply tree in place, then runs onCompletedAction. A
     * starting event inserts the pending comment, and an error event changes nothing. Any other
     * event finds the server comment by key among the replies and their replies, then removes it
     * for a delete and replaces it otherwise.
     */
    public void handleCommentChanged(CommentEvent event, ICommentItem post, Runnable onCompletedAction) {
        // type 0: comment begins (local data)
        if (event.getType() == CommentEvent.TYPE_COMMENT) {
            Comment localData = event.getComment();
            ArrayList<Comment> searchReplies = null;
            boolean isTopLevel = false;

            String topicKey = getCacheKey(localData.getTopicAuthor(), localData.getTopicPermlink());
            //这里首先去搜索post，如果和这个item一致，那么，该item是一级：否则，只需要去搜索所有的childs中和topic一致的进行处理.
            if (TextUtils.equals(topicKey, getCacheKey(post.getAuthor(), post.getPermlink()))) {
                isTopLevel = true;
                searchReplies = post.getReplies();
                if (searchReplies == null) {
                    searchReplies = new ArrayList<>();
                    post.setReplies(searchReplies);
                }
            } else {
                if (post.getReplies() != null && post.getReplies().size() > 0) {
                    replies:
                    for (Comment comment : post.getReplies()) {
                        if (TextUtils.equals(topicKey, getCacheKey(comment.getAuthor(), comment.getPermlink()))) {
                            searchReplies = comment.getReplies();
                            if (searchReplies == null) {
                                searchReplies = new ArrayList<>();
                                comment.setReplies(searchReplies);
                            }
                            break replies;
                        }
                    }
                } else {
                    LogUtils.eTag(TAG, "Why the replies is null, this comment can't found the parent" + localData.getPermlink() + "|post:" + post.getPermlink());
                }

            }

            if (searchReplies != null) {
                boolean isNewData = true;
                // Skips the insert when a reply with the same author and permlink is already
                // present, so repeated starting events add it only once.
                for (Comment comment : searchReplies) {
                    if (TextUtils.equals(comment.getPermlink(), localData.getPermlink()) && TextUtils.equals(comment.getAuthor(), localData.getAuthor())) {
                        isNewData = false;
                        break;
                    }
                }

                if (isNewData) {
                    if (isTopLevel) {
                        // Only a DiscoverHotspot keeps a reply count, and only direct replies
                        // raise it.
                        if( post instanceof DiscoverHotspot){
                            DiscoverHotspot hotspot = (DiscoverHotspot)post;
                            int num = hotspot.getRepliesNum();
                            hotspot.setRepliesNum(num + 1);
                        }
                    }
                    searchReplies.add(0, localData);
                }
            }

        } else if (event.getType() != CommentEvent.TYPE_COMMENT_ERROR) {

            Comment serverData = event.getServerComment();

            if (post.getReplies() != null && post.getReplies().size() != 0) {

                int parentIndex = -1;

                ArrayList<Comment> postReplies = null;

                if (post.getReplies() != null && post.getReplies().size() > 0) {
                    String serverKey = getCacheKey(serverData.getAuthor(), serverData.getPermlink());
                    // The inner break ends only the second-level loop, so the scan goes on through
                    // later first-level replies and a later match overrides an earlier one; a
                    // first-level match stops the scan.
                    for (int i = 0; i < post.getReplies().size(); i++) {
                        Comment firstComment = post.getReplies().get(i);
                        if (TextUtils.equals(serverKey, getCacheKey(firstComment.getAuthor(), firstComment.getPermlink()))) {
                            parentIndex = i;
                            postReplies = post.getReplies();
                            break;
                        }

                        List<Comment> secondComments = firstComment.getReplies();
                        if (secondComments != null && secondComments.size() > 0) {
                            for (int j = 0; j < firstComment.getReplies().size(); j++) {
                                Comment secondComment = firstComment.getReplies().get(j);
                                if (TextUtils.equals(serverKey, getCacheKey(secondComment.getAuthor(), secondComment.getPermlink()))) {
                                    parentIndex = j;
                                    postReplies = firstComment.getReplies();
                                    break;
                                }
                            }
                        }
                    }
                }

                if (postReplies != null && parentIndex >= 0) {
                    // type 1: comment deleted
                    if (event.getType() == CommentEvent.TYPE_DELETE) {
                        // parentIndex is an index within postReplies, which may be the reply list
                        // of a first-level comment.
                        postReplies.remove(parentIndex);
                    } else {
                        postReplies.set(parentIndex, serverData);
                    }
                }

            } else {
                //如果这条评论的parent都找不到，那么数据更新有异常。
                LogUtils.eTag("Post replies is null, maybe is not this post:" + serverData.getParentPermlink());
                // This early return also skips onCompletedAction.
                return;
            }
        } else {
            //如果是comment failure事件,那么还是直接skip
        }

        // Reached for starting, error and update events alike, but not when the post has no
        // replies.
        if (onCompletedAction != null) {
            onCompletedAction.run();
        }
    }
}
