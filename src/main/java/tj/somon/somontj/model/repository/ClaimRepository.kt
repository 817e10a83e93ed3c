package tj.somon.somontj.model.repository

import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.BaseResponse
import tj.somon.somontj.model.Claim
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.ClaimRequest

class ClaimRepository @Inject constructor(
    private val apiService: ApiService
) {
    fun getClaimsRx(): Single<List<Claim>> =
        apiService.getClaimsRx().map { it.map { item -> item.toDomain() } }

    /**
     * Only the claim's slug and the free-text reason go into the request body; the other fields of
     * the Claim are not sent.
     */
    fun sendClaimRx(adId: Int, reason: String, claim: Claim): Single<BaseResponse> =
        apiService.sendClaimRx(adId, ClaimRequest(reason, claim.slug)).map { it.toDomain() }

    suspend fun getClaims(): List<Claim> = apiService.getClaims().map { it.toDomain() }

    suspend fun sendClaim(adId: Int, reason: String, claim: Claim) =
        apiService.sendClaim(adId, ClaimRequest(reason, claim.slug)).toDomain()
}
