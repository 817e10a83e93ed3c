package com.syverix.home_evaluation.report.data

import com.syverix.home_evaluation.report.domain.HomeEvaluationReportDetails
import com.syverix.home_evaluation.report.domain.HomeEvaluationReportShort

/**
 * Every operation returns a Result, so failures come back as values for the caller to check rather
 * than as thrown exceptions.
 */
interface HomeEvaluationReportRepository {
    /**
     * Инициализировать процесс анализа оценки
     * @return UUID для polling результатов
     */
    suspend fun initValuation(uuid: String): Result<String>

    suspend fun getReportDetails(uuid: String): Result<HomeEvaluationReportDetails>

    /**
     * Повторно запросить результат оценки
     */
    suspend fun refreshValuation(uuid: String): Result<HomeEvaluationReportDetails>

    /**
     * Удалить оценку
     * @param uuid UUID оценки
     * @return успех или ошибка
     */
    suspend fun deleteValuation(uuid: String): Result<Unit>

    /**
     * Получить список всех выполненных оценок пользователя
     * @return список краткой информации об оценках
     */
    suspend fun getAllValuations(): Result<List<HomeEvaluationReportShort>>

    /**
     * Получить количество оценок пользователя
     * @return количество оценок
     */
    suspend fun getValuationsCount(): Result<Int>
}
