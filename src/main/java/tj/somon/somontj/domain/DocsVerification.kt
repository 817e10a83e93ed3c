/*
 * Parcelable result of a documents verification request, holding a success flag, a URL and private
 * session credentials.
 */
package tj.somon.somontj.domain

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocsVerification constructor(
    val success: Boolean?,
    val verificationUrl: String,
    private val sessionId: String,
    private val sessionToken: String
) : DomainModel
