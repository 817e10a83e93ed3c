package com.syverix.creditapplication.data.remote.mapper

import com.syverix.creditapplication.data.remote.dto.AdvertDto
import com.syverix.creditapplication.data.remote.dto.CalculatorTextsDto
import com.syverix.creditapplication.data.remote.dto.ClientTypeDto
import com.syverix.creditapplication.data.remote.dto.ContactsTextsDto
import com.syverix.creditapplication.data.remote.dto.CreditConfigDto
import com.syverix.creditapplication.data.remote.dto.CreditFormResponseDto
import com.syverix.creditapplication.data.remote.dto.CurrencyDto
import com.syverix.creditapplication.data.remote.dto.ErrorScreenTextsDto
import com.syverix.creditapplication.data.remote.dto.ExistingApplicationDto
import com.syverix.creditapplication.data.remote.dto.NumberFormatDto
import com.syverix.creditapplication.data.remote.dto.ResultScreenTextsDto
import com.syverix.creditapplication.data.remote.dto.UiTextsDto
import com.syverix.creditapplication.data.remote.dto.ValidationRulesDto
import com.syverix.creditapplication.domain.model.Advert
import com.syverix.creditapplication.domain.model.CalculatorTexts
import com.syverix.creditapplication.domain.model.ClientType
import com.syverix.creditapplication.domain.model.ContactsTexts
import com.syverix.creditapplication.domain.model.CreditConfig
import com.syverix.creditapplication.domain.model.CreditFormData
import com.syverix.creditapplication.domain.model.Currency
import com.syverix.creditapplication.domain.model.ErrorScreenTexts
import com.syverix.creditapplication.domain.model.ExistingApplication
import com.syverix.creditapplication.domain.model.FieldValidation
import com.syverix.creditapplication.domain.model.NumberFormat
import com.syverix.creditapplication.domain.model.PhoneValidation
import com.syverix.creditapplication.domain.model.PrepaymentConfig
import com.syverix.creditapplication.domain.model.PrepaymentValidation
import com.syverix.creditapplication.domain.model.ResultScreenTexts
import com.syverix.creditapplication.domain.model.UiTexts
import com.syverix.creditapplication.domain.model.ValidationRules

import kotlinx.collections.immutable.toImmutableList

class CreditFormMapper {

    /**
     * canApply is copied directly, while every other section goes through ?.let. A response with
     * no advert but with a config therefore gives advert = null and a fully mapped config.
     */
    fun toDomain(dto: CreditFormResponseDto): CreditFormData {
        return CreditFormData(
            canApply = dto.canApply,
            existingApplication = dto.existingApplication?.let { mapExistingApplication(it) },
            advert = dto.advert?.let { mapAdvert(it) },
            config = dto.config?.let { mapConfig(it) },
            uiTexts = dto.uiTexts?.let { mapUiTexts(it) },
            validation = dto.validation?.let { mapValidation(it) },
        )
    }

    /**
     * created and status are passed through in whatever form the DTO holds; nothing is parsed
     * here.
     */
    private fun mapExistingApplication(dto: ExistingApplicationDto): ExistingApplication {
        return ExistingApplication(
            id = dto.id,
            created = dto.created,
            status = dto.status,
        )
    }

    /**
     * Price stays in the advert's own currency string, unconverted, and a null fuelType stays
     * null.
     */
    private fun mapAdvert(dto: AdvertDto): Advert {
        return Advert(
            id = dto.id,
            title = dto.title,
            price = dto.price,
            currency = dto.currency,
            fuelType = dto.fuelType,
        )
    }

    /**
     * The currency, term and client type lists are read without null checks, so the DTO types
     * declare them non-null. map keeps server order, and toImmutableList hands the domain
     * read-only lists, so an empty list in the response becomes an empty immutable list, not null.
     * defaultTerm is not checked against terms.
     */
    private fun mapConfig(dto: CreditConfigDto): CreditConfig {
        // The nested prepayment block is rebuilt as PrepaymentConfig with its percents unchanged;
        // nothing checks that the default lies between min and max.
        return CreditConfig(
            currencies = dto.currencies.map { mapCurrency(it) }.toImmutableList(),
            terms = dto.terms.toImmutableList(),
            defaultTerm = dto.defaultTerm,
            prepayment = PrepaymentConfig(
                minPercent = dto.prepayment.minPercent,
                maxPercent = dto.prepayment.maxPercent,
                defaultPercent = dto.prepayment.defaultPercent,
            ),
            clientTypes = dto.clientTypes.map { mapClientType(it) }.toImmutableList(),
        )
    }

