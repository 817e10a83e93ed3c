/*
 * A titled payments page, identified across list updates by tag.
 */
package tj.somon.somontj.ui.payment.adapter

import tj.somon.somontj.model.Payment

data class PaymentsPage(
    val tag: String,
    val title: String,
    var data: List<Payment> = emptyList(),
)
