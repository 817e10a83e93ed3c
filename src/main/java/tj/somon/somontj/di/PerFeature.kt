/*
 * Defines a Dagger scope annotation that is kept at runtime and shown in generated docs.
 */
package tj.somon.somontj.di

import javax.inject.Scope

import kotlin.annotation.MustBeDocumented

@Scope
@kotlin.annotation.Retention
@MustBeDocumented
annotation class PerFeature
