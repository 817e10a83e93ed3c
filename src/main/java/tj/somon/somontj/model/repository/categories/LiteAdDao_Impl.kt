/*
 * Writes LiteAdRemote rows to the lite_ad table of a RoomDatabase and runs the two LiteAdDao
 * operations against it. The insert adapter turns one ad, its embedded user and that user's nested
 * emongolia info into a single 63-column INSERT OR REPLACE row. In that row, booleans become 1 or
 * 0, absent values become SQL NULL, and lists, dates and objects pass through Converters into text
 * or long values. deleteAll and updateFavoriteState each build their SQL, then hand a prepare,
 * bind, step and close sequence to RxRoom.createCompletable, so the statement runs when the
 * returned Completable is subscribed rather than when the method is called. The bind indexes must
 * stay in step with the column order written in the insert query.
 */
package tj.somon.somontj.model.repository.categories

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteStatement
import io.reactivex.Completable
import kotlin.reflect.KClass
import tj.somon.somontj.domain.remote.UserRemote
import tj.somon.somontj.model.data.room.Converters
import tj.somon.somontj.model.data.server.response.LiteAdRemote
import com.syverix.data.LabelRemote
import com.syverix.data.emongolia.EmongoliaInfoRemote

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "DEPRECATION",
)
public class LiteAdDao_Impl(
    __db: RoomDatabase,
) : LiteAdDao {
  /**
   * Database whose connections the deleteAll and updateFavoriteState blocks receive; assigned once
   * in init.
   */
  private val __db: RoomDatabase

  /**
   * Holds the insert SQL and the per-entity binding for lite_ad rows; createQuery and bind below
   * must agree on the order of all 63 columns.
   */
  private val __insertAdapterOfLiteAdRemote: EntityInsertAdapter<LiteAdRemote>
  init {
    this.__db = __db
    this.__insertAdapterOfLiteAdRemote = object : EntityInsertAdapter<LiteAdRemote>() {
      // With INSERT OR REPLACE, a new row whose key or unique value collides with an existing one
      // deletes and replaces that row instead of failing. Column k in this list is filled by bind
      // index k, so adding or moving a column means renumbering every later bind call.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `lite_ad` (`id`,`categoryId`,`title`,`price`,`currency_id`,`startPrice`,`priceDescription`,`inTop`,`inPremium`,`allImages`,`attrsVisible`,`inFavorite`,`thumbUrl`,`imgCount`,`cityId`,`templatedTitle`,`freeStuff`,`phoneHide`,`districtIds`,`raised`,`created`,`coordinates`,`creditType`,`creditAttrs`,`creditLink`,`cloudinaryVideo`,`flatplan`,`isCarcheck`,`whatsapp`,`disallowChat`,`virtualTourLink`,`isFromPrice`,`videoLink`,`recombeeSource`,`viewType`,`currency`,`labels`,`internalKey`,`listId`,`order`,`top`,`premium`,`viewed`,`favorite`,`newAd`,`city`,`districts`,`user_id`,`user_phone`,`user_name`,`user_joined`,`user_hasEmail`,`user_verified`,`user_accountType`,`user_logo`,`user_companyName`,`user_legalName`,`user_website`,`user_contactPhone`,`user_customFields`,`user_cardHeaderColour`,`user_emongolia_isEmongoliaVerify`,`user_emongolia_verificationMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each column for one entity using 1-based SQLite parameter indexes. Non-null
      // properties are bound directly, while each nullable one is checked first and bound as NULL
      // when absent, because bindText and bindLong take non-null values.
      protected override fun bind(statement: SQLiteStatement, entity: LiteAdRemote) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.categoryId.toLong())
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.price)
        // Integer columns go through bindLong, so Int values are widened with toLong; a null
        // currency id leaves column 5 NULL rather than 0.
        val _tmpCurrencyId: Int? = entity.currencyId
        if (_tmpCurrencyId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpCurrencyId.toLong())
        }
        val _tmpStartPrice: String? = entity.startPrice
        if (_tmpStartPrice == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStartPrice)
        }
        statement.bindText(7, entity.priceDescription)
        // A nullable Boolean keeps three states in an integer column: null binds NULL, true binds
        // 1 and false binds 0. For example, inTop = false stores 0 in column 8, which stays
        // distinguishable from an unknown value stored as NULL. The same pattern repeats for
        // inPremium, top, premium, viewed, favorite and newAd.
        val _tmp: Int?
        val _tmpInTop: Boolean? = entity.inTop
        if (_tmpInTop == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpInTop) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp.toLong())
        }
        val _tmp_1: Int?
        val _tmpInPremium: Boolean? = entity.inPremium
        if (_tmpInPremium == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (_tmpInPremium) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_1.toLong())
        }
        // fromStringList yields a non-null String, so column 10 is bound without a null check;
        // fromAttributeList on the next property can return null and gets one.
        val _tmp_2: String = Converters.fromStringList(entity.allImages)
        statement.bindText(10, _tmp_2)
        val _tmp_3: String? = Converters.fromAttributeList(entity.attrsVisible)
        if (_tmp_3 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_3)
        }
        // inFavorite is a non-null Boolean, so column 12 always gets 1 or 0; it is a separate
        // column from the nullable favorite in column 44.
        val _tmp_4: Int = if (entity.inFavorite) 1 else 0
        statement.bindLong(12, _tmp_4.toLong())
        val _tmpThumbUrl: String? = entity.thumbUrl
        if (_tmpThumbUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpThumbUrl)
        }
        val _tmpImgCount: Int? = entity.imgCount
        if (_tmpImgCount == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpImgCount.toLong())
        }
        statement.bindLong(15, entity.cityId.toLong())
        val _tmpTemplatedTitle: String? = entity.templatedTitle
        if (_tmpTemplatedTitle == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpTemplatedTitle)
        }
        val _tmp_5: Int = if (entity.freeStuff) 1 else 0
        statement.bindLong(17, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.phoneHide) 1 else 0
        statement.bindLong(18, _tmp_6.toLong())
        val _tmp_7: String = Converters.fromIntList(entity.districtIds)
        statement.bindText(19, _tmp_7)
        // Dates are stored as the Long that Converters.fromDate returns, and a null result leaves
        // the column NULL; columns 20, 21 and the user's joined date in 51 use this same
        // conversion.
        val _tmp_8: Long? = Converters.fromDate(entity.raised)
        if (_tmp_8 == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmp_8)
        }
        val _tmp_9: Long? = Converters.fromDate(entity.created)
        if (_tmp_9 == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmp_9)
        }
        val _tmp_10: String? = Converters.fromCoordinates(entity.coordinates)
        if (_tmp_10 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_10)
        }
        val _tmpCreditType: String? = entity.creditType
        if (_tmpCreditType == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpCreditType)
        }
        val _tmp_11: String? = Converters.fromCreditAttribute(entity.creditAttrs)
        if (_tmp_11 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmp_11)
        }
        val _tmpCreditLink: String? = entity.creditLink
        if (_tmpCreditLink == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpCreditLink)
        }
        val _tmp_12: String? = Converters.fromCloudinaryVideo(entity.cloudinaryVideo)
        if (_tmp_12 == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmp_12)
        }
        val _tmp_13: Int = if (entity.flatplan) 1 else 0
        statement.bindLong(27, _tmp_13.toLong())
        val _tmp_14: Int = if (entity.isCarcheck) 1 else 0
        statement.bindLong(28, _tmp_14.toLong())
        val _tmpWhatsapp: String? = entity.whatsapp
        if (_tmpWhatsapp == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpWhatsapp)
        }
        val _tmp_15: Int = if (entity.disallowChat) 1 else 0
        statement.bindLong(30, _tmp_15.toLong())
        val _tmpVirtualTourLink: String? = entity.virtualTourLink
        if (_tmpVirtualTourLink == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpVirtualTourLink)
        }
        val _tmp_16: Int = if (entity.isFromPrice) 1 else 0
        statement.bindLong(32, _tmp_16.toLong())
        val _tmpVideoLink: String? = entity.videoLink
        if (_tmpVideoLink == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpVideoLink)
        }
        val _tmpRecombeeSource: String? = entity.recombeeSource
        if (_tmpRecombeeSource == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpRecombeeSource)
        }
        val _tmpViewType: String? = entity.viewType
        if (_tmpViewType == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, _tmpViewType)
        }
        val _tmpCurrency: String? = entity.currency
        if (_tmpCurrency == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmpCurrency)
        }
        val _tmpLabels: List<LabelRemote>? = entity.labels
        // The null check runs before the converter, so fromLabelRemoteList is only called with a
        // non-null list; a missing labels list leaves column 37 NULL.
        val _tmp_17: String? = if (_tmpLabels == null) null else Converters.fromLabelRemoteList(_tmpLabels)
        if (_tmp_17 == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, _tmp_17)
        }
        statement.bindText(38, entity.internalKey)
        val _tmpListId: String? = entity.listId
        if (_tmpListId == null) {
          statement.bindNull(39)
        } else {
          statement.bindText(39, _tmpListId)
        }
        // order is already a Long?, so it is bound without conversion, unlike the Int columns.
        val _tmpOrder: Long? = entity.order
        if (_tmpOrder == null) {
          statement.bindNull(40)
        } else {
          statement.bindLong(40, _tmpOrder)
        }
        val _tmp_18: Int?
        val _tmpTop: Boolean? = entity.top
        if (_tmpTop == null) {
          _tmp_18 = null
        } else {
          _tmp_18 = if (_tmpTop) 1 else 0
        }
        if (_tmp_18 == null) {
          statement.bindNull(41)
        } else {
          statement.bindLong(41, _tmp_18.toLong())
        }
        val _tmp_19: Int?
        val _tmpPremium: Boolean? = entity.premium
        if (_tmpPremium == null) {
          _tmp_19 = null
        } else {
          _tmp_19 = if (_tmpPremium) 1 else 0
        }
        if (_tmp_19 == null) {
          statement.bindNull(42)
        } else {
          statement.bindLong(42, _tmp_19.toLong())
        }
        val _tmp_20: Int?
        val _tmpViewed: Boolean? = entity.viewed
        if (_tmpViewed == null) {
          _tmp_20 = null
        } else {
          _tmp_20 = if (_tmpViewed) 1 else 0
        }
        if (_tmp_20 == null) {
          statement.bindNull(43)
        } else {
          statement.bindLong(43, _tmp_20.toLong())
        }
        // Column 44, favorite, is the column updateFavoriteState rewrites, so the value inserted
        // here can later be overwritten in place for many ids at once.
        val _tmp_21: Int?
        val _tmpFavorite: Boolean? = entity.favorite
        if (_tmpFavorite == null) {
          _tmp_21 = null
        } else {
          _tmp_21 = if (_tmpFavorite) 1 else 0
        }
        if (_tmp_21 == null) {
          statement.bindNull(44)
        } else {
          statement.bindLong(44, _tmp_21.toLong())
        }
        val _tmp_22: Int?
        val _tmpNewAd: Boolean? = entity.newAd
        if (_tmpNewAd == null) {
          _tmp_22 = null
        } else {
          _tmp_22 = if (_tmpNewAd) 1 else 0
        }
        if (_tmp_22 == null) {
          statement.bindNull(45)
        } else {
          statement.bindLong(45, _tmp_22.toLong())
        }
        // The cityObj property lands in the column named city; the column names in the query, not
        // the property names, decide where each value is stored.
        val _tmp_23: String? = Converters.fromCity(entity.cityObj)
        if (_tmp_23 == null) {
          statement.bindNull(46)
        } else {
          statement.bindText(46, _tmp_23)
        }
        val _tmp_24: String? = Converters.fromDistrictRemoteList(entity.districts)
        if (_tmp_24 == null) {
          statement.bindNull(47)
        } else {
          statement.bindText(47, _tmp_24)
        }
        // The embedded user is flattened into the user_-prefixed columns 48 to 63 of the same row.
        // entity.user is non-null, so the user's id and name are bound without null checks, while
        // phone and the other nullable user fields follow the NULL pattern.
        val _cursorUser: UserRemote = entity.user
        statement.bindLong(48, _cursorUser.id.toLong())
        val _tmpPhone: String? = _cursorUser.phone
        if (_tmpPhone == null) {
          statement.bindNull(49)
        } else {
          statement.bindText(49, _tmpPhone)
        }
        statement.bindText(50, _cursorUser.name)
        val _tmp_25: Long? = Converters.fromDate(_cursorUser.joined)
        if (_tmp_25 == null) {
          statement.bindNull(51)
        } else {
          statement.bindLong(51, _tmp_25)
        }
        val _tmp_26: Int = if (_cursorUser.hasEmail) 1 else 0
        statement.bindLong(52, _tmp_26.toLong())
        val _tmp_27: Int = if (_cursorUser.verified) 1 else 0
        statement.bindLong(53, _tmp_27.toLong())
        val _tmpAccountType: String? = _cursorUser.accountType
        if (_tmpAccountType == null) {
          statement.bindNull(54)
        } else {
          statement.bindText(54, _tmpAccountType)
        }
        val _tmpLogo: String? = _cursorUser.logo
        if (_tmpLogo == null) {
          statement.bindNull(55)
        } else {
          statement.bindText(55, _tmpLogo)
        }
        val _tmpCompanyName: String? = _cursorUser.companyName
        if (_tmpCompanyName == null) {
          statement.bindNull(56)
        } else {
          statement.bindText(56, _tmpCompanyName)
        }
        val _tmpLegalName: String? = _cursorUser.legalName
        if (_tmpLegalName == null) {
          statement.bindNull(57)
        } else {
          statement.bindText(57, _tmpLegalName)
        }
        val _tmpWebsite: String? = _cursorUser.website
        if (_tmpWebsite == null) {
          statement.bindNull(58)
        } else {
          statement.bindText(58, _tmpWebsite)
        }
        val _tmpContactPhone: String? = _cursorUser.contactPhone
        if (_tmpContactPhone == null) {
          statement.bindNull(59)
        } else {
          statement.bindText(59, _tmpContactPhone)
        }
        // Custom fields go through a converter whose result is non-null, so column 60 is bound as
        // text with no NULL branch.
        val _tmp_28: String = Converters.fromCustomFieldsList(_cursorUser.customFields)
        statement.bindText(60, _tmp_28)
        val _tmpCardHeaderColour: String? = _cursorUser.cardHeaderColour
        if (_tmpCardHeaderColour == null) {
          statement.bindNull(61)
        } else {
          statement.bindText(61, _tmpCardHeaderColour)
        }
        // A missing emongolia object sets both 62 and 63 to NULL. A present one always writes 1 or
        // 0 to column 62, so NULL in 62 marks an absent object, while NULL in 63 alone means the
        // object existed without a message.
        val _tmpEmongolia: EmongoliaInfoRemote? = _cursorUser.emongolia
        if (_tmpEmongolia != null) {
          val _tmp_29: Int = if (_tmpEmongolia.isEmongoliaVerify) 1 else 0
          statement.bindLong(62, _tmp_29.toLong())
          val _tmpVerificationMessage: String? = _tmpEmongolia.verificationMessage
          if (_tmpVerificationMessage == null) {
            statement.bindNull(63)
          } else {
            statement.bindText(63, _tmpVerificationMessage)
          }
        } else {
          statement.bindNull(62)
          statement.bindNull(63)
        }
      }
    }
  }

  /**
   * Removes every lite_ad row; the statement takes no parameters, so its SQL is a fixed string.
   */
  public override fun deleteAll(): Completable {
    val _sql: String = "DELETE FROM lite_ad"
    // The two flags mark the work as a write and run it inside a transaction; the block receives a
    // connection from __db when the Completable is subscribed.
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when step throws, and the exception
      // still leaves the block so the Completable can report it.
      try {
        // A single step executes the DELETE, which returns no rows to iterate.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets favorite to state on each row whose id is among ids and leaves all other rows untouched;
   * ids with no matching row change nothing.
   */
  public override fun updateFavoriteState(`state`: Boolean, vararg ids: Int): Completable {
    // The SQL is assembled per call because the IN list needs one placeholder per id. For ids =
    // (3, 7) it reads UPDATE lite_ad SET favorite= ? WHERE id IN (?,?), which gives three
    // parameters.
    val _sql: String = buildString {
      append("UPDATE lite_ad SET favorite= ")
      append("?")
      append(" WHERE id IN (")
      appendPlaceholders(this, ids.size)
      append(")")
    }
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameter 1 is the state as 1 or 0, and the ids fill index 2 onward in array order. For
        // state = true and ids = (3, 7), index 1 gets 1, index 2 gets 3 and index 3 gets 7,
        // matching the three placeholders built above.
        var _argIndex: Int = 1
        val _tmp: Int = if (`state`) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // One step runs the UPDATE for every listed id in a single statement.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Lists no converter classes, because bind calls the Converters functions directly on the
     * Converters type and so needs no converter instance from the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
