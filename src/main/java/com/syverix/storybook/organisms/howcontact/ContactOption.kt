package com.syverix.storybook.organisms.howcontact

/**
 * ContactOption - State model for a single contact option
 */
data class ContactOption(
    val contactType: String,          // Contact type identifier
    val title: String,                // Primary label
    val description: String? = null,  // Secondary label
    val value: String? = null,        // Prefilled value
    val valueKey: String,             // Key for storing value
    val isRequiresInput: Boolean = false,  // Show text field for input
    val isSelected: Boolean = false,       // Selected state
    val isEnabled: Boolean = true         // Enabled/disabled state
)
