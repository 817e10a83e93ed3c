/*
 * Connects the app-level graph to the create-advert feature. One provider gathers fourteen bound
 * objects into a CreateAdDependencies instance. A second provider passes that instance to
 * CreateAdComponentHolder and returns the held component as FeatureApiCreateAd. Objects flow from
 * the parent graph's bindings, through the anonymous wrapper, into CreateAdComponent's builder.
 */
package tj.somon.somontj.presentation.createadvert.di

import android.content.ContentResolver

import javax.inject.Singleton

import dagger.Module
import dagger.Provides

import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.repository.PermissionsRepository
import tj.somon.somontj.model.system.ResourceManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.statistic.EventTracker

@Module
class FeatureCreateAdModule {

    @Provides
    @Singleton
    fun provideCreateAdDependencies(
        profileInteractor: ProfileInteractor,
        currencyInteractor: CurrencyInteractor,
        categoryInteractor: CategoryInteractor,
        settingsInteractor: SettingsInteractor,
        advertInteractor: AdvertInteractor,
        cityInteractor: CityInteractor,
        schedulers: SchedulersProvider,
        resourceManager: ResourceManager,
        contentResolver: ContentResolver,
        router: Router,
        navigatorHolder: NavigatorHolder,
        commonRepository: CommonRepository,
        eventTracker: EventTracker,
        permissionsRepository: PermissionsRepository,
    ): CreateAdDependencies {
        // Each override returns its captured parameter, so the feature sees exactly the instances
        // the parent graph supplied.
        return object : CreateAdDependencies {
            override fun profileInteractor() = profileInteractor

            override fun currencyInteractor() = currencyInteractor

            override fun categoryInteractor() = categoryInteractor

            override fun settingsInteractor() = settingsInteractor

            override fun advertInteractor() = advertInteractor

            override fun cityInteractor() = cityInteractor

            override fun schedulers() = schedulers

            override fun resourceManager() = resourceManager

            override fun router() = router

            override fun navigatorHolder() = navigatorHolder

            override fun contentResolver() = contentResolver

            override fun commonRepository() = commonRepository

            override fun eventTracker() = eventTracker

            override fun permissionsRepository() = permissionsRepository
        }
    }

    /**
     * This provider is unscoped, so Dagger runs it on every request, but only the first init, or
     * the first after a reset, builds a component; each call returns the held component.
     */
    @Provides
    fun provideCreateAdFeature(dependencies: CreateAdDependencies): FeatureApiCreateAd {
        // init must run before get, since get throws while the holder is empty.
        CreateAdComponentHolder.init(dependencies)
        return CreateAdComponentHolder.get()
    }
}
