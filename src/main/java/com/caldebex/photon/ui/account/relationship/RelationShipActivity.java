/*
 * Hosts one relationship list fragment, chosen by the type extra, and in picker mode adds a Done
 * button that returns the fragment's last selected user. The static starters put the account and
 * mode flags into one args bundle. initView hands that bundle to the fragment, and the Done
 * handler reads it again. The fragment turns the button on and off through enableDone and
 * disAbleDone, and the back key first ends a follow-list search.
 */
package com.caldebex.photon.ui.account.relationship;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.PBaseActivity;
import com.weldera.ccomponent.BasePresenter;

/**
 * Fans or follows of an account (RelationShipType), or a picker over the user's follows: a friend
 * to give VIP to (result "userid" / "useravatar" / "usernickname") or a contest manager (result
 * "account").
 */
public class RelationShipActivity extends PBaseActivity<BasePresenter> {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_ARGS = "args";
    private static final String TAG_FRAGMENT = "relation_ship";
    /**
     * Request codes that the calling activity matches in onActivityResult for the give picker and
     * the contest-manager picker.
     */
    private static final int REQUEST_GIVE = 342;
    private static final int REQUEST_CONTEST_MANAGE = 100;

    private TextView mDoneBtn;

    /**
     * The account goes into the args bundle, not the intent itself, so the fragment receives it as
     * an argument.
     */
    public static Intent genIntent(Context context, @RelationShipType int type, String account) {
        Bundle args = new Bundle();
        args.putString("account", account);
        return genIntent(context, type, args);
    }

    private static Intent genIntent(Context context, int type, Bundle args) {
        Intent intent = new Intent(context, RelationShipActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ARGS, args);
        return intent;
    }

    public static void startRelationShipActivity(Context context, @RelationShipType int type, String account) {
        context.startActivity(genIntent(context, type, account));
    }

    /**
     * Picks one followed user to give VIP to; the last choice comes preselected.
     */
    public static void startRelationShipGiveActivity(Activity activity, @RelationShipType int type, String account,
                                                     String lastSelectUser, String lastSelectNickName) {
        Bundle args = new Bundle();
        args.putString("account", account);
        // The give flag turns on picker mode and selects the give-style result.
        args.putBoolean("relation_ship_give", true);
        args.putString("relation_ship_last_select", lastSelectUser);
        args.putString("relation_ship_last_select_nick", lastSelectNickName);
        activity.startActivityForResult(genIntent(activity, type, args), REQUEST_GIVE);
    }

    /**
     * Picks a followed user as contest manager; the comma-separated managers are marked.
     */
    public static void startRelationShipContestManageActivity(Activity activity, String account, String selected) {
        Bundle args = new Bundle();
        args.putString("account", account);
        args.putBoolean("relation_ship_contestmanage", true);
        args.putString("contest_selected", selected);
        // The contest picker always lists the follows of the given account, whatever type the
        // other starters would use.
        activity.startActivityForResult(genIntent(activity, RelationShipType.TYPE_MY_FOLLOW, args), REQUEST_CONTEST_MANAGE);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_relation_ship;
    }

    @Override
    public void initView() {
        Bundle extraArgs = getIntent().getBundleExtra(EXTRA_ARGS);
        // A missing args bundle becomes an empty one, which means the plain list with no picker.
        final Bundle args = extraArgs != null ? extraArgs : new Bundle();
        BaseRelationShipFragment fragment = (BaseRelationShipFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        // After recreation the fragment manager restores the tagged fragment, so a new one is
        // created only on the first start; otherwise two lists would stack.
        if (fragment == null) {
            // An absent type falls back to the user's fans.
            fragment = createFragment(getIntent().getIntExtra(EXTRA_TYPE, RelationShipType.TYPE_MY_FANS));
            fragment.setArguments(args);
            // commitNow adds the fragment synchronously, before its title is read below.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.relation_ship_container, fragment, TAG_FRAGMENT)
                    .commitNow();
        }
        initSimpleTitleBar(fragment.getTitleResId());
        boolean picker = args.getBoolean("relation_ship_give", false) || args.getBoolean("relation_ship_contestmanage", false);
        if (picker) {
            // showNextBtn may return null, so the button is touched only when present. It starts
            // disabled until the fragment reports a selection through enableDone.
            mDoneBtn = showNextBtn(v -> onDoneClick(args));
            if (mDoneBtn != null) {
                mDoneBtn.setEnabled(false);
            }
        }
    }

    private BaseRelationShipFragment createFragment(int type) {
        switch (type) {
            case RelationShipType.TYPE_GUEST_FANS:
                return new GuestFansFragment();
            case RelationShipType.TYPE_MY_FOLLOW:
                return new MyFollowFragment();
            case RelationShipType.TYPE_GUEST_FOLLOW:
                return new GuestFollowFragment();
            case RelationShipType.TYPE_MY_FANS:
            default:
                return new MyFansFragment();
        }
    }

    private void onDoneClick(Bundle args) {
        BaseRelationShipFragment fragment = (BaseRelationShipFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        if (fragment == null) {
            return;
        }
        Intent data = new Intent();
        // The give flow returns the id, avatar and nickname; the contest flow returns only the
        // selected user's id, under account.
        if (args.getBoolean("relation_ship_give", false)) {
            data.putExtra("userid", fragment.getLastSelectUser());
            data.putExtra("useravatar", fragment.getLastSelectUserAvatar());
            data.putExtra("usernickname", fragment.getLastSelectUserNickName());
        } else {
            data.putExtra("account", fragment.getLastSelectUser());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Called by the fragment when a user is selected. It does nothing outside picker mode, where
     * mDoneBtn is null.
     */
    public void enableDone() {
        if (mDoneBtn != null) {
            mDoneBtn.setEnabled(true);
        }
    }

    public void disAbleDone() {
        if (mDoneBtn != null) {
            mDoneBtn.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the search of the follow list.
        BaseRelationShipFragment fragment = (BaseRelationShipFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        if (fragment instanceof MyFollowFragment && fragment.isSearching) {
            ((MyFollowFragment) fragment).endSearch();
            return;
        }
        super.onBackPressed();
    }
}
