/*
 * Lists the three verification states a vacancy item can show.
 */
package com.syverix.coreui.items.vacancy

enum class VerificationType { NONE, VERIFIED, EMONGOLIA_VERIFIED }