    /**
     * rate and exchangeRate are copied as separate values, and isDefault is taken per item, so the
     * result may flag several currencies as default, or none.
     */
    private fun mapCurrency(dto: CurrencyDto): Currency {
        return Currency(
            id = dto.id,
            code = dto.code,
            name = dto.name,
            symbol = dto.symbol,
            rate = dto.rate,
            isDefault = dto.isDefault,
            exchangeRate = dto.exchangeRate,
        )
    }

    /**
     * Like mapCurrency, each client type keeps its server id and isDefault flag unchanged.
     */
    private fun mapClientType(dto: ClientTypeDto): ClientType {
        return ClientType(
            id = dto.id,
            name = dto.name,
            isDefault = dto.isDefault,
        )
    }

    /**
     * Each screen text block and the number format are optional on their own, so a response may
     * carry contacts texts but no calculator texts. screenSuccess and screenDuplicate share
     * ResultScreenTexts, while screenError maps to ErrorScreenTexts, which has buttonClose instead
     * of button.
     */
    private fun mapUiTexts(dto: UiTextsDto): UiTexts {
        return UiTexts(
            screenCalculator = dto.screenCalculator?.let {
                CalculatorTexts(
                    title = it.title,
                    monthlyPaymentLabel = it.monthlyPaymentLabel,
                    currencyLabel = it.currencyLabel,
                    termLabel = it.termLabel,
                    termSuffix = it.termSuffix,
                    prepaymentLabel = it.prepaymentLabel,
                    prepaymentHint = it.prepaymentHint,
                    prepaymentHelperText = it.prepaymentHelperText,
                    buttonContinue = it.buttonContinue,
                )
            },
            screenContacts = dto.screenContacts?.let {
                ContactsTexts(
                    title = it.title,
                    backButton = it.backButton,
                    clientTypeLabel = it.clientTypeLabel,
                    nameLabel = it.nameLabel,
                    namePlaceholder = it.namePlaceholder,
                    phoneLabel = it.phoneLabel,
                    phonePlaceholder = it.phonePlaceholder,
                    phoneMask = it.phoneMask,
                    disclaimer = it.disclaimer,
                    buttonSubmit = it.buttonSubmit,
                    buttonLoading = it.buttonLoading,
                )
            },
            screenSuccess = dto.screenSuccess?.let {
                ResultScreenTexts(
                    icon = it.icon,
                    title = it.title,
                    subtitle = it.subtitle,
                    button = it.button,
                )
            },
            screenError = dto.screenError?.let {
                ErrorScreenTexts(
                    icon = it.icon,
                    title = it.title,
                    subtitle = it.subtitle,
                    buttonClose = it.buttonClose,
                )
            },
            screenDuplicate = dto.screenDuplicate?.let {
                ResultScreenTexts(
                    icon = it.icon,
                    title = it.title,
                    subtitle = it.subtitle,
                    button = it.button,
                )
            },
            numberFormat = dto.numberFormat?.let {
                // Separators and decimalPlaces are copied unchecked, so formatting code receives
                // exactly what the server sent.
                NumberFormat(
                    thousandsSeparator = it.thousandsSeparator,
                    decimalSeparator = it.decimalSeparator,
                    decimalPlaces = it.decimalPlaces,
                )
            },
        )
    }

    /**
     * All three rule groups are read without ?., so each is non-null in the DTO. The phone pattern
     * stays a plain string and is not compiled here. The prepayment minPercent comes from this
     * block, separately from the config's PrepaymentConfig minPercent.
     */
    private fun mapValidation(dto: ValidationRulesDto): ValidationRules {
        return ValidationRules(
            clientName = FieldValidation(
                minLength = dto.clientName.minLength,
                maxLength = dto.clientName.maxLength,
                required = dto.clientName.required,
                errorRequired = dto.clientName.errorRequired,
                errorMin = dto.clientName.errorMin,
                errorMax = dto.clientName.errorMax,
            ),
            clientPhoneNumber = PhoneValidation(
                pattern = dto.clientPhoneNumber.pattern,
                required = dto.clientPhoneNumber.required,
                errorRequired = dto.clientPhoneNumber.errorRequired,
                errorFormat = dto.clientPhoneNumber.errorFormat,
            ),
            prepayment = PrepaymentValidation(
                minPercent = dto.prepayment.minPercent,
                errorMin = dto.prepayment.errorMin,
            ),
        )
    }
}
