/*
 * Holds a named survey and its ordered list of Question items, both read through getters. Reading
 * either lateinit field throws if Gson found no value for it. This applies to direct reads and to
 * reads through equals, hashCode or toString.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class SurveyResponse {

    @SerializedName("name")
    private lateinit var name: String

    @SerializedName("questions")
    private lateinit var questions: List<Question>

    fun getName(): String {
        return name
    }

    fun getQuestions(): List<Question> {
        return questions
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyResponse) return false

        if (name != other.name) return false
        // Question lists are equal only when they hold equal questions in the same order.
        return if (questions != other.questions) false else true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + questions.hashCode()
        return result
    }

    override fun toString(): String {
        return "SurveyResponse(name=$name, questions=$questions)"
    }
}
