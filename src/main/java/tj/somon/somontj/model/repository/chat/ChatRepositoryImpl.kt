package tj.somon.somontj.model.repository.chat

import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.domain.toRemote
import tj.somon.somontj.model.BaseResponse
import tj.somon.somontj.model.chat.ChatScam
import tj.somon.somontj.model.chat.ChatSuggest
import tj.somon.somontj.model.repository.BaseRepository
import tj.somon.somontj.model.repository.chat.remote.RemoteChatRepository
import tj.somon.somontj.model.system.SchedulersProvider

class ChatRepositoryImpl @Inject constructor(
  schedulers: SchedulersProvider,
  private val remoteRepository: RemoteChatRepository,
) : BaseRepository(schedulers), ChatRepository {

  /**
   * Converts each element of the returned list on its own, so an empty list stays empty.
   */
  override fun getSuggestedList(advertId: Int): Single<List<ChatSuggest>> {
    return remoteRepository.getSuggestedList(advertId)
      .map { it.map { suggested -> suggested.toDomain() } }
      .applySchedulers()
  }

  override fun sendComplain(scam: ChatScam): Single<BaseResponse> {
    return remoteRepository.sendComplain(scam.toRemote())
      .map { it.toDomain() }
      .applySchedulers()
  }
}
