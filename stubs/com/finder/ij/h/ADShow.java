// Stand-in for the ad SDK; the ad service is not rebuilt. With no ad network, a reward video
// plays at once and a banner is a plain placeholder view.
package com.finder.ij.h;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class ADShow {
    private static final ADShow instance = new ADShow();

    public static ADShow getInstance() {
        return instance;
    }

    public static void setNativeVersion(Context context, float version) {
        // With no ad network there is no native ad for the version to select.
    }

    public ADReward addRewardVideo(Activity activity, boolean vertical, String key, ADRewardListener listener) {
        return new ADReward(listener);
    }

    public ADBanner addBanner(Activity activity, ViewGroup container, boolean show, Object listener) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xc0, 0x40, 0x00));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return new ADBanner(container, view);
    }

    public static class ADReward {
        private final ADRewardListener listener;

        ADReward(ADRewardListener listener) {
            this.listener = listener;
        }

        public void loadAd(boolean show) {
            listener.onSuccess();
            if (show) {
                listener.onReward();
                listener.onClose();
            }
        }
    }

    public static class ADBanner {
        private final ViewGroup container;
        private final TextView view;
        public int refresh;
        public boolean showClose = true;

        ADBanner(ViewGroup container, TextView view) {
            this.container = container;
            this.view = view;
        }

        public void setRefresh(int seconds) {
            refresh = seconds;
        }

        public void setShowClose(boolean show) {
            showClose = show;
        }

        public void removeBanner() {
            container.removeView(view);
        }
    }
}
