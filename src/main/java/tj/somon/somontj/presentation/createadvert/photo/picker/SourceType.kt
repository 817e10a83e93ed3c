/*
 * Media kind offered; it decides which labels the camera and gallery rows show.
 */
package tj.somon.somontj.presentation.createadvert.photo.picker

enum class SourceType {
    IMAGE,
    VIDEO,
}
