/*
 * Binds AuthorNavigator to AuthorNavigatorImpl, so injection points receive the flag-driven
 * implementation.
 */
package tj.somon.somontj.di.module

import dagger.Binds
import dagger.Module

import tj.somon.somontj.ui.listing.author.AuthorNavigator

@Module
abstract class AuthorNavigatorModule {

    @Binds
    abstract fun bind(impl: AuthorNavigatorImpl): AuthorNavigator
}
