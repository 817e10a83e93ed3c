/*
 * Declares the module's strings as lazily built extension properties on Res.string. Each string
 * has two variants. The first is tied to the ru language qualifier. The second has no qualifier
 * and serves as the default. Both variants point into a packed strings file at a given offset and
 * length.
 */
package com.syverix.advertitem.ui.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The unqualified entry applies to every locale other than ru.
 */
public val Res.string.call_for_price: StringResource by lazy {
      StringResource("string:call_for_price", "call_for_price", setOf(
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.advertitem.ui.resources/values-ru/strings.commonMain.cvr", 10, 62),
      ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/values/strings.commonMain.cvr", 10, 46)
    ))
}

public val Res.string.negotiable: StringResource by lazy {
      StringResource("string:negotiable", "negotiable", setOf(
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.advertitem.ui.resources/values-ru/strings.commonMain.cvr", 73, 46),
      ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/values/strings.commonMain.cvr", 57, 34)
    ))
}
