/*
 * Room data access for the category table, with results as RxJava Single and Maybe, a coroutine
 * lookup and blocking calls. Default interface methods build on the generated queries. updateData
 * replaces the whole table. updateLite flags every row outdated, rewrites the rows it receives
 * with the flag cleared, then deletes whatever is still flagged. The list form of updateCount
 * applies advert counts row by row. Root-level rows have a null parent, so each parent query has a
 * separate overload for that case.
 */
package tj.somon.somontj.model.repository.categories

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import io.reactivex.Maybe
import io.reactivex.Single
import tj.somon.somontj.model.data.room.CategoryEntity
import tj.somon.somontj.model.data.room.CategoryLiteEntity
import tj.somon.somontj.model.data.server.response.CountResponse

@Dao
@RewriteQueriesToDropUnusedColumns
interface CategoryDao {

    /**
     * Deleting and inserting inside one transaction means readers see either the old or the new
     * full set, never an empty table, and a failing insert rolls the delete back.
     */
    @Transaction
    fun updateData(vararg categories: CategoryEntity) {
        deleteAll()
        insertAll(*categories)
    }

    /**
     * Example: the table holds ids 1, 2 and 3 and the array holds 1 and 3. All three are flagged,
     * 1 and 3 are cleared, and 2 is deleted. The UPDATE matches by id only, so an array entry with
     * no existing row changes nothing.
     */
    fun updateLite(categories: Array<CategoryLiteEntity>) {
        updateOutdated(true)
        categories.forEach {
            updateCategory(
                name = it.name,
                slug = it.slug,
                path = it.path,
                image = it.image,
                priceRequired = it.priceRequired,
                jobRubric = it.jobRubric,
                parent = it.parent,
                serverOrder = it.serverOrder,
                outdated = false,
                id = it.id
            )
        }
        deleteNotExistsCategories(true)
    }

    /**
     * Each entry becomes its own UPDATE. Ids with no row are ignored, and an empty list does
     * nothing.
     */
    fun updateCount(counts: List<CountResponse>) {
        counts.forEach { count ->
            updateCount(count.id, count.count)
        }
    }

    /**
     * Sums matching rows and leaves rows flagged is_shop_delivery_rubric out of the total.
     */
    @Query("SELECT SUM(adverts_count) FROM category WHERE parent = :parentId and is_shop_delivery_rubric = 0")
    fun getSumAdsByParent(parentId: Int): Maybe<Int>

    /**
     * A separate overload is needed because parent = NULL is never true in SQL, so root rows have
     * to be matched with IS NULL.
     */
    @Query("SELECT SUM(adverts_count) FROM category WHERE parent is null and is_shop_delivery_rubric = 0")
    fun getSumAdsByParent(): Maybe<Int>

    @Query("SELECT * FROM category WHERE id = :categoryId LIMIT 1")
    @Deprecated("")
    fun getCategory(categoryId: Int): Maybe<CategoryEntity>

    @Query("SELECT count(*) FROM category WHERE parent = :parentId")
    fun getCountSubCategoriesByParent(parentId: Int): Single<Int>

    @Query("SELECT count(*) FROM category WHERE parent is null")
    fun getCountSubCategoriesByParent(): Single<Int>

    @Query("SELECT * FROM category WHERE id = :categoryId limit 1")
    @Deprecated("")
    fun getCategoryById(categoryId: Int): CategoryEntity?

    @Query("SELECT * FROM category  where parent = :parentId order by server_order")
    fun getCategoryListByParent(parentId: Int):Single<List<CategoryEntity>>

    @Query("SELECT * FROM category where parent is null order by server_order")
    fun getRootLevel():Single<List<CategoryEntity>>

    @Query("SELECT * FROM category")
    fun getAll(): Single<List<CategoryEntity>>

    @Query("DELETE FROM category WHERE outdated = :outdated")
    fun deleteNotExistsCategories(outdated: Boolean)

    @Query("DELETE FROM category")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg categories: CategoryEntity)

    @Query("UPDATE category SET outdated = :outdated")
    fun updateOutdated(outdated: Boolean)

    @Query("UPDATE category SET " +
            "name = :name, " +
            "slug = :slug, " +
            "path = :path, " +
            "image = :image, " +
            "price_required = :priceRequired, " +
            "job_rubric = :jobRubric, " +
            "parent = :parent, " +
            "server_order = :serverOrder, " +
            "outdated = :outdated " +
            "WHERE id = :id"
    )
    fun updateCategory(
        name: String,
        slug: String,
        path: String?,
        image: String?,
        priceRequired: Boolean,
        jobRubric: Boolean,
        parent: Int?,
        serverOrder: Int,
        outdated: Boolean,
        id: Int
    )

    @Query("UPDATE category SET adverts_count = :count WHERE id = :id")
    fun updateCount(id: Int, count: Int)

    @Query("SELECT * FROM category where job_rubric = 1 and id = :categoryId limit 1")
    fun isJobCategoryById(categoryId: Int) : Boolean?

    @Query("SELECT * FROM category where service_rubric = 1 and id = :categoryId limit 1")
    fun isServiceCategoryById(categoryId: Int) : Boolean?

    @Query("SELECT * FROM category  where id = :categoryId limit 1")
    suspend fun categoryById(categoryId:Int):CategoryEntity?
}
