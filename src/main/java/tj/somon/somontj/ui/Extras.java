/*
 * Empty interface that declares no members to implement.
 */
package tj.somon.somontj.ui;

public interface Extras {
}
