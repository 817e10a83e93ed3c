/*
 * Declares the network-facing chat calls, which take and return the server response models instead
 * of the domain ones.
 */
package tj.somon.somontj.model.repository.chat.remote

import io.reactivex.Single
import tj.somon.somontj.domain.remote.BaseResponseRemote
import tj.somon.somontj.model.data.server.response.ChatScamRemote
import tj.somon.somontj.model.data.server.response.ChatSuggestRemote

interface RemoteChatRepository {

  fun getSuggestedList(advertId: Int): Single<List<ChatSuggestRemote>>

  fun sendComplain(scam: ChatScamRemote): Single<BaseResponseRemote>
}
