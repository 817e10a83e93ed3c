/*
 * Records each PaymentCodeView call as a Moxy command object and forwards it to every attached
 * view, so a view that attaches later can have the kept commands replayed. Each override builds a
 * command and passes it to viewCommands.beforeApply so the command's strategy can store it. It
 * returns early when no view is attached, and otherwise calls each view and then afterApply. The
 * inner command classes capture the arguments and fix a strategy, and that strategy alone decides
 * which calls survive until a later attach.
 */
package tj.somon.somontj.ui.payment.phone

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import tj.somon.somontj.domain.entity.TariffEntity

/**
 * The class is both the MvpViewState that owns the command queue and a PaymentCodeView, so a
 * presenter can call it exactly as it would call a view.
 */
class `PaymentCodeView$$State` : MvpViewState<PaymentCodeView>(), PaymentCodeView {

    override fun bindDescription(phone: String) {
        val command = BindDescriptionCommand(phone)
        // beforeApply runs before the view check so that, with no view attached, the strategy has
        // already queued the command for replay on attach.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a OneExecutionStateStrategy command stays queued
        // until the next view attaches.
        if(hasNotView()) return
        views.forEach { it.bindDescription(phone) }
        // afterApply lets the strategy drop a delivered command: AddToEndSingleStrategy keeps it
        // for later reattaches, while OneExecutionStateStrategy removes it.
        viewCommands.afterApply(command)
    }

    override fun showFieldError(error: String) {
        val command = ShowFieldErrorCommand(error)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showFieldError(error) }
        viewCommands.afterApply(command)
    }

    override fun handleSuccessResult() {
        val command = HandleSuccessResultCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.handleSuccessResult() }
        viewCommands.afterApply(command)
    }

    override fun enableSendBtn(isClickable: Boolean) {
        val command = EnableSendBtnCommand(isClickable)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.enableSendBtn(isClickable) }
        viewCommands.afterApply(command)
    }

    override fun resendTimeComplete() {
        val command = ResendTimeCompleteCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.resendTimeComplete() }
        viewCommands.afterApply(command)
    }

    /**
     * Suppose this is called with 30 and then 29 while no view is attached. The queue then holds a
     * single UpdateCountDownTimeCommand(29), because AddToEndSingleStrategy removes the earlier
     * command of the same class, so the view sees only 29 when it attaches.
     */
    override fun updateCountDownTime(time: Long) {
        val command = UpdateCountDownTimeCommand(time)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.updateCountDownTime(time) }
        viewCommands.afterApply(command)
    }

    /**
     * Progress, the two navigation calls and closeScreen run once: if no view is attached they
     * wait for the next attach, run, and are then removed.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showProgress(show) }
        viewCommands.afterApply(command)
    }

    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val command = OpenPaymentScreenCommand(advertId, tariff, slug)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.openPaymentScreen(advertId, tariff, slug) }
        viewCommands.afterApply(command)
    }

    override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val command = OpenPersonalAdvertCommand(advertId, tariff, slug)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.openPersonalAdvert(advertId, tariff, slug) }
        viewCommands.afterApply(command)
    }

    override fun closeScreen() {
        val command = CloseScreenCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.closeScreen() }
        viewCommands.afterApply(command)
    }

    /**
     * An error reported while no view is attached is lost, because SkipStrategy never stores the
     * command.
     */
    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    /**
     * The Int overload gets a command class with a 1 suffix so that its name does not clash with
     * ShowErrorCommand.
     */
    override fun showError(error: Int) {
        val command = ShowError1Command(error)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments, and its apply repeats that call on the given
     * view; the string is the command's tag and the class is its strategy.
     */
    inner class BindDescriptionCommand(val phone: String) :
        ViewCommand<PaymentCodeView>("bindDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.bindDescription(phone)
        }
    }

    inner class ShowFieldErrorCommand(val error: String) :
        ViewCommand<PaymentCodeView>("showFieldError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.showFieldError(error)
        }
    }

    inner class HandleSuccessResultCommand() :
        ViewCommand<PaymentCodeView>("handleSuccessResult", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.handleSuccessResult()
        }
    }

    inner class EnableSendBtnCommand(val isClickable: Boolean) :
        ViewCommand<PaymentCodeView>("enableSendBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.enableSendBtn(isClickable)
        }
    }

    inner class ResendTimeCompleteCommand() :
        ViewCommand<PaymentCodeView>("resendTimeComplete", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.resendTimeComplete()
        }
    }

    inner class UpdateCountDownTimeCommand(val time: Long) :
        ViewCommand<PaymentCodeView>("updateCountDownTime", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.updateCountDownTime(time)
        }
    }

    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<PaymentCodeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.showProgress(show)
        }
    }

    inner class OpenPaymentScreenCommand(val advertId: Int, val tariff: TariffEntity?, val slug: String?) :
        ViewCommand<PaymentCodeView>("openPaymentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.openPaymentScreen(advertId, tariff, slug)
        }
    }

    inner class OpenPersonalAdvertCommand(val advertId: Int, val tariff: TariffEntity?, val slug: String?) :
        ViewCommand<PaymentCodeView>("openPersonalAdvert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.openPersonalAdvert(advertId, tariff, slug)
        }
    }

    inner class CloseScreenCommand() :
        ViewCommand<PaymentCodeView>("closeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.closeScreen()
        }
    }

    inner class ShowErrorCommand(val error: String) :
        ViewCommand<PaymentCodeView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.showError(error)
        }
    }

    /**
     * This command shares the showError tag with ShowErrorCommand; both use SkipStrategy, so
     * neither is kept.
     */
    inner class ShowError1Command(val error: Int) :
        ViewCommand<PaymentCodeView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.showError(error)
        }
    }
}
