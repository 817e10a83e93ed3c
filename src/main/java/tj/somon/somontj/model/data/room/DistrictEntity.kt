/*
 * Room table "districts" whose columns are the embedded LiteAdRemote fields. @Ignore hides the
 * one-argument constructor, so Room builds rows through the no-argument one.
 */
package tj.somon.somontj.model.data.room

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import tj.somon.somontj.model.data.server.response.LiteAdRemote

@Entity(tableName = "districts")
data class DistrictEntity @Ignore constructor(
    @Embedded var liteAd: LiteAdRemote,
)  {

    // No-arg constructor used by Room
    constructor() : this(
        liteAd = LiteAdRemote().apply {
            // Default name for an entity made without data; Room then sets each loaded column.
            name = "Not found"
        }
    )


}
