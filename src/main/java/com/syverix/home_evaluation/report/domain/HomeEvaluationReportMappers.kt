/*
 * Converts the network models of a home evaluation report into domain models. Missing strings
 * become empty, missing numbers become zero and missing timestamps become the current time. The
 * report mapper hands its features and analytics to their own mappers. Analytics then maps its
 * base statistics and each chart, and a chart's points and tabs each have their own mapper. Each
 * chart is mapped by checking which remote subclass it is, and any chart that maps to null is
 * dropped from the list.
 */
package com.syverix.home_evaluation.report.domain

import com.syverix.home_evaluation.report.data.model.HomeEvaluationAnalyticsRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationBaseStatisticsRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationChartPointRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationChartRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationChartTabRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationFeatureRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationLineChartRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationReportDetailsResponse
import com.syverix.home_evaluation.report.data.model.HomeEvaluationStatisticsItemRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationTabsLineChartRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationVerticalChartRemote
import com.syverix.home_evaluation.report.data.model.ValuationRemote
import com.syverix.home_evaluation.report.presentation.ReliabilityLevel
import java.time.LocalDateTime

fun HomeEvaluationReportDetailsResponse.toDomain(): HomeEvaluationReportDetails {
    // With no mlResult, priceRange and reliabilityLevelText become empty strings, and the level
    // lookup compares against null and gets LOW. Each missing timestamp calls now() separately, so
    // createdAt and updatedAt can differ slightly when both are missing.
    return HomeEvaluationReportDetails(
        uuid = uuid,
        title = title.orEmpty(),
        shortTitle = shortTitle.orEmpty(),
        priceRange = mlResult?.priceRange.orEmpty(),
        // Unknown or missing level falls back to LOW
        reliabilityLevel = ReliabilityLevel.entries.firstOrNull { it.level == mlResult?.level }
            ?: ReliabilityLevel.LOW,
        reliabilityLevelText = mlResult?.reliabilityLevel.orEmpty(),
        features = features.orEmpty().map { it.toDomain() },
        analytics = analytics?.toDomain(),
        createdAt = createdAt ?: LocalDateTime.now(),
        updatedAt = updatedAt ?: LocalDateTime.now(),
    )
}

/**
 * A missing id becomes 0, and each missing text field becomes an empty string.
 */
fun HomeEvaluationFeatureRemote.toDomain(): HomeEvaluationFeature {
    return HomeEvaluationFeature(
        id = id ?: 0,
        slug = slug.orEmpty(),
        value = value.orEmpty(),
        icon = icon.orEmpty(),
    )
}

fun ValuationRemote.toDomain(): HomeEvaluationReportShort = HomeEvaluationReportShort(
    uuid = uuid,
    title = title.orEmpty(),
    shortTitle = shortTitle.orEmpty()
)

/**
 * Missing base statistics stay null instead of getting a default. A missing chart list becomes
 * empty, and mapNotNull drops any chart that maps to null.
 */
fun HomeEvaluationAnalyticsRemote.toDomain(): HomeEvaluationAnalytics {
    return HomeEvaluationAnalytics(
        baseStatistics = baseStatistics?.toDomain(),
        charts = charts.orEmpty().mapNotNull { chart -> chart.toDomainOrNull() },
    )
}

/**
 * The when has no else branch, so the compiler requires it to cover every remote chart subtype,
 * and a new subtype needs a branch here. The tabs chart reads tabsData into tabs.
 */
fun HomeEvaluationChartRemote.toDomainOrNull(): HomeEvaluationChart? {
    return when (this) {
        is HomeEvaluationLineChartRemote -> {
            HomeEvaluationLineChart(
                title = title.orEmpty(),
                data = data.orEmpty().map { it.toDomain() },
            )
        }
        is HomeEvaluationVerticalChartRemote -> {
            HomeEvaluationVerticalChart(
                title = title.orEmpty(),
                data = data.orEmpty().map { it.toDomain() },
                legend = legend.orEmpty(),
            )
        }
        is HomeEvaluationTabsLineChartRemote -> {
            HomeEvaluationTabsLineChart(
                title = title.orEmpty(),
                tabs = tabsData.orEmpty().map { it.toDomain() },
            )
        }
    }
}

/**
 * A missing value becomes 0f, so such a point holds zero with empty display and legend texts.
 */
fun HomeEvaluationChartPointRemote.toDomain(): HomeEvaluationChartPoint {
    return HomeEvaluationChartPoint(
        value = value ?: 0f,
        displayValue = displayValue.orEmpty(),
        legendValue = legendValue.orEmpty(),
    )
}

fun HomeEvaluationChartTabRemote.toDomain(): HomeEvaluationChartTab {
    return HomeEvaluationChartTab(
        title = title.orEmpty(),
        data = data.orEmpty().map { it.toDomain() },
    )
}

/**
 * data is mapped without the orEmpty fallback that the other lists use. A missing totalCount
 * becomes 0.
 */
fun HomeEvaluationBaseStatisticsRemote.toDomain(): HomeEvaluationBaseStatistics {
    return HomeEvaluationBaseStatistics(
        title = title.orEmpty(),
        totalCount = totalCount ?: 0,
        data = data.map { it.toDomain() },
    )
}

fun HomeEvaluationStatisticsItemRemote.toDomain(): HomeEvaluationStatisticsItem {
    return HomeEvaluationStatisticsItem(
        title = title.orEmpty(),
        value = value ?: 0,
    )
}
