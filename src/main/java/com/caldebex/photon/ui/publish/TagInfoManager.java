/*
 * Keeps each account's recently used publish tags as a JSON list in SPUtils under "recent_tag"
 * plus the account name, and keeps an in-memory copy for the current screen. getRecentTags reads
 * the stored list, removes duplicates, sorts it newest first and appends the result to
 * mRecentAddTags. savePublishTags merges new tags into the stored list and keeps at most 20.
 * removeTag edits only the in-memory list and reports it to the one registered listener.
 * unRegisterListener drops that listener and empties the in-memory list, so a screen should call
 * it when it goes away.
 */
package com.caldebex.photon.ui.publish;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.model.bean.token.Session;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TagInfoManager {

    /**
     * Lazily created singleton; getInstance is synchronized so two threads cannot both create it.
     */
    private static TagInfoManager mInstance;

    /**
     * In-memory tags filled by getRecentTags and trimmed by removeTag; they are never written back
     * to storage.
     */
    private List<TagInfo.Tag> mRecentAddTags = new ArrayList<>();

    /**
     * Only one listener is held; a second registerListener call replaces the first.
     */
    private OnTagInfoListener mListener;

    private Gson mGson;

    private TagInfoManager() {
        mGson = new Gson();
    }

    public static synchronized TagInfoManager getInstance() {
        if (mInstance == null) {
            mInstance = new TagInfoManager();
        }
        return mInstance;
    }

    public void registerListener(OnTagInfoListener listener) {
        this.mListener = listener;
    }

    /**
     * Besides dropping the listener, this clears the in-memory tags, so a later removeTag has
     * nothing to remove until getRecentTags runs again.
     */
    public void unRegisterListener() {
        if (mListener != null) {
            mListener = null;
        }
        if (mRecentAddTags.size() > 0) {
            mRecentAddTags.clear();
        }
    }

    /**
     * 获取最近保存的标签
     *
     * @return List<TagInfo.Tag>
     */
    public List<TagInfo.Tag> getRecentTags() {
        // Returns null when no account is available or the stored JSON parses to an empty list,
        // but returns an empty list when nothing is stored, so callers must handle both.
        // Duplicates are removed through a HashSet, so equality follows TagInfo.Tag's equals and
        // hashCode, and the set's order is then replaced by TagCompartor's order.
        List<TagInfo.Tag> recentTags = new ArrayList<>();
        String account = Session.tryToGetAccount();
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        String tagsJson = SPUtils.getInstance().getString("recent_tag" + account);
        if (TextUtils.isEmpty(tagsJson)) {
            return recentTags;
        } else {
            List<TagInfo.Tag> tags = mGson.fromJson(tagsJson, new TypeToken<List<TagInfo.Tag>>() {
            }.getType());
            if (tags == null || tags.size() == 0) {
                return null;
            }
            recentTags.addAll(tags);
            Set<TagInfo.Tag> tagSet = new HashSet<>();
            if (recentTags.size() > 0) {
                tagSet.addAll(recentTags);
            }
            List<TagInfo.Tag> publishTags = new ArrayList<>(tagSet);
            Collections.sort(publishTags, new TagCompartor());
            mRecentAddTags.addAll(publishTags);
            return publishTags;
        }
    }

    public void clearRecentTags() {
        String account = Session.tryToGetAccount();
        if (TextUtils.isEmpty(account)) {
            return;
        }
        SPUtils.getInstance().remove("recent_tag" + account);
    }

    /**
     * 保存最新的tags
     *
     * @param saveTags 最新的tag
     */
    public void savePublishTags(List<TagInfo.Tag> saveTags) {
        // For example, with 18 tags stored and 5 given, 2 of them already stored, the 2 stored
        // copies are dropped, 16 + 5 = 21 tags are merged and sorted, and only the first 20 are
        // written. When nothing is stored yet, the given list is written as is, with no sorting or
        // limit.
        String account = Session.tryToGetAccount();
        String tagsJson = SPUtils.getInstance().getString("recent_tag" + account);
        if (TextUtils.isEmpty(tagsJson)) {
            SPUtils.getInstance().put("recent_tag" + account, mGson.toJson(saveTags));
        } else {
            List<TagInfo.Tag> tags = mGson.fromJson(tagsJson, new TypeToken<List<TagInfo.Tag>>() {
            }.getType());
            List<TagInfo.Tag> mergedTags = new ArrayList<>();
            // Removes stored tags that the caller passes again, so the caller's copy is the one
            // kept in the merged list.
            Iterator<TagInfo.Tag> it = tags.iterator();
            while (it.hasNext()) {
                TagInfo.Tag tag = it.next();
                if (saveTags.contains(tag)) {
                    it.remove();
                }
            }
            mergedTags.addAll(tags);
            mergedTags.addAll(saveTags);
            Set<TagInfo.Tag> tagSet = new HashSet<>();
            if (mergedTags.size() > 0) {
                tagSet.addAll(mergedTags);
            }
            List<TagInfo.Tag> publishTags = new ArrayList<>(tagSet);
            Collections.sort(publishTags, new TagCompartor());
            String json;
            if (publishTags.size() > 20) {
                json = mGson.toJson(publishTags.subList(0, 20));
            } else {
                json = mGson.toJson(publishTags);
            }
            SPUtils.getInstance().put("recent_tag" + account, json);
        }
    }

    /**
     * Removes every in-memory tag whose name equals the given string, then sends the listener the
     * same list object the manager keeps editing.
     */
    public void removeTag(String tag) {
        Iterator<TagInfo.Tag> iterator = mRecentAddTags.iterator();
        while (iterator.hasNext()) {
            TagInfo.Tag recentTag = iterator.next();
            if (TextUtils.equals(tag, recentTag.getName())) {
                iterator.remove();
            }
        }
        if (mListener != null) {
            mListener.notifyTagInfoChanged(mRecentAddTags);
        }
    }

    public interface OnTagInfoListener {
        void notifyTagInfoChanged(List<TagInfo.Tag> tags);
    }

    /**
     * Puts o1 first only when its create time is larger; in every other case it returns 0.
     */
    public class TagCompartor implements Comparator<TagInfo.Tag> {

        @Override
        public int compare(TagInfo.Tag o1, TagInfo.Tag o2) {
            if (o1.getCreateTime() > o2.getCreateTime()) {
                return -1;
            }
            return 0;
        }
    }

}
