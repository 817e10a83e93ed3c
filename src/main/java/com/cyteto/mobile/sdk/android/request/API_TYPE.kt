package com.cyteto.mobile.sdk.android.request

/**
 * What an AuthRequest asks for: an authorization (AUTH), the operator coverage check (COVERAGE)
 * against IPConfiguration.COVERAGE_URL, or any other endpoint (OTHER), which gets no client or SIM
 * parameters.
 */
enum class API_TYPE {
    AUTH,
    COVERAGE,
    OTHER,
}
