/*
 * Holds one option parsed from JSON: its id and choice text, plus a private textarea flag and
 * placeholder that only equals, hashCode and toString read. All four fields take part in equality
 * and hashing.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class Choice {
    @SerializedName("id")                   val id: Int = 0
    @SerializedName("choice")               lateinit var choice: String
    @SerializedName("add_textarea")         private val addTextarea: Boolean = false
    /**
     * lateinit, so a missing or null textarea_placeholder key makes equals, hashCode and toString
     * throw when they reach it.
     */
    @SerializedName("textarea_placeholder") private lateinit var textareaPlaceholder: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Choice) return false

        if (id != other.id) return false
        if (choice != other.choice) return false
        if (addTextarea != other.addTextarea) return false
        if (textareaPlaceholder != other.textareaPlaceholder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + choice.hashCode()
        result = 31 * result + addTextarea.hashCode()
        result = 31 * result + textareaPlaceholder.hashCode()
        return result
    }

    override fun toString(): String {
        return "Choice(id=$id, choice=$choice, addTextarea=$addTextarea, textareaPlaceholder=$textareaPlaceholder)"
    }
}
