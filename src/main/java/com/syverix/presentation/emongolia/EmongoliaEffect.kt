/*
 * One-shot screen commands: open a redirect URL, or open login.
 */
package com.syverix.presentation.emongolia

sealed class EmongoliaEffect {
    class OpenLink(val redirectUrl: String) : EmongoliaEffect()
    class OpenLogin : EmongoliaEffect()
}
