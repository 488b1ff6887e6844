// Stand-in for the ad SDK's splash screen; the ad service is not rebuilt. It shows the app's
// images and, as no splash ad can load, hands over at once.
package com.finder.ij.h.splash;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(getBackgroundColor());
        ImageView splash = new ImageView(this);
        splash.setImageDrawable(getSplashDrawable());
        layout.addView(splash, new LinearLayout.LayoutParams(-1, 0, 1));
        Drawable logo = showLogo() ? getLogoDrawable() : null;
        if (logo != null) {
            ImageView logoView = new ImageView(this);
            logoView.setImageDrawable(logo);
            layout.addView(logoView);
        }
        setContentView(layout);
        gotoActivity(true);
    }

    protected abstract boolean showLogo();

    protected abstract Drawable getLogoDrawable();

    protected abstract Drawable getSplashDrawable();

    protected abstract void gotoActivity(boolean bAdError);

    protected abstract int getBackgroundColor();
}
