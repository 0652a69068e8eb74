package com.caldebex.photon.ui.nft;

import static com.caldebex.photon.app.StartTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.caldebex.photon.app.StartTest.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.digitalcollection.view.DigitalCoinDesActivity;
import com.caldebex.photon.digitalcollection.view.DigitalGoodsExpandActivity;
import com.caldebex.photon.digitalcollection.view.DigitalLargeImageActivity;
import com.caldebex.photon.digitalcollection.view.PreemptiveActivity;
import com.caldebex.photon.digitalcollection.view.coin.DigitalCoinActivity;
import com.caldebex.photon.digitalcollection.view.coin.DigitalPassVerifyActivity;
import com.caldebex.photon.digitalcollection.view.order.MyDigitalOrderListActivity;
import com.caldebex.photon.digitalcollection.view.order.MySubOrderListActivity;
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail;
import com.caldebex.photon.digitalcollection.view.passon.PassOnActivity;
import com.caldebex.photon.digitalcollection.view.passon.PassOnListActivity;
import com.caldebex.photon.digitalcollection.view.passon.PersonDigitalDetailActivity;
import com.caldebex.photon.digitalcollection.view.passon.PersonDigitalListActivity;
import com.caldebex.photon.digitalcollection.view.user.MyDigitalActivity;
import com.caldebex.photon.jump.JumperFactory;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.FeedsTest;
import com.caldebex.photon.ui.account.AccountScreens;
import com.caldebex.photon.ui.account.share.ShareActivity;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.ui.nft.apply.NftApplySetPassWordActivity;
import com.caldebex.photon.ui.nft.coupon.activity.NftCouponListActivity;
import com.caldebex.photon.ui.nft.detail.NftDetailActivity;
import com.caldebex.photon.ui.nft.key.activity.NftPrivateKeyManageActivity;
import com.caldebex.photon.ui.nft.main.NFTManageAct;
import com.caldebex.photon.ui.nft.wallet.NftWalletAct;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.widget.dialog.CommonTipsDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Digital collections and NFT screens, each opened as its caller opens it, signed in as ann, with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DigitalCollectionsTest {
    /**
     * Two owned items in the user-list shape, both with give true. The first also serves as the
     * item-info response and as the DigitalDetail a detail screen is launched with.
     */
    private static final String OWNED = "[{\"account\":\"ann\",\"itemSn\":\"sn1\",\"itemId\":\"i1\",\"digitalId\":\"#0001\","
            + "\"nickname\":\"Ann\",\"give\":true,\"digitalCollectionInfo\":{\"itemId\":\"i1\",\"itemName\":\"Moon Cat\"}},"
            + "{\"account\":\"ann\",\"itemSn\":\"sn2\",\"itemId\":\"i2\",\"digitalId\":\"#0002\","
            + "\"nickname\":\"Ann\",\"give\":true,\"digitalCollectionInfo\":{\"itemId\":\"i2\",\"itemName\":\"Sun Dog\"}}]";

    /**
     * One page of two minted works with totalPage 1; the wallet test expects the second entry,
     * permlink m2, in the detail intent.
     */
    private static final String MINTED = "{\"totalRecord\":2,\"pageFlag\":1,\"totalPage\":1,"
            + "\"blockchains\":[{\"blockchainIdentify\":\"c1\",\"blockchainName\":\"Pixbe Chain\",\"count\":2}],"
            + "\"list\":[{\"author\":\"ann\",\"permlink\":\"m1\",\"description\":\"Bay\",\"status\":1},"
            + "{\"author\":\"ann\",\"permlink\":\"m2\",\"description\":\"Hill\",\"status\":1}]}";

    private final BackendStandIn server = StandInApplication.standIn;
    /**
     * Assigned as PhotonApplication, so the configured application class must be one.
     */
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    /**
     * Runs before every test: the protocol flag is set and the SDK initialised before the session
     * is broadcast, so each screen opens with a session.
     */
    @Before
    public void signedInAsAnn() {
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nickname\":\"Ann\",\"nftStatus\":1},"
                + "\"tokenInfo\":{\"access_token\":\"token-d\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
    }

    @Test
    public void nftDetailShowsTheWorkOfTheLink() throws Exception {
        // Two pictures, the second twice as tall as it is wide, and two tags, which the test
        // expects joined as hashtags.
        server.put("/api/account/nft-post-detail", JsonParser.parseString("{\"author\":\"bob\",\"permlink\":\"p9\","
                + "\"images\":[{\"photoWidth\":100,\"photoHeight\":100},{\"photoWidth\":100,\"photoHeight\":200}],"
                + "\"tags\":[\"sea\",\"sun\"],\"nftName\":\"Harbour\",\"brief\":\"Boats at dawn\",\"creator\":\"0xabc\","
                + "\"creatorName\":\"bob\",\"contentHash\":\"h123\",\"blockchainName\":\"Pixbe Chain\",\"createTime\":1700000000000}"));
        Activity detail = start(new JumperFactory().createJumper("pixbe://nftDetail?author=bob&permlink=p9").generateIntent(app));
        assertEquals(NftDetailActivity.class, detail.getClass());
        // Waiting on the tag line shows that the detail response arrived and was bound.
        await(detail, "#sea #sun");
        assertTrue(shows(detail.getWindow().getDecorView(), "Pixbe Chain"));
        assertTrue(shows(detail.getWindow().getDecorView(), "Harbour"));
        shot(detail, "nft-detail");
        // The request must carry the permlink taken from the link's query.
        assertEquals("p9", last("/api/account/nft-post-detail").get("permlink"));
    }

    @Test
    public void nftDetailOfAVideoWithNoPicturesOpensAndItsPictureOpensNothing() throws Exception {
        // postsType 1 with an empty images array; the screen must still load.
        server.put("/api/account/nft-post-detail", JsonParser.parseString("{\"author\":\"bob\",\"permlink\":\"p8\",\"postsType\":1,"
                + "\"images\":[],\"nftName\":\"Tide\",\"creator\":\"0xabc\",\"blockchainName\":\"Pixbe Chain\",\"createTime\":1700000000000}"));
        Activity detail = start(new JumperFactory().createJumper("pixbe://nftDetail?author=bob&permlink=p8").generateIntent(app));
        View share = detail.findViewById(R.id.shareButton);
        // The share button showing is the sign that the detail was bound; the wait lasts up to 500
        // idle rounds.
        for (int i = 0; i < 500 && !share.isShown(); i++) idle();
        assertTrue(share.isShown());
        // Tapping the picture area when there is no picture must start nothing and leave the
        // screen open.
        detail.findViewById(R.id.imageView).performClick();
        idle();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void myCollectionsListTheOwnedItems() throws Exception {
        server.put("/api/nft/digital-collection/v2/user/list", JsonParser.parseString(
                "{\"totalRecord\":2,\"pageFlag\":1,\"totalPage\":1,\"list\":" + OWNED + "}"));
        // For this link the jumper starts the screen itself and returns no intent, so the started
        // intent is popped from the shadow application.
        assertEquals(null, new JumperFactory().createJumper("pixbe://NFT_DigitalPersonal?account=ann").generateIntent(app));
        Activity mine = start(shadowOf(app).getNextStartedActivity());
        assertEquals(MyDigitalActivity.class, mine.getClass());
        await(mine, "Sun Dog");
        shot(mine, "my-collections");
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // Both owned items must be in the adapter's data, not merely on screen.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        onScreen(mine, list, 2);
        assertTrue(shows(mine.getWindow().getDecorView(), "Moon Cat"));
        View picture = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cover); // Moon Cat is a picture piece
        int frame = ((View) picture.getParent()).getHeight();
        // The frame must be over 80 px, so a zero-height frame cannot pass by matching a
        // zero-height cover.
        assertTrue("Moon Cat's picture, " + picture.getHeight() + "px, is as high as its " + frame + "px frame", frame > 80 && picture.getHeight() == frame);
    }

    @Test
    public void anOwnedItemShowsItsTransferRecords() throws Exception {
        server.put("/api/nft/digital-collection/transfers", JsonParser.parseString("{\"pageFlag\":1,\"totalPage\":1,\"list\":["
                + "{\"from\":\"carl\",\"fromNickName\":\"Carl\",\"to\":\"bob\",\"toNickName\":\"Bob\",\"transactionId\":\"t1\"},"
                + "{\"from\":\"bob\",\"fromNickName\":\"Bob\",\"to\":\"ann\",\"toNickName\":\"Ann\",\"transactionId\":\"t2\"}]}"));
        server.put("/api/nft/digital-collection/transfers?page=2", JsonParser.parseString("{\"pageFlag\":2,\"totalPage\":1,\"list\":[]}")); // the list loads on to an empty page
        // The item page's own info request receives the first owned item.
        server.put("/api/nft/digital-collection/user/info", JsonParser.parseString(OWNED).getAsJsonArray().get(0));
        DigitalDetail owned = new Gson().fromJson(JsonParser.parseString(OWNED).getAsJsonArray().get(0), DigitalDetail.class);
        PersonDigitalDetailActivity.launchPersonDetail(app, owned, false); // as my collections opens a tapped item
        // launchPersonDetail starts from the application context, so its intent lands on the
        // shadow application.
        Activity item = start(shadowOf(app).getNextStartedActivity());
        assertEquals(PersonDigitalDetailActivity.class, item.getClass());
        // #0001 is the first item's digitalId, which shows once its info is bound.
        await(item, "#0001");
        item.findViewById(R.id.rl_transfer_records).performClick();
        // The item screen started the records screen, so its intent is on that activity's shadow.
        Activity records = start(shadowOf(item).getNextStartedActivity());
        assertEquals(PassOnListActivity.class, records.getClass());
        await(records, "Carl");
        // Both transfer records come from the first page.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) firstList(records.getWindow().getDecorView()).getAdapter()).getData().size());
        // The transfers request names the item by its itemSn, sent as sn.
        assertEquals("sn1", last("/api/nft/digital-collection/transfers").get("sn"));
    }

    @Test
    public void anOwnedItemsIntroPictureKeepsItsShape() throws Exception {
        // itemIntroImgSize gives the intro picture's shape as width x height.
        String owned = "{\"account\":\"ann\",\"itemSn\":\"sn1\",\"itemId\":\"i1\",\"digitalId\":\"#0001\",\"digitalCollectionInfo\":"
                + "{\"itemId\":\"i1\",\"itemName\":\"Moon Cat\",\"itemIntroImg\":\"http://127.0.0.1/intro.png\",\"itemIntroImgSize\":\"1000x500\"}}";
        server.put("/api/nft/digital-collection/user/info", JsonParser.parseString(owned));
        PersonDigitalDetailActivity.launchPersonDetail(app, new Gson().fromJson(owned, DigitalDetail.class), false);
        Activity item = start(shadowOf(app).getNextStartedActivity());
        await(item, "#0001");
        RecyclerView pictures = item.findViewById(R.id.images_recycler);
        // Waits until the pictures list has bound its first holder.
        for (int i = 0; i < 500 && pictures.findViewHolderForAdapterPosition(0) == null; i++) idle();
        View intro = pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(com.jess.arms.R.id.image);
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32); // the pictures' width: the screen less its margins
        // On the 360dp xhdpi screen the width is 720 − 64 = 656 px, so 328 px is expected; integer
        // division drops the half pixel of an odd width.
        assertEquals("the 1000x500 intro picture is half as high as wide", width / 2, intro.getHeight());
    }

    @Test
    public void aPiecePostedWithNoPicturesShowsOnTheHomepageAndItsPage() throws Exception {
        // json_metadata is itself a JSON string, escaped inside the response.
        server.put("/api/common/user-info", JsonParser.parseString("{\"accountInfo\":{\"name\":\"bob\","
                + "\"json_metadata\":\"{\\\"account\\\":{\\\"name\\\":\\\"bob\\\",\\\"nickname\\\":\\\"Bob\\\"}}\"}}"));
        // A work with customType 1, a minted item name and no images.
        server.put("/api/common/user-works", JsonParser.parseString("{\"list\":[{\"author\":\"bob\",\"permlink\":\"p5\",\"nickName\":\"Bob\","
                + "\"description\":\"My new piece\",\"customType\":1,\"digitalCollectionMint\":{\"itemName\":\"Star Fox\"},\"images\":[]}]}"));
        Activity homepage = start(new JumperFactory().createJumper("pixbe://homePage.main?account=bob").generateIntent(app));
        await(homepage, "My new piece");
        ScreenSteps.tap(FeedsTest.find(homepage.getWindow().getDecorView(), "My new piece", true)); // its post page
        // next waits for the activity the homepage started and sets it up; the post page must show
        // the minted item's name.
        await(ScreenSteps.next(homepage), "Star Fox");
    }

    @Test
    public void aPersonsIssuedPiecesStartRightUnderTheHolder() throws Exception {
        server.put("/api/common/user-info", JsonParser.parseString("{\"accountInfo\":{\"name\":\"bob\","
                + "\"json_metadata\":\"{\\\"account\\\":{\\\"name\\\":\\\"bob\\\",\\\"nickname\\\":\\\"Bob\\\"}}\"}}"));
        // Two pieces on sale for the person.
        server.put("/api/common/user-digital", JsonParser.parseString("{\"account\":\"bob\",\"saleDigitalNumber\":2}"));
        // The first piece has itemType audio and the second none; the audio row's music cover is
        // checked below.
        server.put("/api/nft/digital-collection/saleList", JsonParser.parseString("{\"totalRecord\":2,\"pageFlag\":1,\"totalPage\":1,\"list\":["
                + "{\"itemId\":\"i1\",\"itemName\":\"Moon Cat\",\"issuerName\":\"Bob\",\"itemSaleStatus\":\"SALE_ON\",\"itemType\":\"audio\"},"
                + "{\"itemId\":\"i2\",\"itemName\":\"Sun Dog\",\"issuerName\":\"Bob\",\"itemSaleStatus\":\"SALE_ON\"}]}"));
        // An empty second page.
        server.put("/api/nft/digital-collection/saleList?page=2", JsonParser.parseString("{\"pageFlag\":2,\"totalPage\":1,\"list\":[]}"));
        Activity homepage = start(new JumperFactory().createJumper("pixbe://homePage.main?account=bob").generateIntent(app));
        View sale = homepage.findViewById(R.id.real_sale);
        // The issued-pieces entry shows once the homepage's data is bound, within 500 idle rounds.
        for (int i = 0; i < 500 && !sale.isShown(); i++) idle();
        ScreenSteps.tap(sale); // their home page's issued pieces
        idle();
        // The homepage activity started the issued list.
        Activity issued = start(shadowOf(homepage).getNextStartedActivity());
        assertEquals(PersonDigitalListActivity.class, issued.getClass());
        await(issued, "Moon Cat");
        shot(issued, "person-issued-pieces");
        RecyclerView list = issued.findViewById(R.id.recycler_digital);
        // Screen positions of the list and of its holder; equal tops mean nothing sits between
        // them.
        int[] listAt = new int[2], holderAt = new int[2];
        list.getLocationOnScreen(listAt);
        issued.findViewById(R.id.container).getLocationOnScreen(holderAt);
        assertEquals("the list starts right under the holder's top", holderAt[1], listAt[1]);
        // The title message and the power container must stay hidden on this screen.
        assertFalse(issued.findViewById(R.id.discover_title_msg).isShown());
        assertFalse(issued.findViewById(R.id.user_power_container).isShown());
        onScreen(issued, list, 1); // a row's 200dp picture frame leaves no room for a second row's start
        // Position 0 is the audio piece, and its image_music cover must have a height.
        assertTrue("the music piece's row shows its cover", list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_music).getHeight() > 0);
    }

    @Test
    public void myOrdersOpenTheSubOrdersOfAnOrderOfTwo() throws Exception {
        // Order o1 holds two sub-items; o2 holds none.
        server.put("/api/dc/pay/orders", JsonParser.parseString("{\"pageFlag\":1,\"totalPage\":1,\"list\":["
                + "{\"orderId\":\"o1\",\"amount\":200,\"status\":1,\"digitalCollection\":{\"itemName\":\"Moon Cat\"},"
                + "\"accountDigitalCollectionVos\":[{\"itemSn\":\"sn1\",\"digitalId\":\"#0001\",\"digitalCollection\":{\"itemName\":\"Moon Cat A\"}},"
                + "{\"itemSn\":\"sn3\",\"digitalId\":\"#0003\",\"digitalCollection\":{\"itemName\":\"Moon Cat B\"}}]},"
                + "{\"orderId\":\"o2\",\"amount\":100,\"status\":1,\"digitalCollection\":{\"itemName\":\"Sun Dog\"}}]}"));
        // The collections screen is launched from the application, and its right_text opens the
        // order list.
        MyDigitalActivity.launch(app);
        Activity mine = start(shadowOf(app).getNextStartedActivity());
        mine.findViewById(R.id.right_text).performClick();
        Activity orders = start(shadowOf(mine).getNextStartedActivity());
        assertEquals(MyDigitalOrderListActivity.class, orders.getClass());
        RecyclerView list = null;
        // Loops until the first shown list exists and has two rows; the assignment inside the
        // condition keeps the last list found.
        for (int i = 0; i < 500 && ((list = firstList(orders.getWindow().getDecorView())) == null || list.getAdapter().getItemCount() < 2); i++) idle();
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Clicks o1, the order of two.
        click((BaseQuickAdapter<?, ?>) list.getAdapter(), list, 0);
        Activity sub = start(shadowOf(orders).getNextStartedActivity());
        assertEquals(MySubOrderListActivity.class, sub.getClass());
        // Both sub-items of o1 must show.
        await(sub, "Moon Cat A");
        assertTrue(shows(sub.getWindow().getDecorView(), "Moon Cat B"));
    }

    @Test
    public void coinLedgerListsTheSpends() throws Exception {
        // A balance of 1250, which the coin screen is expected to show as 12.5, with paymentVerify
        // none.
        server.put("/api/pixbe-wallet/info", JsonParser.parseString("{\"account\":\"ann\",\"androidBalance\":1250,\"iosBalance\":0,"
                + "\"maxBalance\":0,\"paymentVerify\":\"none\",\"aiCreationConsumptionNum\":0}"));
        // Three spends of 1250, 350 and 200; the third has an empty sub-item list.
        server.put("/api/pixbe-wallet/trade/history", JsonParser.parseString("{\"pageFlag\":1,\"totalPage\":1,\"list\":["
                + "{\"amount\":1250,\"createTime\":1700000000000,\"type\":0,\"source\":{\"orderId\":\"o1\",\"digitalCollection\":{\"itemName\":\"Moon Cat\"}}},"
                + "{\"amount\":350,\"createTime\":1700000100000,\"type\":0,\"source\":{\"orderId\":\"o2\",\"digitalCollection\":{\"itemName\":\"Sun Dog\"}}},"
                + "{\"amount\":200,\"createTime\":1700000200000,\"type\":0,\"source\":{\"orderId\":\"o3\",\"accountDigitalCollectionVos\":[],"
                + "\"digitalCollection\":{\"itemName\":\"Star Fox\"}}}]}"));
        DigitalCoinActivity.launch(app);
        Activity coins = start(shadowOf(app).getNextStartedActivity());
        await(coins, "12.5");
        coins.findViewById(R.id.btn_right).performClick();
        Activity ledger = start(shadowOf(coins).getNextStartedActivity());
        assertEquals(DigitalCoinDesActivity.class, ledger.getClass());
        // Each amount is expected as a minus with the unit: 1250 as 12.5, 350 as 3.5, and 200 as 2
        // with no trailing zero.
        await(ledger, "- 12.5 藏品币");
        assertTrue(shows(ledger.getWindow().getDecorView(), "- 3.5 藏品币"));
        assertTrue(shows(ledger.getWindow().getDecorView(), "- 2 藏品币"));
    }

    @Test
    public void topUpCoinsWithAlipayStaysUnpaid() throws Exception {
        server.put("/api/pixbe-wallet/info", JsonParser.parseString("{\"account\":\"ann\",\"androidBalance\":1250,\"iosBalance\":0,"
                + "\"maxBalance\":0,\"paymentVerify\":\"none\",\"aiCreationConsumptionNum\":0}"));
        // Two top-up products priced 600 and 3000; the screen is expected to show 3000 as ¥30.00.
        server.put("/api/pixbe-wallet/recharge-prices", JsonParser.parseString("[{\"name\":\"six\",\"price\":600},{\"name\":\"thirty\",\"price\":3000}]"));
        // The trade response carries the order id c1 and payment info.
        server.put("/api/pixbe-wallet/recharge-trade", JsonParser.parseString("{\"orderId\":\"c1\",\"paymentInfo\":\"alipay-order-c1\"}"));
        DigitalCoinActivity.launch(app);
        Activity coins = start(shadowOf(app).getNextStartedActivity());
        await(coins, "¥30.00");
        RecyclerView products = coins.findViewById(R.id.recycler_view);
        // Position 1 is the 3000 product.
        click((BaseQuickAdapter<?, ?>) products.getAdapter(), products, 1);
        coins.findViewById(R.id.ll_pay_alipay).performClick();
        // Waits up to 500 rounds for the trade request.
        for (int i = 0; i < 500 && server.received("/api/pixbe-wallet/recharge-trade").isEmpty(); i++) idle();
        // The amount is sent as the raw 3000, not the shown 30.00.
        assertEquals("3000", last("/api/pixbe-wallet/recharge-trade").get("amount"));
        // Fifty more rounds, about half a second of both looper and real time, give a verify call
        // time to appear.
        for (int i = 0; i < 50; i++) idle();
        // The order-verify path for c1 must have received nothing.
        assertTrue("unpaid is not verified", server.received("/api/pixbe-wallet/recharge/order-verify/1/c1").isEmpty());
        // The balance stays at 12.5.
        assertTrue(shows(coins.getWindow().getDecorView(), "12.5"));
    }

    @Test
    public void walletPasswordIsDisabledAfterThePasswordCheck() throws Exception {
        // The choice screen opens with the password currently enabled.
        Activity verify = passwordChoiceAfterTheCheck("enable");
        // Picks disable, then confirms.
        verify.findViewById(R.id.ll_disable).performClick();
        verify.findViewById(R.id.btn_right).performClick();
        // The screen finishing marks the choice done; the disable request must have been sent by
        // then.
        for (int i = 0; i < 500 && !verify.isFinishing(); i++) idle();
        assertFalse(server.received("/api/pixbe-wallet/pwd/disable").isEmpty());
    }

    @Test
    public void walletPasswordIsSetFromNone() throws Exception {
        // Starting from none, confirming straight away sends the enable request.
        Activity verify = passwordChoiceAfterTheCheck("none");
        verify.findViewById(R.id.btn_right).performClick();
        for (int i = 0; i < 500 && !verify.isFinishing(); i++) idle();
        assertFalse(server.received("/api/pixbe-wallet/pwd/enable").isEmpty());
    }

    /** The coin screen's "set" link asks for the sign-in password (a short one is not taken) and opens the choice. */
    private Activity passwordChoiceAfterTheCheck(String paymentVerify) throws Exception {
        // The wallet info carries the given paymentVerify, and the check-password response returns
        // the account name.
        server.put("/api/pixbe-wallet/info", JsonParser.parseString("{\"account\":\"ann\",\"androidBalance\":1250,\"iosBalance\":0,"
                + "\"maxBalance\":0,\"paymentVerify\":\"" + paymentVerify + "\",\"aiCreationConsumptionNum\":0}"));
        server.put("/api/account/check-password", JsonParser.parseString("{\"name\":\"ann\"}"));
        DigitalCoinActivity.launch(app);
        Activity coins = start(shadowOf(app).getNextStartedActivity());
        await(coins, "去设置");
        // The link is a ClickableSpan inside the text, so its onClick is called directly;
        // performClick on the TextView does not reach spans.
        TextView link = coins.findViewById(R.id.pay_type_text);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        idle();
        // The newest dialog is the password input.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("short");
        idle();
        assertFalse("a short password is not taken", dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getInputEditText().setText("Pa55word1");
        idle();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = null;
        // Polls for the verify screen the coin activity starts; next keeps the intent that ended
        // the loop.
        for (int i = 0; i < 500 && (next = shadowOf(coins).getNextStartedActivity()) == null; i++) idle();
        assertEquals("ann", last("/api/account/check-password").get("name"));
        // The password must not travel as typed.
        assertNotEquals("Pa55word1", last("/api/account/check-password").get("password"));
        Activity verify = start(next);
        assertEquals(DigitalPassVerifyActivity.class, verify.getClass());
        return verify;
    }

    @Test
    public void nftWalletListsTheMintedWorksAndOpensOne() throws Exception {
        server.put("/api/account/nft-posts", JsonParser.parseString(MINTED));
        server.put("/api/account/nft-posts?page=2", JsonParser.parseString("{\"list\":[]}")); // the list loads on to an empty page
        NftWalletAct.launch(app);
        Activity wallet = start(shadowOf(app).getNextStartedActivity());
        RecyclerView list = wallet.findViewById(R.id.recyclerview);
        // Waits for an adapter that holds both works.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) idle();
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // The list request carries type 1.
        assertEquals("1", last("/api/account/nft-posts").get("type"));
        onScreen(wallet, list, 2);
        // Position 1 is the second minted work, m2; its intent is only inspected, and the detail
        // screen is not started.
        click((BaseQuickAdapter<?, ?>) list.getAdapter(), list, 1);
        Intent detail = shadowOf(wallet).getNextStartedActivity();
        assertEquals(NftDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m2", detail.getStringExtra("permlink"));
    }

    @Test
    public void aMintedWorksShareOpensTheShareSheet() throws Exception {
        AccountScreens.allowSharing();
        // The small photo is an android.resource URI to a drawable packed in the app, so the
        // picture resolves locally.
        server.put("/api/account/nft-post-detail", JsonParser.parseString("{\"author\":\"ann\",\"permlink\":\"m2\",\"creatorName\":\"Ann\","
                + "\"images\":[{\"photoWidth\":100,\"photoHeight\":100,\"photoSmallUrl\":\"android.resource://"
                + app.getPackageName() + "/" + R.drawable.icon_share_thumb + "\"}],\"nftName\":\"Hill\",\"creator\":\"0xabc\","
                + "\"contentHash\":\"h456\",\"blockchainName\":\"Pixbe Chain\",\"createTime\":1700000000000}"));
        Activity detail = start(new JumperFactory().createJumper("pixbe://nftDetail?author=ann&permlink=m2").generateIntent(app));
        await(detail, "Hill");
        detail.findViewById(R.id.shareButton).performClick();
        Intent next = null;
        // Waits up to 500 rounds for the share screen's intent.
        for (int i = 0; i < 500 && (next = shadowOf(detail).getNextStartedActivity()) == null; i++) idle();
        // Compared by class name, with null when nothing started, so the failure shows the missing
        // screen.
        assertEquals(ShareActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void nftManageMintedTabListsTheMintedWorks() throws Exception {
        server.put("/api/account/nft-posts", JsonParser.parseString(MINTED));
        server.put("/api/account/nft-posts?page=2", JsonParser.parseString("{\"list\":[]}")); // the list loads on to an empty page
        // index=0 in the link is expected to select the minted-works tab.
        Activity manage = start(new JumperFactory().createJumper("pixbe://nftManager.detail?index=0").generateIntent(app));
        assertEquals(NFTManageAct.class, manage.getClass());
        RecyclerView list = null;
        // The list view may not exist until the tab's content is created, so null, no adapter and
        // fewer than two rows all keep the wait going.
        for (int i = 0; i < 500 && ((list = manage.findViewById(R.id.recycler_nft_works)) == null
                || list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) idle();
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void nftCouponsAreListed() throws Exception {
        // Two unused coupons: one for all chains, one for a listed chain.
        server.put("/api/account/nft-coupons", JsonParser.parseString("{\"pageFlag\":1,\"totalPage\":1,\"totalRecord\":2,\"list\":["
                + "{\"ticketId\":\"k1\",\"title\":\"Free mint\",\"ticketType\":1,\"status\":0,\"blockchainType\":\"all\",\"createTime\":1700000000000,\"expireTime\":1900000000000},"
                + "{\"ticketId\":\"k2\",\"title\":\"Half mint\",\"ticketType\":1,\"status\":0,\"blockchainType\":\"one\","
                + "\"blockChains\":[{\"blockchainIdentify\":\"c1\",\"blockchainName\":\"Pixbe Chain\"}],\"createTime\":1700000000000,\"expireTime\":1900000000000}]}"));
        // The screen's intent comes from its Kotlin companion object.
        Activity coupons = start(NftCouponListActivity.Companion.getIntent(app));
        await(coupons, "Free mint");
        assertTrue(shows(coupons.getWindow().getDecorView(), "Half mint"));
        // The first shown quick-adapter list must hold both coupons.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) firstList(coupons.getWindow().getDecorView()).getAdapter()).getData().size());
    }

    @Test
    public void applyForNftRefusesMismatchedPasswordsThenApplies() throws Exception {
        server.put("/api/account/nft-apply", JsonParser.parseString("{}"));
        int applied = server.received("/api/account/nft-apply").size();
        NftApplySetPassWordActivity.launch(app);
        Activity apply = start(shadowOf(app).getNextStartedActivity());
        ((TextView) apply.findViewById(R.id.passwordEdit)).setText("Pa55word1");
        ((TextView) apply.findViewById(R.id.passwordConfirmEdit)).setText("Pa55word2");
        // The confirm field differs, so the submit must send nothing.
        apply.findViewById(R.id.submitButton).performClick();
        // One second of looper time for any request to be made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("mismatched passwords are not sent", applied, server.received("/api/account/nft-apply").size());
        ((TextView) apply.findViewById(R.id.passwordConfirmEdit)).setText("Pa55word1");
        // Waits out the drop window after the first submit.
        pastFastClick();
        apply.findViewById(R.id.submitButton).performClick();
        // Waits until the count rises above the baseline.
        for (int i = 0; i < 500 && server.received("/api/account/nft-apply").size() == applied; i++) idle();
        // The encrypt field must not be the password as typed.
        assertNotEquals("Pa55word1", last("/api/account/nft-apply").get("encrypt"));
    }

    @Test
    public void preBuyRightsAreListed() throws Exception {
        // Two unused rights, each with its expiry.
        server.put("/api/nft/digital-collection/purchase/list", JsonParser.parseString("{\"pageFlag\":1,\"totalPage\":1,\"list\":["
                + "{\"purchaseStatus\":\"unused\",\"purchaseType\":\"first buy\",\"name\":\"Moon Cat right\",\"expiredTime\":\"2030-01-01\"},"
                + "{\"purchaseStatus\":\"unused\",\"purchaseType\":\"first buy\",\"name\":\"Sun Dog right\",\"expiredTime\":\"2030-02-01\"}]}"));
        // An empty second page.
        server.put("/api/nft/digital-collection/purchase/list?page=2", JsonParser.parseString("{\"pageFlag\":2,\"totalPage\":1,\"list\":[]}"));
        PreemptiveActivity.launch(app);
        Activity rights = start(shadowOf(app).getNextStartedActivity());
        await(rights, "Moon Cat right");
        assertEquals(2, ((BaseQuickAdapter<?, ?>) firstList(rights.getWindow().getDecorView()).getAdapter()).getData().size());
    }

    @Test
    public void personalisationsAreListedAndTheLargeImageOpens() throws Exception {
        // Two personalisations of item i1.
        server.put("/api/nft/digital-collection/sn-personalizations", JsonParser.parseString("{\"list\":["
                + "{\"name\":\"Cat in red\",\"itemId\":\"i1\",\"itemSn\":\"sn7\"},{\"name\":\"Cat in blue\",\"itemId\":\"i1\",\"itemSn\":\"sn8\"}]}"));
        // Launched with the item id and the large picture's address.
        DigitalGoodsExpandActivity.launch(app, "i1", "https://images.example/big.png");
        Activity kinds = start(shadowOf(app).getNextStartedActivity());
        await(kinds, "Cat in red");
        assertTrue(shows(kinds.getWindow().getDecorView(), "Cat in blue"));
        RecyclerView cards = kinds.findViewById(R.id.recycler_digital);
        // Both cards must be on screen before their views are checked.
        onScreen(kinds, cards, 2);
        for (int i = 0; i < 2; i++) { // each card's picture shows, with no empty record view over it
            View card = cards.findViewHolderForAdapterPosition(i).itemView;
            assertTrue("card " + i + "'s picture shows", card.findViewById(R.id.cover).isShown() && card.findViewById(R.id.cover).getHeight() > 0);
            assertFalse("card " + i + "'s record view shows over it", card.findViewById(R.id.cover_music).isShown());
        }
        // The request names the item passed to launch.
        assertEquals("i1", last("/api/nft/digital-collection/sn-personalizations").get("itemId"));
        // The large-picture button starts the large-image screen, which must also set up.
        kinds.findViewById(R.id.large_btn).performClick();
        Intent large = shadowOf(kinds).getNextStartedActivity();
        assertEquals(DigitalLargeImageActivity.class.getName(), large.getComponent().getClassName());
        assertEquals(DigitalLargeImageActivity.class, start(large).getClass());
    }

    @Test
    public void passOnRefusesAnEmptyAccountThenChecksTheRecipient() throws Exception {
        // is_transfer answers with the recipient's name and nickname; the transfer itself returns
        // an empty object.
        server.put("/api/nft/digital-collection/is_transfer", JsonParser.parseString("{\"name\":\"bob\",\"nickname\":\"Bob B\"}"));
        server.put("/api/nft/digital-collection/transfer", JsonParser.parseString("{}"));
        // The item page's info is the first owned item, which has give true.
        server.put("/api/nft/digital-collection/user/info", JsonParser.parseString(OWNED).getAsJsonArray().get(0));
        DigitalDetail owned = new Gson().fromJson(JsonParser.parseString(OWNED).getAsJsonArray().get(0), DigitalDetail.class);
        PersonDigitalDetailActivity.launchPersonDetail(app, owned, false);
        Activity item = start(shadowOf(app).getNextStartedActivity());
        View passOnButton = item.findViewById(R.id.ll_pass_on);
        // Waits until the pass-on button shows, about 5 s at most.
        ScreenSteps.await(passOnButton::isShown);
        shot(item, "digital-pass-on");
        ScreenSteps.tap(passOnButton);
        idle();
        // The tips dialog is a fragment tagged showDigitalTipsDialog; tapping its ok button leads
        // on to the pass-on screen.
        ScreenSteps.tap(((CommonTipsDialog) ((FragmentActivity) item).getSupportFragmentManager()
                .findFragmentByTag("showDigitalTipsDialog")).requireDialog().findViewById(R.id.ok));
        idle();
        // The item screen started the pass-on screen.
        Activity passOn = start(shadowOf(item).getNextStartedActivity());
        assertEquals(PassOnActivity.class, passOn.getClass());
        View next = null;
        // Polls for the first step's Next button; next keeps the view found.
        for (int i = 0; i < 500 && (next = passOn.findViewById(com.valvarel.pixbe.R.id.next_btn)) == null; i++) idle();
        TextView account = passOn.findViewById(com.valvarel.pixbe.R.id.et_identity_name);
        // An account of only spaces counts as empty, so Next stays disabled.
        account.setText("   ");
        assertFalse("an empty account is refused", next.isEnabled());
        account.setText("bob");
        ScreenSteps.tap(next);
        // Waits for the recipient check request.
        for (int i = 0; i < 500 && server.received("/api/nft/digital-collection/is_transfer").isEmpty(); i++) idle();
                // The check carries the typed account and the item's sn.
                assertEquals("bob", last("/api/nft/digital-collection/is_transfer").get("toAccount"));
        assertEquals("sn1", last("/api/nft/digital-collection/is_transfer").get("itemSn"));
        // The second step's fragment is tagged pass_on_step_2; the loop waits up to 500 rounds
        // until it is added.
        for (int i = 0; i < 500 && ((FragmentActivity) passOn).getSupportFragmentManager().findFragmentByTag("pass_on_step_2") == null; i++) idle();
        assertTrue(((FragmentActivity) passOn).getSupportFragmentManager().findFragmentByTag("pass_on_step_2") != null);
        // the recipient's name stands above Next; Next leads to the password step, whose eye icon draws from the start
        ScreenSteps.await(passOn, "Bob B");
        // Window positions of the nickname and of Next in step 2.
        View shown = ((FragmentActivity) passOn).getSupportFragmentManager().findFragmentByTag("pass_on_step_2").requireView();
        int[] nameAt = new int[2];
        int[] nextAt = new int[2];
        shown.findViewById(com.valvarel.pixbe.R.id.nick_name).getLocationInWindow(nameAt);
        shown.findViewById(com.valvarel.pixbe.R.id.next_btn).getLocationInWindow(nextAt);
        assertTrue("the name above Next", nameAt[1] < nextAt[1]);
        AccountScreens.pause();
        // Next in step 2 leads to step 3, which is awaited by its tag.
        ScreenSteps.tap(shown.findViewById(com.valvarel.pixbe.R.id.next_btn));
        ScreenSteps.await(() -> ((FragmentActivity) passOn).getSupportFragmentManager().findFragmentByTag("pass_on_step_3") != null);
        // back at the recipient, the follow option unticked, then Next again
        passOn.onBackPressed();
        idle();
        // After back, step 2 is looked up again by tag and its view is used afresh.
        View recipient = ((FragmentActivity) passOn).getSupportFragmentManager().findFragmentByTag("pass_on_step_2").requireView();
        // image_protocol is the follow tick, which this tap unticks.
        ScreenSteps.tap(recipient.findViewById(com.valvarel.pixbe.R.id.image_protocol));
        AccountScreens.pause();
        ScreenSteps.tap(recipient.findViewById(com.valvarel.pixbe.R.id.next_btn));
        ScreenSteps.await(() -> ((FragmentActivity) passOn).getSupportFragmentManager().findFragmentByTag("pass_on_step_3") != null);
        idle();
        // Step 3's eye icon must show with a drawable before it is ever tapped.
        ImageView eye = ((FragmentActivity) passOn).getSupportFragmentManager().findFragmentByTag("pass_on_step_3").requireView()
                .findViewById(com.valvarel.pixbe.R.id.pass_on_icon);
        assertTrue("the eye icon draws", eye.isShown() && eye.getDrawable() != null);
        TextView password = ((FragmentActivity) passOn).getSupportFragmentManager().findFragmentByTag("pass_on_step_3").requireView()
                .findViewById(com.valvarel.pixbe.R.id.edittext_password);
        // With the password typed, the field must mask it both by transformation method and by
        // input type variation.
        password.setText("Pa55word1");
        assertTrue("the password is masked as typed", password.getTransformationMethod() instanceof PasswordTransformationMethod
                && (password.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD);
        AccountScreens.pause();
        ScreenSteps.tap(eye);
        idle();
        assertFalse("the eye's first tap shows it", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // with the code the pass-on goes, and the unticked recipient is not followed
        int followed = server.received("/api/home/follow-user").size(), sent = server.received("/api/nft/digital-collection/transfer").size();
        View step3 = ((FragmentActivity) passOn).getSupportFragmentManager().findFragmentByTag("pass_on_step_3").requireView();
        ((TextView) step3.findViewById(com.valvarel.pixbe.R.id.edittext_code)).setText("123456");
        // Tapping Next in step 3, with a six-digit code entered, sends the transfer.
        ScreenSteps.tap(step3.findViewById(com.valvarel.pixbe.R.id.next_btn));
        // Waits for the transfer count to rise.
        for (int i = 0; i < 500 && server.received("/api/nft/digital-collection/transfer").size() == sent; i++) idle();
        // Fifty more rounds give a follow request time to arrive; none must, because the recipient
        // was unticked.
        for (int i = 0; i < 50; i++) idle();
        assertEquals("bob", last("/api/nft/digital-collection/transfer").get("toAccount"));
        assertEquals(followed, server.received("/api/home/follow-user").size());
    }

    @Test
    public void keystoreOpensFromNftManageAfterThePassword() throws Exception {
        // Keys for two chains, both with isTrusteeship 0.
        server.put("/api/account/nft-keys", JsonParser.parseString("[{\"blockchainIdentify\":\"c1\",\"blockchainName\":\"Pixbe Chain\","
                + "\"isTrusteeship\":0,\"publicKey\":\"PXB7mXRdHb4qLZpUq\",\"status\":1},{\"blockchainIdentify\":\"c2\","
                + "\"blockchainName\":\"Bee Chain\",\"isTrusteeship\":0,\"publicKey\":\"PXB8nYSeIc5rMaQvr\",\"status\":1}]"));
        Activity manage = start(new JumperFactory().createJumper("pixbe://nftManager.detail").generateIntent(app));
        // The more button opens a list menu dialog.
        manage.findViewById(R.id.action_bar_more).performClick();
        idle();
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks menu position 1, the second entry, which must lead to the password dialog.
        menu.getListView().performItemClick(null, 1, 1);
        idle();
        MaterialDialog password = (MaterialDialog) ShadowDialog.getLatestDialog();
        password.getInputEditText().setText("short");
        idle();
        assertFalse("a short password is not taken", password.getActionButton(DialogAction.POSITIVE).isEnabled());
        password.getInputEditText().setText("Pa55word1");
        idle();
        password.getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = null;
        // Polls for the key screen the manage activity starts.
        for (int i = 0; i < 500 && (next = shadowOf(manage).getNextStartedActivity()) == null; i++) idle();
        // The keys request carries md5Password, which must not be the typed text.
        assertNotEquals("Pa55word1", last("/api/account/nft-keys").get("md5Password"));
        Activity keys = start(next);
        assertEquals(NftPrivateKeyManageActivity.class, keys.getClass());
        RecyclerView chains = keys.findViewById(R.id.recyclerView);
        // Waits for the rows of both chains.
        for (int i = 0; i < 500 && (chains.getAdapter() == null || chains.getAdapter().getItemCount() < 2); i++) idle();
        assertEquals(2, chains.getAdapter().getItemCount());
    }

    @Test
    public void nftArticleSharesAsAWebPage() throws Exception {
        // One news article.
        server.put("/api/account/nft-news", JsonParser.parseString("{\"list\":[{\"id\":1,\"title\":\"Mint week\"}],\"pageFlag\":1,\"totalPage\":1}"));
        Activity manage = start(new JumperFactory().createJumper("pixbe://nftManager.detail").generateIntent(app));
        RecyclerView news = manage.findViewById(R.id.recycler_view);
        for (int i = 0; i < 500 && (news.getAdapter() == null || news.getAdapter().getItemCount() < 1); i++) idle();
        // Clicks the only article, which opens the article screen.
        click((BaseQuickAdapter<?, ?>) news.getAdapter(), news, 0);
        Activity article = start(shadowOf(manage).getNextStartedActivity());
        // The share button starts a share screen.
        ScreenSteps.tap(article.findViewById(R.id.share_btn));
        idle();
        FragmentActivity share = (FragmentActivity) start(shadowOf(article).getNextStartedActivity());
        idle();
        // The web page share counts as shown when one of the share screen's fragments is a
        // WebShareFragment.
        assertTrue("the web page share", share.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.caldebex.photon.ui.account.share.WebShareFragment));
    }


    /**
     * Returns the newest request to the path; the caller must already have waited for at least
     * one, since get(-1) throws on an empty list.
     */
    private java.util.Map<String, String> last(String path) {
        java.util.List<java.util.Map<String, String>> sent = server.received(path);
        return sent.get(sent.size() - 1);
    }

    /**
     * Finds, depth-first, the first RecyclerView that is shown and has a BaseQuickAdapter; lists
     * that are not shown are skipped, and null means none was found.
     */
    static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list's first {@code count} items are attached, have a height and lie within the screen, cut by nothing but its edge. */
    public static void onScreen(Activity activity, RecyclerView list, int count) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // Header rows come first in the adapter, so item positions start after them.
        int headers = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        // Waits until the last wanted item has a holder.
        for (int i = 0; i < 500 && list.findViewHolderForAdapterPosition(headers + count - 1) == null; i++) idle();
        for (int i = headers; i < headers + count; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            int[] at = new int[2];
            item.getLocationInWindow(at);
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue("item " + i + " attached with a height", item.isAttachedToWindow() && item.getHeight() > 0 && item.getGlobalVisibleRect(shown));
            // The visible rect must equal the item's full bounds, with the bottom cut only at the
            // screen's height. Example: an item at y 1100 that is 300 px high, on a 1280 px decor
            // view, expects a bottom of 1280; any other clipping fails.
            assertEquals("item " + i + " at " + at[0] + "," + at[1] + " " + item.getWidth() + "x" + item.getHeight() + " on the screen",
                    new android.graphics.Rect(at[0], at[1], at[0] + item.getWidth(), Math.min(at[1] + item.getHeight(), screen.getHeight())), shown);
        }
    }

    /** The app drops a second tap within half a second (FastClickUtils); a tap of the test waits that long. */
    static void pastFastClick() throws InterruptedException {
        // Moves both the looper clock and real time on by 600 ms, past the half second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Thread.sleep(600);
    }

    /**
     * Waits out the drop window, then waits for the holder, clicks its item view and idles once so
     * the click's work runs.
     */
    static void click(BaseQuickAdapter<?, ?> adapter, RecyclerView list, int position) throws Exception {
        pastFastClick();
        for (int i = 0; i < 500 && list.findViewHolderForAdapterPosition(position) == null; i++) idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static Activity start(Intent intent) throws Exception {
        // A null intent throws at getComponent, and the component must be explicit.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void await(Activity activity, String text) throws Exception {
        // Up to 500 idle rounds, then an assertion that names the screen and the text.
        for (int i = 0; i < 500 && !shows(activity.getWindow().getDecorView(), text); i++) idle();
        assertTrue(activity.getClass().getSimpleName() + " shows " + text, shows(activity.getWindow().getDecorView(), text));
    }

    static void idle() throws InterruptedException {
        // One round is 10 ms of main-looper time and 10 ms of real sleep, so 500 rounds make about
        // 5 s of each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(10);
    }
}
