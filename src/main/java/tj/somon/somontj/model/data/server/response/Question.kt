/*
 * Describes one survey question as Gson reads it: an id, a name, an input type, a label, a
 * placeholder and a list of Choice options. The properties can be read from outside but set only
 * inside the class, so only Gson's reflective writes give them values. equals, hashCode and
 * toString read every lateinit property, so each of them throws if any key was absent from the
 * JSON.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class Question {

    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("name")
    lateinit var name: String
        private set

    @SerializedName("input_type")
    lateinit var inputType: String
        private set

    @SerializedName("label")
    lateinit var label: String
        private set

    @SerializedName("placeholder")
    lateinit var placeholder: String
        private set

    @SerializedName("choices")
    lateinit var choices: List<Choice>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Question) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (inputType != other.inputType) return false
        if (label != other.label) return false
        if (placeholder != other.placeholder) return false
        return if (choices != other.choices) false else true
    }

    /**
     * Worked example: id 3 starts the result at 3, and each later string or list hash is added
     * after multiplying by 31, so the order of the fields changes the final value.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + inputType.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + choices.hashCode()
        return result
    }

    override fun toString(): String {
        return "Question(id=$id, name=$name, inputType=$inputType, label=$label, placeholder=$placeholder, choices=$choices)"
    }
}
