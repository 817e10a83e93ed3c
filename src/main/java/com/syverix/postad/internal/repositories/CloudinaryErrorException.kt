/*
 * Exception raised when a video upload to Cloudinary fails.
 */
package com.syverix.postad.internal.repositories

class CloudinaryErrorException(message: String) : Exception(message)
