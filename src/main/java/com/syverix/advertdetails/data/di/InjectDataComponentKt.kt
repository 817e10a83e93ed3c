/*
 * Extension on the DataComponent class, so callers write DataComponent::class.create(...) and get
 * an InjectDataComponent.
 */
@file:JvmName("InjectDataComponentKt")

package com.syverix.advertdetails.data.di

import io.ktor.client.HttpClient

import kotlin.reflect.KClass

fun KClass<DataComponent>.create(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
): DataComponent {
    return InjectDataComponent(httpClient = httpClient, networkConfig = networkConfig)
}
