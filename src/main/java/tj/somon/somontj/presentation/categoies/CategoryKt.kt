/*
 * Shared Category values: a sentinel with id -1 and blank placeholders built for a given id.
 */
@file:JvmName("CategoryKt")

package tj.somon.somontj.presentation.categoies

import kotlin.jvm.JvmField

@JvmField
val EMPTY_CATEGORY: Category = Category(id = -1, name = "All Category", parent = -1, rootParentId = -1)

fun createPlaceHolder(id: Int): Category {
    return Category(id = id, name = "", rootParentId = -1)
}
