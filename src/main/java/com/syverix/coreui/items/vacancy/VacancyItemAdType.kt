/*
 * Lists the three ad tiers a vacancy item can carry.
 */
package com.syverix.coreui.items.vacancy

enum class VacancyItemAdType { PREMIUM, TOP, NORMAL }
