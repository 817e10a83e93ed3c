package unnamed

import io.ktor.client.engine.HttpClientEngine

/**
 * Created once when the file is initialized, so every caller shares this one engine.
 */
private val engine = createHttpEngine()

internal val httpEngine: HttpClientEngine
    get() = engine
