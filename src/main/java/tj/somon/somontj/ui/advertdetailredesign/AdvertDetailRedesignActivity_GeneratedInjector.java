/*
 * Declares the one method a component implements to inject an AdvertDetailRedesignActivity.
 */
package tj.somon.somontj.ui.advertdetailredesign;

public interface AdvertDetailRedesignActivity_GeneratedInjector {
  void injectAdvertDetailRedesignActivity(AdvertDetailRedesignActivity advertDetailRedesignActivity);
}
