/*
 * Lists every object the create-advert component can take from outside the feature. Through
 * Dagger's component dependencies, each method here becomes a binding inside CreateAdComponent.
 * Anything the feature's activity or fragments inject must therefore come from one of these
 * methods, from BaseDependencies, or from the component's own bindings.
 */
package tj.somon.somontj.presentation.createadvert.di

import android.content.ContentResolver

import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

import tj.somon.somontj.di.BaseDependencies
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

/**
 * Adding a method here also needs a matching override in the anonymous object built by
 * FeatureCreateAdModule; without it, that object no longer compiles.
 */
interface CreateAdDependencies : BaseDependencies {
    fun profileInteractor(): ProfileInteractor
    fun currencyInteractor(): CurrencyInteractor
    fun categoryInteractor(): CategoryInteractor
    fun settingsInteractor(): SettingsInteractor
    fun advertInteractor(): AdvertInteractor
    fun cityInteractor(): CityInteractor
    fun schedulers(): SchedulersProvider
    fun resourceManager(): ResourceManager
    fun router(): Router
    fun navigatorHolder(): NavigatorHolder
    fun contentResolver(): ContentResolver
    fun commonRepository(): CommonRepository
    fun eventTracker(): EventTracker
    fun permissionsRepository(): PermissionsRepository
}
