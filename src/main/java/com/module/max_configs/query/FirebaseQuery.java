/*
 * Fetches ad settings from Firebase Remote Config, saves them in the app's private
 * SharedPreferences file named after the package, and then starts ad loading through the AppLovin
 * SDK. Control enters at initFirebase. It either calls the screen-change callback at once (offline
 * or failed fetch), or hands the activated config to queryData, going through the UMP consent
 * steps first when check_country is true. queryData saves the fetched values through the static
 * setters. Once AppLovin reports initialization, it picks MAX or AdMob loaders from the saved
 * flags and the launch count and passes the callback to the open-ad or splash-interstitial loader.
 * The static getters let other screens read the last saved values, or each getter's own default
 * when nothing has been saved.
 */
package com.module.max_configs.query;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.module.max_configs.R;
import com.module.max_configs.network.am.banners.BannerInAppAM;
import com.module.max_configs.network.am.inters.IntersSplashAM;
import com.module.max_configs.network.am.natives.admob.NativeItemAM;
import com.module.max_configs.network.am.natives.admob.NativeLanguageAM;
import com.module.max_configs.network.interfaces.SetOnChangeScreenOpenApp;
import com.module.max_configs.network.max.banners.BannerMAX;
import com.module.max_configs.network.max.inters.IntersSplashMAX;
import com.module.max_configs.network.max.natives.NativeItemInAppMAX;
import com.module.max_configs.network.max.natives.NativeLanguageMAX;
import com.module.max_configs.network.max.openads.OpenAdMAX;
import com.module.max_configs.network.update_app.UpdateAppDialog;
import com.module.max_configs.network.update_app.UpdateObj;
import com.module.max_configs.utils.InternetUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is kept in a static field and runs the fetch flow; every preference accessor is
 * static and needs only a Context or Activity, not the instance.
 */
public class FirebaseQuery {
    /**
     * Assigned in startShowForm and read later inside its form callback to check canRequestAds;
     * each new startShowForm call replaces the object held here.
     */
    private ConsentInformation consentInformation;
    /**
     * Read straight from the config in queryData and never saved to preferences, so it affects
     * only the launch that fetched it.
     */
    public static final String TESTING_OPEN = "testing_open";
    public static final String ENABLE_NATIVE_COLLAPSE = "enable_native_collapse";
    public static final String ENABLE_NATIVE_FULLSCREEN = "enable_native_fullscreen";
    public static final String RATING_POPUP = "rating_popup";
    /**
     * For each value queryData saves, the same string serves as the remote-config key and the
     * preference key, so renaming a constant changes both lookups at once.
     */
    public static final String ID_INTERSTITIAL_ADS = "inters_in_app";
    public static final String ID_BANNER_ADS = "banner_in_app";
    public static final String ID_NATIVE_ADS = "native_in_app";
    public static final String SHOW_NATIVE_FULL_ON_BOARDING = "show_native_full_on_boarding";
    public static final String SHOW_NATIVE_FULL_ON_BOARDING2 = "show_native_full_on_boarding2";
    public static final String OPEN_ADS_AM = "openads_am";
    public static final String INTERS_AM = "inters_am";
    public static final String NATIVE_AM = "native_am";
    public static final String BANNER_AM = "banner_am";
    /**
     * These four hold the same strings as OPEN_ADS_AM, INTERS_AM, NATIVE_AM and BANNER_AM, and the
     * 2AM accessors below also use the plain constants, so each 2AM pair reads and writes the same
     * stored value as its plain pair.
     */
    public static final String OPEN_ADS_2AM = "openads_am";
    public static final String INTERS_2AM = "inters_am";
    public static final String NATIVE_2AM = "native_am";
    public static final String BANNER_2AM = "banner_am";
    public static final String IS_SHOW_LANGUAGE_REOPEN = "is_show_language_open";
    public static final String IS_REOPEN_TO_MAIN = "is_reopen_to_main";
    /**
     * In queryData's SDK listener a true value picks the MAX loader and false the AdMob one; the
     * banner and native flags below follow the same rule, and each of their getters returns true
     * when nothing is saved.
     */
    public static final String IS_AB_ADMOB_MAX_INTER = "is_ab_admob_max_inter";//check dùng inter AM hay MAX
    public static final String ENABLE_INTERS = "enable_inters_ga";
    public static final String IS_AB_ADMOB_MAX_BANNER = "is_ab_admob_max_banner";//check banner AM or banner MAX
    public static final String IS_AB_ADMOB_MAX_NATIVE = "is_ab_admob_max_native";//check native AM or native MAX
    public static final String IS_AB_ADMOB_MAX_AOA = "is_ab_admob_max_aoa";//check AOA MAX or AM
    public static final String IS_AB_TAB_ONBOARDING = "is_ab_tab_onboarding";
    public static final String IS_AB_BANNER_NATIVE_COLLAPSE = "is_ab_banner_native_collapse";
    public static final String IS_AB_NATIVE_LANGUAGE = "is_ab_native_language";
    public static final String RESUME_ADS = "resume_ads";
    /**
     * Saved as a string, not a number; getTimeShowInters falls back to the text "10000" and leaves
     * any parsing to its callers.
     */
    public static final String TIME_SHOW_INTERS = "time_show_inters";
    /**
     * Getter default is true, so the flag reads as enabled until a fetch saves false.
     */
    public static final String ENABLE_MAX = "enable_MAX";
    /**
     * The stored key is the string "premium"; getEnableAds returns false when nothing is saved.
     */
    public static final String ENABLE_ADS = "premium";
    public static final String IS_EXIT_APP = "is_exit_app";
    public static final String ENABLE_NATIVE = "enable_native_ga";
    public static final String ID_START_OPEN = "start_open";
    public static final String ID_RESUME_OPEN = "resume_open";
    /**
     * Holds a boolean under this key; queryData does not write it, and in this class only
     * setHomeResume does.
     */
    public static final String ID_HOME_RESUME = "home_click";
    public static final String ID_INTERSTITIAL_SPLASH = "id_inters_splash";
    public static final String CONSTANTS_UPDATE = "update";
    public static final String ID_MRECs_ADS = "id_MRECs";
    public static final String ID_REWARD_ADS = "id_reward";
    /**
     * An int kept in preferences through getCountShow and setCountShow; no remote value is read
     * for it.
     */
    public static final String COUNT_SHOW_INTERS = "count_show";
    /**
     * Created on the first getConfigController call and reused by every later call.
     */
    private static FirebaseQuery configController;
    /**
     * Assigned only in initFirebase when a connection is reported, then passed to the consent and
     * query steps as their config parameter.
     */
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Filled only by parseUpdateApp, which keeps the newest entry alone. It is public.
     */
    public ArrayList<UpdateObj> mListUpdateApp = new ArrayList<>();

