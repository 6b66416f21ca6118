/*
 * Checks the money screens against the server: the scholarship bill list and its month filter, the
 * empty-balance dialog, WeChat and Alipay withdrawals, and moving the scholarship to JHT. Helpers
 * build the server state a test needs through AppHost calls. signIn gives a token, redPackets
 * makes and confirms video red packets, and vipWithCash adds ten invited sign-ups and ten red
 * packets. account and amount read the account back so that amounts on screen can be compared with
 * the server's figures. withdrawalScreen walks from the bill list to the withdrawal screen and
 * waits for both payment methods to be laid out.
 */
package com.veltezo.android;

import static com.veltezo.android.AppHost.data;
import static com.veltezo.android.AppHost.myTab;
import static com.veltezo.android.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veltezo.android.ui.home.mine_center.sholarship_record.SholarshipActivity;
import com.veltezo.android.ui.home.mine_center.sholarship_record.jht.IntoJHTActivity;
import com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal.WithdrawalActivity;
import com.veltezo.android.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /**
     * Returns the data object of the account-info call for this token; the fields read from it are
     * isVIP, cashAmount and scholarshipAmount.
     */
    private static JsonObject account(String token) throws Exception {
        return data("v2/personal/getAccountInfo", null, token);
    }

    /** Watches n videos to their red packet, as the video feed does. */
    private static void redPackets(String token, int n) throws Exception {
        // Each round creates a red packet for video 1, reads its moneyTransferRecordId and
        // confirms the watch with it; n = 0 makes no calls.
        for (int i = 0; i < n; i++) {
            String id = data("v2/pay/make-video-red-pack", "{\"videoId\":1}", token).get("moneyTransferRecordId").getAsString();
            AppHost.call("v2/pay/video/watch-confirm", "{\"moneyTransferRecordId\":" + id + "}", token);
        }
    }

    /** An account made VIP by ten invited sign-ups, then paid red packets in cash; its token. */
    private static String vipWithCash(String phone) throws Exception {
        String token = AppHost.signIn(phone);
        // Invitee numbers are built from the inviter's phone: for 13912000002 and i = 0,
        // substring(0, 8) is 13912000, charAt(10) is 2, then 50 follows, giving 13912000250. The
        // last digit keeps different inviters' invitees apart.
        AppHost.invite(token, 10, i -> phone.substring(0, 8) + phone.charAt(10) + (50 + i));
        redPackets(token, 10);
        // Fails here if the server did not grant VIP after the ten sign-ups and red packets.
        assertTrue(account(token).get("isVIP").getAsBoolean());
        return token;
    }

    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.amount_et)).setText(text);
        // The condition is never true, so the call only spends its 50 ms before the next step; its
        // result is ignored.
        AppHost.waitFor(50, () -> false);
    }

    /**
     * Walks depth-first, parent before children, adding every view of the given type to out; a
     * view that is not a ViewGroup ends its branch.
     */
    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    private static Activity withdrawalScreen() {
        Activity bills = AppHost.start(SholarshipActivity.class);
        // Waits until the withdrawable figure differs from 0.00, meaning the balance has come from
        // the server, before tapping withdraw.
        assertTrue(AppHost.waitFor(5_000, () -> !"0.00".equals(text(bills, R.id.withdrawal_tv))));
        AppHost.click(bills.findViewById(R.id.withdrawal_bt));
        Activity withdrawal = AppHost.startNext(5_000);
        assertTrue(String.valueOf(withdrawal), withdrawal instanceof WithdrawalActivity);
        RecyclerView methods = withdrawal.findViewById(R.id.rv);
        assertTrue(AppHost.waitFor(5_000, () -> methods.getAdapter().getItemCount() == 2 && methods.getChildCount() == 2));   // Alipay, WeChat, laid out
        return withdrawal;
    }

    @Test
    public void billListPagesFiltersByMonthAndMatchesTheServerTotals() throws Exception {
        String token = AppHost.signIn("13912000001");
        redPackets(token, 11);   // with the registration bonus: 12 scholarship lines this month
        Activity bills = AppHost.start(SholarshipActivity.class);
        RecyclerView list = bills.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds 10 of the 12 lines, and the last 2 arrive only after scrolling.
        assertTrue(AppHost.waitFor(5_000, () -> rows.getData().size() == 10));
        list.scrollToPosition(rows.getItemCount() - 1);   // to the end: the next page loads
        assertTrue(AppHost.waitFor(5_000, () -> rows.getData().size() == 12));
        // The server amount is in hundredths, so a value of 1250 would have to show as 12.50.
        assertEquals(String.format("%.2f", amount(token, "scholarshipAmount") / 100.0), text(bills, R.id.reward_tv));
        assertEquals("0.00", text(bills, R.id.withdrawal_tv));
        View month = bills.findViewById(R.id.time_tv);
        // The month label must have a width and end inside its parent's width, so it is not pushed
        // out of view.
        assertTrue(month.getWidth() > 0 && month.getRight() <= ((View) month.getParent()).getWidth());   // in the window

        AppHost.click(month);   // last year's month: no lines
        List<View> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class, wheels);
        // The first WheelView met in the depth-first walk is taken as the year wheel, and moving
        // it back one item picks the previous year.
        WheelView year = (WheelView) wheels.get(0);
        year.setCurrentItem(year.getCurrentItem() - 1);
        List<View> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, texts);
        // Confirms the picker by clicking the TextView whose text is 确定; get() throws if the
        // dialog has no such view.
        texts.stream().filter(v -> "确定".contentEquals(((TextView) v).getText())).findFirst().get().performClick();
        // The filter has finished once the list is empty for that month and the month label is
        // enabled again.
        assertTrue(AppHost.waitFor(5_000, () -> rows.getData().isEmpty() && month.isEnabled()));
        assertTrue(text(bills, R.id.time_tv).startsWith(String.valueOf(java.time.Year.now().getValue() - 1)));
    }

    @Test
    public void nothingToWithdrawShowsItsMessageAndTheConfirmOpensHome() throws Exception {
        AppHost.signIn("13912000005");
        AppHost.click(myTab(true).getView().findViewById(R.id.reward_tv));   // My centre's balance
        Activity bills = AppHost.startNext(5_000);
        assertTrue(String.valueOf(bills), bills instanceof SholarshipActivity);
        // A fresh account holds only the registration bonus, shown as 10.00, with 0.00
        // withdrawable.
        assertTrue(AppHost.waitFor(5_000, () -> "10.00".equals(text(bills, R.id.reward_tv))));
        assertEquals("0.00", text(bills, R.id.withdrawal_tv));
        AppHost.click(bills.findViewById(R.id.withdrawal_bt));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.veltezo.android.view.NoScholarshipDialog && dialog.isShowing());
        assertEquals("你暂无可提鼓励金", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        AppHost.click(dialog.findViewById(R.id.btn_sure));
        assertTrue(AppHost.startNext(5_000) instanceof com.veltezo.android.ui.home.HomeActivity);
        assertTrue(bills.isFinishing());
    }

    @Test
    public void weChatWithdrawalIsBookedAndEmptyOrTooLargeAmountsAreRefused() throws Exception {
        String token = vipWithCash("13912000002");
        long cash = amount(token, "cashAmount");
        Activity withdrawal = withdrawalScreen();
        AppHost.click(withdrawal.findViewById(R.id.submit_tv));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // 0.5 is below WeChat's one-yuan minimum, so the toast names that limit.
        type(withdrawal, "0.5");
        AppHost.click(withdrawal.findViewById(R.id.submit_tv));
        assertEquals("微信单笔提现最低金额:1元", ShadowToast.getTextOfLatestToast());
        type(withdrawal, "99999");   // more than the balance: the field holds the balance
        // BigDecimal.valueOf(cash, 2) reads cash as hundredths: 1530 becomes 15.30, then 15.3 once
        // trailing zeros are stripped, and that is what the field must hold.
        assertEquals(java.math.BigDecimal.valueOf(cash, 2).stripTrailingZeros().toPlainString(), text(withdrawal, R.id.amount_et));

        type(withdrawal, "1");   // WeChat is preselected; no payee yet, so WeChat is asked
        AppHost.click(withdrawal.findViewById(R.id.submit_tv));
        // WeChat is not installed in this test (others call installWeChat), so the app shows its
        // not-installed toast; the test then delivers WeChat's answer itself.
        assertTrue(AppHost.waitFor(5_000, () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast())));
        SendAuth.Resp resp = new SendAuth.Resp();   // WeChat's answer, delivered as WeChat delivers it
        resp.code = "wx-code-withdraw-12";
        AppHost.weChatAnswers(resp, WXEntryActivity.class);
        assertTrue(AppHost.waitFor(5_000, () -> withdrawal.isFinishing()));   // success dialog, then back
        // Withdrawing 1 takes 100 hundredths off the cash balance.
        assertEquals(cash - 100, amount(token, "cashAmount"));
    }

    @Test
    public void alipayWithdrawalIsRefusedWhenAlipayDoesNotAuthorise() throws Exception {
        String token = vipWithCash("13912000003");
        long cash = amount(token, "cashAmount");
        Activity withdrawal = withdrawalScreen();
        AppHost.click(((RecyclerView) withdrawal.findViewById(R.id.rv)).getChildAt(0));   // Alipay
        type(withdrawal, "1");
        AppHost.click(withdrawal.findViewById(R.id.submit_tv));
        // The app reports 授权失败 (authorisation failed); the withdrawal screen stays open and the
        // server's cash balance is unchanged.
        assertTrue(AppHost.waitFor(10_000, () -> "授权失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(withdrawal.isFinishing());
        assertEquals(cash, amount(token, "cashAmount"));
    }

    @Test
    public void jhtMoveIsBookedAndEmptyOrZeroAmountsAreRefused() throws Exception {
        String token = AppHost.signIn("13912000004");
        Activity jht = AppHost.start(IntoJHTActivity.class);
        assertTrue(AppHost.waitFor(5_000, () -> "10.00".equals(text(jht, R.id.amount_tv))));   // the registration bonus
        AppHost.click(jht.findViewById(R.id.submit_tv));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // An entry of 0 is refused on the screen with its own toast, separate from the empty-field
        // toast.
        type(jht, "0");
        AppHost.click(jht.findViewById(R.id.submit_tv));
        assertEquals("金额不能为0", ShadowToast.getTextOfLatestToast());

        // The all button fills the field with the whole balance, written without decimals as 10.
        AppHost.click(jht.findViewById(R.id.all_bt));
        assertEquals("10", text(jht, R.id.amount_et));
        // Submits through AppHost.clickSending; success shows as the server's scholarshipAmount
        // reaching 0 and a dialog showing.
        AppHost.clickSending(jht.findViewById(R.id.submit_tv));
        assertTrue(AppHost.waitFor(5_000, () -> amount(token, "scholarshipAmount") == 0));
        assertTrue(AppHost.waitFor(5_000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    }

    /**
     * Wraps the checked exceptions of account() in IllegalStateException so that amount can be
     * called inside the waitFor lambdas.
     */
    private static long amount(String token, String key) {
        try {
            return account(token).get(key).getAsLong();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
