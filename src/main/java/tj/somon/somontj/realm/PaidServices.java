/*
 * Deprecated realm-package class whose body declares no members at all.
 */
package tj.somon.somontj.realm;

@Deprecated
public class PaidServices {

}
