/*
 * Names the possible push sources, each paired with a string type value.
 */
package tj.somon.somontj.statistic

enum class PushSource(val type: String){
    UNKNOWN(""), MAESTRA("maestra"), SYSTEM("system")
}
