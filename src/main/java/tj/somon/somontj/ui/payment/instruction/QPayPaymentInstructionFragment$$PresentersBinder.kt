package tj.somon.somontj.ui.payment.instruction

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy looks this class up to bind the fragment's presenter field.
 */
class `QPayPaymentInstructionFragment$$PresentersBinder` : moxy.PresenterBinder<QPayPaymentInstructionFragment>() {

	override fun getPresenterFields(): List<PresenterField<in QPayPaymentInstructionFragment>> {
		val presenterFields = ArrayList<PresenterField<in QPayPaymentInstructionFragment>>(1)

		presenterFields.add(PresenterBinder())
		return presenterFields
	}

	/**
	 * The field name and presenter class tell Moxy where the instance belongs. Creation goes
	 * through the fragment's providePresenter.
	 */
	inner class PresenterBinder : PresenterField<QPayPaymentInstructionFragment>(
		"presenter",
		null,
		QPayPaymentInstructionPresenter::class.java
	) {
		override fun bind(target: QPayPaymentInstructionFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as QPayPaymentInstructionPresenter
		}

		override fun providePresenter(delegated: QPayPaymentInstructionFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
