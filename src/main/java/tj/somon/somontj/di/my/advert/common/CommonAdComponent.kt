/*
 * Dagger subcomponent that injects GeneralAdDetailFragment with bindings for its view, advert id,
 * lifecycle owner and history flag, all supplied at build time.
 */
package tj.somon.somontj.di.my.advert.common

import androidx.lifecycle.LifecycleOwner
import dagger.BindsInstance
import dagger.Subcomponent
import tj.somon.somontj.presentation.my.advert.detail.GeneralAdDetailView
import tj.somon.somontj.ui.personal.detail.GeneralAdDetailFragment

/**
 * Legacy subcomponent for one of the user's adverts; all four builder values are required.
 */
@Subcomponent
interface CommonAdComponent {

    fun inject(target: GeneralAdDetailFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun view(view: GeneralAdDetailView): Builder

        // advertId and history are bound by their raw Int and Boolean types, so without qualifiers
        // the graph can hold only one binding of each type.
        @BindsInstance
        fun advertId(advertId: Int): Builder

        @BindsInstance
        fun owner(owner: LifecycleOwner): Builder

        @BindsInstance
        fun history(history: Boolean): Builder

        fun build(): CommonAdComponent
    }
}
