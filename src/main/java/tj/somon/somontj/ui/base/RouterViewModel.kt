/*
 * Requires implementing ViewModels to expose a FlowRouter through router.
 */
package tj.somon.somontj.ui.base

import tj.somon.somontj.model.system.FlowRouter

interface RouterViewModel {

    val router: FlowRouter
}
