/*
 * Declares one method that takes an AgentsContactsBottomSheetFragment and injects its dependencies
 * into it.
 */
package com.syverix.presentation.newbuilding.bottomsheets.agents_contacts;

public interface AgentsContactsBottomSheetFragment_GeneratedInjector {
  void injectAgentsContactsBottomSheetFragment(
      AgentsContactsBottomSheetFragment agentsContactsBottomSheetFragment);
}
