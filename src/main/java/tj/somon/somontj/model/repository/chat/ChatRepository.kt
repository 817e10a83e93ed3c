/*
 * Declares the chat operations the rest of the app uses: fetching suggestions for an advert and
 * sending a complaint.
 */
package tj.somon.somontj.model.repository.chat

import io.reactivex.Single
import tj.somon.somontj.model.BaseResponse
import tj.somon.somontj.model.chat.ChatScam
import tj.somon.somontj.model.chat.ChatSuggest

interface ChatRepository {

  fun getSuggestedList(advertId: Int): Single<List<ChatSuggest>>

  fun sendComplain(scam: ChatScam): Single<BaseResponse>
}
