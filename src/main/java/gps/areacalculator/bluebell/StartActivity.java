/*
 * Home screen that offers three tools (MapGpsActivity, BlueBell_MapActivity and MapsActivity) and
 * shows ads around the navigation to them. onCreate sets the layout, then, when
 * AdConfig.adsEnabled is set, loads a native ad (falling back to a StartApp native ad on failure),
 * a banner (uncovering a StartApp banner only if that one fails) and two interstitials. Each tool
 * click stores its choice in selectedTarget and shows a loaded interstitial. The interstitial's
 * dismiss or close callback then reads selectedTarget to open the tool and reloads the ad. With no
 * interstitial loaded, the tool opens at once.
 */
package gps.areacalculator.bluebell;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import gps.areacalculator.bluebell.ads.AdActivityFirst;
import gps.areacalculator.bluebell.compass.homescreen.BlueBell_MapActivity;
import gps.areacalculator.bluebell.landarea.activity.MapGpsActivity;
import gps.areacalculator.bluebell.landarea.activity.MapsActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdRequestSpec;
import unnamed.AdLoader;
import unnamed.BannerAdView;
import unnamed.BannerSize;
import unnamed.InterstitialAdUnit;

import unnamed.NativeAd;
import unnamed.NativeAdOptions;
import unnamed.NativeAppInstallAd;
import unnamed.NativeContentAd;
import unnamed.VideoController;
import unnamed.VideoOptions;
import android.support.v7.app.AppCompatActivity;

public class StartActivity extends AppCompatActivity {

    /**
     * Images that act as the three tool buttons; their click listeners are attached at the end of
     * onCreate.
     */
    ImageView areaCalculatorView, compassView, gpsCalculatorView;

    private InterstitialAd facebookInterstitial;
    private InterstitialAdUnit adMobInterstitial;
    private Banner startAppBanner;

    /**
     * Built by a field initializer with this activity as context, so it exists before onCreate
     * runs and is reused for every fallback load.
     */
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * First ad from the last StartApp native response; stays null until onReceiveAd gets a
     * non-empty list, and freeAppClick does nothing while it is null.
     */
    private NativeAdDetails nativeAdDetails;

    /**
     * Row holding the free-app image and title; it is made visible only when a StartApp native ad
     * arrives.
     */
    private LinearLayout nativeAdLayout;

    private ImageView freeAppImage;
    private TextView freeAppText;

    /**
     * Which screen to open once an interstitial goes away: 1 is MapGpsActivity, 2
     * BlueBell_MapActivity, 3 MapsActivity, and 0 (the start value) opens nothing. It must be set
     * before show() is called, because the dismiss callbacks run later and read it then.
     */
    private int selectedTarget = 0;

