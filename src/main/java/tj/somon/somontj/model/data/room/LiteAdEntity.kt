/*
 * Room table "lite_ads" that embeds the LiteAdRemote fields and a nullable CityRemote. The city
 * columns carry the prefix "city_" so they cannot clash with same-named ad columns. Room builds
 * rows through the no-argument constructor.
 */
package tj.somon.somontj.model.data.room

import androidx.annotation.Nullable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.LiteAdRemote

@Entity(tableName = "lite_ads")
data class LiteAdEntity @Ignore constructor(
    @Embedded var liteAd: LiteAdRemote,
    @Nullable
    @Embedded("city_") var city: CityRemote?
) {
    // No-arg constructor used by Room
    constructor() : this(
        liteAd = LiteAdRemote().apply {
            // Placeholder name until Room fills in the stored columns.
            name = "Not found"
        },
        city = null
    )
}
