/*
 * Describes one ad attribute as sent by the server, parsed from a JSON object: its names, unit,
 * value type, filter type and choice lists. The JSON constructor reads each key with a default for
 * null or absent values and maps the numeric ids through ValueType and FilterType. It then checks
 * the pair with isFilterTypeValid, and only a valid pair lets filter_feature mark the attribute as
 * used in filters. Choice lists are read by fillFeatureChoices into insertion-ordered maps. A
 * JSONException stops parsing, is reported to Sentry and leaves later fields unset.
 */
package tj.somon.somontj.model;

import com.syverix.models.domain.FilterType;
import com.syverix.models.domain.ValueType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.helper.ErrorHandling;

public class AdAttributeDescription implements Serializable {

    boolean freeSelect;
    boolean required;

    String verboseName;
    FilterType filterType;
    ValueType valueType;
    String name;
    int typeId;

    /**
     * Maps each choice key to its value. When parsed, insertion order follows the JSON array; the
     * default constructor leaves empty HashMaps.
     */
    Map<String, String> filterChoices;
    /**
     * Lower- and upper-bound choices for paired filters, filled only when free_select is false.
     */
    Map<String, String> minFilterChoices;
    Map<String, String> maxFilterChoices;

    int filterTypeId;

    String measureUnit;
    boolean filterFeature;
    /**
     * Set only by the JSON constructor: true when filter_feature is true and the filter type suits
     * the value type.
     */
    private boolean usedInFilter;

    public AdAttributeDescription() {
        filterChoices = new HashMap<>();
        minFilterChoices = new HashMap<>();
        maxFilterChoices = new HashMap<>();
    }


    public AdAttributeDescription(JSONObject aObj) {
        filterChoices = new HashMap<>();
        minFilterChoices = new HashMap<>();
        maxFilterChoices = new HashMap<>();

        try {
            verboseName = !aObj.isNull("feature_verbose_name") ? aObj.getString("feature_verbose_name") : "";
            measureUnit = !aObj.isNull("measure_unit") ? aObj.getString("measure_unit") : "";
            name = !aObj.isNull("feature_name") ? aObj.getString("feature_name") : "";
            // free_select defaults to true when null or absent, while required and filter_feature
            // default to false.
            freeSelect = aObj.isNull("free_select") || aObj.getBoolean("free_select");

            // A missing type id is passed to the lookup as -1.
            typeId = !aObj.isNull("feature_type_id") ? aObj.getInt("feature_type_id") : -1;
            valueType = ValueType.Companion.getType(typeId);

            required = !aObj.isNull("required") && aObj.getBoolean("required");
            filterFeature = !aObj.isNull("filter_feature") && aObj.getBoolean("filter_feature");

            // This local shadows the field of the same name. Both end up with the same value, -1
            // when filter_type is missing.
            int filterTypeId = !aObj.isNull("filter_type") ? aObj.getInt("filter_type") : -1;
            this.filterTypeId = filterTypeId;
            // The filter type lookup takes the value type too, so valueType must be resolved
            // first.
            filterType = FilterType.Companion.getType(filterTypeId, valueType);
            if (isFilterTypeValid()) {
                usedInFilter = filterFeature;
            } else {
                Timber.d("Wrong filter type (" + filterTypeId + ") for value type (" + typeId + ")");
                usedInFilter = false;
            }

            if (!aObj.isNull("feature_choices")) {
                filterChoices = fillFeatureChoices(aObj.getJSONArray("feature_choices"));
            }

            // Paired min/max choices are read only without free select, which matches
            // isFilterTypeValid accepting RANGE and OPTIONS_RANGE only when freeSelect is false.
            if (!freeSelect && !aObj.isNull("paired_filter_choices")) {
                JSONObject pairedChoicesObj = aObj.getJSONObject("paired_filter_choices");

                if (!pairedChoicesObj.isNull("min")) {
                    minFilterChoices = fillFeatureChoices(pairedChoicesObj.getJSONArray("min"));
                }
                if (!pairedChoicesObj.isNull("max")) {
                    maxFilterChoices = fillFeatureChoices(pairedChoicesObj.getJSONArray("max"));
                }
            }


        } catch (JSONException e) {
            // Fields assigned before the failing key keep their values; the rest keep their
            // initial values.
            ErrorHandling.sendSentryServerResponseError(e);
            Timber.d("AdAttributeDescription %s", e.getMessage());
        }
    }

