/*
 * Mutable Serializable holder whose text fields start null and whose isShow flag starts false
 * until set.
 */
package tj.somon.somontj.domain.entity

import java.io.Serializable

class Control : Serializable {
    var name: String? = null
    var info: String? = null
    var popupMessage: String? = null
    var action: String? = null
    var isShow: Boolean = false
}
