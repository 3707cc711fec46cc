/*
 * A self-inflating ad row: create inflates the layout and records the target container through
 * setTag, and attachToParent later adds the row to that container. When inflation finishes, the
 * row caches its child views and starts a native banner load with a listener that holds this row.
 * bindAd fills the text views from a loaded banner and registers the title and button for clicks.
 * A separate express-ad path creates its own ad view and request; setExpressAdListener relies on
 * loadExpressAd having run first.
 */
package com.pelnotra.galaxy.samsungplayer.viewcustom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pelnotra.galaxy.samsungplayer.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAds2 extends LinearLayout {
    LinearLayout adContainer;
    AdIconView adIconView;
    NativeBannerAd bannerAd;

    private NativeExpressAdView expressAdView;
    private Context context;
    private TextView titleView;
    private TextView socialContextView;
    private TextView bodyView;
    private Button ctaButton;
    private ViewGroup parentContainer;
    public NativeAds2(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        this.context = context;

    }

    public static NativeAds2 create(Context context, ViewGroup parentContainer){
        // Inflating with a null root gives the row no layout params from a parent, and the cast
        // needs the layout's root element to be this class; setTag then stores the container.
        NativeAds2 nativeAds = (NativeAds2) LayoutInflater.from(context).inflate(R.layout.native_ads2,null);
        nativeAds.setTag(parentContainer);
        return nativeAds;
    }

    final void bindAd(NativeBannerAd nativeBannerAd){
        if (nativeBannerAd != null) {
            // Clearing any earlier registration first lets the same ad be bound again without
            // keeping old views registered.
            nativeBannerAd.unregisterView();
        }
        titleView.setText(nativeBannerAd.getAdvertiserName());
        socialContextView.setText(nativeBannerAd.getAdSocialContext());
        bodyView.setText(nativeBannerAd.getAdBodyText());
        ctaButton.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        ctaButton.setText(nativeBannerAd.getAdCallToAction());
        // Each call adds another AdChoicesView, so binding twice stacks two of them in the
        // container.
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container2);
        AdChoicesView adChoicesView = new AdChoicesView(context, nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView);
        // Only the title and button are listed as clickable; the icon is handed over separately as
        // the media view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(ctaButton);
        nativeBannerAd.registerViewForInteraction(adContainer, adIconView, clickableViews);

    }

    private void loadBannerAd() {
        Log.e("onAdLoaded", "onAdLoaded: aaaaa");
        bannerAd = new NativeBannerAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
        bannerAd.setAdListener(new BannerAdListener(this));
        bannerAd.loadAd();

    }

    final void setExpressAdListener(){
        try {
            // Errors and exceptions are only printed, so calling this before loadExpressAd leaves
            // no listener set and throws nothing.
            expressAdView.setAdListener(new ExpressAdListener(this));
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void loadExpressAd(){
        expressAdView = new NativeExpressAdView(context);
        expressAdView.setAdSize(AdSize.SMART_BANNER);
        expressAdView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        // The request is kept in the adRequest field after the load.
        adRequest = new AdRequest.Builder()
                .build();
        expressAdView.loadAd(adRequest);
    }

    public void attachToParent(){
        // A view may have only one parent, so the check stops a second add; with no stored
        // container nothing happens.
        if(getParent() == null && parentContainer != null){
            parentContainer.addView(this);
        }
    }

    @Override
    protected void onFinishInflate(){
        super.onFinishInflate();
        // Children exist only after inflation finishes, so lookups and the banner load start here
        // rather than in the constructor.
        adContainer = (LinearLayout) findViewById(R.id.native_ad_container2);
        titleView = (TextView) findViewById(R.id.native_ad_title2);
        socialContextView = (TextView) findViewById(R.id.native_ad_social_context2);
        bodyView = (TextView) findViewById(R.id.native_ad_body2);
        ctaButton = (Button) findViewById(R.id.native_ad_call_to_action2);
        adIconView = (AdIconView) findViewById(R.id.native_ad_icon2);
        loadBannerAd();

    }

    // A ViewGroup tag is remembered as the container this view attaches to.
    @Override
    public void setTag(Object tag){
        super.setTag(tag);
        if(tag instanceof ViewGroup){
            parentContainer = (ViewGroup) tag;
        }
    }

    AdRequest adRequest;
}
