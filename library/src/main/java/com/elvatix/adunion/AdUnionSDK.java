package com.elvatix.adunion;

import android.content.Context;

import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.SdkContext;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.library.context.Ctx;
import com.elvatix.library.network.NetworkClient;
import com.elvatix.library.util.CheckUtils;
import com.elvatix.library.util.LogUtils;

/**
 * the SDK interface.
 */
public class AdUnionSDK {
    // not allow to be instantiated.
    private AdUnionSDK() { }

    /**
     * init sdk with appId.
     * @param context the context.
     * @param appId the app id.
     * @param listener initialize callback listener.
     */
    public static void init(Context context, String appId, OnAuInitListener listener) {
        // Only the app id is set; every other parameter keeps the builder's default.
        init(context, new AdUnionParams.Builder(appId).build(), listener);
    }

    /**
     * init sdk with param.
     * @param context the context.
     * @param params the param to init sdk.
     * @param listener initialize callback listener.
     */
    public static void init(Context context, AdUnionParams params, OnAuInitListener listener) {
        // These checks run before any initialisation step below.
        CheckUtils.checkNotNull(context, "The context cannot be null");
        CheckUtils.checkNotNull(params, "The parameter cannot be null");
        // The null test must come first, so length() is never called on a null app id.
        CheckUtils.checkArgument(params.getAppId() != null && params.getAppId().length() > 0,
                "The AppId cannot be empty");

        // init the library context.
        Ctx.init(context);
        // Set before the HTTP and config steps, so their logging already follows the debug flag.
        LogUtils.setDebug(params.isDebug());
        // Only the application context is stored here, so an activity passed in is not retained by
        // this call.
        SdkContext.initApplicationContext(context.getApplicationContext());
        // http request.
        NetworkClient.getInstance().init(context);

        // init and request config.
        AdConfig.initConfig(params.getAppId(), listener);
    }

    /**
     * Returns the version string reported by SdkContext.
     */
    public static String getSDKVersion() {
        return SdkContext.getSDKVersion();
    }
}
