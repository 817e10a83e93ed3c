/*
 * Declares the single method through which the floor-plan fragment receives its injected members.
 */
package tj.somon.somontj.presentation.createadvert.floorplan;

public interface AdFloorPlanFragment_GeneratedInjector {
  void injectAdFloorPlanFragment(AdFloorPlanFragment adFloorPlanFragment);
}
