package com.cyteto.mobile.sdk.android.exception

/**
 * A failed authorization: the server's error code (or a local one) and its description.
 */
class CellularException(val error: String, val errorDescription: String? = null) :
    Exception(errorDescription ?: error)
