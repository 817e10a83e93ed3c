/*
 * Top-level helpers that accept null for AdDetailAction setters: a null background is ignored and
 * a null title becomes an empty string.
 */
@file:JvmName("AdDetailActionKt")

package tj.somon.somontj.view

fun setButtonIcon(view: AdDetailAction, iconRes: Int) {
    view.setButtonIcon(iconRes)
}

fun setButtonBackground(view: AdDetailAction, backgroundRes: Int?) {
    backgroundRes?.let { view.setButtonBackground(it) }
}

fun setTitle(view: AdDetailAction, title: String?) {
    view.setTitle(title ?: "")
}
