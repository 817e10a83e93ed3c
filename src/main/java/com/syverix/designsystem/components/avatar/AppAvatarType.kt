/*
 * Declares three avatar kinds as enum values: Letter, Icon and Photo.
 */
package com.syverix.designsystem.components.avatar

enum class AppAvatarType {
    Letter,
    Icon,
    Photo
}
