/*
 * Request body with one integer transaction id under transaction_id; @field: puts the annotation
 * on the backing field that Gson reads.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class VivaCheckPurchaseRequest(@field:SerializedName("transaction_id") private val transactionId: Int)
