/*
 * Hosts the Cocos2d-x game and links it to ads, analytics and an external app page. onCreate
 * stores the instance in the static activity field, starts analytics, adds the banner container
 * and puts a refreshing banner in it. onPause and onResume stop and restart that refresh, and
 * onDestroy removes the banner. Native code calls MrNCallJava with a string flag: a video flag
 * records a reward code in RewardNum and starts a video, and the later video close returns that
 * code through MrNReward and MrNCallC.
 */
package jp.co.zenrerix.hunter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.finder.ij.h.ADShow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.Cocos2dxActivity;

public class StarsMainActivity extends Cocos2dxActivity {
    /**
     * Static so the static bridge methods can reach the running instance. It is set in onCreate,
     * so before then the network check gets null and returns false.
     */
    public static Activity activity;
    private int mwidth = 0;
    private int mheight = 0;
    private FrameLayout.LayoutParams bannerParams;
    private FrameLayout.LayoutParams rootParams;
    private FrameLayout bannerLayout;
    private FrameLayout rootLayout;
    private ImageView imageView;
    private int mdensityDpi;
    private float mdensity;
    public static final String m_VideoFinish = "videoFinish";//视频观看完成的key
    public static final String m_VideoError = "videoError";//视频出现异常的key
    private static final int Video_REQ_Code_GDT = 215733;//接受广点通视频请求标识
    /**
     * Reward code last chosen by MrNCallJava (1, 2 or 4), sent unchanged by MrNReward; a later
     * request overwrites a pending one.
     */
    private static int RewardNum = 0;
    ADShow.ADBanner bv;
    private OnResumeListener onResumeListener = null;

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public interface OnResumeListener {
        void onResume();
    }

