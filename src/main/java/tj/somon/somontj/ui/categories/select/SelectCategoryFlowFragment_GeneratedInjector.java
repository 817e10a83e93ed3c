/*
 * Contract for a component that fills a SelectCategoryFlowFragment's injected fields.
 */
package tj.somon.somontj.ui.categories.select;

public interface SelectCategoryFlowFragment_GeneratedInjector {

    void injectSelectCategoryFlowFragment(SelectCategoryFlowFragment selectCategoryFlowFragment);


}
