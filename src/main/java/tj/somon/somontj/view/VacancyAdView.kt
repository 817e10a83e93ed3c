/*
 * Renders one vacancy advert as a list card, either from a listing entry (LiteAd) or from the
 * user's own advert (MyAdvert). The layout is inflated once, in the constructor, into the binding.
 * Each bind call then overwrites the title, description, price, place line, logo, promotion label
 * and badges on that same view, so the view can be reused for another advert. Price text comes
 * from one of two advertPrice overloads, and the promotion label from setPremiumLabel.
 */
package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutVacancyAdViewBinding
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.convertToVacancyPriceConversation
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.extension.getCurrencyShortNameById
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.formatVacancyCityTime

class VacancyAdView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var binding: LayoutVacancyAdViewBinding
    /**
     * The root click lambda reads this property when the click happens. The favourite listener
     * instead captures the value that was set when bind ran.
     */
    var listingUICallback: ListingUICallback? = null

    init {
        init()
    }

    private fun init() {
        // With attachToParent set to true, the inflated layout becomes a child of this
        // FrameLayout, so the view needs no separate addView call.
        binding = LayoutVacancyAdViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun bind(liteAd: LiteAd, timeZone: String?) {
        // Premium and top adverts share the top title style. Only the label set further down tells
        // them apart.
        val isTopVacancy = liteAd.isInPremium || liteAd.isInTop
        binding.root.setSingleOnClickListener { listingUICallback?.onItemClicked(liteAd) }

        with(binding.tvTitle) {
            text = liteAd.title
            setTextAppearance(
                context,
                if (isTopVacancy)
                    R.style.VacancyTopTitleTextStupidStyle
                else
                    R.style.VacancyTitleTextStupidStyle
            )
        }

        with(binding.textDescription) {
            text = liteAd.description
            // INVISIBLE, rather than GONE, keeps the description's layout space even when the text
            // is null or empty.
            visibility = if (liteAd.description.orEmpty().isEmpty()) INVISIBLE else VISIBLE
        }
        val formattedPrice = advertPrice(liteAd, context)

        with(binding.tvPrice) {
            text = advertPrice(liteAd, context)
            // An empty formatted price removes the price view from the layout completely.
            visibility = if (formattedPrice.isNotEmpty()) VISIBLE else GONE
        }

        liteAd.user?.let { user ->
            binding.textPlace.text =
                "${user.title}: ${
                    context.formatVacancyCityTime(
                        liteAd.raised,
                        liteAd.city,
                        liteAd.districts.orEmpty(),
                        timeZone
                    )
                }"

            // A default user gets no logo, even if one is set.
            if (user.isNotDefaultUser()) {
                bindImage(user.logo, binding.iconCompanyLogo)
            } else {
                binding.iconCompanyLogo.visibility = GONE
            }

        } ?: run {
            binding.iconCompanyLogo.visibility = GONE
        }

        // Premium is checked first, so an advert flagged both premium and top shows the premium
        // label at 20sp.
        if (liteAd.isInPremium) {
            setPremiumLabel(R.drawable.in_premium_shape, R.string.vacancy_premium_label, 20F)

        } else if (liteAd.isInTop) {
            setPremiumLabel(R.drawable.in_top_shape, R.string.vacancy_top_label, 15F)

        } else {
            binding.textPremium.isVisible = false
        }

        with(binding.cbFavorite) {
            // The listener is removed before isChecked is set. Otherwise setting the value in code
            // on a reused view would call onItemFavoriteClicked for a change the user never made.
            setOnCheckedChangeListener(null)
            isChecked = liteAd.isFavorite
            // If no callback is set at this point, the box keeps no listener and its toggles are
            // not reported.
            val callback = listingUICallback
            if(callback != null) setOnCheckedChangeListener(){_,checked->
                callback.onItemFavoriteClicked(liteAd, checked)
            }
        }

        binding.textViewed.isVisible = liteAd.isNewAd || liteAd.isViewed
        // When an advert is both new and viewed, the new-ad text wins; either flag makes the badge
        // visible.
        binding.textViewed.setText(if (liteAd.isNewAd) R.string.new_ad_in_search else R.string.viewed)
        // Comparing with true turns any null along the chain into hidden.
        binding.emongoliaIcon.isVisible = liteAd.user?.emongolia?.isEmongoliaVerify == true
    }

    fun bind(
        advert: MyAdvert,
        city: City,
        districts: List<District>,
        isPremium: Boolean = false,
        isTop: Boolean = false
    ) {
        // Both flags default to false, so callers that omit them get the plain title style and no
        // label.
        val titleAppearance = if (isPremium || isTop) {
            R.style.VacancyTopTitleTextStupidStyle
        } else {
            R.style.VacancyTitleTextStupidStyle
        }

        with(binding.tvTitle) {
            text = advert.title
            setTextAppearance(context, titleAppearance)
        }

        with(binding.textDescription) {
            text = advert.description
            visibility = if (advert.description.orEmpty().isEmpty()) INVISIBLE else VISIBLE
        }

        advertPrice(advert, context).also { formattedPrice ->
            binding.tvPrice.text = formattedPrice
            binding.tvPrice.isVisible = formattedPrice.isNotEmpty()
        }

        advert.user?.let { user ->
            binding.textPlace.text = user.run {
                // City and districts come from the caller, not from the advert, and no time zone
                // is passed.
                title + ": " +
                        context.formatVacancyCityTime(
                            advert.publicationDate,
                            city,
                            districts,
                            null
                        )
            }

            // Unlike the listing bind, there is no default-user check here, so any non-empty logo
            // URL is shown.
            bindImage(user.logo, binding.iconCompanyLogo)
        } ?: run {
            binding.iconCompanyLogo.visibility = GONE
        }

        if (isPremium) {
            setPremiumLabel(R.drawable.in_premium_shape, R.string.vacancy_premium_label, 20F)

        } else if (isTop) {
            setPremiumLabel(R.drawable.in_top_shape, R.string.vacancy_top_label, 15F)

        } else binding.textPremium.isVisible = false
        binding.emongoliaIcon.isVisible = advert.user?.emongolia?.isEmongoliaVerify == true
        // One's own advert is no one's favourite: its preview shows no favourite box.
        binding.cbFavorite.isVisible = false
    }

    /**
     * textSize is applied in sp units, and the text colour is always greyscale_800, whatever the
     * background.
     */
    private fun setPremiumLabel(@DrawableRes bgRes: Int, @StringRes text: Int, textSize: Float,) {
        binding.textPremium.apply {
            background = context.drawable(bgRes)
            setText(text)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            setTextColor(context.color(R.color.greyscale_800))
            isVisible = true
        }
    }

    private fun bindImage(thumbUrl: String?, view: ImageView) {
        // A null or empty URL hides the view and clears it through the loader, so a reused view
        // does not keep an earlier logo.
        view.isVisible = !(thumbUrl.orEmpty()).isEmpty()

        if (!thumbUrl.isNullOrEmpty()) {
            GlideSyverix.with(context).load(thumbUrl).into(view)

        } else {
            GlideSyverix.with(context).clear(view)
        }
    }

    private fun advertPrice(liteAd: LiteAd, context: Context): String {
        // The currency and salary are joined with no separator: currency "$" with salary "500"
        // gives "$500". Adverts outside the job rubric, or those without a salary, fall back to
        // the price conversion.
        if (liteAd.isJobRubric && !liteAd.salary.isNullOrEmpty()) {
            return liteAd.currency + liteAd.salary

        } else {
            return liteAd.price.convertToVacancyPriceConversation(
                context,
                liteAd.price_description.orEmpty(),
                liteAd.currencyId
            )
        }
    }

    private fun advertPrice(advert: MyAdvert, context: Context): String {
        // Any non-empty salary wins here, with no rubric check. For example, a null currency with
        // a currencyId that resolves to a short name produces that name followed by the salary.
        if (advert.salary.orEmpty().isNotEmpty()) {
            return buildString {
                // Without an explicit currency, fall back to the short name of the currency id
                append(advert.currency.orEmpty().ifEmpty {
                    context.getCurrencyShortNameById(advert.currencyId)
                }.orEmpty())
                append(advert.salary.orEmpty())
            }

        } else {
            // buildString adds nothing here; the result is just the converted price string.
            return buildString {
                append(
                    advert.price.convertToVacancyPriceConversation(
                        context,
                        advert.priceDescription,
                        advert.currencyId
                    )
                )
            }
        }
    }

}
