/*
 * Turns one NewBuildingBlock, supplied at creation through the assisted factory, into a fixed
 * screen state holding the block title and one offer card per offer. That state is built once in
 * the constructor and served as the default. Events only trigger navigation, either back or to a
 * fullscreen image gallery.
 */
package com.syverix.presentation.newbuilding.features

import com.syverix.coreui.items.newbuilding.card.NewBuildingCardOfferItem
import com.syverix.domain.common.ImagesInfo
import com.syverix.domain.newbuilding.card.NewBuildingBlock
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.xwray.groupie.Group
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import net.syverix.jacars.R
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem

class NewBuildingFeaturesViewModel @AssistedInject constructor(
    @Assisted private val block: NewBuildingBlock
) : BaseViewModel<NewBuildingFeaturesEvent, NewBuildingFeaturesState>() {

    /**
     * Initialised during construction, so buildFeaturesItems runs here; it reads the constructor
     * property block, which is already set.
     */
    private var uiState: NewBuildingFeaturesState.UiState = NewBuildingFeaturesState.UiState(
        title = block.title,
        items = buildFeaturesItems()
    )

    override fun getDefaultScreenState(): NewBuildingFeaturesState = uiState

    override fun processUIEvent(event: NewBuildingFeaturesEvent) {
        when (event) {
            NewBuildingFeaturesEvent.Back -> navigate(NavigationCommand.Back)
        }
    }

    /**
     * Clicking an offer image opens the gallery at that image's position in allImages; if the
     * image is not found, indexOf returns -1 and the gallery starts at 0.
     */
    private fun buildFeaturesItems(): List<Group> {
        return buildList {
            // Each offer is followed by a spacer, so 2 offers give 4 items (card, space, card,
            // space), and no offers give an empty list.
            block.offers.forEach { feature ->
                this += NewBuildingCardOfferItem(
                    offer = feature,
                    onImageClickAction = { allImages, selectedImage ->
                        navigate(
                            NavigationCommand.To(
                                id = R.id.fullscreenImages,
                                bundle = ImagesInfo(
                                    images = allImages,
                                    index = allImages.indexOf(selectedImage).takeIf { it >= 0 } ?: 0
                                ).toBundle()
                            )
                        )
                    }
                )
                this += SpaceItem(R.dimen.size_8x)
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(block: NewBuildingBlock): NewBuildingFeaturesViewModel
    }
}
