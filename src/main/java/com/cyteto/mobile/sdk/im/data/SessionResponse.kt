/*
 * Carries a session outcome: a success flag plus an optional auth response or cellular exception.
 */
package com.cyteto.mobile.sdk.im.data

import com.cyteto.mobile.sdk.android.exception.CellularException
import com.cyteto.mobile.sdk.android.response.AuthResponse

class SessionResponse(
    val isSuccess: Boolean,
    val response: AuthResponse?,
    val exception: CellularException?
)
