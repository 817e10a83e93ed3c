/*
 * Contract for getting an Intent, built from a Context, for callers to start.
 */
package com.syverix.postad.contract

import android.content.Context
import android.content.Intent

interface PostAdFeature {
    fun getIntent(context: Context): Intent
}
