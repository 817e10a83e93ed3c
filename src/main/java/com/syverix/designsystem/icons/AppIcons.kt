/*
 * Gives components one place to get three vector icons through getters: one from Material's filled
 * set and two from the ArrowsAndActions24 set.
 */
package com.syverix.designsystem.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcExpandMore
import com.syverix.icons._24.arrowsandactions.IcSetting

/**
 * Иконки, которыми пользуются компоненты и примеры дизайн-системы.
 */
object AppIcons {
    val IcAdd: ImageVector get() = Icons.Filled.Add
    val Filter: ImageVector get() = ArrowsAndActions24.IcSetting
    val Down: ImageVector get() = ArrowsAndActions24.IcExpandMore
}
