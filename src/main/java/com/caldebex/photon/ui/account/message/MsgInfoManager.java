/*
 * Keeps per-account message state for the message screens. It parses pushed message JSON, caches
 * fans and posts messages and read markers in SharedPreferences through SPUtils, and tells
 * registered listeners when something changed. Every stored key ends with the account from
 * Session.tryToGetAccount(), so each account has its own cache, and most methods do nothing or
 * return -1, null or an empty string when no account is available. parseMsgInfo takes one message
 * object or an array. It merges fans messages into the cached fans list and hands group-related
 * types to GroupApplyDotHelper and GroupNewPostHelper before notifying listeners. Listeners are
 * also notified on some session changes and after a message type is cleared.
 */
package com.caldebex.photon.ui.account.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.message.pojo.BaseMessage;
import com.caldebex.photon.ui.account.message.pojo.FansMessage;
import com.caldebex.photon.ui.account.message.pojo.MessageInfo;
import com.caldebex.photon.ui.account.message.pojo.PostsMessage;
import com.caldebex.photon.ui.groups.GroupApplyDotHelper;
import com.caldebex.photon.utils.GroupNewPostHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MsgInfoManager {
    /**
     * Entries stay until unRegisterListener removes them, so a holder should unregister when it
     * goes away, or it keeps receiving callbacks.
     */
    private List<MsgInfoListener> mListeners;
    private static MsgInfoManager msgInfoManager;
    private Context mContext;

    /**
     * Main-thread handler, so listener callbacks run on the UI thread whichever thread parsed the
     * message or received the session broadcast.
     */
    private Handler mHander = new Handler(Looper.getMainLooper());

    /**
     * Null is ignored; registering the same listener twice makes it get each notification twice,
     * since the list does not check for duplicates.
     */
    public void registerListener(MsgInfoListener msgInfoListener) {
        if (msgInfoListener != null) {
            mListeners.add(msgInfoListener);
        }
    }

    public void unRegisterListener(MsgInfoListener msgInfoListener) {
        mListeners.remove(msgInfoListener);
    }

    public void notifyMsgInfoChanged() {
        // postAtFrontOfQueue runs the loop ahead of other pending main-thread work, and the list
        // is read when the runnable runs, not when notification was requested.
        mHander.postAtFrontOfQueue(() -> {
            for (MsgInfoListener listener : mListeners) {
                listener.notifyMsgInfoChanged();
            }
        });
    }

    /**
     * Synchronized so concurrent first calls build a single instance; once it exists, the context
     * passed by later callers is ignored.
     */
    public static synchronized MsgInfoManager getInstance(Context context) {
        if (msgInfoManager == null) {
            msgInfoManager = new MsgInfoManager(context);
        }
        return msgInfoManager;
    }

    private MsgInfoManager(Context context) {
        // Holds the application context, so the long-lived singleton does not keep the caller's
        // activity alive.
        mContext = context.getApplicationContext();
        mListeners = new ArrayList<>();
        // Field initializers run before the constructor body, so mSessionReceiver is already built
        // here; it stays registered for as long as the instance exists.
        mSessionReceiver.registerReceiver(mContext);
    }

    private SessionChangedReceiver mSessionReceiver = new SessionChangedReceiver() {
        @Override
        public void onSessionChanged(Session session, int status) {
            // Only statuses 0, 1 and 5 trigger a refresh; any other status is ignored.
            if (status == 1 || status == 0 || status == 5) {
                notifyMsgInfoChanged();
            }
        }
    };

    public void parseMsgInfo(String msgJson) {
        if (TextUtils.isEmpty(msgJson)) {
            return;
        }
        // Everything below is stored under account-suffixed keys, so without an account there is
        // nowhere to put the result.
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) {
            return;
        }
        try {
            List<PostsMessage> postsMessageList = new ArrayList<>();
            List<FansMessage> fansMessageList = new ArrayList<>();
            List<BaseMessage> eventMessageList = new ArrayList<>();
            List<BaseMessage> composMsgList = new ArrayList<>();
            // nextValue reads only the first top-level JSON value to choose between the array and
            // object paths; any other top-level value skips both and just reaches the notification
            // below with empty lists.
            Object cookieObj = new JSONTokener(msgJson).nextValue();
            Gson mGson = new GsonBuilder().create();
            List<MessageInfo> messageInfoList = null;
            MessageInfo messageInfo = null;
            if (cookieObj instanceof JSONArray) {
                messageInfoList = mGson.fromJson(msgJson, new TypeToken<List<MessageInfo>>() {}.getType());
                for (MessageInfo msgInfo : messageInfoList) {
                    // parseMessage only adds to fansMessageList, for entries of type 2.
                    parseMessage(postsMessageList, fansMessageList, eventMessageList, msgInfo.getMessageType(), msgInfo.getMessageInfo(), mGson);
                }
                GroupApplyDotHelper.INSTANCE.parseList(messageInfoList);
            } else if (cookieObj instanceof JSONObject) {
                //单个消息
                messageInfo = mGson.fromJson(msgJson, MessageInfo.class);
                parseMessage(postsMessageList, fansMessageList, eventMessageList, messageInfo.getMessageType(), messageInfo.getMessageInfo(), mGson);
                // In the single-object path, type 6 and 7 messages also pass their raw JSON to the
                // group helpers; in the array path only GroupApplyDotHelper gets the whole list.
                if (messageInfo.getMessageType() == 6) {
                    GroupApplyDotHelper.INSTANCE.parseJson(msgJson);
                } else if (messageInfo.getMessageType() == 7) {
                    GroupNewPostHelper.INSTANCE.parseJson(msgJson);
                }
            }

            // The result holds cached plus new fans messages and is empty when this payload had
            // none, which skips the timestamp step.
            List<BaseMessage> persistMessages = persistFansMessage(fansMessageList, mGson);
            if (persistMessages.size() > 0) {
                Collections.sort(persistMessages, new ReverseOrderComparator());
                // After the ascending sort the last element is the newest: cached times 100 and
                // 300 plus a new 200 sort to 100, 200, 300, so 300 is offered, and it is stored
                // only if no timestamp is saved yet.
                persistLatestFansTimestamp(persistMessages.get(persistMessages.size() - 1).getCreateTime(), false);

            }

            notifyMsgInfoChanged();
        } catch (JSONException e) {
            // Either parse failure skips persisting and the listener notification.
            LogUtils.e("MsgInfoManager parse msg info error.");
        } catch (JsonSyntaxException e) {
            LogUtils.e("MsgInfoManager parse msg info error.");
            e.printStackTrace();
        }
    }

    public void persistLatestCommunityMsgId(long latestCommunityMsgId) {
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) {
            return;
        }
        String key = "latest_community_msg_id_prefix_long" + uniqueAccount;
        SPUtils.getInstance().put(key, latestCommunityMsgId);
        LogUtils.e("保存最后一条社区通知 的id  lasId = " + latestCommunityMsgId);
    }

    public void persistLatestPostsId(long latestPostMsgId, boolean forceUpdate) {
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) {
            return;
        }
        String key = "latest_pasts_msg_id_prefix_long" + uniqueAccount;
        // forceUpdate only appears in the log; the id is written either way.
        LogUtils.e("保存最后一条互动消息消息的id  lastPostId = " + latestPostMsgId + "force Update = " + forceUpdate);
        SPUtils.getInstance().put(key, latestPostMsgId);
    }

    public void saveLastPostMsgTime(long lastPostMsgTime) {
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) {
            return;
        }
        SPUtils.getInstance().put("new_msg_i_time" + uniqueAccount, lastPostMsgTime);
    }

    public void saveLastCommunityMsgTime(long lastCommMsgTime) {
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) {
            return;
        }
        SPUtils.getInstance().put("new_msg_c_time" + uniqueAccount, lastCommMsgTime);
    }

    /**
     * -1 marks "nothing stored", so a stored value of exactly -1 is treated as absent and gets
     * replaced by the next non-forced call.
     */
    public void persistLatestFansTimestamp(long timestamp, boolean forceUpdate) {
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) {
            return;
        }
        String key = "latest_fans_msg_timestamp_prefix_long" + uniqueAccount;
        if (forceUpdate) {
            SPUtils.getInstance().put(key, timestamp);
        } else {
            // only the first timestamp is kept unless an update is forced
            if (SPUtils.getInstance().getLong(key, -1) == -1) {
                SPUtils.getInstance().put(key, timestamp);
            }
        }
    }

    /**
     * Each of these three getters returns -1 when there is no account or nothing has been stored
     * for it yet.
     */
    public long getLatestFansTimestamp() {
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) {
            return -1;
        }
        return SPUtils.getInstance().getLong("latest_fans_msg_timestamp_prefix_long" + uniqueAccount, -1);
    }

    public long getLatestPostsMsgId() {
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) {
            return -1;
        }
        return SPUtils.getInstance().getLong("latest_pasts_msg_id_prefix_long" + uniqueAccount, -1);
    }

    public long getLatestCommunityMsgId() {
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) {
            return -1;
        }
        return SPUtils.getInstance().getLong("latest_community_msg_id_prefix_long" + uniqueAccount, -1);
    }

    /**
     * Merges the cached type-0 list with the new posts into a set, so duplicates collapse
     * according to the message classes' equals and hashCode, and writes the set back only when
     * there are new posts.
     */
    private List<BaseMessage> persistPostsMessage(List<PostsMessage> postsMessageList, Gson gson) {
        Set<BaseMessage> messageSet = new HashSet<>();
        String uniqueAccount = Session.tryToGetAccount();
        if (postsMessageList.size() > 0) {
            List<BaseMessage> cacheList = getMessageListByType(0);
            if (cacheList != null && cacheList.size() > 0) {
                messageSet.addAll(cacheList);
            }
            messageSet.addAll(postsMessageList);
            String persistMsg = gson.toJson(messageSet, new TypeToken<List<PostsMessage>>() {}.getType());
            SPUtils.getInstance().put("post_msg_prefix_" + uniqueAccount, persistMsg);
        }
        return new ArrayList<>(messageSet);
    }

    /**
     * Despite the name, both branches order by ascending createTime: times 300 and 100 compare as
     * 1, so 100 sorts first and the newest ends up last.
     */
    private class ReverseOrderComparator implements Comparator<BaseMessage> {
        @Override
        public int compare(BaseMessage baseMessage1, BaseMessage baseMessage2) {
            if (baseMessage1 instanceof FansMessage && baseMessage2 instanceof FansMessage) {
                FansMessage fansMessage1 = (FansMessage) baseMessage1;
                FansMessage fansMessage2 = (FansMessage) baseMessage2;
                if (fansMessage1.getCreateTime() > fansMessage2.getCreateTime()) {
                    return 1;
                } else if (fansMessage1.getCreateTime() < fansMessage2.getCreateTime()) {
                    return -1;
                } else {
                    return 0;
                }
            } else if (baseMessage1 instanceof PostsMessage && baseMessage2 instanceof PostsMessage) {
                PostsMessage postsMessage1 = (PostsMessage) baseMessage1;
                PostsMessage postsMessage2 = (PostsMessage) baseMessage2;
                if (postsMessage1.getCreateTime() > postsMessage2.getCreateTime()) {
                    return 1;
                } else if (postsMessage1.getCreateTime() < postsMessage2.getCreateTime()) {
                    return -1;
                } else {
                    return 0;
                }
            }
            // A pair of different message kinds compares as equal, so a mixed list keeps no
            // defined order across the kinds.
            return 0;
        }
    }

    /**
     * Same merge as for posts but under the fans key; the returned list comes from a HashSet, so
     * its order is undefined and callers must sort it themselves.
     */
    private List<BaseMessage> persistFansMessage(List<FansMessage> fansMessageList, Gson gson) {
        String uniqueAccount = Session.tryToGetAccount();
        Set<BaseMessage> messageSet = new HashSet<>();
        if (fansMessageList.size() > 0) {
            List<BaseMessage> cacheList = getMessageListByType(2);
            if (cacheList != null && cacheList.size() > 0) {
                messageSet.addAll(cacheList);
            }
            messageSet.addAll(fansMessageList);
            String key = "fans_msg_prefix_" + uniqueAccount;
            String persistMsg = gson.toJson(messageSet, new TypeToken<List<FansMessage>>() {}.getType());
            SPUtils.getInstance().put(key, persistMsg);
        }
        return new ArrayList<>(messageSet);
    }

    /**
     * Returns null without an account, and otherwise a list that is empty for types other than 0
     * and 2 or when nothing is cached.
     */
    public List<BaseMessage> getMessageListByType(int msgType) {
        List<BaseMessage> msgList = null;
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) {
            return null;
        }
        Gson gson = new GsonBuilder().create();
        msgList = new ArrayList<>();
        if (msgType == 2) {
            String msgJson = SPUtils.getInstance().getString("fans_msg_prefix_" + uniqueAccount, null);
            if (!TextUtils.isEmpty(msgJson)) {
                try {
                    List<FansMessage> cacheMsgList = gson.fromJson(msgJson, new TypeToken<List<FansMessage>>() {}.getType());
                    msgList.addAll(cacheMsgList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (msgType == 0) {
            String msgJson = SPUtils.getInstance().getString("post_msg_prefix_" + uniqueAccount, null);
            if (!TextUtils.isEmpty(msgJson)) {
                try {
                    List<PostsMessage> cacheMsgList = gson.fromJson(msgJson, new TypeToken<List<PostsMessage>>() {}.getType());
                    msgList.addAll(cacheMsgList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return msgList;
    }

    /**
     * Only type 2 produces an entry; type 0 and unknown types are dropped. A Gson failure loses
     * just that one entry and leaves the rest of the array to be parsed.
     */
    private void parseMessage(List<PostsMessage> postsMessageList, List<FansMessage> fansMessageList, List<BaseMessage> eventList, int messageType, JsonObject messageInfoJson, Gson gson) {
        switch (messageType) {
            case 0:
                break;
            case 2:
                try {
                    FansMessage fansMessage = gson.fromJson(messageInfoJson, FansMessage.class);
                    fansMessageList.add(fansMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void parseEventMessage(int messageType, JsonObject messageInfoJson, Gson gson, List<BaseMessage> eventList) {
    }

    public boolean hasNewMsgI() {
        String uniqueAccount = Session.tryToGetAccount();
        // Without an account the flag is read from the key with no suffix.
        if (TextUtils.isEmpty(uniqueAccount)) uniqueAccount = "";
        return SPUtils.getInstance().getBoolean("has_new_msg_i" + uniqueAccount, false);
    }

    public boolean hasNewMsgE() {
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) uniqueAccount = "";
        return SPUtils.getInstance().getBoolean("has_new_msg_e" + uniqueAccount, false);
    }

    public boolean hasNewMsgC() {
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) uniqueAccount = "";
        return SPUtils.getInstance().getBoolean("has_new_msg_c" + uniqueAccount, false);
    }

    //获取最后一条posts消息内容
    public String getLastPostMsgJson() {
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) {
            return "";
        }
        // Also empty after clearMessageByMsgType(0), which overwrites this key with an empty
        // string.
        return SPUtils.getInstance().getString("post_msg_prefix_" + uniqueAccount, "");
    }

    // clears the stored messages or unread flag of the given type
    public void clearMessageByMsgType(int msgType) {
        String uniqueAccount = Session.tryToGetAccount();
        if (TextUtils.isEmpty(uniqueAccount)) {
            return;
        }
        if (msgType == 0) {
            SPUtils.getInstance().put("post_msg_prefix_" + uniqueAccount, "");
            LogUtils.e("clearMessageByMsgType() put(PreferenceConstants.HAS_NEW_MSG_I + uniqueAccount, false)");
            SPUtils.getInstance().put("has_new_msg_i" + uniqueAccount, false);
        } else if (msgType == 2) {
            SPUtils.getInstance().put("fans_msg_prefix_" + uniqueAccount, "");
        } else if (msgType == 1) {
            SPUtils.getInstance().put("has_new_msg_c" + uniqueAccount, false);
        }
        // Listeners are notified for every type, including values that matched no branch above.
        notifyMsgInfoChanged();
    }


    public interface MsgInfoListener {
        void notifyMsgInfoChanged();
    }
}
