/*
 * Receives a URL plus header parameters to open on the caller's behalf.
 */
package tj.somon.somontj.presentation.pay.docs

interface DocsVerifyListener {

    fun openLink(url: String, params: Map<String, String>)
}
