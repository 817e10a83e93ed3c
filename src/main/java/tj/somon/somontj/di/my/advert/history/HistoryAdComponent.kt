/*
 * Dagger subcomponent that injects AdHistoryFragment, exposing the view, advert, category and
 * profile passed to its builder as bindings that anything in it can request.
 */
package tj.somon.somontj.di.my.advert.history

import dagger.BindsInstance
import dagger.Subcomponent
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.my.advert.history.AdHistoryView
import tj.somon.somontj.ui.personal.detail.AdHistoryFragment

/**
 * Legacy subcomponent for the history of one of the user's adverts; all four builder values are
 * required.
 */
@Subcomponent
interface HistoryAdComponent {

    fun inject(target: AdHistoryFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun view(view: AdHistoryView): Builder

        @BindsInstance
        fun advert(advert: MyAdvert): Builder

        @BindsInstance
        fun category(category: Category): Builder

        @BindsInstance
        fun profile(profile: Profile): Builder

        // Dagger checks the builder in build(): calling it before all four setters throws
        // IllegalStateException.
        fun build(): HistoryAdComponent
    }
}