    public boolean isUsedInFilter() {
        return usedInFilter;
    }

    public Map<String, String> getMinFilterChoices() {
        return minFilterChoices;
    }

    public Map<String, String> getMaxFilterChoices() {
        return maxFilterChoices;
    }

    public ValueType getValueType() {
        return valueType;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public Map<String, String> getFilterChoices() {
        return filterChoices;
    }

    public String getName() {
        return name;
    }

    /**
     * Derived keys for the two ends of a range; for example, name "price" gives "price_max" and
     * "price_min".
     */
    public String getMaxName() {
        return name + "_max";
    }

    public String getMinName() {
        return name + "_min";
    }

    public boolean isRequired() {
        return required;
    }

    public String getVerboseName() {
        return verboseName;
    }


    public String getMeasureUnit() {
        return measureUnit;
    }

    @Override
    public String toString() {
        return "AdAttributeDescription{" +
               "type_id=" + typeId +
               ", name='" + name + '\'' +
               ", verbose_name='" + verboseName + '\'' +
               ", filterType=" + filterType +
               ", valueType=" + valueType +
               '}';
    }


    /**
     * Numeric types allow INPUT only with free select, and RANGE or OPTIONS_RANGE only without it.
     * STRING allows only INPUT. Choice types allow SINGLE_CHOICE or MULTIPLE_CHOICE, and integer
     * choice types also allow OPTIONS_RANGE. GEO and any other type are never valid. For example,
     * INTEGER with freeSelect true and RANGE gives false.
     */
    boolean isFilterTypeValid() {
        switch (valueType) {
            case INTEGER:
            case FLOAT:
                switch (filterType) {
                    case INPUT:
                        return freeSelect;
                    case RANGE:
                    case OPTIONS_RANGE:
                        return !freeSelect;
                    default:
                        return false;
                }
            case STRING:
                return filterType == FilterType.INPUT;
            case SINGLE_CHOICE:
            case MULTIPLE_CHOICE:
                switch (filterType) {
                    case SINGLE_CHOICE:
                    case MULTIPLE_CHOICE:
                        return true;
                    default:
                        return false;
                }
            case SINGLE_INTEGER_CHOICE:
            case MULTIPLE_INTEGER_CHOICE:
                switch (filterType) {
                    case OPTIONS_RANGE:
                    case SINGLE_CHOICE:
                    case MULTIPLE_CHOICE:
                        return true;
                    default:
                        return false;
                }
            case GEO:
                return false;
            default:
                return false;
        }
    }

    /**
     * Each element is read as an object with "key" and "value", and a null field becomes an empty
     * string. A duplicate key keeps its first position but takes the last value. An element that
     * is not an object is logged and skipped.
     */
    public Map<String, String> fillFeatureChoices(JSONArray jsonArray) {
        Map<String, String> featureChoices = new LinkedHashMap<>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            try {
                JSONObject obj = jsonArray.getJSONObject(i);
                String key = !obj.isNull("key") ? obj.getString("key") : "";
                String value = !obj.isNull("value") ? obj.getString("value") : "";

                featureChoices.put(key, value);
            } catch (JSONException e) {
                Timber.d("AdAttributeDescription %s", e.getMessage());
            }
        }
        return featureChoices;
    }

    public boolean isGeoAttrDescription() {
        return valueType == ValueType.GEO;
    }
}
