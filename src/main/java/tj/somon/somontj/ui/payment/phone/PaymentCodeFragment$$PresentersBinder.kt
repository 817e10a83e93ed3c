package tj.somon.somontj.ui.payment.phone

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy looks this class up to bind the fragment's presenter field.
 */
class `PaymentCodeFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentCodeFragment>() {

	override fun getPresenterFields(): List<PresenterField<in PaymentCodeFragment>> {
		val presenterFields = ArrayList<PresenterField<in PaymentCodeFragment>>(1)

		presenterFields.add(PresenterBinder())
		return presenterFields
	}

	/**
	 * The field name and presenter class tell Moxy where the instance belongs. Creation goes
	 * through the fragment's providePresenter.
	 */
	inner class PresenterBinder : PresenterField<PaymentCodeFragment>(
		"presenter",
		null,
		PaymentCodePresenter::class.java
	) {
		override fun bind(target: PaymentCodeFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as PaymentCodePresenter
		}

		override fun providePresenter(delegated: PaymentCodeFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
