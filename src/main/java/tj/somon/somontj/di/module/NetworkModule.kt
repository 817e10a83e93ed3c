/*
 * Builds the app-wide Gson by adding custom deserializers for attributes, users, home items and
 * home evaluation charts to an injected GsonBuilder. As a @Singleton Dagger provider, it builds
 * this Gson once and shares it.
 */
package tj.somon.somontj.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.syverix.home_evaluation.report.data.json.HomeEvaluationChartDeserializer
import com.syverix.home_evaluation.report.data.model.HomeEvaluationChartRemote
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tj.somon.somontj.domain.favorites.searches.Attribute
import tj.somon.somontj.helper.AttributeDeserializer
import tj.somon.somontj.model.User
import tj.somon.somontj.model.data.server.response.HomeItemRemote
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.HomeItemDeserializer
import tj.somon.somontj.retrofit.UserDeserializer

@Module
class NetworkModule {

    @Singleton
    @Provides
    fun gson(prefManager: Lazy<PrefManager>, builder: GsonBuilder): Gson {
        // Adapters go onto the injected builder itself, so they are added to whatever settings it
        // already carries.
        builder.registerTypeAdapter(Attribute::class.java, AttributeDeserializer())
        // PrefManager is resolved lazily on each check
        builder.registerTypeAdapter(User::class.java, UserDeserializer { prefManager.get().isEmongoliaEnabled() })
        builder.registerTypeAdapter(HomeItemRemote::class.java, HomeItemDeserializer())
        builder.registerTypeAdapter(
            HomeEvaluationChartRemote::class.java,
            HomeEvaluationChartDeserializer()
        )
        // create() runs only after every registration, because adapters added to the builder later
        // would not reach the returned Gson.
        return builder.create()
    }
}
