package tj.somon.somontj.domain.personal

import com.syverix.network.api.StaticVersionApiService
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.personal.Income
import tj.somon.somontj.model.personal.MyAds
import tj.somon.somontj.retrofit.ApiService

class PersonalRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val staticVersionApiService: StaticVersionApiService,
) : PersonalRepository {

    /**
     * The API is always asked for the "light" variant; aStatus and aCount are forwarded as given,
     * including null.
     */
    override suspend fun myAdvertises(
        aPageSize: Int,
        aPage: Int,
        aStatus: Int?,
        aCount: Int?,
    ): MyAds = apiService.myAdvertises(aPageSize, aPage, aStatus, "light", aCount).toDomain()

    override suspend fun income(): Income? = staticVersionApiService.income().toDomain()

    @Deprecated("")
    override suspend fun getMyAdvert(advertId: Int): ResponseBody = apiService.getMyAdvert(advertId)
    override fun countsByStatusRx(): Single<Map<String, Int>> = apiService.countsByStatusRx()
}
