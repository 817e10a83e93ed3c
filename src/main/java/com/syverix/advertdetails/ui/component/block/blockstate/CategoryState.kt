/*
 * Holds a category title and description, plus a url that cannot be read outside the class.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class CategoryState(
    val title: String,
    val description: String,
    private val url: String,
)
