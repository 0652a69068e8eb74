/*
 * Builds intents for and starts the user's own home page, a guest's home page, HomeActivity, and
 * the picture or video editor used to publish works. Screens that report back are started with
 * startActivityForResult under the request codes declared here, and LoginHelper and SessionHelper
 * use the sign-in code for their own flow. The launchWorkEditorActivity overloads check only the
 * first picked media item to choose the target. Pictures go to PublishPictureActivity, wrapped one
 * by one in ImageItem, while videos go to NewVideoEditorAct as the raw list.
 */
package com.caldebex.photon.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.event.DiscoverEvent;
import com.caldebex.photon.ui.account.homepage.GuestHomePageActivity;
import com.caldebex.photon.ui.account.homepage.MyHomePageActivity;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.activity.PublishPictureActivity;
import com.caldebex.photon.ui.editor.ImageItem;
import com.caldebex.photon.ui.media.IWorkItem;
import com.caldebex.photon.ui.media.video.editor.NewVideoEditorAct;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class ActivityHelper {
    /**
     * Request codes that onActivityResult handlers compare against; SessionHelper treats
     * REQUEST_CODE_LAUNCH_SIGNIN as the default sign-in code, so changing a value changes which
     * results those handlers accept.
     */
    public final static int REQUEST_CODE_LAUNCH_SIGNIN = 1000;
    public final static int REQUEST_CODE_LAUNCH_PERSONAL_HOME = 1001;
    public final static int REQUEST_CODE_LAUNCH_GUEST_HOME = 1002;
    public final static int REQUEST_CODE_LOGIN_PASSWORD = 1003;
    public final static int REQUEST_CODE_REGISTER = 1004;
    public final static int REQUEST_CODE_LOGIN_OR_REGISTER = 1005;
    public final static int REQUEST_CODE_LAUNCH_AI_DETAIL = 1006;
    public final static int REQUEST_CODE_IS_JOIN = 390;


    /**
     * Opens the signed-in user's home page for a result under REQUEST_CODE_LAUNCH_PERSONAL_HOME,
     * passing 0 and 0 to genIntent.
     */
    public static void launchHomePage(Activity activity) {
        activity.startActivityForResult(MyHomePageActivity.genIntent(activity, 0, 0), REQUEST_CODE_LAUNCH_PERSONAL_HOME);
    }

    /**
     * Uses the same request code as launchHomePage, so a result handler cannot tell the two apart;
     * only the second genIntent argument differs (1 instead of 0).
     */
    public static void launchHomePageForwardTab(Activity activity) {
        activity.startActivityForResult(MyHomePageActivity.genIntent(activity, 1, 0), REQUEST_CODE_LAUNCH_PERSONAL_HOME);
    }


    /**
     * The visited account's details go straight into GuestHomePageActivity.genIntent, and the
     * result returns under REQUEST_CODE_LAUNCH_GUEST_HOME.
     */
    public static void launchGuestHomePage(Activity activity, String uniqueAccount, String headerUrl, String headerDcSn, String nickName) {
        activity.startActivityForResult(GuestHomePageActivity.genIntent(activity, uniqueAccount, headerUrl, headerDcSn, nickName), REQUEST_CODE_LAUNCH_GUEST_HOME);
    }

    public static void launchHomeActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes every activity stacked above an existing HomeActivity
        // in the task, so going home drops those screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void launchHomeActivityToHomePage(Context context) {
        DiscoverEvent event = new DiscoverEvent();
        event.setCurrentTab(DiscoverEvent.TAB_HOT);
        // The hot-tab event is posted before HomeActivity starts, so subscribers already
        // registered receive it first; SessionHelper.startHomeActivity repeats these same steps.
        EventBus.getDefault().post(event);
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The editor always receives EXTRA_TAG_CAN_DEL false here. An empty list throws
     * IndexOutOfBoundsException at get(0), a list mixing pictures and videos goes entirely to the
     * editor chosen by its first item, and a first item that is neither image nor video starts
     * nothing.
     */
    public static void launchWorkEditorActivity(Activity activity, String uploadFrom, String tagName, String recommendTags, ArrayList<Item> targetItems, String activityId, boolean individualContest) {
        final Item mediaItem = targetItems.get(0);
        if (mediaItem.isImage()) {
            // The picture publisher works on ImageItem wrappers, so each picked Item is wrapped
            // with setOriginItem, keeping the original order.
            ArrayList imageItems = new ArrayList<>();
            for (Item originImage : targetItems) {
                ImageItem imageItem = new ImageItem();
                imageItem.setOriginItem(originImage);
                imageItems.add(imageItem);
            }
            Intent intent = PublishPictureActivity.getIntent(activity,
                    uploadFrom,
                    tagName,
                    recommendTags,
                    imageItems,
                    activityId,
                    individualContest);
            intent.putExtra("EXTRA_TAG_CAN_DEL", false);
            activity.startActivity(intent);
        } else if (mediaItem.isVideo()) {
            Intent intent = NewVideoEditorAct.getIntent(activity,
                    uploadFrom,
                    tagName,
                    recommendTags,
                    targetItems,
                    activityId,
                    individualContest);
            intent.putExtra("EXTRA_TAG_CAN_DEL", false);
            activity.startActivity(intent);
        }
    }

    /**
     * The caller decides through canDelTag whether the preset tag may be removed. When the first
     * item is neither image nor video, a short toast shows its mime type and no editor starts.
     */
    public static void launchWorkEditorActivity(Activity activity, String uploadFrom, String tagName, String groupName, String groupNickName, String bannerId, boolean canDelTag,
                                                ArrayList<Item> targetItems) {
        final Item mediaItem = targetItems.get(0);
        if (mediaItem.isImage()) {
            ArrayList imageItems = new ArrayList<>();
            for (Item originImage : targetItems) {
                ImageItem imageItem = new ImageItem();
                imageItem.setOriginItem(originImage);
                imageItems.add(imageItem);
            }
            // The argument order differs between the two editors: PublishPictureActivity takes
            // group name and nickname before tagName, while NewVideoEditorAct takes tagName first.
            Intent intent = PublishPictureActivity.getIntent(activity,
                    uploadFrom,
                    groupName,
                    groupNickName,
                    tagName,
                    bannerId,
                    imageItems);
            intent.putExtra("EXTRA_TAG_CAN_DEL", canDelTag);
            activity.startActivity(intent);
        } else if (mediaItem.isVideo()) {
            Intent intent = NewVideoEditorAct.getIntent(activity,
                    uploadFrom,
                    tagName,
                    groupName,
                    groupNickName,
                    bannerId,
                    targetItems);
            intent.putExtra("EXTRA_TAG_CAN_DEL", canDelTag);
            activity.startActivity(intent);
        } else {
            PixbeToastUtils.showShort("未知格式 " + mediaItem.mimeType);
        }
    }

    /**
     * Both editors receive an empty string as bannerId, and only the picture publisher also gets
     * EXTRA_TAG_CAN_SELECTED_GROUP; an unknown media type starts nothing and shows no toast.
     */
    public static void launchWorkEditorActivity(Activity activity, String uploadFrom, String tagName, String groupName, String groupNickName,
                                                boolean canDelTag, boolean canSelectGroup,
                                                ArrayList<Item> targetItems) {
        final Item mediaItem = targetItems.get(0);
        if (mediaItem.isImage()) {
            ArrayList imageItems = new ArrayList<>();
            for (Item originImage : targetItems) {
                ImageItem imageItem = new ImageItem();
                imageItem.setOriginItem(originImage);
                imageItems.add(imageItem);
            }
            Intent intent = PublishPictureActivity.getIntent(activity,
                    uploadFrom,
                    groupName,
                    groupNickName,
                    tagName,
                    "",
                    imageItems);
            intent.putExtra("EXTRA_TAG_CAN_DEL", canDelTag);
            intent.putExtra("EXTRA_TAG_CAN_SELECTED_GROUP", canSelectGroup);
            activity.startActivity(intent);
        } else if (mediaItem.isVideo()) {
            Intent intent = NewVideoEditorAct.getIntent(activity,
                    uploadFrom,
                    tagName,
                    groupName,
                    groupNickName,
                    "",
                    targetItems);
            intent.putExtra("EXTRA_TAG_CAN_DEL", canDelTag);
            activity.startActivity(intent);
        }
    }

    public static void launchWorkEditorActivity(Activity activity, String uploadFrom, String tagName, String groupName, String groupNickName, ArrayList<Item> targetItems) {
        // Delegates with a null bannerId and canDelTag true, so this path also shows the
        // unknown-format toast.
        launchWorkEditorActivity(activity, uploadFrom, tagName, groupName, groupNickName, null, true, targetItems);
    }

    /**
     * The items are already IWorkItem instances, so there is no ImageItem wrapping and no
     * media-type check; everything goes to PublishPictureActivity.
     */
    public static void launchPublishWorksActivity(Activity activity, String uploadFrom, String groupName, String groupNickName, String tagName, String bannerId, boolean canDelTag, ArrayList<IWorkItem> workItems) {
        Intent intent = PublishPictureActivity.getIntent(activity, uploadFrom, groupName, groupNickName, tagName, bannerId, workItems);
        intent.putExtra("EXTRA_TAG_CAN_DEL", canDelTag);
        activity.startActivity(intent);
    }

    public static void launchPublishWorksActivity(Activity activity, String uploadFrom,
                                                  String tagName,
                                                  String recommendTags,
                                                  ArrayList<IWorkItem> targetItems,
                                                  String activityId,
                                                  boolean individualContest) {
        Intent intent = PublishPictureActivity.getIntent(activity,
                uploadFrom,
                tagName,
                recommendTags,
                targetItems,
                activityId,
                individualContest);
        // As in the first launchWorkEditorActivity overload, the preset tag is never deletable on
        // this path.
        intent.putExtra("EXTRA_TAG_CAN_DEL", false);
        activity.startActivity(intent);
    }
}
