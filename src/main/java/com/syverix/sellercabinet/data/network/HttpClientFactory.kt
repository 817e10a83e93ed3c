/*
 * Configures the shared JSON decoder for seller cabinet responses. It tolerates unknown fields and
 * loose formatting, and it decodes promotion blocks polymorphically by their view_type field.
 */
package com.syverix.sellercabinet.data.network

import com.syverix.sellercabinet.data.remote.dto.promotion.PackagesBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PromotionBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.UnknownPromotionBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletServicesBlockDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

val sellerCabinetJson =
    Json {
        ignoreUnknownKeys = true
        isLenient = true
        // Invalid values, such as null for a non-null field that has a default, fall back to that
        // default instead of failing the decode.
        coerceInputValues = true
        classDiscriminator = "view_type"
        serializersModule = SerializersModule {
            // Each registered subclass is chosen when its serial name matches the view_type value.
            polymorphic(PromotionBlockDto::class) {
                subclass(PackagesBlockDto.serializer())
                subclass(WalletBlockDto.serializer())
                subclass(WalletServicesBlockDto.serializer())
                // Unrecognized view types are decoded as an unknown block
                defaultDeserializer { UnknownPromotionBlockDto.serializer() }
            }
        }
    }
