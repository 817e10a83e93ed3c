/*
 * App-wide bus for system messages: send pushes into a PublishRelay, and subscribers of notifier
 * receive only messages sent after they subscribe.
 */
package tj.somon.somontj.model.system.message

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SystemMessageNotifier @Inject constructor() {

    private val notifierRelay = PublishRelay.create<SystemMessage>()

    val notifier: Observable<SystemMessage> = notifierRelay.hide()

    fun send(message: SystemMessage) {
        notifierRelay.accept(message)
    }
}
