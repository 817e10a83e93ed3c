/*
 * Supplies advert-detail and login intents and the authorization check to the activity.
 */
package com.syverix.seller.card.internal.presentation

import android.content.Context
import android.content.Intent

interface SellerCardNavigator {
    fun createAdvertDetailIntent(context: Context, advertId: Int): Intent
    fun createLoginIntent(context: Context): Intent
    fun isUserAuthorized(): Boolean
}
