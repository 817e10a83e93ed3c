/*
 * Abstract Dagger module with no bindings declared in its body.
 */
package tj.somon.somontj.di.module

import dagger.Module

@Module
abstract class SellerCardNavigatorModule
