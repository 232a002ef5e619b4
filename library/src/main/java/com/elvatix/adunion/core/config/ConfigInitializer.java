/*
 * Fetches the SDK configuration over HTTP for an app id and hands a successful payload to
 * ChannelConfig.apply. The request URL carries the app id, the package name from SdkContext and
 * the SDK version; the response is a JSON envelope whose code, message and data fields decide
 * whether the listener hears onSucceed or onFailed.
 */
package com.elvatix.adunion.core.config;

import com.elvatix.adunion.core.SdkContext;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.library.network.NetworkClient;
import com.elvatix.library.network.ResponseListener;
import com.elvatix.library.network.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigInitializer {
    private static final String CONFIG_URL = "https://config-host.example/service/sdk/config/home?app_id=%s&pkg=%s&ver=%s";
    /**
     * Only this code in the response counts as success; any other value, including the 0 that
     * optInt returns for a missing code, goes to onFailed with the server message.
     */
    private static final int SUCCESS_CODE = 10000;

    private static final String CODE_KEY = "code";
    private static final String MESSAGE_KEY = "message";
    private static final String DATA_KEY = "data";

    public static void initConfig(String appId, final OnAuInitListener listener) {
        String url = String.format(CONFIG_URL, appId, SdkContext.getPackageName(), SdkContext
            .getSDKVersion());
        NetworkClient.getInstance().stringGet(url, new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt(CODE_KEY);
                    String message = jsonObject.optString(MESSAGE_KEY);
                    JSONObject data = jsonObject.optJSONObject(DATA_KEY);
                    if (SUCCESS_CODE != code) {
                        if (listener != null) {
                            listener.onFailed(message);
                        }
                        return;
                    }
                    // The config is applied before onSucceed, so the listener can read positions
                    // and credentials as soon as it is called.
                    ChannelConfig.apply(data);
                    if (listener != null) {
                        listener.onSucceed();
                    }
                } catch (JSONException e) {
                    if (listener != null) {
                        listener.onFailed("SDK init failed");
                    }
                }
            }

            @Override
            public void onError(VolleyError e) {
                if (listener != null) {
                    listener.onFailed(e.getMessage());
                }
            }
        });
    }
}
