package tj.somon.somontj.model.repository

import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.domain.UserPermissionType
import tj.somon.somontj.domain.UserPermissions
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.retrofit.ApiService

class PermissionsRepository @Inject constructor(private val apiService: ApiService) {

    /**
     * Always emits a fresh object whose userChat is the SHOW_DATA permission; every other field
     * keeps its default.
     */
    fun getChatPermissions(): Single<UserPermissions> {
        val commonSettings = UserPermissions()
        commonSettings.userChat = UserPermissionType.SHOW_DATA.permission

        return Single.just(commonSettings)
    }

    fun getCategoryPermissions(categoryId: Int): Single<UserPermissions> {
        return apiService.getCategoryPermissions(categoryId)
            .map { response -> response.toDomain() }
    }
}
