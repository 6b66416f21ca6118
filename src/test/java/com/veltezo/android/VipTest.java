/*
 * Robolectric tests of the VIP screens: buying a plan with WeChat Pay, the result screens, and the
 * rights a VIP can receive and their exchange records. The vip helper signs in and has the test
 * mark that account's order paid. The tests then start screens, wait for lists and dialogs with
 * list, row and dialogAfter, and check server state through AppHost.call and the stub billing.
 * Payment tests place an order through the UI with orderWithWeChatPay, then hand the app a WeChat
 * answer with payAnswer and check the screen that opens next.
 */
package com.veltezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.ui.home.HomeActivity;
import com.veltezo.android.ui.home.get_scholarship.buy_vip.buy_result.BuyFailActivity;
import com.veltezo.android.ui.home.get_scholarship.buy_vip.buy_result.BuySuccessActivity;
import com.veltezo.android.ui.home.get_scholarship.turn_poker.TurnPokerActivity;
import com.veltezo.android.ui.vip.BuyVipActivity;
import com.veltezo.android.ui.vip.is.VipActivity;
import com.veltezo.android.ui.vip.is.rights.RightsInterestsActivity;
import com.veltezo.android.ui.vip.not.Vip99Activity;
import com.veltezo.android.ui.vip.not.adapter.TableAdapter;
import com.veltezo.android.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /** A signed-in account whose VIP order the test marks paid (billing itself never does); its token. */
    private static String vip(String phone) throws Exception {
        String token = AppHost.signIn(phone);
        // Placing an order makes it the phone's last order number, which markPaid then looks up.
        AppHost.call("v2/pay/make-pay-info", "{\"payType\":\"ALI_PAY\"}", token);
        com.veltezo.stubserver.Billing.markPaid(AppHost.server, AppHost.server.lastOrderNo(phone));
        return token;
    }

    private static void receive(String token, String productCode, String number) throws Exception {
        // The product code and number go into the JSON body exactly as given, and the server
        // records one exchange per call.
        AppHost.call("v2/third-vip/buy", "{\"productCode\":\"" + productCode + "\",\"accountNumber\":\"" + number + "\"}", token);
    }

    private static RecyclerView list(Activity activity, int id, int size) {
        RecyclerView rv = activity.findViewById(id);
        // The list counts as ready once the adapter holds at least size items; it may hold more.
        assertTrue(AppHost.waitFor(5_000, () -> rv.getAdapter().getItemCount() >= size));
        return rv;
    }

    /** A view of a row of the list (the row itself for 0), scrolled to. */
    private static View row(RecyclerView rv, int position, int id) {
        // Scrolling makes the RecyclerView bind the row, and the wait allows for layout before the
        // view holder exists.
        rv.scrollToPosition(position);
        assertTrue(AppHost.waitFor(2_000, () -> rv.findViewHolderForAdapterPosition(position) != null));
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static Activity rights(String thirdVipId) {
        return AppHost.start(new Intent(AppHost.app(), RightsInterestsActivity.class).putExtra("vip_position_id", thirdVipId));
    }

    /** The dialog with this view that the tap brings up (after the app's loading dialogs and waits). */
    private static Dialog dialogAfter(View tap, int id) {
        // The dialog showing before the tap is remembered so that a dialog already on screen is
        // not taken as the answer.
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.click(tap);
        // Loading dialogs lack the view id and are skipped. The 30 s limit covers delays in the
        // app such as its 3 s wait for a receipt result.
        assertTrue(AppHost.waitFor(30_000, () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null));
        return ShadowDialog.getLatestDialog();
    }

    /** The plans screen, opened as the card-flip screen opens it, up to the order for WeChat Pay. */
    private static Activity orderWithWeChatPay(String phone) throws Exception {
        AppHost.signIn(phone);
        // buy_vip_type 2 marks the plans screen as opened from the card-flip screen, and the
        // success screen later returns there.
        Activity buy = AppHost.start(new Intent(AppHost.app(), BuyVipActivity.class).putExtra("buy_vip_type", 2));
        // The price label loads asynchronously; "¥99" on the button shows the plan is ready to
        // buy.
        assertTrue(AppHost.waitFor(5_000, () -> text(buy.findViewById(R.id.buy_bt)).contains("¥99")));
        Dialog pay = dialogAfter(buy.findViewById(R.id.buy_bt), R.id.btn_pay);
        AppHost.click(pay.findViewById(R.id.iv_buy_wechat));
        AppHost.click(pay.findViewById(R.id.btn_pay));
        // The sticky StatusEvent shows the app has handled the pay request before the order status
        // is checked.
        assertTrue(AppHost.waitFor(5_000, () -> EventBus.getDefault().getStickyEvent(StatusEvent.class) != null));
        // The order is still UNPAID after the UI flow; only the stub billing's markPaid changes
        // that.
        assertEquals("UNPAID", com.veltezo.stubserver.Billing.orderStatus(AppHost.server, AppHost.server.lastOrderNo(phone)));
        return buy;
    }

    /** WeChat's answer to the pay request, delivered as WeChat delivers it; the screens the app opens next. */
    private static Activity payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The response is delivered through WXPayEntryActivity, the way a WeChat answer arrives.
        AppHost.weChatAnswers(resp, WXPayEntryActivity.class);
        return AppHost.startNext(5_000);
    }

    @Test
    public void weChatPayPaidByTheTestOpensTheSuccessScreenOverTheVipCentre() throws Exception {
        Activity buy = orderWithWeChatPay("13910100001");
        // The order is marked paid before the answer is delivered, and the answer ERR_OK then
        // leads to the success screen.
        com.veltezo.stubserver.Billing.markPaid(AppHost.server, AppHost.server.lastOrderNo("13910100001"));
        Activity success = payAnswer(BaseResp.ErrCode.ERR_OK);
        assertTrue(String.valueOf(success), success instanceof BuySuccessActivity);
        assertTrue(AppHost.screens().stream().anyMatch(a -> a instanceof VipActivity));
        // On success the plans screen finishes and the is_vip preference is set.
        assertTrue(buy.isFinishing() && SPUtils.getInstance().getBoolean("is_vip"));
        AppHost.click(success.findViewById(R.id.btn_jump_queue));   // bought from the card-flip screen: back to it
        assertTrue(AppHost.startNext(5_000) instanceof TurnPokerActivity);
    }

    @Test
    public void weChatPayAnswerThatIsNotASuccessEndsOnTheFailureScreenUnpaid() throws Exception {
        Activity buy = orderWithWeChatPay("13910100002");
        Activity fail = payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(String.valueOf(fail), fail instanceof BuyFailActivity);
        // On a cancelled answer the plans screen stays open and is_vip stays unset.
        assertFalse(buy.isFinishing() || SPUtils.getInstance().getBoolean("is_vip"));
        assertEquals("UNPAID", com.veltezo.stubserver.Billing.orderStatus(AppHost.server, AppHost.server.lastOrderNo("13910100002")));
        AppHost.click(fail.findViewById(R.id.btn_tautology));
        assertTrue(fail.isFinishing());
    }

    @Test
    public void purchaseResultScreensFromTheirRoutes() throws Exception {
        AppHost.signIn("13910100003");
        // buy_vip_type 1 sends the success button to home instead of the card-flip screen.
        Activity success = AppHost.start(new Intent(AppHost.app(), BuySuccessActivity.class).putExtra("buy_vip_type", 1));
        AppHost.click(success.findViewById(R.id.btn_jump_queue));   // not yet claimed: home
        assertTrue(AppHost.startNext(5_000) instanceof HomeActivity);
        assertTrue(success.isFinishing() && SPUtils.getInstance().getBoolean("is_vip"));
        Activity fail = AppHost.start(BuyFailActivity.class);
        AppHost.click(fail.findViewById(R.id.btn_tautology));
        assertTrue(fail.isFinishing());
    }

    @Test
    public void vipCentreListsTheRightsToUseAndOpensOne() throws Exception {
        vip("13910100004");
        Activity centre = AppHost.start(VipActivity.class);
        RecyclerView rv = list(centre, R.id.rv, 4);   // three rights to use and the row that closes them
        // Shows the price of the signed-in VIP's plan once the centre has loaded.
        assertEquals("¥65", text(centre.findViewById(R.id.origin_price_tv)));
        // Use is tapped on row 1; the rights screen then selects tab 1, matching the row's index.
        AppHost.click(row(rv, 1, R.id.use_bt));
        Activity rights = AppHost.startNext(5_000);
        assertTrue(String.valueOf(rights), rights instanceof RightsInterestsActivity);
        TableAdapter tabs = (TableAdapter) ((RecyclerView) rights.findViewById(R.id.table_rv)).getAdapter();
        assertTrue(AppHost.waitFor(5_000, () -> tabs.getItemCount() == 3 && tabs.getSelectedPosition() == 1));
    }

    @Test
    public void rightsAreReceivedOnAQqNumberAndOnThePhone() throws Exception {
        String token = vip("13910100005");
        // "101" is the third-party VIP id the rights screen loads its cards for.
        Activity rights = rights("101");
        RecyclerView cards = list(rights, R.id.view_vp, 3);
        Dialog qq = dialogAfter(row(cards, 0, R.id.receive_bt), R.id.editText);
        ((EditText) qq.findViewById(R.id.editText)).setText("123456789");
        // The result dialog repeats the number the right was sent to, followed by its kind in
        // brackets.
        Dialog done = dialogAfter(qq.findViewById(R.id.qq_receive_bt), R.id.number_tv);   // after the app's 3 s wait for the result
        assertEquals("123456789(QQ号)", text(done.findViewById(R.id.number_tv)));
        done.dismiss();
        // The second card's dialog has a note instead of an input and sends to the signed-in
        // phone, using the same confirm button.
        Dialog phone = dialogAfter(row(cards, 1, R.id.receive_bt), R.id.note_tv);
        done = dialogAfter(phone.findViewById(R.id.qq_receive_bt), R.id.number_tv);
        assertEquals("13910100005(手机号)", text(done.findViewById(R.id.number_tv)));
        String records = AppHost.call("v2/third-vip-share/query-consume-record", null, token);
        // Both receipts are stored on the server, one for each number.
        assertTrue(records, records.contains("123456789") && records.contains("13910100005"));
    }

    @Test
    public void emptyAndWrongQqNumbersAreRefused() throws Exception {
        String token = vip("13910100006");
        RecyclerView cards = list(rights("101"), R.id.view_vp, 3);
        Dialog qq = dialogAfter(row(cards, 0, R.id.receive_bt), R.id.editText);
        // With an empty input the refusal is immediate and the dialog stays open.
        AppHost.click(qq.findViewById(R.id.qq_receive_bt));
        assertEquals("请填写您的QQ号", ShadowToast.getTextOfLatestToast());
        assertTrue(qq.isShowing());
        ((EditText) qq.findViewById(R.id.editText)).setText("12");
        AppHost.click(qq.findViewById(R.id.qq_receive_bt));
        // A two-digit number is refused asynchronously, so the test waits for the toast and then
        // checks that the server recorded nothing.
        assertTrue(AppHost.waitFor(5_000, () -> "请输入正确的QQ号".equals(ShadowToast.getTextOfLatestToast())));
        String records = AppHost.call("v2/third-vip-share/query-consume-record", null, token);
        assertEquals(0, JsonParser.parseString(records).getAsJsonObject().getAsJsonArray("data").size());
    }

    @Test
    public void aReceivedRightOpensItsExchangeDetail() throws Exception {
        String token = vip("13910100007");
        receive(token, "TX_VIDEO_MONTH", "10001");
        receive(token, "TX_VIDEO_MONTH", "10002");
        RecyclerView cards = list(rights("101"), R.id.view_vp, 3);
        // The first card's product was already received through the API, so its receive button is
        // hidden; the second card's is not.
        assertEquals(View.INVISIBLE, row(cards, 0, R.id.receive_bt).getVisibility());
        assertEquals(View.VISIBLE, row(cards, 1, R.id.receive_bt).getVisibility());   // not received yet
        AppHost.click(row(cards, 0, R.id.detail_bt));
        Activity detail = AppHost.startNext(5_000);
        assertTrue(String.valueOf(detail), detail instanceof com.veltezo.android.ui.vip.is.rights.detail.DetailActivity);
        RecyclerView rows = list(detail, R.id.rv, 2);
        // The two receipts of the same product are listed newest first.
        assertEquals("10002", text(row(rows, 0, R.id.number_tv)));   // newest first
        assertEquals("10001", text(row(rows, 1, R.id.number_tv)));
    }

    @Test
    public void aRightInMaintenanceHoldsFurtherReceiptsWithItsWindow() throws Exception {
        String token = vip("13910100008");
        receive(token, "NETEASE_MUSIC", "13910100008");   // the seed's right in maintenance: its exchange waits
        RecyclerView cards = list(rights("101"), R.id.view_vp, 3);
        // Receiving a right in maintenance again brings up a tip, not the number dialog. The tip's
        // text names the maintenance state and the window from 00:00 to 24:00.
        Dialog tip = dialogAfter(row(cards, 0, R.id.receive_bt), R.id.content_tv);
        String text = text(tip.findViewById(R.id.content_tv));
        assertTrue(text, text.contains("系统正在维护中") && text.contains("00:00") && text.contains("24:00"));
    }

    @Test
    public void allExchangeRecordsFromTheVipCentre() throws Exception {
        String token = vip("13910100009");
        receive(token, "TX_VIDEO_MONTH", "10003");
        receive(token, "IQY_MONTH", "13910100009");
        Activity centre = AppHost.start(VipActivity.class);
        // The centre's list is awaited so the screen has loaded before the records link is tapped.
        list(centre, R.id.rv, 4);
        AppHost.click(centre.findViewById(R.id.recording_tv));
        Activity records = AppHost.startNext(5_000);
        assertTrue(String.valueOf(records), records instanceof com.veltezo.android.ui.vip.is.detail.DetailActivity);
        RecyclerView rows = list(records, R.id.rv, 2);
        // Records of different products are listed together, newest first.
        assertEquals("爱奇艺黄金会员月卡", text(row(rows, 0, R.id.name_tv)));   // newest first
        assertEquals("腾讯视频VIP月卡", text(row(rows, 1, R.id.name_tv)));
    }

    @Test
    public void rightsPreviewOfANonVipFromThePlansScreen() throws Exception {
        AppHost.signIn("13910100010");
        // Started with no buy_vip_type extra, for an account that has not bought.
        Activity buy = AppHost.start(BuyVipActivity.class);
        RecyclerView grid = list(buy, R.id.top_rv, 3);
        // Row 2 of the top grid is tapped; the preview then selects tab 2, matching the tapped
        // position.
        AppHost.click(row(grid, 2, 0));
        Activity preview = AppHost.startNext(5_000);
        assertTrue(String.valueOf(preview), preview instanceof Vip99Activity);
        TableAdapter tabs = (TableAdapter) ((RecyclerView) preview.findViewById(R.id.table_rv)).getAdapter();
        assertTrue(AppHost.waitFor(5_000, () -> tabs.getItemCount() == 3 && tabs.getSelectedPosition() == 2));
        assertNotNull(list(preview, R.id.view_vp, 3));
    }
}
