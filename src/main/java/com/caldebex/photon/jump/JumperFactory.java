/*
 * Chooses a handler for an action string by trial. For each listed class in turn it builds an
 * instance through a public one-String constructor, and it returns the first instance whose
 * isSupport accepts the action. Nothing is cached, so every lookup may construct many short-lived
 * jumpers, each parsing the action again. Reflection errors are thrown to the caller, and null
 * means no class accepted the action.
 */
package com.caldebex.photon.jump;

import com.caldebex.photon.jump.jumpers.AboutJumper;
import com.caldebex.photon.jump.jumpers.AiCreativeDetailJumper;
import com.caldebex.photon.jump.jumpers.AiCreativeToolJumper;
import com.caldebex.photon.jump.jumpers.AwardCertificateJumper;
import com.caldebex.photon.jump.jumpers.BlockCameraJumper;
import com.caldebex.photon.jump.jumpers.BonusDetailJumper;
import com.caldebex.photon.jump.jumpers.BrowserJumper;
import com.caldebex.photon.jump.jumpers.CircleDetailJumper;
import com.caldebex.photon.jump.jumpers.CoinDesJumper;
import com.caldebex.photon.jump.jumpers.CompetitionJumper;
import com.caldebex.photon.jump.jumpers.ContactProvideJumper;
import com.caldebex.photon.jump.jumpers.ContestAwardJumper;
import com.caldebex.photon.jump.jumpers.ContributorApplyJumper;
import com.caldebex.photon.jump.jumpers.DigitalJumper;
import com.caldebex.photon.jump.jumpers.DigitalPersonalJumper;
import com.caldebex.photon.jump.jumpers.DiscoverJumper;
import com.caldebex.photon.jump.jumpers.EarningRecordJumper;
import com.caldebex.photon.jump.jumpers.GalleryDetailJumper;
import com.caldebex.photon.jump.jumpers.GroupDiscoverJumper;
import com.caldebex.photon.jump.jumpers.GroupMemberJumper;
import com.caldebex.photon.jump.jumpers.GroupMemberManageJumper;
import com.caldebex.photon.jump.jumpers.GroupPreferenceJumper;
import com.caldebex.photon.jump.jumpers.GroupRankingJumper;
import com.caldebex.photon.jump.jumpers.GroupStatusJumper;
import com.caldebex.photon.jump.jumpers.HomeJumper;
import com.caldebex.photon.jump.jumpers.HotDetailJumper;
import com.caldebex.photon.jump.jumpers.IncomeDesJumper;
import com.caldebex.photon.jump.jumpers.IncomeWithDrawDesJumper;
import com.caldebex.photon.jump.jumpers.InviteJumper;
import com.caldebex.photon.jump.jumpers.MedalJumper;
import com.caldebex.photon.jump.jumpers.MessageListJumper;
import com.caldebex.photon.jump.jumpers.MiniProgramJumper;
import com.caldebex.photon.jump.jumpers.NewRankJumper;
import com.caldebex.photon.jump.jumpers.NftCouponJumper;
import com.caldebex.photon.jump.jumpers.NftDetailJumper;
import com.caldebex.photon.jump.jumpers.NftManageJumper;
import com.caldebex.photon.jump.jumpers.NoviceTaskJumper;
import com.caldebex.photon.jump.jumpers.OtherBrowserJumper;
import com.caldebex.photon.jump.jumpers.PhotoCommentJumper;
import com.caldebex.photon.jump.jumpers.PhotoMainJumper;
import com.caldebex.photon.jump.jumpers.PortraitListJumper;
import com.caldebex.photon.jump.jumpers.PublishPictureJumper;
import com.caldebex.photon.jump.jumpers.RankingJumper;
import com.caldebex.photon.jump.jumpers.ScreenShotWebViewJumper;
import com.caldebex.photon.jump.jumpers.SelectedWorksJumper;
import com.caldebex.photon.jump.jumpers.StrategyJumper;
import com.caldebex.photon.jump.jumpers.TagDetailJumper;
import com.caldebex.photon.jump.jumpers.TransferDetailJumper;
import com.caldebex.photon.jump.jumpers.UserCircleJumper;
import com.caldebex.photon.jump.jumpers.UserEarningJumper;
import com.caldebex.photon.jump.jumpers.UserFollowerJumper;
import com.caldebex.photon.jump.jumpers.UserJumper;
import com.caldebex.photon.jump.jumpers.UserPreferenceJumper;
import com.caldebex.photon.jump.jumpers.UserRecommendJumper;
import com.caldebex.photon.jump.jumpers.VerifyResultJumper;
import com.caldebex.photon.jump.jumpers.VipJumper;
import com.caldebex.photon.jump.jumpers.WallpaperCouponJumper;
import com.caldebex.photon.jump.jumpers.WallpaperSwitchJumper;
import com.caldebex.photon.jump.jumpers.WebViewJumper;
import com.caldebex.photon.jump.jumpers.WithdrawDetailJumper;

