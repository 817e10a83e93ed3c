/*
 * Holds reusable slot lambdas for complaint dialogs: button contents, titles, body text, and a
 * text field label and placeholder. Each lambda is created once with the object. Internal ones can
 * be used anywhere in the module, while private ones are reachable only inside this object.
 */
package com.syverix.advertdetails.ui.screen.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    /**
     * The RowScope receiver matches the content slot of a Material3 Button, so these lambdas can
     * be passed straight into it.
     */
    private val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text("Отмена")
    }

    internal val understoodButtonContent: @Composable RowScope.() -> Unit = {
        Text("Понятно")
    }

    private val complaintTitle: @Composable () -> Unit = {
        Text(
            text = "Пожаловаться на объявление",
            style = MaterialTheme.typography.headlineSmall
        )
    }

    private val describeProblemLabel: @Composable () -> Unit = {
        Text("Опишите проблему")
    }

    private val descriptionPlaceholder: @Composable () -> Unit = {
        Text("Введите описание...")
    }

    internal val complaintSentTitle: @Composable () -> Unit = {
        Text(
            text = "Жалоба отправлена",
            style = MaterialTheme.typography.headlineSmall
        )
    }

    internal val complaintSentText: @Composable () -> Unit = {
        Text(
            text = "Спасибо за обращение! Мы рассмотрим вашу жалобу в ближайшее время.",
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
