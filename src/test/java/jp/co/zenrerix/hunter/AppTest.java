/*
 * Robolectric tests that launch the splash screen, follow the intent it starts into the main
 * activity, and then drive that activity through MrNCallJava flags, lifecycle steps and
 * onActivityResult. A shadow replaces MrNCallC so that each code sent toward the native side is
 * collected in a static list, which launch clears before every test. The checks then read what the
 * ad stubs, the started intents and the log hold afterwards.
 */
package jp.co.zenrerix.hunter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Registering the shadow here makes every StarsMainActivity built in these tests use it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.ShadowStarsMainActivity.class)
public class AppTest {
    /** Stands in for the game's native side: records what reaches MrNCallC. */
    @Implements(StarsMainActivity.class)
    public static class ShadowStarsMainActivity extends ShadowActivity {
        /**
         * Static because MrNCallC is static, so codes pile up across tests unless launch clears
         * the list first.
         */
        static final List<Integer> sent = new ArrayList<>();

        @Implementation
        protected static void MrNCallC(int nType) {
            sent.add(nType);
        }
    }

    private SplashActivity splash;
    private ActivityController<StarsMainActivity> main;

    @Before
    public void launch() {
        ShadowStarsMainActivity.sent.clear();
        // The splash base calls gotoActivity(true) inside onCreate, so the next started intent is
        // already queued when setup returns.
        splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building from that intent makes main's intent the one the splash sent; setup runs
        // create, start and resume.
        main = Robolectric.buildActivity(StarsMainActivity.class, next).setup();
    }

    private ViewGroup bannerLayout() {
        ViewGroup content = main.get().findViewById(android.R.id.content);
        // The first child of the content frame is taken to be the banner container.
        return (ViewGroup) content.getChildAt(0);
    }

    private Intent taptap() {
        StarsMainActivity.MrNCallJava("TapTap");
        // Null when the flag started nothing.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void splashHandsOverToMainScreen() {
        ViewGroup screen = splash.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) screen.getChildAt(0);
        assertEquals(0x00ffffff, ((ColorDrawable) layout.getBackground()).getColor());
        assertNotNull(((ImageView) layout.getChildAt(0)).getDrawable());
        // The splash base adds a logo view only when showLogo is true and a drawable is given, so
        // one child means only the splash image.
        assertEquals("no logo is given", 1, layout.getChildCount());
        assertTrue(splash.isFinishing());
        assertEquals(StarsMainActivity.class.getName(), main.getIntent().getComponent().getClassName());
    }

    @Test
    public void mainScreenShowsBanner() {
        assertSame(main.get(), StarsMainActivity.activity);
        assertNotNull(Admgr.m_gdt);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerLayout().getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        // Masking drops any horizontal bits, so BOTTOM|CENTER_HORIZONTAL would also pass.
        assertEquals(Gravity.BOTTOM, params.gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(1, bannerLayout().getChildCount());
        // The stub ADBanner keeps setRefresh and setShowClose values in public fields; showClose
        // starts true there, so false shows the activity turned it off.
        assertEquals(30, main.get().bv.refresh);
        assertFalse(main.get().bv.showClose);
    }

    @Test
    public void bannerFollowsLifeCycle() {
        // A one-element array lets the anonymous listener change a count, since captured locals
        // must be effectively final.
        final int[] resumed = {0};
        main.get().setOnResumeListener(new StarsMainActivity.OnResumeListener() {
            @Override
            public void onResume() {
                resumed[0]++;
            }
        });
        main.pause();
        assertEquals(0, main.get().bv.refresh);
        main.resume();
        assertEquals(30, main.get().bv.refresh);
        // The listener is set after setup, so only the resume above counts, giving 1.
        assertEquals(1, resumed[0]);
        // The container is kept so its children can be checked once the activity is destroyed and
        // removeBanner has taken the placeholder out.
        ViewGroup banner = bannerLayout();
        main.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void rewardVideosSendTheirCodeOnClose() {
        StarsMainActivity.MrNCallJava("ShowVideo_InfoChara");
        StarsMainActivity.MrNCallJava("ShowVideo_Item");
        StarsMainActivity.MrNCallJava("ShowVideo_Exp");
        // The stub's loadAd(true) calls onSuccess, onReward and onClose at once, so the codes
        // arrive in call order: 1, 2, 4.
        assertEquals(Arrays.asList(1, 2, 4), ShadowStarsMainActivity.sent);
    }

    @Test
    public void networkCheckAndNoVideoWithoutNetwork() {
        assertTrue(StarsMainActivity.isNetworkConnected(main.get()));
        ConnectivityManager cm = (ConnectivityManager) main.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check fails, and the video sends no code.
        shadowOf(cm).setActiveNetworkInfo(null);
        StarsMainActivity.MrNCallJava("ShowVideo_Exp");
        assertTrue(ShadowStarsMainActivity.sent.isEmpty());
        assertFalse(StarsMainActivity.isNetworkConnected(main.get()));
        assertFalse(StarsMainActivity.isNetworkConnected(null));
    }

    @Test
    public void otherVideoTypeLoadsNothing() {
        // Type 7 matches no video, yet the second argument is still stored in GDT.ggid.
        Admgr.m_gdt.Show_GGT(7, 9);
        assertTrue(ShadowStarsMainActivity.sent.isEmpty());
        assertEquals(9, GDT.ggid);
    }

    @Test
    public void tapTapOpensWebPageWhenNotInstalled() {
        Intent intent = taptap();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(main.get().url, intent.getDataString());
    }

    @Test
    public void tapTapOpensAppWhenInstalled() {
        PackageInfo info = new PackageInfo();
        // Installing this package switches TapTap from the web page to the app link.
        info.packageName = "com.taptap";
        shadowOf(main.get().getPackageManager()).installPackage(info);
        assertEquals("taptap://taptap.com/app?app_id=" + main.get().appId + "&source=outer", taptap().getDataString());
    }

    @Test
    public void quitSignalsNativeSideAndOtherFlagsDoNothing() {
        StarsMainActivity.MrNCallJava("start");
        StarsMainActivity.MrNCallJava("Unknown");
        // Neither start nor Unknown starts an activity.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        StarsMainActivity.MrNCallJava("Quit");
        assertEquals(Arrays.asList(50), ShadowStarsMainActivity.sent);
    }

    @Test
    public void videoResultIsLoggedForItsTwoKeysOnly() {
        ShadowLog.clear();
        String[] results = {"videoFinish", "videoError", "other"};
        for (String result : results) {
            // Only videoFinish and videoError are logged for this request code; other is not.
            main.get().onActivityResult(215733, 0, new Intent().putExtra("result", result));
        }
        // A different request code logs nothing, even with videoFinish.
        main.get().onActivityResult(1, 0, new Intent().putExtra("result", "videoFinish"));
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Mr.N")) {
            logged.add(item.msg);
        }
        assertEquals(Arrays.asList("-------------------m_VideoFinish", "-------------------m_VideoError"), logged);
    }
}
