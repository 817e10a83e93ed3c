package com.syverix.core.network.providers;

/**
 * Tells network setup whether the Chucker inspector is enabled.
 */
public interface ChuckerProvider {
    boolean isChuckerEnable();
}