import java.lang.reflect.InvocationTargetException;

public class JumperFactory {
    /**
     * List order is the priority order: a class is tried only after every earlier one declines,
     * and BrowserJumper, placed last, is reached only when all the others reject the action. Each
     * entry must implement IJumper and declare a public constructor taking a String. JumpUtils
     * reaches a handler only through this list.
     */
    private static Class[] JUMPER_CLASSES = {
            TagDetailJumper.class,
            CircleDetailJumper.class,
            EarningRecordJumper.class,
            GroupPreferenceJumper.class,
            InviteJumper.class,
            MessageListJumper.class,
            NoviceTaskJumper.class,
            PhotoCommentJumper.class,
            PhotoMainJumper.class,
            RankingJumper.class,
            StrategyJumper.class,
            UserCircleJumper.class,
            UserEarningJumper.class,
            UserFollowerJumper.class,
            UserJumper.class,
            UserPreferenceJumper.class,
            VerifyResultJumper.class,
            WebViewJumper.class,
            WithdrawDetailJumper.class,
            GroupMemberJumper.class,
            GroupStatusJumper.class,
            SelectedWorksJumper.class,
            HotDetailJumper.class,
            TransferDetailJumper.class,
            GroupMemberManageJumper.class,
            PublishPictureJumper.class,
            ScreenShotWebViewJumper.class,
            GroupRankingJumper.class,
            AwardCertificateJumper.class,
            CompetitionJumper.class,
            MedalJumper.class,
            UserRecommendJumper.class,
            GroupDiscoverJumper.class,
            ContributorApplyJumper.class,
            IncomeDesJumper.class,
            IncomeWithDrawDesJumper.class,
            GalleryDetailJumper.class,
            PortraitListJumper.class,
            DiscoverJumper.class,
            WallpaperCouponJumper.class,
            WallpaperSwitchJumper.class,
            HomeJumper.class,
            MiniProgramJumper.class,
            BlockCameraJumper.class,
            VipJumper.class,
            OtherBrowserJumper.class,
            NewRankJumper.class,
            ContestAwardJumper.class,
            BonusDetailJumper.class,
            ContactProvideJumper.class,
            AboutJumper.class,
            NftManageJumper.class,
            NftDetailJumper.class,
            NftCouponJumper.class,
            DigitalJumper.class,
            DigitalPersonalJumper.class,
            CoinDesJumper.class,
            AiCreativeDetailJumper.class,
            AiCreativeToolJumper.class,
            BrowserJumper.class
    };

    /**
     * Returns the first accepting instance, or null when the list is exhausted; JumpUtils treats
     * null as nothing to do and a thrown exception as a failed jump.
     */
    public IJumper createJumper(String action) throws NoSuchMethodException,
            IllegalAccessException, InvocationTargetException, InstantiationException {
        // Trace: if the third entry is the first whose isSupport returns true, two discarded
        // instances are built before the third is returned.
        for (int i = 0; i < JUMPER_CLASSES.length; i++) {
            // The cast is unchecked over a raw array. A listed class lacking the String
            // constructor throws NoSuchMethodException, which aborts the whole search instead of
            // skipping that entry. An exception thrown inside a constructor arrives wrapped in
            // InvocationTargetException, and a class that is not an IJumper fails with
            // ClassCastException on assignment.
            IJumper jumper = ((Class<? extends IJumper>) JUMPER_CLASSES[i])
                    .getConstructor(String.class)
                    .newInstance(action);

            // Each candidate judges the same action on its own, and the first true answer ends the
            // loop, so later classes that would accept the same action are never consulted.
            if (jumper != null && jumper.isSupport()) {
                return jumper;
            }
        }
        return null;
    }
}
