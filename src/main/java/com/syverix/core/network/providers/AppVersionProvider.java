package com.syverix.core.network.providers;

/**
 * Supplies the app's version code and name to network code.
 */
public interface AppVersionProvider {
    int getAppVersionCode();

    String getAppVersionName();
}
