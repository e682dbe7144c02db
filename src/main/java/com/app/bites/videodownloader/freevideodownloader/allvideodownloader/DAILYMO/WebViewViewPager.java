/*
 * Installs a transformer that fades pages by their distance from the centre, and makes the
 * one-argument setCurrentItem animate only when enabled. The flags are read at call time, so a
 * setter takes effect on the next frame or page change.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab pager: pages fade by a factor as they slide out, and page changes may be animated.
 */
public class WebViewViewPager extends ViewPager {
    private boolean animationEnabled;
    private boolean fadeEnabled;
    private float fadeFactor;

    public WebViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Example: with factor 0.5, a page at position 0.5 gets alpha 0.75, and one at
                // position 3 gives -0.5, clamped to 0. The default factor of 0 leaves pages opaque
                // even when fading is on.
                page.setAlpha(fadeEnabled ? Math.max(0f, 1f - Math.abs(position) * fadeFactor) : 1f);
            }
        });
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    @Override
    public void setCurrentItem(int item) {
        // Calls that pass their own flag to the two-argument overload bypass this setting.
        super.setCurrentItem(item, animationEnabled);
    }
}
