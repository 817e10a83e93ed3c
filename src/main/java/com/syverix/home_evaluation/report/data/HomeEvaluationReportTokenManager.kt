package com.syverix.home_evaluation.report.data

import android.content.Context
import android.content.SharedPreferences

import com.syverix.home_evaluation.data.service.HomeEvaluationApiService

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import tj.somon.somontj.Application

/**
 * Менеджер токенов для HomeEvaluation Report API
 * Управляет токеном аутентификации: кэширует, получает из preferences, запрашивает у API при необходимости
 */
class HomeEvaluationReportTokenManager @Inject constructor(
    private val context: Context,
    private val apiService: HomeEvaluationApiService,
) {
    companion object {
        private const val PREFERENCES_NAME = "HOME_EVALUATION_REPORT_PREFERENCES"
        private const val TOKEN_KEY = "HOME_EVALUATION_REPORT_TOKEN"

        /**
         * Static so it can run without an injected instance. It wipes the whole preferences file,
         * and apply() writes it in the background.
         */
        fun clear() {
            getPreferences(Application.instance).edit().clear().apply()
        }

        private fun getPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        }
    }

    private val mutex = Mutex()
    private val preferences by lazy { getPreferences(context) }

    /**
     * Получить токен HomeEvaluation Report API.
     * Если токен отсутствует в кэше, запрашивает новый у API и сохраняет в preferences.
     *
     * @return Result с токеном или ошибкой
     */
    suspend fun getToken(): Result<String> {
        // Held across the fetch so concurrent callers make only one token request; later callers
        // wait and then read the stored value.
        return mutex.withLock {
            val cachedToken = preferences.getString(TOKEN_KEY, null)

            if (cachedToken == null) {
                withContext(Dispatchers.IO) {
                    val result = apiService.getSessionToken()

                    if (result.isSuccess) {
                        val token = result.getOrThrow().token ?: ""
                        // commit() writes synchronously, hence the IO dispatcher, so the token is
                        // stored before the lock is released. A null token is stored as an empty
                        // string, which later counts as cached.
                        preferences.edit().putString(TOKEN_KEY, token).commit()
                    }

                    // если ошибка — просто возвращаем её
                    result.map { it.token ?: "" }
                }
            } else {
                Result.success(cachedToken)
            }
        }
    }

    /**
     * Обнулить токен.
     */
    suspend fun invalidateToken() {
        mutex.withLock {
            withContext(Dispatchers.IO) {
                // Storing null removes the key, so the next getToken requests a fresh token.
                preferences.edit().putString(TOKEN_KEY, null).commit()
            }
        }
    }
}