    /**
     * When the fetched value is true, queryData runs only after the UMP consent steps allow ad
     * requests; when false, it runs straight after the fetch.
     */
    public static final String CHECK_COUNTRY = "check_country";

    /**
     * Saved as a string by queryData and read back through getIdNativeCollapse.
     */
    public static final String ID_NATIVE_COLLAPSE = "id_native_collapse";

    /**
     * Written through a private setter, so within this class only queryData stores this id.
     */
    public static final String ID_NATIVE_FULLSCREEN = "id_native_fullscreen";

    /**
     * Private, so getConfigController is the only way to obtain an instance.
     */
    private FirebaseQuery() {
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static FirebaseQuery getConfigController() {
        if (configController == null) configController = new FirebaseQuery();
        return configController;
    }

    /**
     * Fetches remote config and, on success, saves its values and starts ad loading. With no
     * connection, or when the fetch fails, callBack.onChangeScreen is called right away. The flow
     * then goes on with values already saved in preferences, or with the getters' defaults.
     * callBack may be null, and then nothing moves the screen on from here.
     */
    public void initFirebase(Activity activity, int launchCount, SetOnChangeScreenOpenApp callBack) {
        Log.e("TAGGGG", "initFirebase: 1" );
        if (InternetUtils.checkInternet(activity)) {
            // getInstance returns the Remote Config object of the default Firebase app, the same
            // object on every call.
            remoteConfig = FirebaseRemoteConfig.getInstance();
            // A builder with no options keeps the library's default settings, including its
            // default minimum fetch interval, so a fetch within that interval can be answered from
            // cached values.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
            remoteConfig.setConfigSettingsAsync(configSettings);
            // Defaults from the XML resource apply to any key the fetched template lacks, so the
            // config.get calls in queryData return these defaults for such keys.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            // Both a complete listener and a failure listener are attached; on a failed task both
            // run, and only the failure listener acts.
            remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
                Log.e("TAGGGG", "initFirebase: 2" );
                // An unsuccessful task does nothing in this listener. On failure, the failure
                // listener below is what calls callBack.
                if (task.isSuccessful()) {
                    Log.e("TAGGGG", "initFirebase: 3" );
                    // check_country decides whether consent must be gathered before values are
                    // saved and ads load.
                    if (remoteConfig.getBoolean(CHECK_COUNTRY)){
                        Log.e("TAGGGG", "initFirebase: 4" );
                        // The consent path receives the same config, launch count and callback, so
                        // queryData sees identical arguments on either branch.
                        startShowForm(remoteConfig,activity,launchCount,callBack);
                    }else {
                        Log.e("TAGGGG", "initFirebase: 5" );
                        queryData(remoteConfig,activity,launchCount,callBack);
                    }

                }
            }).addOnFailureListener(e -> {
                Log.e("TAGGGG", "initFirebase: 6" );
                // With a null callBack, a failed fetch only logs the error.
                if (callBack != null) {
                    Log.e("TAGGGG", "initFirebase: 7" );
                    // Called before the stack trace is printed, so the screen moves on even though
                    // nothing from this fetch is saved.
                    callBack.onChangeScreen();
                }
                e.printStackTrace();
            });
        } else {
            // Offline, the callback runs synchronously before initFirebase returns and nothing is
            // fetched or saved, so getters keep earlier values or their defaults.
            if (callBack != null) callBack.onChangeScreen();
        }
    }
    /**
     * Requests a fresh consent status, then lets the UMP SDK show its form only when one is
     * required. Three outcomes end here: queryData when canRequestAds is true after the form step,
     * callBack when it is false, and callBack on a request error. config is passed through to
     * queryData untouched.
     */
    private void startShowForm(FirebaseRemoteConfig config,Activity activity,int launchCount,SetOnChangeScreenOpenApp callBack){
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setAdMobAppId(activity.getString(R.string.app_id))
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Stored in the field so the form callback, which runs later, queries canRequestAds on
        // this same object.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> {
                    // Runs only after the consent info update succeeds, so the form decision is
                    // made on the updated status.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            activity,
                            loadAndShowError -> {
                                // canRequestAds is checked whether or not the form step reported
                                // an error, so an earlier consent still lets values be saved. When
                                // ads cannot be requested, the screen moves on without saving.
                                if (consentInformation.canRequestAds()) {
                                    // Only this branch saves values on the consent path; both
                                    // other outcomes leave preferences as they were.
                                    queryData(config,activity,launchCount,callBack);
                                } else if (callBack != null) callBack.onChangeScreen();
                            });
                },
                requestConsentError -> {
                    // A failed consent update skips both the form and queryData, so nothing from
                    // this fetch is saved.
                    if (callBack != null) callBack.onChangeScreen();
                });
    }

    /**
     * Saves the fetched values and starts the AppLovin SDK. Order matters: the reopen flag and the
     * MAX-or-AdMob flags are saved before initializeSdk, because the init listener reads them back
     * through the getters. apply updates the in-memory preferences at once, so those reads see
     * this fetch's values. Values saved after the initializeSdk call are not read by the listener.
     * callBack is only handed on inside the listener, never called here directly.
     */
    private void queryData(FirebaseRemoteConfig config,Activity activity,int launchCount,SetOnChangeScreenOpenApp callBack){
        Log.e("TAGGGG", "queryData: 1" );
        //Enable Max
        setEnableAds(activity, config.getBoolean(ENABLE_ADS));
        setEnableMAX(activity, config.getBoolean(ENABLE_MAX));

        // Captured in a local so the init listener can read it later without it being saved.
        boolean isTestingOpen = config.getBoolean(TESTING_OPEN);
        //IdAds
        setIdStartOpenAds(activity, config.getString(ID_START_OPEN));
        setIdOpenAdsAM(activity, config.getString(OPEN_ADS_AM));
        setIdNativeAM(activity, config.getString(NATIVE_AM));
        setIdBannerAM(activity, config.getString(BANNER_AM));
        // Writes the same key with the same value as setIdOpenAdsAM above; the native, banner and
        // inter 2AM setters here do the same for their plain keys.
        setIdOpenAds2AM(activity, config.getString(OPEN_ADS_AM));
        setIdNative2AM(activity, config.getString(NATIVE_AM));
        setIdBanner2AM(activity, config.getString(BANNER_AM));
        // Saved before initializeSdk because the init listener reads it when launchCount is above
        // 1.
        setIsReopenToMain(activity, config.getBoolean(IS_REOPEN_TO_MAIN));
        setIdInterAM(activity, config.getString(INTERS_AM));
        setIdInter2AM(activity, config.getString(INTERS_AM));
        setIsShowLanguageReopen(activity, config.getBoolean(IS_SHOW_LANGUAGE_REOPEN));
        // The four MAX-or-AdMob flags are saved here, before init, because the listener chooses
        // its native, banner and interstitial loaders from them.
        setIsAdmobMaxInter(activity, config.getBoolean(IS_AB_ADMOB_MAX_INTER));
        setIsAdmobMaxBanner(activity, config.getBoolean(IS_AB_ADMOB_MAX_BANNER));
        setIsAdmobMaxNative(activity, config.getBoolean(IS_AB_ADMOB_MAX_NATIVE));
        setIsAdmobMaxAoa(activity, config.getBoolean(IS_AB_ADMOB_MAX_AOA));
        // The mediation provider is set on the SDK instance before initializeSdk, so it is in
        // place when initialization starts.
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        // Initialization completes later through the listener; the setters after this call run
        // without waiting for it.
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                Log.e("TAGGGG", "onSdkInitialized: "+isTestingOpen );
                // In testing mode only the open ad is shown, and it gets callBack. No native,
                // banner or splash interstitial is loaded.
                if (isTestingOpen){
                    // The open ad loader receives callBack, so leaving the splash screen on this
                    // path depends on that loader.
                    OpenAdMAX.getInstance().showOpenAds(activity,callBack);
                }else {
                    // A launchCount above 1 takes the reopen path. A value of 1, 0 or below loads
                    // the language native, as in the else branch.
                    if (launchCount > 1) {
                        // Example: launchCount 3 with reopen-to-main true loads only the language
                        // native, as on a first launch; with false it loads the in-app native and
                        // a banner instead.
                        if (getIsReopenToMain(activity)) {//get is reopen to main
                            // The AdMob language loader is given the AdMob native id saved earlier
                            // in this same queryData run.
                            if (getIsAdmobMaxNative(activity)) NativeLanguageMAX.getInstance().loadNativeLanguage(activity);
                            else NativeLanguageAM.getInstance().loadNativeGA(activity,getIdNativeAM(activity));
                        } else {
                            if (getIsAdmobMaxNative(activity))
                                NativeItemInAppMAX.getInstance().loadNativeMAX(activity);
                            else NativeItemAM.getInstance().loadNativeGA(activity);
                            // A banner is loaded only on this reopen path, never on the
                            // launchCount 1-or-less path.
                            if (getIsAdmobMaxBanner(activity)) BannerMAX.getInstance().loadBanner(activity);
                            else BannerInAppAM.getInstance().loadBanner(activity);
                        }
                    } else {
                        // Example: launchCount 1 or 0 skips the reopen check and loads only the
                        // language native before the splash interstitial.
                        if (getIsAdmobMaxNative(activity)) NativeLanguageMAX.getInstance().loadNativeLanguage(activity);
                        else NativeLanguageAM.getInstance().loadNativeGA(activity,getIdNativeAM(activity));
                    }
                    // Runs on every non-testing path after the native and banner loads and is
                    // handed callBack. On this path this method never calls callBack itself.
                    if (getIsAdmobMaxInter(activity))
                        IntersSplashMAX.getInstance().loadInterSplash(activity, launchCount, callBack);
                    else IntersSplashAM.getInstance().loadAM(activity, launchCount, callBack);
                }
            }
        });
        // From here on values are saved for screens that read them later; the SDK listener above
        // does not read any of them.
        setABTabOnBoarding(activity, config.getBoolean(IS_AB_TAB_ONBOARDING));
        setEnableResume(activity, config.getBoolean(RESUME_ADS));
        // Stored exactly as the remote string, with no check that it holds digits.
        setTimeShowInters(activity, config.getString(TIME_SHOW_INTERS));
        // Written only here, through a private setter.
        setIdInterstitialSplash(activity, config.getString(ID_INTERSTITIAL_SPLASH));
        setIdOpenResume(activity, config.getString(ID_RESUME_OPEN));
        setIdBannerMAX(activity, config.getString(ID_BANNER_ADS));
        setIdNativeMAX(activity, config.getString(ID_NATIVE_ADS));
        setIdIntersMAX(activity, config.getString(ID_INTERSTITIAL_ADS));
        // Once saved, getIdMRECs and getIdReward return the stored string instead of their fixed
        // fallback id.
        setIdMRECs(activity, config.getString(ID_MRECs_ADS));
        setIdReward(activity, config.getString(ID_REWARD_ADS));
        //Show Popup
        setShowPopup(activity, config.getBoolean(RATING_POPUP));

        //Parse Json
        parseUpdateApp(config.getString(CONSTANTS_UPDATE));
        // Every flag in this group has a getter that returns true when nothing is saved.
        setIsABNativeLanguage(activity, config.getBoolean(IS_AB_NATIVE_LANGUAGE));
        setShowNativeFullOnboarding(activity, config.getBoolean(SHOW_NATIVE_FULL_ON_BOARDING));
        setShowNativeFullOnboarding2(activity, config.getBoolean(SHOW_NATIVE_FULL_ON_BOARDING2));
        setEnableNativeCollapse(activity, config.getBoolean(ENABLE_NATIVE_COLLAPSE));
        // Saved under enable_native_ga; getEnableNative returns true when nothing is saved.
        setEnableNative(activity, config.getBoolean(ENABLE_NATIVE));
        setIdNativeCollapse(activity, config.getString(ID_NATIVE_COLLAPSE));
        setABBannerNativeCollapse(activity, config.getBoolean(IS_AB_BANNER_NATIVE_COLLAPSE));
        setEnableNativeFullscreen(activity, config.getBoolean(ENABLE_NATIVE_FULLSCREEN));
        // Written through a private setter, so within this class queryData is the only writer of
        // this id.
        setIdNativeFullscreen(activity, config.getString(ID_NATIVE_FULLSCREEN));

        // getIsExitApp returns true until a fetch saves a different value.
        setIsExitApp(activity, config.getBoolean(IS_EXIT_APP));
    }

    //Parse data
    private void parseUpdateApp(String update) {
        // Builds one UpdateObj from the update string and keeps it as the list's only entry. The
        // string first goes through UpdateAppDialog.decode, and its result must be a JSON object
        // holding all nine keys read below.
        Log.e("TAGGGGG", "parseUpdateApp: " );
        try {
            String updateJson = UpdateAppDialog.decode(update);
            // The JSONObject constructor throws JSONException when the decoded text is not a JSON
            // object, which skips every step below.
            JSONObject jsonObject = new JSONObject(updateJson);
            UpdateObj updateObj = new UpdateObj();
            // org.json getString, getInt and getBoolean throw JSONException when a key is missing
            // or its value cannot be converted, so every key is required. Example: text lacking
            // "banner_update" throws on the last setter line, the partly filled object is dropped,
            // and mListUpdateApp keeps its earlier contents.
            updateObj.setTitle(jsonObject.getString("title"));
            updateObj.setDes(jsonObject.getString("des"));
            updateObj.setStatus(jsonObject.getInt("status"));
            updateObj.setUrl(jsonObject.getString("url"));
            updateObj.setForce(jsonObject.getBoolean("force"));
            updateObj.setVersionCode(jsonObject.getInt("version_code"));
            updateObj.setVersionName(jsonObject.getString("version_name"));
            updateObj.setNumberShow(jsonObject.getInt("number_show"));
            updateObj.setLinkBanner(jsonObject.getString("banner_update"));
            // Each successful parse replaces the entry, so repeated queryData runs leave one.
            mListUpdateApp.clear();
            mListUpdateApp.add(updateObj);
        } catch (JSONException e) {
            // Only JSONException is caught here; on that path the list stays exactly as it was
            // before the call.
            e.printStackTrace();
        }
    }

    //---------Enable MAX
    //ENABLE_MAX
    public static void setEnableMAX(Context context, boolean isEnableMax) {
        // All accessors use one private file named after the package, so every key in this class
        // shares that file with anything else stored there.
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(ENABLE_MAX, isEnableMax);
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        editor.apply();
    }

    public static boolean getEnableMAX(Context context) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved, for example after an offline first launch.
        return share.getBoolean(ENABLE_MAX, true);
    }

    //ENABLE_ADS
    public static void setEnableAds(Context context, boolean isEnableAds) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(ENABLE_ADS, isEnableAds);
        editor.apply();
    }

    public static boolean getEnableAds(Context context) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns false when nothing is saved under "premium".
        return share.getBoolean(ENABLE_ADS, false);
    }

    //---------Interstitial Ads
    //Time Interstitial Ads
    public static void setTimeShowInters(Activity activity, String timeInters) {
        // Stores the remote string unchanged under time_show_inters.
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(TIME_SHOW_INTERS, timeInters);
        edit.apply();
    }

    public static String getTimeShowInters(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Returns the text "10000" when nothing is saved; callers convert it themselves.
        return pref.getString(TIME_SHOW_INTERS, "10000");
    }

    /**
     * Private, so only queryData sets the splash interstitial id.
     */
    private static void setIdInterstitialSplash(Activity activity, String idSplash) {
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(ID_INTERSTITIAL_SPLASH, idSplash);
        edit.apply();
    }

    public static String getIdInterstitialSplash(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return pref.getString(ID_INTERSTITIAL_SPLASH, "");
    }

    //---------Open Resume
    //Start Open
    public static void setIdStartOpenAds(Activity activity, String idOpenStart) {
        // Saved by queryData from the start_open remote value.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(ID_START_OPEN, idOpenStart);
        editor.apply();
    }

    public static String getIdStartOpenAds(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getString(ID_START_OPEN, "");
    }

    /**
     * Saved by queryData from the resume_open remote value.
     */
    public static void setIdOpenResume(Activity activity, String idOpenResume) {
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(ID_RESUME_OPEN, idOpenResume);
        edit.apply();
    }

    public static String getIdOpenResume(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return pref.getString(ID_RESUME_OPEN, "");
    }

    //---------Banner
    //ID Banner ADS
    public static void setIdBannerMAX(Activity activity, String idBanner) {
        // Saved by queryData from banner_in_app, the same string as the remote key.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(ID_BANNER_ADS, idBanner);
        editor.apply();
    }

    public static String getIdBannerMAX(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getString(ID_BANNER_ADS, "");
    }

    //---------Native
    //ID Native ADS
    public static void setIdNativeMAX(Activity activity, String idNative) {
        // Saved by queryData from native_in_app.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(ID_NATIVE_ADS, idNative);
        editor.apply();
    }

    public static String getIdNativeMAX(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getString(ID_NATIVE_ADS, "");
    }

    //---------Interstitial Ads
    public static void setIdIntersMAX(Activity activity, String intersId) {
        // Saved by queryData from inters_in_app.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(ID_INTERSTITIAL_ADS, intersId);
        editor.apply();
    }

    public static String getIdIntersMAX(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getString(ID_INTERSTITIAL_ADS, "");
    }

    /**
     * Not written by queryData; this flag is set only from local code, never from the fetch.
     */
    public static void setHomeResume(Activity activity, boolean isHomeResume) {
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(ID_HOME_RESUME, isHomeResume);
        edit.apply();
    }

    /**
     * Returns false when nothing is saved.
     */
    public static boolean getHomeResume(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return pref.getBoolean(ID_HOME_RESUME, false);
    }

    /**
     * Writes resume_ads, the key getResumeAds reads despite the different method name.
     */
    public static void setEnableResume(Activity activity, boolean isEnableResume) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(RESUME_ADS, isEnableResume);
        editor.apply();
    }

    public static boolean getResumeAds(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved, so the resume flag reads as enabled before any
        // fetch.
        return share.getBoolean(RESUME_ADS, true);
    }

    //ID_MRECs
    public static void setIdMRECs(Activity activity, String idMRECs) {
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(ID_MRECs_ADS, idMRECs);
        edit.apply();
    }

    public static String getIdMRECs(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Returns a fixed fallback id, the same string as getIdReward's, when nothing is saved.
        return pref.getString(ID_MRECs_ADS, "edeba9771193af46");
    }

    //ID_REWARD
    public static void setIdReward(Activity activity, String idReward) {
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(ID_REWARD_ADS, idReward);
        edit.apply();
    }

    public static String getIdReward(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Shares its fixed fallback string with getIdMRECs.
        return pref.getString(ID_REWARD_ADS, "edeba9771193af46");
    }

    //Set Show Popup
    public static void setShowPopup(Activity activity, boolean showPopup) {
        // Stores the rating_popup flag that queryData fetches.
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(RATING_POPUP, showPopup);
        edit.apply();
    }

    /**
     * Returns 0 when nothing is saved; queryData never touches this counter.
     */
    public static int getCountShow(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getInt(COUNT_SHOW_INTERS, 0);
    }

    /**
     * Stores count as given; no increment happens here, so the new value must already be computed.
     */
    public static void setCountShow(Activity activity, int count) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt(COUNT_SHOW_INTERS, count);
        editor.apply();
    }

    //lưu id inter từ firebase Remote Config
    public static void setIdInterAM(Activity activity, String id) {
        // Shares the INTERS_AM key with setIdInter2AM, so whichever of the two runs last decides
        // the stored id.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(INTERS_AM, id);
        editor.apply();
    }

    //lấy id inter từ firebase Remote Config
    public static String getIdInterAM(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getString(INTERS_AM, "");
    }

    //lưu id inter từ firebase Remote Config
    public static void setIdInter2AM(Activity activity, String id) {
        // Writes INTERS_AM, the same key as setIdInterAM, not a separate one.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(INTERS_AM, id);
        editor.apply();
    }

    //lấy id inter từ firebase Remote Config
    public static String getIdInter2AM(Activity activity) {
        // Reads the same key as getIdInterAM, so both always return the same string.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getString(INTERS_AM, "");
    }

    //lưu id AppOpen từ firebase Remote Config
    public static void setIdOpenAdsAM(Activity activity, String id) {
        // Shares the OPEN_ADS_AM key with setIdOpenAds2AM.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(OPEN_ADS_AM, id);
        editor.apply();
    }

    //lấy id AppOpen từ firebase Remote Config
    public static String getIdOpenAdsAM(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getString(OPEN_ADS_AM, "");
    }

    //lưu id AppOpen từ firebase Remote Config
    public static void setIdOpenAds2AM(Activity activity, String id) {
        // Writes OPEN_ADS_AM, the same key as setIdOpenAdsAM.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(OPEN_ADS_AM, id);
        editor.apply();
    }

    //lấy id AppOpen từ firebase Remote Config
    public static String getIdOpenAds2AM(Activity activity) {
        // Same key and default as getIdOpenAdsAM, so the two return identical values.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getString(OPEN_ADS_AM, "");
    }

    //lưu id native từ firebase Remote Config
    public static void setIdNativeAM(Activity activity, String id) {
        // Shares the NATIVE_AM key with setIdNative2AM; the AdMob language loader in queryData
        // reads it through getIdNativeAM.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(NATIVE_AM, id);
        editor.apply();
    }

    //lấy id native từ firebase Remote Config
    public static String getIdNativeAM(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getString(NATIVE_AM, "");
    }

    //lưu id banner từ firebase Remote Config
    public static void setIdBannerAM(Activity activity, String id) {
        // Shares the BANNER_AM key with setIdBanner2AM.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(BANNER_AM, id);
        editor.apply();
    }

    //lấy id banner từ firebase Remote Config
    public static String getIdBannerAM(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getString(BANNER_AM, "");
    }

    //lưu id native từ firebase Remote Config
    public static void setIdNative2AM(Activity activity, String id) {
        // Writes NATIVE_AM, the same key as setIdNativeAM.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(NATIVE_AM, id);
        editor.apply();
    }

    //lấy id native từ firebase Remote Config
    public static String getIdNative2AM(Activity activity) {
        // Same key and default as getIdNativeAM.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getString(NATIVE_AM, "");
    }

    //lưu id banner từ firebase Remote Config
    public static void setIdBanner2AM(Activity activity, String id) {
        // Writes BANNER_AM, the same key as setIdBannerAM.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(BANNER_AM, id);
        editor.apply();
    }

    //lấy id banner từ firebase Remote Config
    public static String getIdBanner2AM(Activity activity) {
        // Same key and default as getIdBannerAM.
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getString(BANNER_AM, "");
    }

    //lưu biến check quảng cáo reopen luôn show màn chọn ngôn ngữ
    public static void setIsShowLanguageReopen(Context context, boolean isShow) {
        // Takes a Context rather than an Activity, so any component can call it; the same holds
        // for the other Context-typed accessors below.
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(IS_SHOW_LANGUAGE_REOPEN, isShow);
        editor.apply();
    }

    //lấy giá trị check quảng cáo reopen luôn show màn chọn ngôn ngữ
    public static boolean getIsShowLanguageReopen(Context context) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved.
        return share.getBoolean(IS_SHOW_LANGUAGE_REOPEN, true);
    }

    public static void setIsAdmobMaxInter(Context context, boolean isShow) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(IS_AB_ADMOB_MAX_INTER, isShow);
        editor.apply();
    }

    public static boolean getIsAdmobMaxInter(Context context) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved, which selects the MAX splash interstitial in
        // queryData's listener.
        return share.getBoolean(IS_AB_ADMOB_MAX_INTER, true);
    }

    public static void setIsAdmobMaxBanner(Context context, boolean isShow) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(IS_AB_ADMOB_MAX_BANNER, isShow);
        editor.apply();
    }

    public static boolean getIsAdmobMaxBanner(Context context) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved, which selects the MAX banner on the reopen path.
        return share.getBoolean(IS_AB_ADMOB_MAX_BANNER, true);
    }

    public static void setIsAdmobMaxNative(Context context, boolean isShow) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(IS_AB_ADMOB_MAX_NATIVE, isShow);
        editor.apply();
    }

    public static boolean getIsAdmobMaxNative(Context context) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved, which selects the MAX native loaders.
        return share.getBoolean(IS_AB_ADMOB_MAX_NATIVE, true);
    }

    /**
     * Saved by queryData, but its SDK listener does not read this flag; the testing open ad there
     * goes through OpenAdMAX either way.
     */
    public static void setIsAdmobMaxAoa(Context context, boolean isShow) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(IS_AB_ADMOB_MAX_AOA, isShow);
        editor.apply();
    }

    public static boolean getIsAdmobMaxAoa(Context context) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved.
        return share.getBoolean(IS_AB_ADMOB_MAX_AOA, true);
    }

    public static void setIsABNativeLanguage(Context context, boolean isShow) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(IS_AB_NATIVE_LANGUAGE, isShow);
        editor.apply();
    }

    public static boolean getIsABNativeLanguage(Context context) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved.
        return share.getBoolean(IS_AB_NATIVE_LANGUAGE, true);
    }

    public static void setShowNativeFullOnboarding(Context context, boolean enable) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(SHOW_NATIVE_FULL_ON_BOARDING, enable);
        editor.apply();
    }

    public static boolean getShowNativeFullOnboarding(Context context) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved.
        return share.getBoolean(SHOW_NATIVE_FULL_ON_BOARDING, true);
    }

    public static void setShowNativeFullOnboarding2(Context context, boolean enable) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(SHOW_NATIVE_FULL_ON_BOARDING2, enable);
        editor.apply();
    }

    public static boolean getShowNativeFullOnboarding2(Context context) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved; this key is separate from
        // show_native_full_on_boarding.
        return share.getBoolean(SHOW_NATIVE_FULL_ON_BOARDING2, true);
    }

    public static void setEnableNativeCollapse(Context context, boolean enable) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(ENABLE_NATIVE_COLLAPSE, enable);
        editor.apply();
    }

    public static boolean getEnableNativeCollapse(Context context) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved.
        return share.getBoolean(ENABLE_NATIVE_COLLAPSE, true);
    }

    public static void setEnableNative(Activity activity, boolean enable) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(ENABLE_NATIVE, enable);
        editor.apply();
    }

    /**
     * Takes an Activity, unlike the Context-typed flag getters around it; returns true when
     * nothing is saved.
     */
    public static boolean getEnableNative(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return share.getBoolean(ENABLE_NATIVE, true);
    }

    /**
     * Returns true when nothing is saved under is_ab_banner_native_collapse.
     */
    public static boolean getABBannerNativeCollapse(Context context) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return share.getBoolean(IS_AB_BANNER_NATIVE_COLLAPSE, true);
    }

    /**
     * Paired with getABBannerNativeCollapse above, which accepts any Context.
     */
    public static void setABBannerNativeCollapse(Activity activity, boolean enable) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(IS_AB_BANNER_NATIVE_COLLAPSE, enable);
        editor.apply();
    }

    public static String getIdNativeCollapse(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Returns the saved id_native_collapse string.
        return share.getString(ID_NATIVE_COLLAPSE, "");
    }

    /**
     * Saved by queryData from id_native_collapse.
     */
    public static void setIdNativeCollapse(Activity activity, String id) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(ID_NATIVE_COLLAPSE, id);
        editor.apply();
    }

    public static void setEnableNativeFullscreen(Context context, boolean enable) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(ENABLE_NATIVE_FULLSCREEN, enable);
        editor.apply();
    }

    public static boolean getEnableNativeFullscreen(Context context) {
        SharedPreferences share = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved.
        return share.getBoolean(ENABLE_NATIVE_FULLSCREEN, true);
    }

    /**
     * Private, so only queryData writes this id.
     */
    private static void setIdNativeFullscreen(Activity activity, String id) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(ID_NATIVE_FULLSCREEN, id);
        editor.apply();
    }

    public static String getIdNativeFullscreen(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Reads the id saved by the private setter above.
        return share.getString(ID_NATIVE_FULLSCREEN, "");
    }

    /**
     * Saved by queryData before AppLovin init, since the init listener reads it.
     */
    public static void setIsReopenToMain(Activity activity, boolean isReopenToMain) {
        SharedPreferences pre = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(IS_REOPEN_TO_MAIN, isReopenToMain);
        editor.apply();
    }

    public static boolean getIsReopenToMain(Activity activity) {
        SharedPreferences pre = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved.
        return pre.getBoolean(IS_REOPEN_TO_MAIN, true);
    }

    /**
     * Saved last in queryData.
     */
    public static void setIsExitApp(Activity activity, boolean isExitApp) {
        SharedPreferences pre = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(IS_EXIT_APP, isExitApp);
        editor.apply();
    }

    public static boolean getIsExitApp(Activity activity) {
        SharedPreferences pre = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved.
        return pre.getBoolean(IS_EXIT_APP, true);
    }

    /**
     * Saved by queryData from is_ab_tab_onboarding.
     */
    public static void setABTabOnBoarding(Context context, boolean isABTabOnBoarding) {
        SharedPreferences pre = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(IS_AB_TAB_ONBOARDING, isABTabOnBoarding);
        editor.apply();
    }

    public static boolean getABTabOnBoarding(Context context) {
        SharedPreferences pre = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true when nothing is saved.
        return pre.getBoolean(IS_AB_TAB_ONBOARDING, true);
    }
}
