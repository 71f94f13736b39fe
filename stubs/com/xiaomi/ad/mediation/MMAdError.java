package com.xiaomi.ad.mediation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the ad SDK's error: an error code, plus the loaders' shared pre-load check. */
public class MMAdError {
    public static final int ERROR_NO_ACTIVITY = -1;
    public static final int ERROR_NO_NETWORK = -2;

    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public static MMAdError checkLoad(Context context, MMAdConfig config) {
        if (config.getActivity() == null) {
            return new MMAdError(ERROR_NO_ACTIVITY);
        }
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new MMAdError(ERROR_NO_NETWORK);
        }
        return null;
    }
}
