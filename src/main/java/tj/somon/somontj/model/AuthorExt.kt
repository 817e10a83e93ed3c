/*
 * Picks an author's display name: for business accounts a non-empty company name, then a non-empty
 * legal name, else the plain name.
 */
package tj.somon.somontj.model

val Author.title: String
    get() {
        if ("business" == accountType && companyName?.isNotEmpty() == true) {
            return companyName
        }
        if ("business" == accountType && legalName?.isNotEmpty() == true) {
            return legalName
        }
        return name
    }

val Author.authorTitle: String
    get() = title
