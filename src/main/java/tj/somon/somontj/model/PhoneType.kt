/*
 * Two enum values, PHONE and WHATSAPP, with no extra data.
 */
package tj.somon.somontj.model

enum class PhoneType {
    PHONE,
    WHATSAPP;
}
