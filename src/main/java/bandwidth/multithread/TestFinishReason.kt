/*
 * Lists the outcomes with which a bandwidth test run can end.
 */
package bandwidth.multithread

enum class TestFinishReason {
    Success,
    StopTimeoutException,
    StartTimeoutException,
    RequestException
}
