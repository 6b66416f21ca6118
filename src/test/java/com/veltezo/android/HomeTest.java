/*
 * Robolectric tests of the home screen against the stub server. Each test writes the preference
 * flags the home screen reads through SPUtils and sometimes signs a phone in. It then starts
 * HomeActivity and drives its tabs, lists, dialogs and touch input with AppHost clicks, waits and
 * activity starts. Results are checked on the views, on the next activity the app opened, or by
 * asking the server for the account's data with the signed-in token. setUp starts the stub server
 * before every test and tearDown calls AppHost.tearDown after it.
 */
package com.veltezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonParser;
import com.veltezo.android.ui.home.HomeActivity;
import com.veltezo.android.ui.home.get_scholarship.GetScholarshipFragment;
import com.veltezo.android.ui.home.hot_konwledge.HotKonwledgeFragment;
import com.veltezo.android.ui.home.mine_center.MineCenterFragment;
import com.veltezo.android.ui.information.home.IHomeDetailActivity;
import com.veltezo.android.ui.information.home.fragment.IHomeFragment;
import com.veltezo.android.ui.information.home.fragment.IMyFragment;
import com.veltezo.android.ui.login.unlogin.UnLoginActivity;
import com.veltezo.android.ui.vip.BuyVipActivity;

import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /**
     * The approvalStatus flag decides which tab set the shell loads: true gives the hot-knowledge,
     * scholarship and mine-centre tabs, and false gives the IHome and IMy tabs. It is written
     * before the start so the screen finds it already set.
     */
    private static Activity home(boolean approvalStatus) {
        SPUtils.getInstance().put("approvalStatus", approvalStatus);
        return AppHost.start(HomeActivity.class);
    }

    /** The tab fragments, in the order the home screen loaded them (other fragments left out). */
    private static List<Fragment> tabs(Activity home) {
        List<Fragment> tabs = new java.util.ArrayList<>();
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof me.yokeyword.fragmentation.SupportFragment) {
                tabs.add(f);
            }
        }
        return tabs;
    }

    private static void tapTab(Activity home, int index) {
        // The buttons sit inside the first child of the bottom bar, and the index counts from 0,
        // so tapTab(home, 2) taps the third button.
        ViewGroup bar = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(0);
        AppHost.click(bar.getChildAt(index));
    }

    @Test
    public void shellPicksItsTabsByTheAuditFlagAndSendsLoggedOutUsersToLogin() {
        SPUtils.getInstance().put("is_home_first", false);   // past the first-run guide, which holds the tabs
        Activity home = home(true);
        List<Fragment> tabs = tabs(home);
        // With the flag true, positions 0, 1 and 2 of the filtered list must be the three tab
        // fragments, in bar order.
        assertTrue(tabs.get(0) instanceof HotKonwledgeFragment && tabs.get(1) instanceof GetScholarshipFragment
                && tabs.get(2) instanceof MineCenterFragment);
        // At start only the first tab is shown, so the second one begins hidden.
        assertTrue(tabs.get(1).isHidden());
        tapTab(home, 1);
        assertFalse(tabs.get(1).isHidden());
        assertTrue(tabs.get(0).isHidden());

        tapTab(home, 2);   // logged out: the login prompt, and the tab stays where it was
        // A logged-out tap on the third tab must start the login prompt within 5 s instead of
        // switching tabs.
        assertTrue(AppHost.startNext(5_000) instanceof UnLoginActivity);
        assertTrue(tabs.get(2).isHidden());
        assertFalse(tabs.get(1).isHidden());
    }

    @Test
    public void auditModeListsArticlesPageByPageAndOpensOne() {
        // With the flag false, the shell is in audit mode and shows its article list on the first
        // tab.
        Activity home = home(false);
        List<Fragment> tabs = tabs(home);
        assertTrue(tabs.get(0) instanceof IHomeFragment && tabs.get(2) instanceof IMyFragment);
        RecyclerView list = tabs.get(0).getView().findViewById(R.id.rv);
        // The first page must bring at least 20 articles before the scroll. Reaching 22 afterwards
        // means a second page added at least two more.
        assertTrue(AppHost.waitFor(5_000, () -> list.getAdapter().getItemCount() >= 20));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // to the end: the next page loads
        assertTrue(AppHost.waitFor(5_000, () -> list.getAdapter().getItemCount() >= 22));

        // These short pauses let the list lay out again around the scroll. Without them,
        // findViewByPosition(0) can return null for a row that is not laid out yet.
        AppHost.waitFor(100, () -> false);
        list.scrollToPosition(0);
        AppHost.waitFor(100, () -> false);
        AppHost.click(list.getLayoutManager().findViewByPosition(0));
        Activity detail = AppHost.startNext(5_000);
        // The message shows the activity actually opened, or null, if the check fails.
        assertTrue(String.valueOf(detail), detail instanceof IHomeDetailActivity);
        RecyclerView pictures = detail.findViewById(R.id.rv);
        assertTrue(AppHost.waitFor(5_000, () -> pictures.getAdapter().getItemCount() == 3));   // its banner and two pictures
    }

    @Test
    public void videoFeedPlaysAndTheServerCreditsTheRedPacketItTimes() throws Exception {
        // A new phone gives a fresh account, and its token lets scholarship() read that account's
        // balance.
        String token = AppHost.signIn("13922220001");
        long before = scholarship(token);   // the welcome bonus of a new account
        SPUtils.getInstance().put("is_home_first", false);
        SPUtils.getInstance().put("autov_vip_time", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        Activity home = home(true);
        View page = tabs(home).get(0).getView();
        RecyclerView vipBanner = page.findViewById(R.id.rv_vip_list);
        // The adapter can still be null when the page first appears, so it is checked before it is
        // counted.
        assertTrue(AppHost.waitFor(5_000, () -> vipBanner.getAdapter() != null && vipBanner.getAdapter().getItemCount() > 0));
        // This polls the server's balance for up to 20 s until the red packet timed by the feed
        // has been credited above the starting amount.
        assertTrue(AppHost.waitFor(20_000, () -> scholarship(token) > before));
    }

    @Test
    public void aRedPacketOpenedWhileLoggedOutAsksForLogin() {
        SPUtils.getInstance().put("is_home_first", false);
        Activity home = home(true);
        View page = tabs(home).get(0).getView();
        // The red-packet view is created after the page loads, so the test waits for it before
        // clicking.
        assertTrue(AppHost.waitFor(5_000, () -> page.findViewById(R.id.view_list_foreground) != null));
        AppHost.click(page.findViewById(R.id.view_list_foreground));
        // The click opens a dialog, and its open button is pressed while logged out.
        AppHost.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_open));
        assertTrue(AppHost.startNext(5_000) instanceof UnLoginActivity);
    }

    @Test
    public void aSwipeOnThePlayingVideoOpensNoRedPacketDialog() throws Exception {
        AppHost.signIn("13908080001");   // a red packet to earn locks the feed's scrolling
        SPUtils.getInstance().put("is_home_first", false);
        SPUtils.getInstance().put("autov_vip_time", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        Activity home = home(true);
        View page = tabs(home).get(0).getView();
        assertTrue(AppHost.waitFor(10_000, () -> page.findViewById(R.id.gif_loading) != null
                && page.findViewById(R.id.gif_loading).getVisibility() == View.GONE));   // playing
        AppHost.waitFor(1_000, () -> false);
        // The root view spans the whole window, so its centre is the point of the swipe.
        View video = page.findViewById(R.id.view_list_foreground).getRootView();
        float x = video.getWidth() / 2f;
        float y = video.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The gesture is down at y, a move to y - 40 and up at y - 80: an upward drag of 80 px.
        // All three events share down time t and event time t + 20.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, -40}, {MotionEvent.ACTION_UP, -80}}) {
            home.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, step[0], x, y + step[1], 0));
        }
        AppHost.waitFor(200, () -> false);
        // The check holds both when no dialog was shown and when the latest one is of another
        // type.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.veltezo.android.view.RedPackageDialog);
    }

    @Test
    public void aTokenLossOnHomeLeavesOneHomeScreenUnderTheLoginPrompt() {
        SPUtils.getInstance().put("is_home_first", false);
        // The app is told it is logged in, but with a token the server does not know, so its next
        // request with that token fails.
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("authToken", "token-the-server-no-longer-knows");
        Activity home = home(true);
        tapTab(home, 2);
        // Each startNext(100) waits at most 100 ms, and waitFor repeats it until the login prompt
        // appears or 5 s pass.
        assertTrue(AppHost.waitFor(5_000, () -> AppHost.startNext(100) instanceof UnLoginActivity));
        // The token loss must not stack a second HomeActivity under the prompt, and the existing
        // one must stay alive.
        assertEquals(1, AppHost.screens().stream().filter(a -> a instanceof HomeActivity).count());
        assertFalse(home.isFinishing());
    }

    private static long scholarship(String token) {
        try {
            // The balance is read from data.scholarshipAmount of the account info. A failed call,
            // a missing field or a non-numeric value all end as an IllegalStateException, so the
            // helper can sit inside a waitFor condition.
            return JsonParser.parseString(AppHost.call("v2/personal/getAccountInfo", null, token)).getAsJsonObject()
                    .getAsJsonObject("data").get("scholarshipAmount").getAsLong();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void vipBannerOpensTheVipPurchase() throws Exception {
        AppHost.signIn("13922220002");
        SPUtils.getInstance().put("is_home_first", false);
        Activity home = home(true);
        AppHost.click(home.findViewById(R.id.riv));
        // Robolectric's record of started intents is read here instead of AppHost.startNext, so
        // only the target class of the intent is compared.
        assertEquals(BuyVipActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
