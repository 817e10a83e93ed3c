/*
 * Lists every storybook page as a closed set of screen keys; each page is a singleton object
 * except DescriptionTextField, which carries TextAreaData so a caller can open that page with its
 * own text field configuration.
 */
package com.syverix.storybook.screens

import com.syverix.storybook.screens.textfield.TextAreaData

/**
 * Being sealed, any exhaustive when over DSScreen must handle every entry, so adding a page here
 * makes each such when name it.
 */
sealed interface DSScreen {
    data object AdvertDetailRedesignScreen : DSScreen

    data object Buttons : DSScreen

    data object Tabs : DSScreen

    data object ListItems : DSScreen

    data object UploadVideoWidget : DSScreen

    data object PriceInputWidget : DSScreen

    data object SellerCardFlow : DSScreen

    data object PostAdNewFlow : DSScreen

    /**
     * Instances compare by their data property; the default describes a single-line field, with
     * minLines and maxLines both 1, plus a placeholder.
     */
    data class DescriptionTextField(
        val data: TextAreaData =
            TextAreaData(
                placeholder = "Введите текст",
                minLines = 1,
                maxLines = 1,
            ),
    ) : DSScreen

    data object DraggableList : DSScreen

    data object ListItem : DSScreen

    data object ImageCards : DSScreen

    data object Skeleton : DSScreen

    data object Progress : DSScreen

    data object Badges : DSScreen

    data object Avatars : DSScreen

    data object Chips : DSScreen

    data object RadioButtons : DSScreen

    data object Checkboxes : DSScreen

    data object Dividers : DSScreen

    data object Switches : DSScreen

    data object Colors : DSScreen
}
