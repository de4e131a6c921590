/*
 * Shows an animated splash screen while a background task posts the package name to an ad service.
 * That task copies the returned ad unit IDs and the ad-screen flag into the static AdConfig
 * fields, then starts the StartApp SDK. When the task ends, whether the request and parsing worked
 * or not, its onPostExecute calls launchNextScreen. After 700 ms that method picks the permission
 * screen, the ad screen or the start screen from PermissionPrefs and AdConfig.isAdScreenActive. A
 * stored install flag decides whether a second task also posts the package name to a
 * download-count endpoint.
 */
package gps.areacalculator.bluebell.ads;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import gps.areacalculator.bluebell.R;
import gps.areacalculator.bluebell.StartActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.content.LocalBroadcastManager;
import unnamed.PermissionPrefs;

public class Ads_SplashActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; the ad task reads it only to log the package name.
     */
    private Ads_SplashActivity activity;
    /**
     * Value of "success" from the ad response; it stays 0 when the request or the parse fails
     * before that key is read.
     */
    private int adSuccess = 0;
    /**
     * Key of a boolean in the package-named SharedPreferences; once written as true, no code here
     * sets it back.
     */
    private static String installPrefKey = "install_pref_infius";
    /**
     * Raw body of the download-count reply; it stays empty if that request never completes.
     */
    String downloadResponse = "";
    private BroadcastReceiver adReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_splash);
        // Full-screen is set after setContentView, so the splash layout covers the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ImageView animImage = (ImageView) findViewById(R.id.appicon);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.grow_from_bottomleft_to_topright);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rlayout);
        // The animation is attached to the root layout, so the whole screen grows in, not just the
        // icon.
        rootLayout.setAnimation(anim);


        Typeface lightFont = Typeface.createFromAsset(getAssets(), "lighet.otf");
        Typeface semiboldFont = Typeface.createFromAsset(getAssets(), "semibold.ttf");

        TextView tv = (TextView) findViewById(R.id.textv);
        tv.setTypeface(semiboldFont);
        TextView tv2 = (TextView) findViewById(R.id.textv2);
        tv2.setTypeface(lightFont);

        activity = this;
        // This runs before the ad task calls StartAppSDK.init, so the SDK's own splash ad is off
        // before the SDK starts.
        StartAppAd.disableSplash();
        // Navigation happens only from this task's onPostExecute, so the splash stays up until the
        // request finishes or fails.
        new AdDataTask().execute();
        // isFirstLaunch returns false when the flag was not yet stored. On the first run it stores
        // true and returns false, so !false starts the count task. On later runs it returns true
        // and the task is skipped.
        if (!isFirstLaunch()) {
            //Update Downloads count
            new UpdateCountTask().execute();
        }
    }

    private boolean isFirstLaunch() {// returns whether the install flag was already set, and sets it if not
        boolean result = false;
        SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        result = prefs.getBoolean(installPrefKey, false);
        if (!result)
            prefs.edit().putBoolean(installPrefKey, true).commit();
        return result;
    }

    public void launchNextScreen() {
        // launchNextScreen is called from onPostExecute on the main thread, so this Handler runs
        // the Runnable on the main thread after 700 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                if (PermissionPrefs.getPermissionState(Ads_SplashActivity.this) == 0) {
                    Intent i = new Intent(Ads_SplashActivity.this, PermissionActivity.class);
                    startActivity(i);
                    // close this activity
                    finish();
                    // overridePendingTransition comes right after finish so the slide animation
                    // replaces the default transition.
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                } else if (AdConfig.isAdScreenActive.equals("YES")) {
                    Intent i = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                    startActivity(i);
                    // close this activity
                    finish();
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                } else {
                    Intent i = new Intent(Ads_SplashActivity.this, StartActivity.class);
                    startActivity(i);
                    // close this activity
                    finish();
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                }
            }
        }, 700);
    }


    public class AdDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("http://adservice.example/prank_adservice/getalladswithadid.php");

            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
                nameValuePairs.add(new BasicNameValuePair("packagename", getPackageName()));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // The only request parameter is the package name, so the service answers per app.
                HttpResponse httpResponse = httpClient.execute(httpPost);
                String response = EntityUtils.toString(httpResponse.getEntity());

                Log.i("getAdDataExit:", "" + activity.getPackageName());
                Log.i("Response AdPopup: ", "" + response);
                JSONObject jsonObjectOuter = new JSONObject(response);
                // getInt throws JSONException when "success" is missing. That exception is caught
                // below and adSuccess stays 0.
                adSuccess = jsonObjectOuter.getInt("success");

                // Only 1 triggers parsing; any other value leaves every AdConfig field as it was
                // before.
                if (adSuccess == 1) {
                    JSONObject jsonObjectInner = jsonObjectOuter.getJSONObject("ad_data");
                    // The ad-screen flag is read from the outer object, while the ad IDs come from
                    // the nested "ad_data" object.
                    AdConfig.isAdScreenActive = jsonObjectOuter.getString("is_ad_screen_active");
                    AdConfig.fNativeAdId1 = jsonObjectInner.getString("f_native_ad_id1");
                    AdConfig.fNativeAdId2 = jsonObjectInner.getString("f_native_ad_id2");
                    AdConfig.fInterstitialAdId1 = jsonObjectInner.getString("f_interstial_ad_id1");
                    AdConfig.fInterstitialAdId2 = jsonObjectInner.getString("f_interstial_ad_id2");
                    AdConfig.fBannerAdId = jsonObjectInner.getString("f_banner_ad_id");
                    AdConfig.gRewardAdId = jsonObjectInner.getString("g_reward_ad_id");
                    AdConfig.gNativeAdId1 = jsonObjectInner.getString("g_native_ad_id1");
                    AdConfig.gNativeAdId2 = jsonObjectInner.getString("g_native_ad_id2");
                    AdConfig.gInterstitialAdId1 = jsonObjectInner.getString("g_interstial_ad_id1");
                    AdConfig.gInterstitialAdId2 = jsonObjectInner.getString("g_interstial_ad_id2");
                    AdConfig.gBannerAdId = jsonObjectInner.getString("g_banner_ad_id");
                    AdConfig.startAppId = jsonObjectInner.getString("start_app_id");
                    // This is reached only if every key above exists. If "g_banner_ad_id" is
                    // missing, the f IDs and the first g IDs are already stored, but startAppId
                    // stays unchanged and the SDK is not started.
                    StartAppSDK.init(Ads_SplashActivity.this, AdConfig.startAppId, true);
                }
            } catch (ClientProtocolException cpe) {
            } catch (IOException ex) {
            } catch (JSONException e) {
            } finally {
                // Runs on success and on every caught failure, so the client's connections are
                // released either way.
                httpClient.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void nothing) {
            super.onPostExecute(nothing);
            launchNextScreen();
        }
    }

    //UpdateCountTask
    class UpdateCountTask extends AsyncTask<Void, Void, Void> {

        private UpdateCountTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The network call runs on the background thread, because network I/O is not allowed
            // on the main thread.
            updateDownloadCount();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /*Method for updating download count*/
    private void updateDownloadCount() {
        // The address is built from AdConfig.adServiceUrl, unlike the ad task's fixed endpoint.
        String url = AdConfig.adServiceUrl + "updatedownloadcount.php";
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);
        try {
            List<NameValuePair> valuePairs = new ArrayList<>();
            valuePairs.add(new BasicNameValuePair("packagename", getPackageName()));
            post.setEntity(new UrlEncodedFormEntity(valuePairs));
            HttpResponse response = client.execute(post);
            HttpEntity entity = response.getEntity();
            // EntityUtils.toString reads the whole reply body into memory as a string.
            downloadResponse = EntityUtils.toString(entity);
            Log.i("updateDownloadCounter: ", "" + getPackageName());
        } catch (ClientProtocolException cpe) {
        } catch (IOException ex) {
        } finally {
            // Failures are swallowed, and the connection manager is shut down on every path.
            client.getConnectionManager().shutdown();
        }
    }

    //Broadcast Manager
    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(adReceiver);
        super.onPause();
    }
}
