package com.syverix.core.network.providers

import vigo.sdk.VigoSession

/**
 * The Vigo session may be null, and callers must handle that.
 */
interface VigoSessionProvider {
    val session: VigoSession?
}
