/*
 * Robolectric tests of the invite, VIP-rights, records, friends and share screens against the stub
 * server. Most tests begin with inviter, which signs a phone in and registers a number of friends
 * under its invite code through the server. The test then opens a screen by click, ARouter path or
 * AppHost.route, and waits for the server's data to show in views. Texts, list rows, dialogs and
 * toasts are compared with what the server holds. QR images are checked by decoding their bitmap
 * with ZXing. The server-side effect of a redemption is read back with AppHost.data or
 * AppHost.call under the inviter's token.
 */
package com.veltezo.android;

import static com.veltezo.android.AppHost.data;
import static com.veltezo.android.AppHost.invite;
import static com.veltezo.android.AppHost.myTab;
import static com.veltezo.android.AppHost.route;
import static com.veltezo.android.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.veltezo.android.ui.vip.not.invitation.InvitationVipActivity;
import com.veltezo.android.ui.vip.not.invitation.friends.FriendsActivity;
import com.veltezo.android.ui.vip.not.invitation.invite.InviteActivity;
import com.veltezo.android.ui.vip.not.invitation.invite.record.RecordActivity;
import com.veltezo.android.ui.vip.share.ShareActivity;
import com.veltezo.android.ui.vip.share.ShareDialog;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /** Signs the phone in and registers friends with its invite code, as their phones would; the inviter's token. */
    private static String inviter(String phone, int friends) throws Exception {
        String token = AppHost.signIn(phone);
        // Friend phones are the inviter's first nine digits plus 51 + i. For "13811000500" with
        // two friends, i counts 0 and 1, giving 13811000551 and 13811000552.
        invite(token, friends, i -> phone.substring(0, 9) + (51 + i));
        return token;
    }

    private static View item(RecyclerView rv, int position) {
        // The adapter count alone is not enough: findViewByPosition returns null until the row is
        // laid out, so the wait covers both.
        assertTrue(AppHost.waitFor(5_000, () -> rv.getAdapter().getItemCount() > position
                && rv.getLayoutManager().findViewByPosition(position) != null));
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** The newest showing dialog that holds the view id, once there is one. */
    private static Dialog dialogWith(int id) {
        // A one-element array lets the lambda store its result, since a captured local must stay
        // effectively final.
        Dialog[] found = new Dialog[1];
        // The wait is up to 30 s, longer than the other waits, because some dialogs appear only
        // after loading.
        assertTrue(AppHost.waitFor(30_000, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // A later showing match overwrites an earlier one, and a dialog that does not
                // match keeps the value found so far.
                found[0] = d.isShowing() && d.findViewById(id) != null ? d : found[0];
            }
            return found[0] != null;
        }));
        return found[0];
    }

    private static String decode(Bitmap b) throws Exception {
        // The pixels are copied row by row, with the row stride equal to the width. They become a
        // luminance source that HybridBinarizer turns black and white for the reader.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // If no code is found, decode throws, which fails the calling test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Map.of(DecodeHintType.TRY_HARDER, true)).getText();
    }

    /** My centre of the signed-in user, its account info loaded. */
    private static View myCentre() {
        View mine = myTab(true).getView();
        // An empty inviteLink preference means the account info has not arrived yet. getString
        // gives an empty string for a key that is not set.
        assertTrue(AppHost.waitFor(5_000, () -> !SPUtils.getInstance().getString("inviteLink").isEmpty()));
        return mine;
    }

    /** The invite QR dialog opened from My centre. */
    private static Dialog inviteCodeDialog() {
        AppHost.click(myCentre().findViewById(R.id.erweima_bt));
        // The dialog is recognised by its QR image view, which other dialogs lack.
        return dialogWith(R.id.invite_code_iv);
    }

    /** The share card: the server's title, then a share to a friend (WeChat is not installed here). */
    private static void shareCard(Activity share, String title) {
        assertTrue(String.valueOf(share), share instanceof ShareActivity);
        // The title comes from the server, so the card is only checked once the title has loaded.
        assertTrue(AppHost.waitFor(5_000, () -> title.equals(text(share.getWindow().getDecorView(), R.id.tv_share_title))));
        AppHost.click(share.findViewById(R.id.btn_share_friend));
        // WeChat is not installed here: the link goes no further than the SDK, and the app says so (utilcode's toast view)
        assertTrue(AppHost.waitFor(5_000, () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && "您还未安装微信客户端".equals(text(ShadowToast.getLatestToast().getView(), android.R.id.message))));
    }

    @Test
    public void thePosterOfThe399PlanCarriesTheInviteQrInItsQrSlot() throws Exception {
        String token = inviter("13811000100", 0);
        // The plan screen is opened by its ARouter path with vip_invite_type 1, and startNext then
        // picks it up.
        ARouter.getInstance().build("/vip/invitation/InvitationActivity").withInt("vip_invite_type", 1).navigation();
        Activity plan = AppHost.startNext(5_000);
        AppHost.click(plan.findViewById(R.id.btn_invite_friend));
        // The first dialog offers sharing, and its share button opens the poster dialog with the
        // footer.
        AppHost.click(dialogWith(R.id.share_bt).findViewById(R.id.share_bt));
        Dialog poster = dialogWith(R.id.footer_layout);
        assertTrue(poster instanceof ShareDialog);
        View footer = poster.findViewById(R.id.footer_layout);
        // The footer, which holds the QR slot, becomes visible only after the card has been set
        // up.
        assertTrue(AppHost.waitFor(5_000, () -> footer.getVisibility() == View.VISIBLE));

        // the QR slot of the card that is shared scans to the card's invite link
        String code = data("v2/personal/getAccountInfo", null, token).get("inviteCode").getAsString();
        // The expected link embeds the account's own invite code and the card CARD1.
        assertEquals("http://test.service.example/files/share/vip.html?userStatus=VIP&inviteCode=" + code + "&card=CARD1",
                decode(((BitmapDrawable) ((ImageView) poster.findViewById(R.id.qr_iv)).getDrawable()).getBitmap()));
        // Sharing to a friend from the poster must also close it.
        AppHost.click(poster.findViewById(R.id.frient_bt));
        assertFalse(poster.isShowing());
    }

    @Test
    public void aNonVipInviterRedeemsARightWithTheCreditsInvitesEarned() throws Exception {
        // Two registered friends give the inviter two redemption credits.
        String token = inviter("13811000200", 2);
        AppHost.click(myCentre().findViewById(R.id.ic_vip_banner));
        Activity invitation = AppHost.startNext(5_000);
        assertTrue(String.valueOf(invitation), invitation instanceof InvitationVipActivity);
        assertTrue(AppHost.waitFor(5_000, () -> "2次".equals(text(invitation.getWindow().getDecorView(), R.id.tv_rights_and_interests_number))));
        Activity rights = rightsFrom(invitation);
        assertTrue(String.valueOf(rights), rights instanceof InviteActivity);
        assertTrue(AppHost.waitFor(5_000, () -> "2次".equals(text(rights.getWindow().getDecorView(), R.id.invite_number))));

        AppHost.click(item(rights.findViewById(R.id.rv), 0));   // 腾讯视频VIP月卡, to a QQ number
        Dialog qq = dialogWith(R.id.editText);
        ((EditText) qq.findViewById(R.id.editText)).setText("12345678");
        AppHost.click(qq.findViewById(R.id.qq_receive_bt));
        // The confirmation dialog shows the number followed by the QQ-number label.
        assertEquals("12345678(QQ号)", text(dialogWith(R.id.number_tv).getWindow().getDecorView(), R.id.number_tv));
        // One redemption drops the count shown from 2 to 1.
        assertTrue(AppHost.waitFor(5_000, () -> "1次".equals(text(rights.getWindow().getDecorView(), R.id.invite_number))));

        // The server's consumeNum is the credits left: 1 of the 2.
        assertEquals(1, data("v2/third-vip-share/query-share-success-data", null, token).get("consumeNum").getAsInt());
        // The first consumption record must carry the product redeemed and the QQ number typed.
        JsonObject record = JsonParser.parseString(AppHost.call("v2/third-vip-share/query-consume-record", null, token)).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("腾讯视频VIP月卡", record.get("productName").getAsString());
        assertEquals("12345678", record.get("accountNumber").getAsString());
    }

    @Test
    public void invitingFriendsToOpenVipShowsTheInvitesTheRightsAndSharesTheInvitation() throws Exception {
        inviter("13811000300", 2);
        Activity invitation = route("/not/invitation/InvitationVipActivity");
        View root = invitation.getWindow().getDecorView();
        // The friend count and rights count both come from the two registered friends.
        assertTrue(AppHost.waitFor(5_000, () -> "2人".equals(text(root, R.id.tv_invite_friend_number))));
        assertEquals("2次", text(root, R.id.tv_rights_and_interests_number));
        assertEquals("爱奇艺黄金会员月卡", text(item(invitation.findViewById(R.id.rv_logo_list), 1), R.id.tv_vip_name));
        AppHost.click(invitation.findViewById(R.id.btn_invite_friend));
        shareCard(AppHost.startNext(5_000), "一起来领奖学金");
    }

    @Test
    public void theRecordsListTheRedeemedRights() throws Exception {
        String token = inviter("13811000400", 2);
        // Both credits are spent straight through the server, so the records screen has exactly
        // two entries.
        AppHost.call("v2/third-vip/buy", "{\"productCode\":\"IQY_MONTH\",\"accountNumber\":\"13811000400\"}", token);
        AppHost.call("v2/third-vip/buy", "{\"productCode\":\"NETEASE_MUSIC\",\"accountNumber\":\"13811000400\"}", token);
        Activity records = route("/invite/record/RecordActivity");
        assertTrue(String.valueOf(records), records instanceof RecordActivity);
        RecyclerView rv = records.findViewById(R.id.rv);
        // Position 1 holds the second purchase, so the list is expected in purchase order.
        assertEquals("网易云音乐黑胶月卡", text(item(rv, 1), R.id.name_tv));
        assertEquals(2, rv.getAdapter().getItemCount());
        // The account number is masked to its first three and last four digits: 13811000400
        // becomes 138****0400.
        assertEquals("138****0400", text(item(rv, 0), R.id.number_tv));
    }

    @Test
    public void theFriendsListShowsTheInvitedFriends() throws Exception {
        inviter("13811000500", 2);
        Activity friends = route("/friends/FriendsActivity");
        assertTrue(String.valueOf(friends), friends instanceof FriendsActivity);
        RecyclerView rv = friends.findViewById(R.id.rv);
        // The second friend, 13811000552, is masked to 138****0552. The first friend's name is
        // built from its last four digits, 0551.
        assertEquals("138****0552", text(item(rv, 1), R.id.number_tv));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("用户0551", text(item(rv, 0), R.id.name_tv));
    }

    @Test
    public void theVipCentreShareButtonOpensTheShareCard() throws Exception {
        inviter("13811000600", 10);   // ten friends make the inviter a VIP
        Activity vip = route("/is/VipActivity");
        AppHost.click(vip.findViewById(R.id.share_bt));
        shareCard(AppHost.startNext(5_000), "一起来领奖学金");
    }

    @Test
    public void theInviteQrDialogShowsTheCodeAndAQrOfTheInviteLink() throws Exception {
        String token = inviter("13811000700", 0);
        // The account is fetched first so the dialog's code and QR link can be compared with the
        // server's values.
        JsonObject account = data("v2/personal/getAccountInfo", null, token);
        Dialog dialog = inviteCodeDialog();
        assertEquals(account.get("inviteCode").getAsString(), text(dialog.getWindow().getDecorView(), R.id.invite_code_tv));
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.invite_code_iv)).getDrawable()).getBitmap();
        // The QR bitmap must decode exactly to the server's invite link.
        assertEquals(account.get("inviteLink").getAsString(), decode(qr));
    }

    @Test
    public void theInviteQrDialogOpensTheShareCard() throws Exception {
        inviter("13811000800", 0);
        AppHost.click(inviteCodeDialog().findViewById(R.id.btn_login_or_register));
        shareCard(AppHost.startNext(5_000), "一起来领奖学金");
    }

    @Test
    public void redeemingWantsCreditsAQqNumberAndOneTheServerTakes() throws Exception {
        // With no friends there is no credit, so tapping a right gives a toast and no QQ dialog.
        inviter("13811000900", 0);
        Activity rights = rightsScreen();
        AppHost.click(item(rights.findViewById(R.id.rv), 0));
        assertEquals("暂无剩余可兑换权益", ShadowToast.getTextOfLatestToast());

        // A second phone with one friend gives a new account holding a single credit.
        String token = inviter("13811001000", 1);
        rights = rightsScreen();
        View root = rights.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(5_000, () -> "1次".equals(text(root, R.id.invite_number))));
        AppHost.click(item(rights.findViewById(R.id.rv), 0));
        Dialog qq = dialogWith(R.id.editText);
        // Submitting with the field empty must be refused with a toast.
        AppHost.click(qq.findViewById(R.id.qq_receive_bt));
        assertEquals("请填写您的QQ号", ShadowToast.getTextOfLatestToast());
        ((EditText) qq.findViewById(R.id.editText)).setText("12ab");
        AppHost.click(qq.findViewById(R.id.qq_receive_bt));
        // Unlike the empty-field toast, this rejection is waited for, as it is not shown at once.
        assertTrue(AppHost.waitFor(5_000, () -> "请输入正确的QQ号".equals(ShadowToast.getTextOfLatestToast())));
        // Both refused attempts leave the single credit unspent on the server.
        assertEquals(1, data("v2/third-vip-share/query-share-success-data", null, token).get("consumeNum").getAsInt());
    }

    /** The rights screen, opened from the invite-friends screen as it opens it. */
    private static Activity rightsScreen() {
        return rightsFrom(route("/not/invitation/InvitationVipActivity"));
    }

    /** The rights screen the invite-friends screen opens once its rights have loaded (the tap hands on the rights shown by then). */
    private static Activity rightsFrom(Activity invitation) {
        assertTrue(AppHost.waitFor(5_000, () -> ((ViewGroup) invitation.findViewById(R.id.rv_logo_list)).getChildCount() > 0));
        // The tap is made only after the logo list has rows, so the rights are handed on to the
        // rights screen.
        AppHost.click(invitation.findViewById(R.id.cl_rights_and_interests));
        return AppHost.startNext(5_000);
    }
}
