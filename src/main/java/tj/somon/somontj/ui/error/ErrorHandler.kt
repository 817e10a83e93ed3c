/*
 * Turns failures into error dialogs on screen. The three Activity overloads log an event to Yandex
 * analytics and build the dialog through AlertDialogFactory. The Throwable overload first maps the
 * error to one message through handleThrowable and then calls the callback overload. The Context
 * overload builds an AlertDialog itself, also uses handleThrowable, and logs nothing.
 */
package tj.somon.somontj.ui.error

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

import com.aldenex.ResourcesProvider

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import net.syverix.jacars.R

import retrofit2.HttpException

import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.login.LoginException

class ErrorHandler @Inject constructor(
    private val context: Context,
    private val resourceManager: ResourcesProvider,
    private val eventTracker: EventTracker
) {

    /**
     * Every string in aErrors becomes one line of the message. The positive button always reads
     * continueButton. When negativeTitleRes is null, a null label is passed on, but negativeAction
     * is still handed over.
     */
    fun processError(
        activity: Activity,
        event: Event,
        positiveAction: () -> Unit,
        negativeTitleRes: Int?,
        negativeAction: () -> Unit,
        vararg aErrors: String
    ) {
        eventTracker.logEvent(event, AnalyticsType.YANDEX)
        AlertDialogFactory.createDialog(
            activity,
            aErrors.joinToString("\n"),
            activity.getString(R.string.continueButton),
            { _, _ -> positiveAction() },
            if (negativeTitleRes != null) activity.getString(negativeTitleRes) else null,
            { _, _ -> negativeAction() },
            null
        )
    }

    fun processError(activity: Activity, event: Event, vararg aErrors: String) {

        // When the activity is finishing or destroyed, nothing happens, not even the event log.
        // This keeps a dialog off a window that is going away.
        if (!activity.isDestroyed && !activity.isFinishing) {
            eventTracker.logEvent(event, AnalyticsType.YANDEX)
            AlertDialogFactory.createDialog(
                activity,
                aErrors.joinToString("\n"),
                activity.getString(R.string.continueButton),
                null
            )
        }
    }

    fun processError(
        activity: Activity,
        event: Event,
        throwable: Throwable?,
        defaultMsg: String,
        action: () -> Unit = {},
        negativeTitleRes: Int? = null,
        negativeAction: () -> Unit = {},
    ) {
        // The throwable is resolved to a single message first, so the vararg receives exactly one
        // string.
        processError(
            activity,
            event,
            action,
            negativeTitleRes,
            negativeAction,
            handleThrowable(throwable, defaultMsg)
        )
    }

    /**
     * Uses the context passed in, not the injected one. The expression body ends in show(), so the
     * caller gets no dialog reference back.
     */
    fun processError(
        context: Context,
        defaultMsg: String,
        throwable: Throwable? = null,
        titleRes: Int? = null,
        positiveBtnTitleRes: Int? = null,
        positiveBtnAction: () -> Unit,
        negativeBtnTitleRes: Int? = null,
        negativeBtnAction: () -> Unit
    ) = AlertDialog.Builder(context, R.style.myDialog).apply {
        titleRes?.let { setTitle(it) }
        setMessage(handleThrowable(throwable, defaultMsg))
        // The caller's action runs before the dialog is dismissed.
        setPositiveButton(positiveBtnTitleRes ?: R.string.continueButton) { dialog, _ ->
            positiveBtnAction()
            dialog?.dismiss()
        }
        // With no negativeBtnTitleRes there is no negative button, so negativeBtnAction can never
        // run.
        if (negativeBtnTitleRes != null) {
            setNegativeButton(negativeBtnTitleRes) { dialog, _ ->
                negativeBtnAction()
                dialog?.dismiss()
            }
        }
    }.create().show()

    private fun handleThrowable(throwable: Throwable?, defaultMsg: String): String {
        when (throwable) {
            is LoginException -> return throwable.errors.joinToString("\n")
            is HttpException -> return resourceManager.getString(
                R.string.error_server_s,
                throwable.localizedMessage ?: ""
            )
            is SocketTimeoutException,
            is UnknownHostException -> return resourceManager
                .getString(R.string.error_message_socket_timeout)
        }

        // Errors not matched above fall through to here. A null throwable, or an exception with an
        // empty message, yields defaultMsg. IllegalStateException("boom") yields "boom".
        return if (throwable?.localizedMessage?.isNotEmpty() == true) throwable.localizedMessage
        else defaultMsg
    }
}
