package tj.somon.somontj.ui.payment.phone

import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Calls
import tj.somon.somontj.hiltComponentOf
import tj.somon.somontj.recordingView
import tj.somon.somontj.signIn

/** Job 79: the wallet is topped up from the phone balance once the code sent to that phone is entered. */
@RunWith(RobolectricTestRunner::class)
class PayFromPhoneBalanceTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theCodeFromTheSmsTopsUpTheWallet() {
        val user = server.signIn("+10000000079")
        val phoneFragment = PaymentPhoneFragment()
        (hiltComponentOf(phoneFragment) as PaymentPhoneFragment_GeneratedInjector).injectPaymentPhoneFragment(phoneFragment)
        val phoneCalls = Calls()
        val phonePresenter = phoneFragment.presenterProvider.get().apply { priceAmount = 2500.0 }
        phonePresenter.attachView(recordingView(PaymentPhoneView::class.java, phoneCalls))
        phonePresenter.phone = "+99290123456"
        phonePresenter.onNextActionClicked()
        awaitMain { phoneCalls.has("openCodePhone") }
        val data = phoneCalls.arg("openCodePhone") as PaymentPhoneCodeData

        val codeFragment = PaymentCodeFragment()
        (hiltComponentOf(codeFragment) as PaymentCodeFragment_GeneratedInjector).injectPaymentCodeFragment(codeFragment)
        val codeCalls = Calls()
        val codePresenter = codeFragment.presenterProvider.get().apply { load(data) }
        codePresenter.attachView(recordingView(PaymentCodeView::class.java, codeCalls))
        codePresenter.code = "0000"
        codePresenter.onNextActionClicked()
        awaitMain { codeCalls.has("showError") }
        assertEquals(0.0, user.balance, 0.001)

        codePresenter.code = server.store.sentCodes.getValue("+99290123456")
        codePresenter.onNextActionClicked()
        awaitMain { codeCalls.has("handleSuccessResult") }
        assertEquals(2500.0, user.balance, 0.001)
    }
}
