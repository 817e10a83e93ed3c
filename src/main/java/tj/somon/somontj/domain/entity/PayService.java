/*
 * Paid-service record of id, name and slug. Only the slug is readable, and the no-arg constructor
 * leaves it null.
 */
package tj.somon.somontj.domain.entity;

public class PayService {
    private int id;
    private String name;
    private String slug;
    public PayService() {
    }

    public PayService(final int aId, final String aName, final String aSlug) {

        id = aId;
        name = aName;
        slug = aSlug;
    }

    public String getSlug() {
        return slug;
    }
}
