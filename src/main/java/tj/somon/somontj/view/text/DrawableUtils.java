/*
 * Holds no members, and the private constructor blocks creating instances outside the class.
 */
package tj.somon.somontj.view.text;

class DrawableUtils {

  private DrawableUtils() {}

}
