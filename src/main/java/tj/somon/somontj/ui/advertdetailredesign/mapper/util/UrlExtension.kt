/*
 * Pulls the 11-character YouTube video ID out of a link, or returns an empty string when none is
 * found.
 */
package tj.somon.somontj.ui.advertdetailredesign.mapper.util

private val YOUTUBE_VIDEO_ID_REGEX = Regex(
    "(?:youtube\\.com/(?:live/|(?:[^/]+/.+/)?(?:v|e(?:mbed)?|shorts)/|.*[?&]v=)|youtu\\.be/)([a-zA-Z0-9_-]{11})",
    RegexOption.IGNORE_CASE,
)

private val VIDEO_ID_REGEX = Regex("^[a-zA-Z0-9_-]{11}$")

fun String?.youTubeUrlToVideoIDOrEmpty(): String {
    if (this.isNullOrBlank()) return ""
    // Input that is already a bare 11-character ID is returned unchanged, without the link search.
    if (this.length == 11 && VIDEO_ID_REGEX.matches(this)) return this
    return YOUTUBE_VIDEO_ID_REGEX.find(this)?.groupValues?.getOrNull(1).orEmpty()
}
