/*
 * Turns the text output of a ping command into a ParsedTransportMeasurement and logs the fields.
 * parse first tries a pattern that needs the statistics line and the rtt line. If that fails, it
 * falls back to a looser pattern that also matches runs with no replies. Both parsers turn the
 * loss percentage into a packet count. Both also derive jitter and a mean from the per-reply time=
 * values, using calculateJitter.
 */
package com.velvinex.transporttest

import com.velvinex.domain.Log
import com.velvinex.transporttest.VigoTransportTest.ParsedTransportMeasurement
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.roundToInt

class PingResultsParser {
    fun parse(str: String, url: String): ParsedTransportMeasurement {
        // The successful-output parser returns null on any mismatch, and that null is what hands
        // control to the failure parser.
        var res = tryToParseSuccessfulOutput(str)
        if (res != null) {

        } else {
            res = tryToParseFailedOutput(str)
            if (res == null) res = ParsedTransportMeasurement(
                url,
                0,
                0,
                10,
                0,
                0f,
                0f
            )
        }

        Log.d("Raw ping output: $str \nUrl: $url " +
                "\npacketLoss = ${res.packetLoss}" +
                "\ntransmitted = ${res.packetsTransmitted}" +
                "\nreceived = ${res.packetsReceived}" +
                "\nhostIp = ${res.hostIp}" +
                "\njitter = ${res.jitter}" +
                "\nrttAvg = ${res.rttAvg}"
        )

        return res

    }

    private fun tryToParseSuccessfulOutput(output: String): ParsedTransportMeasurement? {
        return try {
            //PING google.com (142.250.203.206) 56(84) bytes of data.
            //--- google.com ping statistics ---
            //15 packets transmitted, 15 received, 0% packet loss, time 14043ms
            //
            //rtt min/avg/max/mdev = 4.197/25.148/313.367/76.938 ms
            // group 1 -> host
            // group 2 -> hostIp
            // group 3 -> packetsTransmitted
            // group 4 -> packetsReceived
            // group 5 -> packetLoss
            // group 6 -> rttAvg
            val pattern = "PING ([^ ]+) \\(([^)]+)\\).*?" +
                    "(\\d+) packets transmitted, (\\d+) received," +
                    " (\\d+)% packet loss.*?" +
                    "rtt min/avg/max/mdev = [^/]+/([^/]+)/[^ ]+"

            // DOTALL lets each lazy .*? span the lines between the PING header, the statistics
            // line and the rtt line.
            val compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL)
            val matcher: Matcher = compiledPattern.matcher(output)
            // The find result is not checked, so without a match group throws. Host and
            // transmitted fall back to defaults through runCatching. Group 5 has no such guard, so
            // the outer catch returns null.
            matcher.find()
            val host = runCatching { matcher.group(1) ?: "" }.getOrElse { "" }
            val packetsTransmitted = runCatching { matcher.group(3).toInt() }.getOrElse { 0 }
            // Converts the loss percentage into a packet count with integer division: 20% of 15
            // transmitted gives 300 / 100 = 3.
            val packetLoss = matcher.group(5).toInt() * packetsTransmitted / 100
            val packetsReceived = matcher.group(4).toInt()
            // Group 6 is the avg field of the rtt line, rounded, so 25.148 becomes 25.
            val averageRtt = matcher.group(6).toFloat().roundToInt()

            // Collects each per-reply time= value; for example, time=4.19 gives 4.19. Output with
            // no reply lines gives an empty list.
            val times = "time=(\\d+\\.?\\d*)".toRegex().findAll(output)
                .mapNotNull { matchResult -> matchResult.groups[1]?.value?.toFloat() }.toList()

            val jitter = calculateJitter(times)
            var average = 0f
            try {
                average = times.sum() / times.size
            } catch (t: Throwable) {
            }

            ParsedTransportMeasurement(
                host,
                packetsTransmitted,
                packetsReceived,
                packetLoss,
                averageRtt,
                jitter,
                average
            )

        } catch (e: Exception) {
            null
        }

    }

    /**
     * Matches only the PING header and the statistics line, so it accepts runs with no replies and
     * no rtt line. Each step returns a measurement carrying the fields read so far. rttAvg is
     * always 0 on this path.
     */
    private fun tryToParseFailedOutput(output: String): ParsedTransportMeasurement {
        //PING 203.0.113.10 (203.0.113.10) 56(84) bytes of data.
        //
        //--- 203.0.113.10 ping statistics ---
        //5 packets transmitted, 0 received, 100% packet loss, time 4095ms
        //
        var host = ""
        val matcher: Matcher
        try {
            val pattern = "PING\\s+(\\S+).*?" +
                    "(\\d+)\\s+packets\\s+transmitted,\\s+(\\d+)\\s+received," +
                    "\\s+(\\d+)%\\s+packet\\s+loss"

            val compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL)
            matcher = compiledPattern.matcher(output)
            matcher.find()
            // Group 1 is the first token after PING, for example 203.0.113.10.
            host = matcher.group(1)
        } catch (e: Exception) {
            return ParsedTransportMeasurement(host, 0, 0, 0, 0, 0f, 0f)
        }

        // packets transmitted
        var packetsTransmitted = 0
        var packetsReceived = 0
        var packetLoss = 0

        try {
            packetsTransmitted = matcher.group(2).toInt()
        } catch (e: Exception) {
            return ParsedTransportMeasurement(host, packetsTransmitted, 0, 0, 0, 0f, 0f)
        }

        // packetsReceived packets
        try {
            packetsReceived = matcher.group(3).toInt()
        } catch (e: Exception) {
            return ParsedTransportMeasurement(host, packetsTransmitted, packetsReceived, 0, 0, 0f, 0f)
        }

        // 100% packet loss
        try {
            packetLoss = matcher.group(4).toInt() * packetsTransmitted / 100
        } catch (e: Exception) {
            return ParsedTransportMeasurement(host, packetsTransmitted, packetsReceived, packetLoss, 0, 0f, 0f)
        }

        val jitter: Float
        val average: Float
        try {
            val times = "time=(\\d+\\.?\\d*)".toRegex().findAll(output)
                .mapNotNull { matchResult -> matchResult.groups[1]?.value?.toFloat() }.toList()
            jitter = calculateJitter(times)
            // An empty time list gives an average of 0 instead of a division by zero.
            average = if (times.isEmpty()) 0f else times.sum() / times.size
        } catch (e: Exception) {
            return ParsedTransportMeasurement(host, packetsTransmitted, packetsReceived, packetLoss, 0, 0f, 0f)
        }

        return ParsedTransportMeasurement(host, packetsTransmitted, packetsReceived, packetLoss, 0, jitter, average)
    }

    /**
     * Averages the absolute differences of consecutive times and skips pairs that are equal. For
     * 10, 12, 12, 15 the pairs give 2 and 3, so jitter is 5 / 2 = 2.5.
     */
    private fun calculateJitter(time: List<Float>): Float {
        // n + 1 is the number of adjacent pairs. With zero or one time, repeat gets a count of 0
        // or less and runs no times, so the result is 0.
        val n = time.size - 2
        var counter = 0
        var sum = 0f
        repeat(n + 1) {
            if (time[it] != time[it + 1]) {
                sum += abs(time[it] - time[it + 1])
                ++counter
            }
        }
        return if (counter == 0) {
            return 0f
        } else {
            sum / counter
        }

    }
}
