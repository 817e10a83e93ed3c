/*
 * Dagger qualifier annotation kept in class files but not visible to runtime reflection.
 */
package tj.somon.somontj.di.module

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SellerCabinetQualifier
