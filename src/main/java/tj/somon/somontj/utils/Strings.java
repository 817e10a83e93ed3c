/*
 * Static text helpers used across the app. They cover reading optional JSON strings, rendering
 * HTML, composing price and salary labels from listing flags, case-insensitive substring search,
 * choosing user-facing error text, checking a profile name against a build-time list, and setting
 * linked HTML text on a TextView.
 */
package tj.somon.somontj.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.net.SocketTimeoutException;

import net.syverix.jacars.R;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import tj.somon.somontj.Application;
import tj.somon.somontj.BuildConfig;
import tj.somon.somontj.PHFeatureFlag;
import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.extension.CommonExtensionsKt;
import tj.somon.somontj.presentation.categoies.Category;

public final class Strings {

    private Strings() {
        // hidden
    }

    public static String optString(@NonNull JSONObject aJson, @NonNull String aKey, String aFallback) {
        // isNull is true for a missing key and for an explicit JSON null. It is checked first
        // because JSONObject.optString turns a JSON null into the text "null".
        if (aJson.isNull(aKey)) {
            return aFallback;
        }
        return aJson.optString(aKey, aFallback);
    }

    public static String optString(@NonNull JSONObject aJson, @NonNull String aKey) {
        return optString(aJson, aKey, "");
    }

    /**
     * Legacy mode separates block elements such as paragraphs with blank lines.
     */
    public static Spanned fromHtml(String aSource) {
        return Html.fromHtml(aSource, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Builds the label in steps: a salary range or a plain price, then an optional negotiable
     * suffix, then an optional exchange suffix. Example for a non-job listing that is negotiable
     * and open to exchange: converted price, a space, the negotiable text, a comma, a space and
     * the exchange text.
     */
    public static String formatPrice(Context context, boolean isExchange, boolean isNegotiable, boolean isFreeStuffRubric, BigDecimal aPrice, String salaryMin, String salaryMax, boolean isSalaryRange, Category aCategory, int currencyId) {
        // A free item ignores every other flag and returns only the free label.
        if (isFreeStuffRubric) {
            return context.getString(R.string.ad_free_price_label);
        }

        boolean isJobs = aCategory != null && aCategory.isJobRubric();
        String value = "";
        
        // Check if we should display salary range for jobs
        if (isSalaryRange && isJobs && PHFeatureFlag.isSalaryRangeForJobsEnabled() 
            && !TextUtils.isEmpty(salaryMin) && !TextUtils.isEmpty(salaryMax)) {
            try {
                // Try to parse as BigDecimal for conversation
                BigDecimal minSalary = new BigDecimal(salaryMin.trim());
                BigDecimal maxSalary = new BigDecimal(salaryMax.trim());
                
                // Convert both values to the given currency
                String minValue = CommonExtensionsKt.convertToPriceConversation(minSalary, context, currencyId);
                String maxValue = CommonExtensionsKt.convertToPriceConversation(maxSalary, context, currencyId);
                
                // Build range text
                value = minValue + context.getString(R.string.salary_range_separator) + maxValue;
            } catch (Exception e) {
                // If parsing fails, range won't be shown
                value = "";
            }
        } else if (aPrice != null && !(isNegotiable && isJobs)) {
            value = CommonExtensionsKt.convertToPriceConversation(aPrice, context, currencyId);
        }

        if (isNegotiable) {
            // Job labels get no leading space, since their value is empty whenever they are
            // negotiable without a range.
            if (!isJobs) {
                value += " ";
            }
            value += context.getString(isJobs ? R.string.salaryNegotiable : R.string.priceNegotiable);
        }

        // Exchange is never mentioned for jobs.
        if (isExchange && !isJobs) {
            if (isNegotiable) {
                value += ",";
            }
            value += " " + context.getString(R.string.possibleExchange);
        }

        return value;
    }

    /**
     * Case insensitive check if a CharSequence contains the specified CharSequence
     * <p/>
     * <p>A {@code null} CharSequence will return {@code false}.</p>
     *
     * <pre>
     * Strings.containsIgnoreCase(null, *) = false
     * Strings.containsIgnoreCase(*, null) = false
     * Strings.containsIgnoreCase("", "") = true
     * Strings.containsIgnoreCase("abc", "") = true
     * Strings.containsIgnoreCase("abc", "a") = true
     * Strings.containsIgnoreCase("abc", "z") = false
     * Strings.containsIgnoreCase("abc", "A") = true
     * Strings.containsIgnoreCase("abc", "Z") = false
     * </pre>
     *
     * @param str       the CharSequence to check, may be null
     * @param searchStr the CharSequence to find, may be null
     * @return true if the CharSequence contains the search CharSequence,
     * false if not or {@code null} string input
     */
    public static boolean containsIgnoreCase(final CharSequence str, final CharSequence searchStr) {
        if (str == null || searchStr == null) {
            return false;
        }
        // Tries every start from 0 to max. An empty search string matches at 0, and a search
        // string longer than str makes max negative, so the loop is skipped and the result is
        // false.
        final int len = searchStr.length();
        final int max = str.length() - len;
        for (int i = 0; i <= max; i++) {
            if (regionMatches(str, true, i, searchStr, 0, len)) {
                return true;
            }
        }
        return false;
    }

    static boolean regionMatches(final CharSequence cs, final boolean ignoreCase, final int thisStart,
                                 final CharSequence substring, final int start, final int length) {
        // Two Strings use String.regionMatches directly; other CharSequences are compared
        // character by character below.
        if (cs instanceof String && substring instanceof String) {
            return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);
        }
        int index1 = thisStart;
        int index2 = start;
        int tmpLen = length;
        final int srcLen = cs.length() - thisStart;
        final int otherLen = substring.length() - start;
        // Negative offsets or length, or a region running past either sequence, mean no match.
        if (thisStart < 0 || start < 0 || length < 0) {
            return false;
        }
        if (srcLen < length || otherLen < length) {
            return false;
        }
        while (tmpLen-- > 0) {
            final char c1 = cs.charAt(index1++);
            final char c2 = substring.charAt(index2++);
            if (c1 == c2) {
                continue;
            }
            if (!ignoreCase) {
                return false;
            }
            // The same check as in String.regionMatches():
            if (Character.toUpperCase(c1) != Character.toUpperCase(c2)
                    && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    public static String errorText(@NonNull Throwable aException) {
        // A socket timeout always maps to the fixed timeout message, whatever its own text says.
        if (aException instanceof SocketTimeoutException) {
            return Application.getInstance().getString(R.string.error_message_socket_timeout);
        }
        String message = aException.getLocalizedMessage();
        // The same timeout message is used when the exception has no message.
        return !TextUtils.isEmpty(message) ? message : Application.getInstance().getString(R.string.error_message_socket_timeout);
    }


    /**
     * Returns false when the profile name equals any forbidden name, ignoring case. A null name
     * matches none of them, because equalsIgnoreCase(null) is false.
     */
    public static boolean validateUserName(@NotNull Profile aProfile) {
        for (String forbiddenName : BuildConfig.FORBIDDEN_NAMES) {
            if (forbiddenName.equalsIgnoreCase(aProfile.getName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The HTML in the string resource is rendered first, and Views.linkify is then given the view
     * with the link colour.
     */
    public static void linkify(Context context, final TextView textView, int resId) {
        textView.setText(Strings.fromHtml(context.getString(resId)));
        Views.linkify(textView, true, ContextCompat.getColor(context, R.color.text_primary_link));
    }
}