    /**
     * Requests StartApp native ads and shows only the first one in the free-app row. The only
     * caller is the failure callback of the native loader in loadAdMobNativeAds.
     */
    private void loadStartAppNativeAd() {
        AdEventListener adListener = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {

                nativeAdLayout.setVisibility(View.VISIBLE);

                ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                // On an empty list nativeAdDetails keeps its earlier value, which is null on the
                // first load, so the block below is skipped.
                if (ads.size() > 0) {
                    nativeAdDetails = ads.get(0);
                }
                if (nativeAdDetails != null) {

                    // The impression is reported as soon as an ad is chosen, before its bitmap and
                    // title are put into the views.
                    nativeAdDetails.sendImpression(StartActivity.this);

                    if (freeAppImage != null && freeAppText != null) {
                        freeAppImage.setEnabled(true);
                        freeAppText.setEnabled(true);
                        freeAppImage.setImageBitmap(nativeAdDetails.getImageBitmap());
                        freeAppText.setText(nativeAdDetails.getTitle());
                    }
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

                // Hides the row again so an empty frame is not left on screen.
                nativeAdLayout.setVisibility(View.GONE);

                if (freeAppText != null) {
                }
                Log.e("MyApplication", "Error while loading Ad");
            }

        };
        // Three ads are requested with their bitmaps downloaded automatically, so getImageBitmap
        // has data by the time onReceiveAd runs.
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(3)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(3), adListener);
    }

    /**
     * Registers builders for both native formats. Whichever format the loader returns is inflated
     * into fl_adplaceholder, and a load failure hands over to loadStartAppNativeAd.
     */
    private void loadAdMobNativeAds() {

        // The StartApp row stays hidden while this loader runs; only the fallback path can make it
        // visible.
        nativeAdLayout.setVisibility(View.GONE);

        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.nativeAdUnitId);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                // Show the app install ad.
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                populateAppInstallAdView(nativeAppInstallAd, adView);
                // Clearing the frame first means a later ad replaces the earlier one instead of
                // stacking under it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                        .inflate(R.layout.ad_content, null);
                populateContentAdView(nativeContentAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Default video options, passed on so the native request carries explicit options.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // The options must be attached before build(), since the loader is fixed once built.
        builder.withNativeAdOptions(adOptions);

        // Fall back to the StartApp native ad when this one fails to load.
        AdLoader adLoader = builder.withAdListener(new unnamed.AdEventListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadStartAppNativeAd();
            }
        }).build();

        adLoader.loadAd(new AdRequestSpec.Builder().build());
    }

    /**
     * Registers each asset view with the ad view before filling it, then calls setNativeAd last,
     * once all views are bound. The image is set only when the ad has at least one. A missing logo
     * is made INVISIBLE, which keeps its space in the layout.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        }
        else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }


    /**
     * Fills the inflated install-ad layout from the ad's assets and binds the ad view last through
     * setNativeAd. Price, store and star rating are optional: each one that is null is made
     * INVISIBLE rather than GONE, so the layout keeps its shape.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {

        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // Only one of the two media slots stays visible. With video, the MediaView is registered
        // and the plain image is hidden. Without video, the first image fills mainImageView and
        // the MediaView is hidden.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {

            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
        }

        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAppInstallAd);

    }


    /**
     * Reports a click on the StartApp native ad so the ad network can handle it; it is ignored
     * until an ad has been received.
     */
    public void freeAppClick(View view) {
        if (nativeAdDetails != null) {
            nativeAdDetails.sendClick(this);
        }
    }

    /**
     * Requests the next adMob interstitial. It runs once in onCreate and again after every close,
     * so a later click can show an ad again.
     */
    private void loadAdMobInterstitial() {
        // Create ad request.
        AdRequestSpec adRequest = new AdRequestSpec.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        // Begin loading your interstitial.
        adMobInterstitial.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_start);

        // Load All Native Ads

        nativeAdLayout = (LinearLayout) findViewById(R.id.ll_native);
        // Hidden up front so the free-app row appears only after a StartApp native ad loads.
        nativeAdLayout.setVisibility(View.GONE);

        freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);
        freeAppText = (TextView) findViewById(R.id.txtFreeApp);

        if (AdConfig.adsEnabled) {
            loadAdMobNativeAds();
            nativeAdLayout.setVisibility(View.GONE);
        }

        // Show All Banner Ads

        if (AdConfig.adsEnabled) {
            // The StartApp banner is shown and then hidden right after the other banner's request
            // is sent. It only comes back through the onAdFailedToLoad callback below.
            startAppBanner = (Banner) findViewById(R.id.startAppBanner);
            startAppBanner.showBanner();

            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
            BannerAdView adView = new BannerAdView(this);
            adView.setAdSize(BannerSize.STANDARD);
            adView.setAdUnitId(AdConfig.admobBannerId);

            AdRequestSpec.Builder builder = new AdRequestSpec.Builder();
            AdRequestSpec adRequest = builder.build();
            adView.loadAd(adRequest);
            adContainer.addView(adView);
            startAppBanner.hideBanner();
            // The listener keeps the StartApp banner hidden when the standard banner loads and
            // shows it when loading fails, provided AdConfig.startAppId is set.
            adView.setAdListener(new unnamed.AdEventListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    startAppBanner.hideBanner();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    if (AdConfig.startAppId != "") {
                        startAppBanner.showBanner();
                    }
                }
            });
        }

        // Facebook Ads

        facebookInterstitial = new InterstitialAd(this, AdConfig.facebookInterstitialId);
        // The interstitial object is created even when ads are disabled, so the click handlers can
        // safely ask isAdLoaded; it simply never loads then.
        if (AdConfig.adsEnabled) {
            facebookInterstitial.loadAd();
            try {

                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        Log.d("", adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                    }

                    // Opens the screen chosen by the click that showed this ad, then starts
                    // loading a fresh interstitial for the next click.
                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                        if (selectedTarget == 1) {
                            Intent intent = new Intent(StartActivity.this, MapGpsActivity.class);
                            startActivity(intent);
                        } else if (selectedTarget == 2) {
                            Intent intent = new Intent(StartActivity.this, BlueBell_MapActivity.class);
                            startActivity(intent);
                        } else if (selectedTarget == 3) {
                            Intent intent = new Intent(StartActivity.this, MapsActivity.class);
                            startActivity(intent);
                        }

                        facebookInterstitial.loadAd();
                    }
                });
            } catch (Exception e) {

            }
        }

        // Load AdMob ads
        adMobInterstitial = new InterstitialAdUnit(this);
        // Built unconditionally for the same reason as the Facebook interstitial; with ads
        // disabled, no unit id is set and nothing is loaded.
        if (AdConfig.adsEnabled) {
            try {
                adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
                adMobInterstitial.setAdListener(new unnamed.AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                    }

                    // Mirrors the Facebook dismiss callback: it opens the stored target, then
                    // reloads.
                    @Override
                    public void onAdClosed() {
                        if (selectedTarget == 1) {
                            Intent intent = new Intent(StartActivity.this, MapGpsActivity.class);
                            startActivity(intent);
                        } else if (selectedTarget == 2) {
                            Intent intent = new Intent(StartActivity.this, BlueBell_MapActivity.class);
                            startActivity(intent);
                        } else if (selectedTarget == 3) {
                            Intent intent = new Intent(StartActivity.this, MapsActivity.class);
                            startActivity(intent);
                        }

                        loadAdMobInterstitial();
                    }


                });
                // Load ads into Interstitial Ads
                loadAdMobInterstitial();
            } catch (Exception e) {
            }
        }

        //Find View By Id's
        areaCalculatorView = (ImageView) findViewById(R.id.area_calculator);
        compassView = (ImageView) findViewById(R.id.compass);
        gpsCalculatorView = (ImageView) findViewById(R.id.gps_calculator);

        //Set Click Listeners
        areaCalculatorView.setOnClickListener(new View.OnClickListener() {
            // Tries the adMob interstitial first, then Facebook. For example, if only the Facebook
            // ad is loaded, selectedTarget becomes 1, the Facebook ad shows, and dismissing it
            // opens MapGpsActivity.
            public void onClick(View view) {
                selectedTarget = 1;
                if (adMobInterstitial.isLoaded() && adMobInterstitial != null) {
                    adMobInterstitial.show();
                } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else {
                    // Path taken when no interstitial is ready: the tool opens at once, and a
                    // StartApp interstitial may then be shown on top.
                    Intent intent = new Intent(StartActivity.this, MapGpsActivity.class);
                    startActivity(intent);
                    if (AdConfig.startAppId != "") {
                        StartAppAd.showAd(StartActivity.this);
                    }
                }
            }
        });

        compassView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Unlike the other two buttons, the compass button tries the Facebook interstitial
                // before the adMob one.
                selectedTarget = 2;
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else if (adMobInterstitial.isLoaded() && adMobInterstitial != null) {
                    adMobInterstitial.show();
                } else {
                    Intent intent = new Intent(StartActivity.this, BlueBell_MapActivity.class);
                    startActivity(intent);
                    if (AdConfig.startAppId != "") {
                        StartAppAd.showAd(StartActivity.this);
                    }
                }
            }
        });

        gpsCalculatorView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same order as the area button (adMob first, then Facebook), but with target 3,
                // so a dismissed ad leads to MapsActivity.
                selectedTarget = 3;
                if (adMobInterstitial.isLoaded() && adMobInterstitial != null) {
                    adMobInterstitial.show();
                } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else {
                    Intent intent = new Intent(StartActivity.this, MapsActivity.class);
                    startActivity(intent);
                    if (AdConfig.startAppId != "") {
                        StartAppAd.showAd(StartActivity.this);
                    }
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // When the ad screen flag equals "YES", pressing back opens AdActivityFirst and finishes
        // this activity, so it is not left on the back stack. The flag is dereferenced directly,
        // so it must not be null.
        if (AdConfig.isAdScreenActive.equals("YES")) {
            startActivity(new Intent(this, AdActivityFirst.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
