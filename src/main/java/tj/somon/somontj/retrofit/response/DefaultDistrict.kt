/*
 * Holds a private id and name; data-class equality compares both.
 */
package tj.somon.somontj.retrofit.response

import java.io.Serializable

data class DefaultDistrict(private var id: Int, private var name: String) : Serializable
