/*
 * Mutable result of one Periods check, where -1 marks an unset field.
 */
package tj.somon.somontj.utils.timeago

class TimeAgoMessage {
    var resId: Int = -1
    var periodValue: Int = -1
    var isValidPeriod: Boolean = false
}
