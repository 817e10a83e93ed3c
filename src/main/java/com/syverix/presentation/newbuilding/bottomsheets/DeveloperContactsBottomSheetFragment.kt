/*
 * Shows a developer's logo, brand colour and contact options in a bottom sheet. newInstance wraps
 * the developer, the contacts and an optional building in ScreenInfo arguments. initWidget styles
 * the header and then builds clickable ContactItem rows for phones, email and WhatsApp, closing
 * the list with a spacer. Each row logs an event when a building is present, performs its action
 * and dismisses the sheet. The email row only acts through the callback set by
 * setWriteUsClickAction.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.graphics.Color
import android.os.Build
import androidx.core.view.isVisible
import com.syverix.core.providers.SystemProvider
import com.syverix.coreui.items.ContactItem
import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import dagger.hilt.android.AndroidEntryPoint
import net.syverix.jacars.R
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.FragmentDeveloperContactsBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem
import javax.inject.Inject

@AndroidEntryPoint
class DeveloperContactsBottomSheetFragment : Hilt_DeveloperContactsBottomSheetFragment<FragmentDeveloperContactsBinding>(FragmentDeveloperContactsBinding::inflate) {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var systemProvider: SystemProvider

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Held only in this instance, not in arguments. A fragment rebuilt from saved state starts
     * with null, and the email row then only logs and dismisses.
     */
    private var writeUsClickAction: (() -> Unit)? = null

    fun setWriteUsClickAction(value: (() -> Unit)?) {
        this.writeUsClickAction = value
    }

    private val adapter: GroupieAdapter = GroupieAdapter()

    @Suppress("DEPRECATION")
    override fun initWidget(binding: FragmentDeveloperContactsBinding) {
        // Throws when the arguments hold no ScreenInfo under its qualified class name. The
        // deprecated getter is used below API 33.
        val info: ScreenInfo = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
            else arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
        )

        val developer = info.developer
        val newBuilding = info.newBuilding

        GlideSyverix.with(binding.root).load(developer.logo).into(binding.iconDeveloperPreview)

        if (developer.color.isNotEmpty()) {
            // On an unreadable string, Color.parseColor throws before either view changes, so the
            // background and shadow keep their layout defaults.
            try {
                binding.iconDeveloperPreviewBackground.setBackgroundColor(Color.parseColor(developer.color))
                // The colour is lowercased before the membership test, so "#FFFFFF" matches only a
                // lowercase entry in the compatible set.
                binding.iconDeveloperPreviewShadow.isVisible = developer.color.lowercase() in Environment.getCompatibleColors()
            } catch (error: Exception) {
                // An unparsable color leaves the default background
            }
        }

        with(binding.rvItems) {
            adapter = this@DeveloperContactsBottomSheetFragment.adapter
        }

        val contacts = info.contacts
        // With null contacts the list stays empty: the adapter is attached but never updated,
        // while the logo and colour are already applied.
        if (contacts == null) return

        val items: MutableList<Item<*>> = mutableListOf()

        // Only index 0 gets the call icon. With two numbers, the second row has no icon. Each
        // phone click passes its own number to the system provider.
        contacts.phones.forEachIndexed { index, phone ->
            val item = ContactItem(
                header = resources.getString(R.string.advertise_call),
                value = phone,
                iconRes = if (index == 0) R.drawable.ic_call else null,
                onClickAction = {
                    newBuilding?.let { eventTracker.logEvent(Event.ShowPhoneClick(Analytics.Page.ADVERT, it.id.toInt(), -999), AnalyticsType.ANALYTICS4) }
                    systemProvider.handleCallToPhone(it)
                    dismissAllowingStateLoss()
                }

            )
            items.add(item)
        }

        // Empty strings skip the row. The email row shows the address but leaves the action to
        // writeUsClickAction.
        if (contacts.email.isNotEmpty()) {
            items.add(
                ContactItem(
                    header = resources.getString(R.string.email_us),
                    value = contacts.email,
                    iconRes = R.drawable.ic_at_32,
                    onClickAction = {
                        newBuilding?.let { eventTracker.logEvent(Event.EmailButtonClick(Analytics.Page.ADVERT, it.id.toInt(), -999), AnalyticsType.ANALYTICS3) }
                        writeUsClickAction?.invoke()
                        dismissAllowingStateLoss()
                    }

                )
            )
        }

        // The WhatsApp row displays the developer name, while its click passes contacts.whatsapp
        // to the system provider.
        if (contacts.whatsapp.isNotEmpty()) {
            items.add(
                ContactItem(
                    header = resources.getString(R.string.write_to_us),
                    value = developer.name,
                    iconRes = R.drawable.ic_whatsapp_logo_32,
                    onClickAction = {
                        newBuilding?.let { eventTracker.logEvent(Event.WhatsappButtonClick(Analytics.Page.ADVERT, it.id.toInt(), -999), AnalyticsType.ANALYTICS3) }
                        systemProvider.handleWhatsappClick(contacts.whatsapp)
                        dismissAllowingStateLoss()
                    }
                )
            )
        }

        // The spacer is added every time, so with no phones and an empty email and WhatsApp it is
        // the only row.
        items.add(SpaceItem(R.dimen.size_8x))

        // Groupie's update diffs the new list against the adapter's current contents.
        adapter.update(items)
    }

    companion object {

        fun newInstance(developer: Developer, contacts: NewBuildingContact?, newBuilding: NewBuilding? = null): DeveloperContactsBottomSheetFragment =
            DeveloperContactsBottomSheetFragment().apply { arguments = ScreenInfo(developer, contacts, newBuilding).toBundle() }
    }
}
