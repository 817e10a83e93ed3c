package tj.somon.somontj.ui.payment.phone

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy looks this class up to bind the fragment's presenter field.
 */
class `PaymentPhoneFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentPhoneFragment>() {

	override fun getPresenterFields(): List<PresenterField<in PaymentPhoneFragment>> {
		val presenterFields = ArrayList<PresenterField<in PaymentPhoneFragment>>(1)

		presenterFields.add(PresenterBinder())
		return presenterFields
	}

	/**
	 * The field name and presenter class tell Moxy where the instance belongs. Creation goes
	 * through the fragment's providePresenter.
	 */
	inner class PresenterBinder : PresenterField<PaymentPhoneFragment>(
		"presenter",
		null,
		PaymentPhonePresenter::class.java
	) {
		override fun bind(target: PaymentPhoneFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as PaymentPhonePresenter
		}

		override fun providePresenter(delegated: PaymentPhoneFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
