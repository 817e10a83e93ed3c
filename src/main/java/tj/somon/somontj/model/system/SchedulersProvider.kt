/*
 * Contract for the UI, computation and IO schedulers used by Rx chains.
 */
package tj.somon.somontj.model.system

import io.reactivex.Scheduler

interface SchedulersProvider {

    fun ui(): Scheduler

    fun computation(): Scheduler

    fun io(): Scheduler
}
