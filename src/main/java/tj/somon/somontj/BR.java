/*
 * Declares an empty, non-final public class with no fields or methods.
 */
package tj.somon.somontj;

public class BR {
}
