/*
 * Declares three string resources, each built once on first read by a lazy delegate and exposed as
 * an extension property on Res.string. Each public getter returns the cached private value, so
 * every caller shares one StringResource instance. All items have an empty qualifier set and point
 * into the same commonMain .cvr file.
 */
package com.syverix.inappwebview.ui.resources

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The default lazy mode synchronizes the first initialization across threads and then reuses the
 * result.
 */
private val webview_error_message: StringResource by 
    lazy { init_webview_error_message() }

/**
 * The fully qualified name refers to the private top-level value, not to this extension property
 * of the same name.
 */
public val Res.string.webview_error_message: StringResource
  get() = com.syverix.inappwebview.ui.resources.webview_error_message

/**
 * The first argument is the resource id and the second its key. The set holds a single item with
 * no qualifiers.
 */
private fun init_webview_error_message(): StringResource = StringResource("string:webview_error_message",
    "webview_error_message", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.inappwebview.ui.resources/values/strings.commonMain.cvr",
        10, 101),
    ))

private val webview_error_title: StringResource by 
    lazy { init_webview_error_title() }

public val Res.string.webview_error_title: StringResource
  get() = com.syverix.inappwebview.ui.resources.webview_error_title

private fun init_webview_error_title(): StringResource = StringResource("string:webview_error_title",
    "webview_error_title", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.inappwebview.ui.resources/values/strings.commonMain.cvr",
        148, 55),
    ))

private val webview_error_retry: StringResource by 
    lazy { init_webview_error_retry() }

public val Res.string.webview_error_retry: StringResource
  get() = com.syverix.inappwebview.ui.resources.webview_error_retry

private fun init_webview_error_retry(): StringResource = StringResource("string:webview_error_retry",
    "webview_error_retry", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.inappwebview.ui.resources/values/strings.commonMain.cvr",
        112, 35),
    ))
