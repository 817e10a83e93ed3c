/*
 * Holds a metadata value as either a number or text, each giving a text form and an optional
 * number; the serial names "int" and "string" pick the variant.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
sealed class MetadataValue {
    abstract val stringValue: String
    abstract val intValue: Int?

    @Serializable
    @SerialName("int")
    data class IntValue(
        private val value: Int
    ) : MetadataValue() {
        override val stringValue: String = value.toString()
        override val intValue: Int = value
    }

    @Serializable
    @SerialName("string")
    data class StringValue(
        private val value: String
    ) : MetadataValue() {
        override val stringValue: String = value
        /**
         * Null unless the text parses as an Int, e.g. "4.2" gives null.
         */
        override val intValue: Int? = value.toIntOrNull()
    }

}
