// Stand-in for the attribution SDK's optional licence-verification library (com.appsflyer:lvl, which no
// registry here serves): the SDK calls it to verify the install's licence. Like any licence server
// stand-in it always refuses: the listener gets a failure and never a result.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence verification is not available"));
    }
}
