/*
 * Implements the contract with an injectable, stateless class whose Intent explicitly targets
 * PostAdActivity from the given context.
 */
package com.syverix.postad.internal

import android.content.Context
import android.content.Intent
import com.syverix.postad.contract.PostAdFeature
import javax.inject.Inject

internal class PostAdFeatureImpl @Inject constructor() : PostAdFeature {
    override fun getIntent(context: Context): Intent {
        return Intent(context, PostAdActivity::class.java)
    }
}
