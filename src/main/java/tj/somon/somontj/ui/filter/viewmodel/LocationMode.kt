/*
 * Names the four ways the map filter can restrict area.
 */
package tj.somon.somontj.ui.filter.viewmodel

enum class LocationMode {
    CIRCLE_AREA,
    CITY,
    ALL_COUNTRY,
    DRAW_AREA
}
