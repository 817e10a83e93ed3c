package com.velvinex.commontestlib.availability

/**
 * Type of availability.
 * Used in [HostAvailabilityResultMp.availability]
 */
enum class HostAvailabilityMp {
    /**
     * Written by constant name when HostAvailabilityResultMp is serialized, so renaming a constant
     * changes output.
     */
    SUCCESS, // the host replied to at least one of the echo packets and was at least once available
    FAIL, // the host has been used for all echo packets but none of them found it's way to the destination
    ERROR, // the echo packets couldn't find it's way to the destination, because there is some error
}
