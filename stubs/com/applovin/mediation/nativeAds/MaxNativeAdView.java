// Stand-in for AppLovin MAX's MaxNativeAdView (the SDK is not served here): the binder's layout
// inflated into a frame; a loaded ad fills the bound title, body, advertiser, call to action and icon.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    // The stand-in ad's assets: plain texts and a blue icon.
    void render() {
        setText(binder.titleTextViewId, "Test ad");
        setText(binder.bodyTextViewId, "Test ad body");
        setText(binder.advertiserTextViewId, "Test advertiser");
        setText(binder.callToActionButtonId, "Install");
        View icon = findViewById(binder.iconImageViewId);
        if (icon instanceof ImageView) ((ImageView) icon).setImageDrawable(new ColorDrawable(0xFF4285F4));
    }

    private void setText(int id, String text) {
        View view = findViewById(id);
        if (view instanceof TextView) ((TextView) view).setText(text);
    }
}
