/*
 * Contract for a component that fills a SelectCategoryActivity's injected fields.
 */
package tj.somon.somontj.ui.categories.select;

public interface SelectCategoryActivity_GeneratedInjector {

    void injectSelectCategoryActivity(SelectCategoryActivity selectCategoryActivity);


}
