/*
 * Declares the one method a component implements to inject an AdvertDetailRedesignFragment.
 */
package tj.somon.somontj.ui.advertdetailredesign;

public interface AdvertDetailRedesignFragment_GeneratedInjector {
  void injectAdvertDetailRedesignFragment(AdvertDetailRedesignFragment advertDetailRedesignFragment);
}
