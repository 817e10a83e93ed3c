/*
 * Runs the seller details screen for a new-building agent. On creation it turns the agent's
 * contacts into rows and pushes that state to the UI. Each row carries the event it fires.
 * processUIEvent sends those events either straight to the system provider or to handlers that log
 * analytics first and then dial, open WhatsApp or emit an email-sending effect.
 */
package com.syverix.presentation.newbuilding.sellerdetails

import com.syverix.core.providers.SystemProvider
import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsEvent.AddressClicked
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsEvent.BackClicked
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsEvent.EmailUsActionClicked
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsEvent.PhoneCallActionClicked
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsEvent.WebsiteClicked
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsEvent.WhatsAppActionClicked
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import net.syverix.jacars.R
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class NewBuildingSellerDetailsViewModel(
    private val agent: NewBuildingAgent,
    private val advertId: Long,
    private val systemProvider: SystemProvider,
    private val eventTracker: EventTracker,
) : BaseViewModel<NewBuildingSellerDetailsEvent, NewBuildingSellerDetailsState>() {

    /**
     * This is built once from agent and must stay above the init block, because property
     * initializers and init run in source order and init reads it.
     */
    private var uiState = NewBuildingSellerDetailsState.UiState(
        logo = agent.logo,
        logoColor = agent.color,
        contactItems = buildContactItems()
    )

    init {
        sendStateToUi(uiState)
    }

    /**
     * Returns the same object that init sent, so a default lookup gets the built contact rows
     * rather than UiState.DEFAULT.
     */
    override fun getDefaultScreenState(): NewBuildingSellerDetailsState = uiState

    /**
     * Address and website rows go straight to the system provider with no analytics, while phone,
     * email and WhatsApp go through handlers that log first.
     */
    override fun processUIEvent(event: NewBuildingSellerDetailsEvent) {
        when (event) {
            is PhoneCallActionClicked -> phoneClicked(event)
            is EmailUsActionClicked -> emailClicked(event)
            is WhatsAppActionClicked -> whatsAppClicked(event)
            is AddressClicked -> systemProvider.openGoogleMaps(event.latitude, event.longitude)
            is WebsiteClicked -> systemProvider.openUrl(event.url)
            BackClicked -> navigate(NavigationCommand.Back)
        }
    }

    /**
     * The address sent comes from agent, not from the event, so it is empty when agent.contacts is
     * null.
     */
    private fun emailClicked(emailEvent: EmailUsActionClicked) {
        eventTracker.logEvent(
            Event.EmailButtonClick(
                page = Analytics.Page.ADVERT,
                advertId = advertId.toInt(),
                adCategory = -999,
            ),
            AnalyticsType.ANALYTICS3
        )
        sendStateToUi(
            NewBuildingSellerDetailsState.Effect.ShowEmailSending(
                name = agent.name,
                email = agent.contacts?.email.orEmpty(),
                agentId = agent.id,
            )
        )
    }

    /**
     * Logs with ANALYTICS4, while the email and WhatsApp handlers use ANALYTICS3, then dials the
     * number carried by the clicked row.
     */
    private fun phoneClicked(phoneEvent: PhoneCallActionClicked) {
        eventTracker.logEvent(
            event = Event.ShowPhoneClick(
                page = Analytics.Page.ADVERT,
                advertId = advertId.toInt(),
                adCategory = -999,
            ),
            type = AnalyticsType.ANALYTICS4
        )
        systemProvider.handleCallToPhone(phoneEvent.phone)
    }

    private fun whatsAppClicked(event: WhatsAppActionClicked) {
        eventTracker.logEvent(
            event = Event.WhatsappButtonClick(
                page = Analytics.Page.ADVERT,
                advertId = advertId.toInt(),
                adCategory = -999,
            ),
            type = AnalyticsType.ANALYTICS3
        )
        // Passes the WhatsApp value from the event, while the row itself shows the agent's name.
        systemProvider.handleWhatsappClick(event.whatsapp)
    }

    /**
     * Rows run in this order: all phones, then email, then WhatsApp. A blank email or WhatsApp is
     * skipped, and null contacts give no rows. Example: phones [p1, p2], email e and a blank
     * WhatsApp give p1 with the call icon, p2 with no icon, then e.
     */
    private fun buildContactItems(): List<SellerContactItem> {
        val contactInfo = agent.contacts ?: return emptyList()
        val contactItems = mutableListOf<SellerContactItem>()
        // Only the first phone entry shows the call icon
        contactInfo.phones.forEachIndexed { index, phone ->
            contactItems.add(
                SellerContactItem(
                    iconResource = R.drawable.ic_call.takeIf { index == 0 },
                    labelResource = R.string.advertise_call,
                    details = phone,
                    event = PhoneCallActionClicked(phone)
                )
            )
        }
        if (contactInfo.email.isNotBlank()) {
            contactItems.add(
                SellerContactItem(
                    iconResource = R.drawable.ic_at_16,
                    labelResource = R.string.email_us,
                    details = contactInfo.email,
                    event = EmailUsActionClicked(contactInfo.email)
                )
            )
        }
        if (contactInfo.whatsapp.isNotBlank()) {
            contactItems.add(
                SellerContactItem(
                    iconResource = R.drawable.ic_wp_24,
                    labelResource = R.string.create_new_advert_whatsapp_hint,
                    details = agent.name,
                    event = WhatsAppActionClicked(contactInfo.whatsapp)
                )
            )
        }
        return contactItems
    }

    /**
     * Builds the view model from the agent and advert id for one screen; the other constructor
     * arguments are not part of this call.
     */
    interface Factory {
        fun create(
            agent: NewBuildingAgent,
            advertId: Long
        ): NewBuildingSellerDetailsViewModel
    }
}
