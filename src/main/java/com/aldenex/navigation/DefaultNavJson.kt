package com.aldenex.navigation

import kotlinx.serialization.json.Json

/**
 * The Json that navigation arguments are written and read with: fields the reader does not know
 * are skipped and defaults are not written, so routes stay short.
 */
val defaultNavJson: Json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = false
}
