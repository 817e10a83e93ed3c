/*
 * Implements RemoteChatRepository as a thin pass-through to ApiService. It returns ApiService's
 * Single unchanged, with no mapping or scheduling; ChatRepositoryImpl adds both on top.
 */
package tj.somon.somontj.model.repository.chat.remote

import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.domain.remote.BaseResponseRemote
import tj.somon.somontj.model.data.server.response.ChatScamRemote
import tj.somon.somontj.model.data.server.response.ChatSuggestRemote
import tj.somon.somontj.retrofit.ApiService

class RemoteChatRepositoryImpl @Inject constructor(
  private val apiService: ApiService,
) : RemoteChatRepository {

  override fun getSuggestedList(advertId: Int): Single<List<ChatSuggestRemote>> {
    return apiService.getChatSuggestedList(advertId)
  }

  /**
   * Sends the complaint exactly as given, already converted by the caller.
   */
  override fun sendComplain(scam: ChatScamRemote): Single<BaseResponseRemote> {
    return apiService.sendChatComplain(scam)
  }
}
