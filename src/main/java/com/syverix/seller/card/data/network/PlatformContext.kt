/*
 * Wraps an Android Context so the data layer can reach platform services.
 */
package com.syverix.seller.card.data.network

import android.content.Context

class PlatformContext(val androidContext: Context)
