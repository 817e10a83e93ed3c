/*
 * Makes DataComponent::class.create(...) an entry point that builds an InjectDataComponent from
 * the client, network config and preferences, and returns it as the abstract type.
 */
@file:JvmName("InjectDataComponentKt")

package com.syverix.sellercabinet.data.di

import com.syverix.sellercabinet.domain.repository.AppPreferences
import io.ktor.client.HttpClient
import kotlin.reflect.KClass

fun KClass<DataComponent>.create(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
    appPreferences: AppPreferences,
): DataComponent = InjectDataComponent(
    httpClient = httpClient,
    networkConfig = networkConfig,
    appPreferences = appPreferences,
)
