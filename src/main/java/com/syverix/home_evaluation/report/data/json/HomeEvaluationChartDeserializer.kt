/*
 * Picks a concrete chart model for each JSON chart object by reading its "type" string, then
 * passes the whole object back to Gson's context to fill that class. A missing or unrecognised
 * type is logged and yields null instead of failing the parse.
 */
package com.syverix.home_evaluation.report.data.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.syverix.home_evaluation.report.data.model.HomeEvaluationChartRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationLineChartRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationTabsLineChartRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationVerticalChartRemote
import java.lang.reflect.Type
import timber.log.Timber

internal class HomeEvaluationChartDeserializer :
    JsonDeserializer<HomeEvaluationChartRemote> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): HomeEvaluationChartRemote? {
        // Input that is not an object, such as an array, throws here and never reaches the null
        // branch.
        val jsonObject = json.asJsonObject
        val type = jsonObject.get("type")?.asString

        return when (type) {
            "line_chart" -> context.deserialize(
                jsonObject,
                HomeEvaluationLineChartRemote::class.java,
            )

            "tabs_line_chart" -> context.deserialize(
                jsonObject,
                HomeEvaluationTabsLineChartRemote::class.java,
            )

            "vertical_chart" -> context.deserialize(
                jsonObject,
                HomeEvaluationVerticalChartRemote::class.java,
            )

            else -> {
                // The error is logged, not thrown, so the caller gets null for this element; for
                // example, a "pie_chart" object becomes null.
                Timber.e(JsonParseException("Unknown chart type: $type"))
                null
            }
        }
    }
}
