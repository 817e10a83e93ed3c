/*
 * Binds the payment-success screen once a city and its districts have loaded, going through the
 * presenter's view state. The slug picks both the posting end date and the title string, which are
 * bound first. The category then decides between a vacancy view and a premium or top-advert view.
 */
package tj.somon.somontj.ui.payment.success

import net.syverix.jacars.R
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District

/**
 * Implements a function type, so an instance can be passed wherever a Pair<City, List<District>>
 * callback is expected. It reads the presenter's advert and category when invoked, so both must be
 * set by then.
 */
internal class PaymentSuccessLoadAdvertHandler(private val slug: String, private val presenter: PaymentSuccessPresenter) : (Pair<City, List<District>>) -> Unit {
    override fun invoke(cityDistricts: Pair<City, List<District>>) {
        val periodEndDate = when (slug) {
            "premium_top" -> presenter.advert.premiumPostingBefore
            "top" -> presenter.advert.topPostingBefore
            else -> presenter.advert.paidPostingBefore
        }

        val postingBeforeResId = when (slug) {
            "premium_top" -> R.string.publish_payment_premium_title
            "top" -> R.string.publish_payment_top_title
            else -> R.string.publish_payment_regular_in_paid_title
        }

        presenter.viewState.bindPaymentPeriod(postingBeforeResId, periodEndDate)

        // Job-rubric adverts always get the vacancy view, with the premium and top flags derived
        // from the slug; an unknown slug sets both flags false.
        if (presenter.category.isJobRubric()) {
            presenter.viewState.bindVacancyView(
                presenter.advert,
                cityDistricts.first,
                cityDistricts.second,
                isPremium = slug == "premium_top",
                isTop = slug == "top")
        } else {
            // A slug other than "premium_top" or "top" still binds the top-advert view, but with
            // its flag false.
            when (slug) {
                "premium_top" -> presenter.viewState.bindPremiumView(presenter.advert, cityDistricts.first, cityDistricts.second)
                "top" -> presenter.viewState.bindTopAdvert(presenter.advert, cityDistricts.first, cityDistricts.second, true)
                else -> presenter.viewState.bindTopAdvert(presenter.advert, cityDistricts.first, cityDistricts.second, false)
            }
        }
    }
}
