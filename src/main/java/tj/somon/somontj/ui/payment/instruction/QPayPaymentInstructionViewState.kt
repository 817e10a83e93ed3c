/*
 * Implements the view interface as a Moxy view state that wraps each call in a command and records
 * it in the command queue according to the command's strategy. It then forwards the call to every
 * attached view. When a view attaches later, Moxy replays the queued commands through each
 * command's apply, so the screen rebuilds its last state. Every method keeps the same order: queue
 * the command, return early if no view is attached, forward the call, then run afterApply.
 */
package tj.somon.somontj.ui.payment.instruction

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import tj.somon.somontj.domain.entity.TariffEntity

// Moxy resolves the view state by the "$$State" suffix, so the class name must stay as is.
open class `QPayPaymentInstructionView$$State` : MvpViewState<QPayPaymentInstructionView>(), QPayPaymentInstructionView {
    override fun showQPayBanksToPay(viewData: QPayModel) {
        val command = ShowQPayBanksToPayCommand(viewData)
        // beforeApply records the command before any view sees it. Under AddToEndSingleStrategy it
        // also drops an earlier command with the tag "showQPayBanksToPay", so only the latest bank
        // list is replayed.
        viewCommands.beforeApply(command)

        // With no view attached the command stays queued and afterApply is skipped, so the call
        // reaches the view when it attaches instead of now.
        if (hasNotView()) return
        for (view in views) {
            view.showQPayBanksToPay(viewData)
        }

        // afterApply lets the strategy clean up after delivery; AddToEndSingleStrategy leaves the
        // command queued for later replays.
        viewCommands.afterApply(command)
    }

    /**
     * Kotlin forbids overrides from redeclaring default values, so the default of false for
     * isPendingTransaction still comes from the interface when callers omit it.
     */
    override fun showRetryButton(show: Boolean, isPendingTransaction: Boolean) {
        val command = ShowRetryButtonCommand(show, isPendingTransaction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showRetryButton(show, isPendingTransaction)
        }

        viewCommands.afterApply(command)
    }

    override fun showQPayPendingTransactionInfo(info: Int) {
        val command = ShowQPayPendingTransactionInfoCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showQPayPendingTransactionInfo(info)
        }

        viewCommands.afterApply(command)
    }

    override fun showPaymentSuccess(text: Int) {
        val command = ShowPaymentSuccessCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showPaymentSuccess(text)
        }

        viewCommands.afterApply(command)
    }

    override fun showPaymentFailure() {
        val command = ShowPaymentFailureCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showPaymentFailure()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showProgress and the navigation calls below come from BasePaymentView. Their commands use
     * OneExecutionStateStrategy, so a queued one is delivered once and then removed by afterApply.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, this navigation waits in the queue and fires once on the next attach
     * rather than on every reattach.
     */
    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val command = OpenPaymentScreenCommand(advertId, tariff, slug)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.openPaymentScreen(advertId, tariff, slug)
        }

        viewCommands.afterApply(command)
    }

    override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val command = OpenPersonalAdvertCommand(advertId, tariff, slug)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.openPersonalAdvert(advertId, tariff, slug)
        }

        viewCommands.afterApply(command)
    }

    override fun closeScreen() {
        val command = CloseScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.closeScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never queues the error, so a message sent while no view is attached is dropped
     * instead of shown later.
     */
    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload needs its own command class. It shares the tag "showError" with the String
     * one, which causes no clash because SkipStrategy keeps neither in the queue.
     */
    override fun showError(error: Int) {
        val command = ShowError1Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps the call's arguments so that apply can repeat the call on any view that
     * attaches later. The tag string passed to ViewCommand is what tag-based strategies match on.
     */
    inner class ShowQPayBanksToPayCommand(val viewData: QPayModel) :
        ViewCommand<QPayPaymentInstructionView>("showQPayBanksToPay", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showQPayBanksToPay(viewData)
        }
    }

    inner class ShowRetryButtonCommand(val show: Boolean, val isPendingTransaction: Boolean) :
        ViewCommand<QPayPaymentInstructionView>("showRetryButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showRetryButton(show, isPendingTransaction)
        }
    }

    inner class ShowQPayPendingTransactionInfoCommand(val info: Int) :
        ViewCommand<QPayPaymentInstructionView>("showQPayPendingTransactionInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showQPayPendingTransactionInfo(info)
        }
    }

    inner class ShowPaymentSuccessCommand(val text: Int) :
        ViewCommand<QPayPaymentInstructionView>("showPaymentSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showPaymentSuccess(text)
        }
    }

    /**
     * With no arguments, a repeated failure call replaces the queued one, leaving a single entry.
     */
    inner class ShowPaymentFailureCommand :
        ViewCommand<QPayPaymentInstructionView>("showPaymentFailure", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showPaymentFailure()
        }
    }

    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<QPayPaymentInstructionView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showProgress(show)
        }
    }

    inner class OpenPaymentScreenCommand(val advertId: Int, val tariff: TariffEntity?, val slug: String?) :
        ViewCommand<QPayPaymentInstructionView>("openPaymentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.openPaymentScreen(advertId, tariff, slug)
        }
    }

    inner class OpenPersonalAdvertCommand(val advertId: Int, val tariff: TariffEntity?, val slug: String?) :
        ViewCommand<QPayPaymentInstructionView>("openPersonalAdvert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.openPersonalAdvert(advertId, tariff, slug)
        }
    }

    inner class CloseScreenCommand :
        ViewCommand<QPayPaymentInstructionView>("closeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.closeScreen()
        }
    }

    inner class ShowErrorCommand(val error: String) :
        ViewCommand<QPayPaymentInstructionView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showError(error)
        }
    }

    inner class ShowError1Command(val error: Int) :
        ViewCommand<QPayPaymentInstructionView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showError(error)
        }
    }
}