    public void setOnResumeListener(OnResumeListener lis) {
        this.onResumeListener = lis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        ADShow.setNativeVersion(this, 2.0F);
        Admgr.instance();
        // The container must exist before F_showBanner_GDT, since getBanner places the banner in
        // bannerLayout; with 0, 0 it is a full-width 50 dp strip at the bottom.
        F_InitBannerGDT(0,0);
        F_showBanner_GDT();
    }
    protected void onDestroy() {
        if (bv != null) {
            Log.d("Mr.N","-------------------removeBanner");
            bv.removeBanner();
        }
        super.onDestroy();
    }
    protected void onPause() {
        MobclickAgent.onPause(this);
        if (bv != null) {
            Log.d("Mr.N","-------------------setRefresh-0");
            // Refresh is 0 while paused and restored in onResume to 30, the value getBanner starts
            // with.
            bv.setRefresh(0);
        }
        super.onPause();
    }
    protected void onResume() {
        MobclickAgent.onResume(this);
        if (bv != null) {
            Log.d("Mr.N","-------------------setRefresh-30");
            bv.setRefresh(30);
        }
        super.onResume();
        // The listener runs after super.onResume, on every resume, and only if one was set.
        if (onResumeListener != null) {
            onResumeListener.onResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for this request code are only logged; no reward is granted here.
        if (requestCode == Video_REQ_Code_GDT) {//广点通视频请求返回
            if (data != null) {
                String result = data.getExtras().getString("result");//返回视频奖励结果
                if (result != null && result.equals(m_VideoFinish)) {
                    Log.d("Mr.N","-------------------m_VideoFinish");
                } else if (result != null && result.equals(m_VideoError)) {
                    Log.d("Mr.N","-------------------m_VideoError");
                }
            }
        }
    }

    private int dip2px(Context context, float dpValue) {
        // Example: at density 2.0, 50 dp gives 100 px; a fractional result is truncated, not
        // rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public void F_showBanner_GDT() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from creating the banner is printed and swallowed, so a failed
                    // banner does not end the activity.
                    getBanner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // orientation 0 gives a full-width strip, location 0 puts it at the bottom, else at the top.
    public void F_InitBannerGDT(final int orientation, final int location) {
        bannerLayout = new FrameLayout(this);
        // Height is 50 dp in both cases; a non-zero orientation gives a 320 dp width, e.g. 640 px
        // at density 2.0.
        bannerParams = new FrameLayout.LayoutParams(orientation == 0 ? FrameLayout.LayoutParams.MATCH_PARENT : dip2px(this, 320),
                dip2px(this, 50), Gravity.CENTER_HORIZONTAL | (location == 0 ? Gravity.BOTTOM : Gravity.TOP));
        addContentView(bannerLayout, bannerParams);
    }
    private ADShow.ADBanner getBanner() throws Exception {

        // Any earlier banner is removed first, so repeated calls leave one banner in the
        // container; a failure there is printed and creation still goes ahead.
        if (bv != null) {
            try {
                bv.removeBanner();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
            bv = ADShow.getInstance().addBanner(this, bannerLayout, true, null);
            // Starts refreshing at 30, matching onResume, and hides the close button.
            bv.setRefresh(30);
            bv.setShowClose(false);

        return bv;
    }

    //JNI调用cocos接口
    public static native void MrNCallC(int nType);

    /**
     * Each flag is tested in its own if, not else-if, and an unknown flag does nothing. A video
     * flag is ignored when there is no active network, which leaves RewardNum unchanged.
     */
    public static void MrNCallJava(final String flag) {
        //播放看广告获得角色
        if (flag.equals("ShowVideo_InfoChara")) {
            if (isNetworkConnected(activity)) {
                RewardNum = 1;
                // Character and item rewards use the same slot (102) and id 2; only RewardNum
                // tells them apart when the video closes.
                Admgr.m_gdt.Show_GGT(102, 2);
            }
        }
        //播放看广告获得道具
        if (flag.equals("ShowVideo_Item")) {
            if (isNetworkConnected(activity)) {
                RewardNum = 2;
                Admgr.m_gdt.Show_GGT(102, 2);
            }
        }
        //播放看广告获得经验
        if (flag.equals("ShowVideo_Exp")) {
            if (isNetworkConnected(activity)) {
                RewardNum = 4;
                // Experience uses the other slot, type 101.
                Admgr.m_gdt.Show_GGT(101, 2);
            }
        }

        if (flag.equals("TapTap")) {
            // The cast on the next line holds because onCreate stores this class in activity.
            Log.d("Mr.N","-------------------dotap");
            ((StarsMainActivity) activity)._DoCallTaptap();
        }

        if (flag.equals("start")) {
            Log.d("Mr.N","-------------------start");
        }

        if (flag.equals("Quit")) {
            // Quit sends the fixed code 50, outside the reward codes 1, 2 and 4.
            MrNCallC(50);
        }

    }

    //广点通视频完成回调
    public static void MrNReward() {
        // Called from the video close listener; it sends whatever RewardNum holds, which is 0 if
        // no video flag has been accepted yet.
        MrNCallC(RewardNum);
    }


    //网络是否可用
    public static boolean isNetworkConnected(Context context) {
        // A null context or no active network gives false; otherwise the result is whether the
        // active network is available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
    String url ="https://d.taptap.com/taptap/dispatch?uri=%2Fapp%3Fapp_id%3DYOUR_TAPTAP_APP_ID%26style%3D0%26source%3Douter%257Ctaptap";
    boolean TapTapInstalled =false;
    final String appId = "YOUR_TAPTAP_APP_ID";

    private void _DoCallTaptap() {
        // Opens the installed app when the package check succeeds, otherwise the web link in url.
        if (taptapInstalled()) {
            openTaptapApp();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
    }

    private boolean taptapInstalled() {
        try {
            // A missing package throws NameNotFoundException, which is printed and leaves
            // TapTapInstalled as it was.
            if (getPackageManager().getPackageInfo("com.taptap", 0) != null) {
                TapTapInstalled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return TapTapInstalled;
    }

    private void openTaptapApp() {
        // Builds the app link from appId with source=outer and hands it to whatever handles that
        // scheme.
        String uri = "taptap://taptap.com/app?app_id=" + appId + "&source=outer";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(intent);
    }


}
