/*
 * Turns a millisecond timestamp into a localized "time ago" label. using measures the whole
 * minutes since the timestamp. Periods.findByDistanceMinutes then walks the enum entries in
 * declaration order and takes the first whose range holds that distance. buildTimeAgoText puts the
 * count before the resource string when the entry sets one. Each entry yields a TimeAgoMessage
 * carrying validity, string resource and count, and plural forms follow last-digit rules that
 * treat 11 to 14 as exceptions.
 */
package tj.somon.somontj.utils.timeago

import android.content.res.Resources
import net.syverix.jacars.R
import kotlin.math.roundToLong

class TimeAgo private constructor() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun using(timestamp: Long, resources: Resources): String {
            val timeDistance = getTimeDistanceInMinutes(timestamp)
            return buildTimeAgoText(resources, timeDistance).toString()
        }

        private fun getTimeDistanceInMinutes(timestamp: Long): Long {
            val currentDate = System.currentTimeMillis()
            val timeDistance = currentDate - timestamp
            // Integer division already drops partial minutes, so 119,999 ms gives 1, and rounding
            // leaves the value unchanged. A timestamp less than a minute in the future also gives
            // 0.
            return (timeDistance / 1000 / 60).toDouble().roundToLong()
        }

        private fun buildTimeAgoText(resources: Resources, timeDistance: Long): StringBuilder {
            val (periodValue, resId) = Periods.findByDistanceMinutes(timeDistance)
            // A distance no entry covers, such as a negative one from a timestamp more than a
            // minute ahead, yields an empty string.
            if (resId == -1) {
                return StringBuilder()
            }
            val builder = StringBuilder()
            // Entries that leave periodValue at -1 (TODAY, YESTERDAY and YEAR_PAST) produce only
            // the resource text. The others give text such as "5 " followed by the string.
            if (periodValue != -1) {
                builder.append(periodValue)
                builder.append(" ")
            }
            builder.append(resources.getString(resId))
            return builder
        }

    }

    /**
     * Each entry's function computes resId and periodValue for any input but marks the message
     * valid only inside its own half-open range. The ranges do not overlap, and together they
     * cover every distance from 0 upward.
     */
    enum class Periods(private val predicate: (Long) -> TimeAgoMessage) {
        X_MINUTES_PAST(fun (distanceMinutes: Long) : TimeAgoMessage {
            val message = TimeAgoMessage()
            message.isValidPeriod = distanceMinutes in (0 until 60)
            message.resId =
                if (distanceMinutes.toString().toInt() == 1 || (distanceMinutes.toString().last().toString().toInt() == 1 && distanceMinutes % 100 != 11L)) {
                    R.string.time_ago_one_minute
                } else {
                    val numberOfLastDigit = distanceMinutes.toString().last().toString().toInt()
                    // 22 to 24 take the 2-4 form, while 12 to 14 are excluded by the remainder
                    // check.
                    if (numberOfLastDigit in 2..4 && distanceMinutes % 100 !in 12L..14L) {
                        R.string.time_ago_two_four_minute
                    } else {
                        R.string.time_ago_other_minute
                    }
                }

            message.periodValue = distanceMinutes.toInt()
            return message
        }),
        ONE_HOUR_PAST(fun (distanceMinutes: Long) : TimeAgoMessage {
            val message = TimeAgoMessage()
            message.isValidPeriod = distanceMinutes in (60 until 120)
            message.resId = R.string.time_ago_one_hour
            message.periodValue = 1
            return message
        }),
        TWO_HOURS_PAST(fun (distanceMinutes: Long) : TimeAgoMessage {
            val message = TimeAgoMessage()
            message.isValidPeriod = distanceMinutes in (120 until 180)
            message.resId = R.string.time_ago_two_hours
            message.periodValue = 2
            return message
        }),
        TODAY(fun (distanceMinutes: Long) : TimeAgoMessage {
            val message = TimeAgoMessage()
            message.isValidPeriod = distanceMinutes in (180 until 1440)
            message.resId = R.string.time_ago_today
            return message
        }),
        YESTERDAY(fun (distanceMinutes: Long) : TimeAgoMessage {
            val message = TimeAgoMessage()
            message.isValidPeriod = distanceMinutes in (1440 until 2880)
            message.resId = R.string.time_ago_yesterday
            return message
        }),
        DAYS_PAST(fun (distanceMinutes: Long) : TimeAgoMessage {
            val message = TimeAgoMessage()
            message.isValidPeriod = distanceMinutes in (2880 until 10080)
            // This range gives 2 to 6 days. Values 2 to 4 take time_ago_two_days, and 5 or 6 take
            // time_ago_other_days.
            val days = distanceMinutes / 1440
            val numberOfLastDigit = days.toString().last().toString().toInt()
            message.resId = if (numberOfLastDigit in 2..4) {
                R.string.time_ago_two_days
            } else {
                R.string.time_ago_other_days
            }
            message.periodValue = days.toInt()
            return message
        }),
        WEEKS_PAST(fun (distanceMinutes: Long) : TimeAgoMessage {
            val message = TimeAgoMessage()
            message.isValidPeriod = distanceMinutes in (10080 until 40320)
            // Weeks run from 1 to 3 here, and only 1 gets time_ago_one_week.
            val weeks = distanceMinutes / 10080
            message.resId = if (weeks.toString().last().toString().toInt() == 1) {
                R.string.time_ago_one_week
            } else {
                R.string.time_ago_two_four_weeks
            }
            message.periodValue = weeks.toInt()
            return message
        }),
        MONTHS_PAST(fun (distanceMinutes: Long) : TimeAgoMessage {
            val message = TimeAgoMessage()
            message.isValidPeriod = distanceMinutes in (40320 until 525600)
            // A month is 28 days (40320 minutes); this range gives 1 to 13.
            val month = distanceMinutes / 40320
            // Month 11 ends in 1 but is excluded, and 12 and 13 fall in the 12..14 exception, so
            // all three take time_ago_other_months.
            message.resId = if (month.toString().last().toString().toInt() == 1 && month % 100 != 11L) {
                R.string.time_ago_one_month
            } else {
                val numberOfLastDigit = month.toString().last().toString().toInt()
                if (numberOfLastDigit in 2..4 && month % 100 !in 12L..14L) {
                    R.string.time_ago_two_four_months
                } else {
                    R.string.time_ago_other_months
                }
            }
            message.periodValue = month.toInt()
            return message
        }),
        YEAR_PAST(fun (distanceMinutes: Long) : TimeAgoMessage {
            val message = TimeAgoMessage()
            message.isValidPeriod = distanceMinutes in (525600 until 1051200)
            message.resId = R.string.time_ago_one_year
            return message
        }),
        YEARS_PAST(fun (distanceMinutes: Long) : TimeAgoMessage {
            val message = TimeAgoMessage()
            message.isValidPeriod = distanceMinutes >= 1051200
            // At least 1051200 minutes means at least 2 years. For example, 21 years ends in 1 and
            // takes time_ago_one_years, while 11 years takes time_ago_other_years.
            val years = distanceMinutes / 525600
            val numberOfLastDigit = years.toString().last().toString().toInt()
            message.resId = if (numberOfLastDigit == 1 && years % 100 != 11L) {
                R.string.time_ago_one_years
            } else if (numberOfLastDigit in 2..4 && years % 100 !in 12L..14L) {
                R.string.time_ago_two_four_years
            } else {
                R.string.time_ago_other_years
            }
            message.periodValue = years.toInt()
            return message
        });

        companion object {
            /**
             * Returns Pair(periodValue, resId), in that order, from the first valid entry, or (-1,
             * -1) when none matches. Each entry's function runs in turn until a match is found.
             */
            fun findByDistanceMinutes(distanceMinutes: Long): Pair<Int, Int> {
                var resID: Int = -1
                var periodValue: Int = -1
                values().forEach {
                    it.predicate.invoke(distanceMinutes).let { message ->
                        if (message.isValidPeriod) {
                            resID = message.resId
                            periodValue = message.periodValue
                            return Pair(periodValue, resID)
                        }
                    }
                }
                return Pair(periodValue, resID)
            }
        }
    }

}
