/*
 * Holds a phrase and a common flag from JSON; each stays null when absent.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class ChatSuggestRemote {

    @SerializedName("phrase") val phrase : String? = null
    @SerializedName("common") val common : Boolean ?= null
}
