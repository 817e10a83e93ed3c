package tj.somon.somontj.di.module

import dagger.Module

/**
 * Empty Dagger module with no bindings, so including it adds nothing to the graph.
 */
@Module
interface RetrofitModule
