/*
 * Empty entity type with no fields or behavior of its own.
 */
package tj.somon.somontj.domain.entity;

public class Advert {
}
