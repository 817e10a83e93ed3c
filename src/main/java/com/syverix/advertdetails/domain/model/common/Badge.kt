/*
 * Lists four named badge kinds plus an UNKNOWN entry.
 */
package com.syverix.advertdetails.domain.model.common

enum class Badge {
    VERIFY, E_MONGOLIA, SHOP, DEALER, UNKNOWN
}
