/*
 * Holds a star count and feedback text, both as mutable strings.
 */
package tj.somon.somontj.ui.personal.detail

data class FeedbackData(
    var countOfStars: String,
    var feedbackText: String
)
