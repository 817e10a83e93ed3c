/*
 * Describes an advert type by numeric id, display title and optional slug string, and is
 * Serializable so the whole object can be passed between components.
 */
package tj.somon.somontj.model.advert;

import androidx.annotation.Nullable;

import com.aldenex.ResourcesProvider;

import java.io.Serializable;

import net.syverix.jacars.R;

public class AdType implements Serializable {
    private int id;
    private String title;
    @Nullable
    private String slug;

    public AdType() {
    }

    public AdType(int id, String title, @Nullable String slug) {
        this.id = id;
        this.title = title;
        this.slug = slug;
    }

    /**
     * Builds the pseudo type for all categories: id -1, the ALL_CATEGORIES slug and a localized
     * title.
     */
    public static AdType createAllCategoriesType(ResourcesProvider resourcesProvider) {
        AdType adType = new AdType();
        adType.id = -1;
        adType.slug = Slug.ALL_CATEGORIES.getSlug();
        adType.title = resourcesProvider.getString(R.string.all_categories);
        return adType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    public Slug getSlug() {
        // Converts the stored string to a Slug on each call; the result is nullable.
        return Slug.getSlugByValue(slug);
    }
}
