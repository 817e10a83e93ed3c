/*
 * Records and dispatches every PaymentPhoneView call. Each view method wraps its arguments in a
 * command and hands it to viewCommands.beforeApply so the command's strategy can store it. If no
 * view is attached it stops there; otherwise it invokes the same method on every attached view,
 * then calls afterApply. AddToEndSingleStrategy commands keep only their latest instance and are
 * replayed to views that attach later, while SkipStrategy commands are not stored and reach only
 * views attached at call time. Each inner command repeats its call on one view through apply
 * during replay.
 */
package tj.somon.somontj.ui.payment.phone

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `PaymentPhoneView$$State` : MvpViewState<PaymentPhoneView>(), PaymentPhoneView {

    /**
     * Stored with AddToEndSingleStrategy, so a newer showProgress call replaces the queued one and
     * a view attaching later sees only the last visibility value.
     */
    inner class ShowProgressCommand(val visible: Boolean) :
        ViewCommand<PaymentPhoneView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.showProgress(visible)
        }
    }

    override fun showProgress(visible: Boolean) {
        val command = ShowProgressCommand(visible)
        // beforeApply runs before the view check, so the command is queued even while no view is
        // attached and can be replayed once one attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress(visible) }

        viewCommands.afterApply(command)
    }

    /**
     * Replaying this command passes the same list object to a newly attached view.
     */
    inner class BindPhonesPrefixCommand(val phonesPrefix: List<String>) :
        ViewCommand<PaymentPhoneView>("bindPhonesPrefix", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.bindPhonesPrefix(phonesPrefix)
        }
    }

    override fun bindPhonesPrefix(phonesPrefix: List<String>) {
        val command = BindPhonesPrefixCommand(phonesPrefix)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindPhonesPrefix(phonesPrefix) }

        viewCommands.afterApply(command)
    }

    inner class ShowPhonesPrefixNoLoadMessageCommand :
        ViewCommand<PaymentPhoneView>("showPhonesPrefixNoLoadMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.showPhonesPrefixNoLoadMessage()
        }
    }

    override fun showPhonesPrefixNoLoadMessage() {
        val command = ShowPhonesPrefixNoLoadMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showPhonesPrefixNoLoadMessage() }

        viewCommands.afterApply(command)
    }

    inner class BindPhoneCommand(val phone: String) :
        ViewCommand<PaymentPhoneView>("bindPhone", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.bindPhone(phone)
        }
    }

    override fun bindPhone(phone: String) {
        val command = BindPhoneCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindPhone(phone) }

        viewCommands.afterApply(command)
    }

    inner class BindDescriptionCommand(val price: String) :
        ViewCommand<PaymentPhoneView>("bindDescription", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.bindDescription(price)
        }
    }

    override fun bindDescription(price: String) {
        val command = BindDescriptionCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindDescription(price) }

        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy, beforeApply stores nothing, so a field error raised while no view is
     * attached is dropped and is never shown after re-attachment.
     */
    inner class ShowFieldErrorCommand(val error: String) :
        ViewCommand<PaymentPhoneView>("showFieldError", SkipStrategy::class.java) {

        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.showFieldError(error)
        }
    }

    override fun showFieldError(error: String) {
        val command = ShowFieldErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showFieldError(error) }

        viewCommands.afterApply(command)
    }

    /**
     * Also skipped, so the code screen is opened at most once per call and not again when a view
     * re-attaches.
     */
    inner class OpenCodePhoneCommand(val data: PaymentPhoneCodeData) :
        ViewCommand<PaymentPhoneView>("openCodePhone", SkipStrategy::class.java) {

        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.openCodePhone(data)
        }
    }

    override fun openCodePhone(data: PaymentPhoneCodeData) {
        val command = OpenCodePhoneCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openCodePhone(data) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: String) :
        ViewCommand<PaymentPhoneView>("showError", SkipStrategy::class.java) {

        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.showError(error)
        }
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showError(error) }

        viewCommands.afterApply(command)
    }

    /**
     * This uses the same "showError" tag as ShowErrorCommand, and its separate class keeps the Int
     * argument type while sharing the same SkipStrategy behaviour.
     */
    inner class ShowError1Command(val error: Int) :
        ViewCommand<PaymentPhoneView>("showError", SkipStrategy::class.java) {

        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.showError(error)
        }
    }

    override fun showError(error: Int) {
        val command = ShowError1Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showError(error) }

        viewCommands.afterApply(command)
    }
}
