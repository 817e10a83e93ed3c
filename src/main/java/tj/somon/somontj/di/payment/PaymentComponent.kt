/*
 * Dagger subcomponent that fills the injected fields of six payment-flow fragments, among them the
 * phone, code and QPay instruction steps. Its builder takes no values and it lists no modules, so
 * everything these fragments receive comes from the parent graph.
 */
package tj.somon.somontj.di.payment

import dagger.Subcomponent
import tj.somon.somontj.presentation.pay.PublishAdvertFragment
import tj.somon.somontj.ui.payment.PaymentsFragment
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment
import tj.somon.somontj.ui.payment.main.PaymentMainFragment
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment

/**
 * Legacy subcomponent for the payment screens; it takes no inputs.
 */
@Subcomponent
interface PaymentComponent {

    fun inject(target: PaymentMainFragment)

    fun inject(target: PaymentPhoneFragment)

    fun inject(target: PaymentCodeFragment)

    fun inject(target: QPayPaymentInstructionFragment)

    fun inject(target: PublishAdvertFragment)

    fun inject(target: PaymentsFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): PaymentComponent
    }
}
