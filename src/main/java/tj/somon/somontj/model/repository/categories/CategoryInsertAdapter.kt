/*
 * Writes every field of a CategoryEntity into a 31-placeholder INSERT OR REPLACE on the category
 * table, so a row with an existing id is overwritten whole. createQuery supplies the SQL, and bind
 * fills it for each entity in the column order the SQL lists.
 */
package tj.somon.somontj.model.repository.categories

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import tj.somon.somontj.model.data.room.CategoryEntity
import tj.somon.somontj.model.data.room.Converters

class CategoryInsertAdapter internal constructor() : EntityInsertAdapter<CategoryEntity>() {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `category` (`id`,`name`,`slug`,`path`,`image`,`adverts_count`,`logo`,`auto_title`,`allow_free_stuff`,`free_stuff_rubric`,`price_required`,`job_rubric`,`service_rubric`,`server_order`,`parent`,`default_view_type`,`available_view_type`,`outdated`,`root_parent_id`,`is_delivery_rubric`,`is_virtual_tour_rubric`,`is_shop_delivery_rubric`,`is_floor_plan_enable`,`can_phone_hide`,`cloudinary_video_enabled`,`imei_check_enabled`,`exchange_possible`,`show_other_regions_adverts`,`panorama_enabled`,`collect_vins_enabled`,`features`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Parameter indexes are 1-based and must follow the column list in createQuery. Reordering
     * either side silently writes values into the wrong columns.
     */
    override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.slug)
        val path = entity.path
        // Nullable text and integer fields bind SQL NULL rather than a placeholder value.
        if (path == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, path)
        }
        val image = entity.image
        if (image == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, image)
        }
        statement.bindLong(6, entity.advertsCount.toLong())
        val logo = entity.logo
        if (logo == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, logo)
        }
        // Booleans are stored as 1 or 0, which is what the DAO's job_rubric = 1 and service_rubric
        // = 1 filters compare against.
        statement.bindLong(8, if (entity.autoTitle) 1L else 0L)
        statement.bindLong(9, if (entity.allowFreeStuff) 1L else 0L)
        statement.bindLong(10, if (entity.freeStuffRubric) 1L else 0L)
        statement.bindLong(11, if (entity.priceRequired) 1L else 0L)
        statement.bindLong(12, if (entity.jobRubric) 1L else 0L)
        statement.bindLong(13, if (entity.serviceRubric) 1L else 0L)
        statement.bindLong(14, entity.serverOrder.toLong())
        val parent = entity.parent
        if (parent == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, parent.toLong())
        }
        statement.bindText(16, entity.defaultViewType)
        // The string list is stored as one text value produced by Converters.fromStringList.
        statement.bindText(17, Converters.fromStringList(entity.availableViewTypes))
        statement.bindLong(18, if (entity.outdated) 1L else 0L)
        statement.bindLong(19, entity.rootParentId.toLong())
        statement.bindLong(20, if (entity.isDeliveryRubric) 1L else 0L)
        statement.bindLong(21, if (entity.isVirtualTourRubric) 1L else 0L)
        // is_shop_delivery_rubric takes its value from hasItemLinkRubric, so this property decides
        // which rows the DAO's advert sums exclude.
        statement.bindLong(22, if (entity.hasItemLinkRubric) 1L else 0L)
        statement.bindLong(23, if (entity.isFloorPlanEnable) 1L else 0L)
        statement.bindLong(24, if (entity.isPhoneHide) 1L else 0L)
        statement.bindLong(25, if (entity.isCloudinaryVideoEnabled) 1L else 0L)
        statement.bindLong(26, if (entity.isImeiCheckEnabled) 1L else 0L)
        statement.bindLong(27, if (entity.isExchangePossible) 1L else 0L)
        statement.bindLong(28, if (entity.isShowOtherRegionsAdverts) 1L else 0L)
        statement.bindLong(29, if (entity.isPanoramaEnabled) 1L else 0L)
        statement.bindLong(30, if (entity.isCollectVinsEnabled) 1L else 0L)
        val features = entity.features
        // features is the last parameter, so after binding NULL the method can return right away.
        if (features == null) {
            statement.bindNull(31)
            return
        }
        statement.bindText(31, features)
    }
}
