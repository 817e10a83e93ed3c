/*
 * Dagger module interface that declares no bindings of its own.
 */
package tj.somon.somontj.di.module

import dagger.Module

@Module
interface RepositoryModule
