/*
 * Splash screen built on the ad library's base splash activity. It supplies the hold image and a
 * transparent background, and asks for a logo while giving no logo drawable. When the base class
 * calls gotoActivity, it opens StarsMainActivity and finishes itself, whatever bAdError says.
 */
package jp.co.zenrerix.hunter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.lady.android.beauty.R;

public class SplashActivity extends com.finder.ij.h.splash.SplashActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("==========","ffee");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean showLogo() {
        return true;
    }

    @Override
    protected Drawable getLogoDrawable() {
        return null;
    }

    @Override
    protected Drawable getSplashDrawable() {
        return getResources().getDrawable(R.drawable.splash_holder);
    }

    @Override
    protected void gotoActivity(boolean bAdError) {
        startActivity(new Intent(this, StarsMainActivity.class));
        finish();
    }

    @Override
    protected int getBackgroundColor() {
        return Color.parseColor("#00ffffff");
    }
}
