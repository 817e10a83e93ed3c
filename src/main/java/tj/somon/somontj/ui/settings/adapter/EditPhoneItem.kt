/*
 * Holds one phone number row, which is editable in place through phone.
 */
package tj.somon.somontj.ui.settings.adapter

class EditPhoneItem(val id: Int, val hint: String, var phone: String, val showDelete: Boolean)
