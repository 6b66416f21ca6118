/*
 * Exercises the older shell screens through their routes and checks what a user sees against the
 * local server's data. Every test brackets its work between AppHost.server() and
 * AppHost.tearDown(). Tests drive the UI with helpers that tap a shell tab, read the latest toast,
 * confirm the base dialog, and feed a WeChat sign-in answer. The shell test records the four tab
 * fragments once and then checks their hidden flags after each tap, so the fragment order found at
 * launch must stay the tab order. The profile and failure tests follow WeChat binding from the
 * confirm dialog, through WeChat's answer, to the server's account record and the label on screen.
 */
package com.veltezo.android;

import static com.veltezo.android.AppHost.route;
import static com.veltezo.android.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veltezo.android.bean.KnowledgeBean;
import com.veltezo.android.ui.bill_list.BillListFragment;
import com.veltezo.android.ui.jxj_progress.JxjFragment;
import com.veltezo.android.ui.konwladge_list.KnowledgeListFragment;
import com.veltezo.android.ui.konwladge_list.knowledge_detail.KnowledgeDetailActivity;
import com.veltezo.android.ui.login.LoginActivity;
import com.veltezo.android.ui.main.MainActivity;
import com.veltezo.android.ui.personInfo.PersonInfoFragment;
import com.veltezo.android.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The com.evdazo.ynh_base screens, opened from their routes. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    @Before
    public void setUp() {
        AppHost.server();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /** Taps a tab of the shell's own bottom bar (the one beside the fragment container). */
    private static void tapTab(Activity main, int index) {
        // Reaches the bar by layout position: it is the fl_container's parent's second child, and
        // its first child holds one view per tab. Reordering that layout breaks every caller.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fl_container).getParent()).getChildAt(1);
        AppHost.click(((ViewGroup) bar.getChildAt(0)).getChildAt(index));
    }

    /** The latest toast's text, also of toasts drawn in their own view (utilcode's ToastUtils). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // With no toast, or a toast without its own view, the shadow's recorded text is used.
        // Otherwise the text is read from the android.R.id.message view inside the toast's view.
        return t == null || t.getView() == null ? ShadowToast.getTextOfLatestToast() : text(t.getView(), android.R.id.message);
    }

    /** Taps the right button of the old base dialog now showing, after checking its text. */
    private static void confirm(String content) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text is checked before tapping, so a different dialog that happens to be on top
        // fails here rather than being dismissed silently.
        assertEquals(content, text(dialog.getWindow().getDecorView(), R.id.ynh_dialog_content));
        AppHost.click(dialog.findViewById(R.id.ynh_dialog_right));
    }

    /**
     * WeChat, installed on the device, takes the sign-in request the app sent and answers it with
     * this code, delivered to WXEntryActivity as WeChat delivers it.
     */
    private static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        AppHost.weChatAnswers(resp);
    }

    /** The shell's tab fragments, in tab order. */
    private static List<Fragment> tabs(Activity main) {
        List<Fragment> all = ((FragmentActivity) main).getSupportFragmentManager().getFragments();
        // The last four fragments are taken because the manager may hold others ahead of the tabs.
        // With six fragments this is subList(2, 6). With fewer than four, subList throws.
        return all.subList(all.size() - 4, all.size());
    }

    @Test
    public void oldShellShowsEachTabAndTheTabItsCallerAsks() throws Exception {
        AppHost.signIn("13914000001");
        Activity main = route("/main/MainActivity");
        List<Fragment> tabs = tabs(main);
        assertTrue(tabs.get(0) instanceof KnowledgeListFragment && tabs.get(1) instanceof JxjFragment
                && tabs.get(2) instanceof BillListFragment && tabs.get(3) instanceof PersonInfoFragment);
        // Tapping from tab 3 down to tab 0 visits each tab once, and the loop ends with tab 0
        // showing.
        for (int i = 3; i >= 0; i--) {
            tapTab(main, i);
            for (int j = 0; j < 4; j++) {
                // Exactly one tab is visible after each tap: fragment j is hidden precisely when j
                // differs from the tapped index i.
                assertEquals(i != j, tabs.get(j).isHidden());
            }
        }
        // the missions tab's carousel shows the server's messages
        tapTab(main, 1);
        View missions = tabs.get(1).getView();
        assertTrue(AppHost.waitFor(5_000, () -> "恭喜138****1234领取了奖学金20元".equals(text(missions, R.id.tv_carouse_text))));
        // a caller asks the running shell for the bills tab, as JxjFragment does
        ARouter.getInstance().build("/main/MainActivity").withInt("main_select", 2).navigation();
        // Reference equality proves the route reused the running shell rather than creating a
        // second one. The main_select extra then switches it to index 2.
        assertTrue(AppHost.startNext(5_000) == main);   // the running shell, brought to the front
        assertFalse(tabs.get(2).isHidden());
        assertTrue(tabs.get(1).isHidden());
    }

    @Test
    public void knowledgeListLoadsMoreAndItsDetailShowsVideoAndImages() {
        Activity main = route("/main/MainActivity");
        RecyclerView list = main.findViewById(R.id.usual_rv);
        assertTrue(AppHost.waitFor(5_000, () -> list.getAdapter().getItemCount() == 10));
        // Pages arrive ten at a time, so the count goes 10 → 20 → 22. The short third page of two
        // items is the last one, which is why the next scroll below only raises the "no more data"
        // toast.
        for (int count : new int[] {20, 22}) {
            list.scrollBy(0, 100_000);
            assertTrue(AppHost.waitFor(5_000, () -> list.getAdapter().getItemCount() == count));
        }
        list.scrollBy(0, 100_000);
        assertTrue(AppHost.waitFor(2_000, () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast())));

        list.scrollToPosition(0);
        // The condition is never true and the result is ignored, so this only pauses up to 100 ms
        // and lets the list lay out the rows at positions 0 and 1 before their holders are read.
        AppHost.waitFor(100, () -> false);
        AppHost.click(list.findViewHolderForAdapterPosition(1).itemView);   // a video item
        Activity video = AppHost.startNext(5_000);
        assertTrue(String.valueOf(video), video instanceof KnowledgeDetailActivity);
        View player = video.findViewById(R.id.land_video);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(AppHost.waitFor(5_000, () -> ((LinearLayout) video.findViewById(R.id.ll_detail_content)).getChildCount() == 1));
        AppHost.click(((com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) player).getFullscreenButton());
        // Full screen is detected by the player being re-parented straight onto the window's decor
        // view.
        assertTrue(player.getParent() == video.getWindow().getDecorView());

        // The list still belongs to the shell underneath the detail screen, so its holders stay
        // reachable for a second tap.
        AppHost.click(list.findViewHolderForAdapterPosition(0).itemView);   // an image item with two pictures
        Activity image = AppHost.startNext(5_000);
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_banner).getVisibility());
        assertTrue(AppHost.waitFor(5_000, () -> ((LinearLayout) image.findViewById(R.id.ll_detail_content)).getChildCount() == 2));
    }

    @Test
    public void oldProfileBindsWeChatDialsTheServiceLineAndSignsOut() throws Exception {
        String token = AppHost.signIn("13914000003");
        AppHost.installWeChat();
        Activity main = route("/main/MainActivity");
        tapTab(main, 3);
        AppHost.click(main.findViewById(R.id.layout_wx));
        confirm("“天天奖学金”想打开“微信”");
        weChatAnswers("wx-code-14-bind");
        assertTrue(AppHost.waitFor(5_000, () -> "已绑定".equals(text(main.getWindow().getDecorView(), R.id.tv_person_info_wx))));
        // Checks the server's record of the binding, not just the label on screen.
        assertTrue(AppHost.call("v2/personal/getAccountInfo", null, token).contains("\"isBindWeChat\":true"));
        assertEquals("北京", SPUtils.getInstance().getString("wx_city"));

        AppHost.click(main.findViewById(R.id.tv_custom));
        confirm("4000000000");
        // The call intent is the next activity start after confirming the number. Action and data
        // are compared as one string, so a failure shows both.
        Intent call = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:4000000000", call.getAction() + " " + call.getData());

        AppHost.click(main.findViewById(R.id.tv_sign_out));
        // Sign-out leaves the stored token as an empty string.
        assertEquals("", SPUtils.getInstance().getString("authToken"));
        assertTrue(AppHost.startNext(5_000) instanceof LoginActivity);
    }

    @Test
    public void failedLoadsKeepTheErrorPageAndATakenWeChatIsRefused() throws Exception {
        // a knowledge item the server does not hold
        KnowledgeBean.DataBean gone = new KnowledgeBean.DataBean();
        // Both fields are set by hand because the item is built locally rather than taken from a
        // list the server sent.
        gone.id = "9999";
        gone.bannerUrl = "http://test.service.example/files/img/knowledge-gone.png";
        ARouter.getInstance().build("/knowledge_detail/KnowledgeDetailActivity").withSerializable("knowledgeitem", gone).navigation();
        Activity detail = AppHost.startNext(5_000);
        View error = detail.findViewById(R.id.ynh_error_page);
        assertTrue(AppHost.waitFor(5_000, () -> ShadowToast.shownToastCount() > 0));
        // Another pause with an unused result, giving the screen time to react after the toast
        // before the error page is checked.
        AppHost.waitFor(200, () -> false);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(detail.findViewById(R.id.ll_detail_content).isShown());

        // a WeChat user already bound to another account
        String other = AppHost.signIn("13914000005");
        // Asks the server which unionId this code maps to, then binds that unionId to another
        // account. When the signed-in user below answers with the same code, the WeChat account is
        // already taken.
        String unionId = com.google.gson.JsonParser.parseString(AppHost.call("sns/userinfo?code=wx-code-14-taken", null, null))
                .getAsJsonObject().getAsJsonObject("data").get("unionId").getAsString();
        AppHost.call("v2/personal/weChat/bind", "{\"unionId\":\"" + unionId + "\"}", other);
        AppHost.signIn("13914000006");
        AppHost.installWeChat();
        Activity main = route("/main/MainActivity");
        tapTab(main, 3);
        AppHost.click(main.findViewById(R.id.layout_wx));
        confirm("“天天奖学金”想打开“微信”");
        weChatAnswers("wx-code-14-taken");
        assertTrue(AppHost.waitFor(5_000, () -> "该微信已绑定其他账号".equals(toast())));
        // A refused binding leaves the label at its unbound text.
        assertEquals("未绑定", text(main.getWindow().getDecorView(), R.id.tv_person_info_wx));
    }
}
