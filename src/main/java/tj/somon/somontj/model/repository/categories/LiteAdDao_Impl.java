/*
 * Stores and reads lite ad rows in the lite_ad table through Room, turning each LiteAdRemote into
 * a 63-column row and rebuilding it on the way back. The constructor prepares an insert-or-replace
 * adapter and two shared delete statements that are kept in fields. The five query and update
 * methods each return a deferred RxJava Completable or Maybe, and their SQL runs inside a database
 * transaction only when a subscriber arrives. getAds reads the rows for one listId, batch-loads
 * the matching cities from the cities table through __fetchRelationshipCities, and pairs each ad
 * with its city in a LiteAdEntity. Nested values such as image lists, dates, coordinates and the
 * user's custom fields pass through the Converters singleton in both directions.
 */
package tj.somon.somontj.model.repository.categories;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import tj.somon.somontj.domain.remote.CloudinaryVideoRemote;
import tj.somon.somontj.domain.remote.CoordinatesRemote;
import tj.somon.somontj.domain.remote.CustomFieldsRemote;
import tj.somon.somontj.domain.remote.UserRemote;
import tj.somon.somontj.model.data.room.Converters;
import tj.somon.somontj.model.data.room.LiteAdEntity;
import tj.somon.somontj.model.data.server.response.CityRemote;
import tj.somon.somontj.model.data.server.response.CreditAttributeRemote;
import tj.somon.somontj.model.data.server.response.DistrictRemote;
import tj.somon.somontj.model.data.server.response.LiteAdRemote;

/**
 * The class holds no ad data of its own. All state lives in the database, and the fields are only
 * the database handle and three reusable statement holders built once in the constructor, so one
 * instance serves every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiteAdDao_Impl implements LiteAdDao {
    // Every statement here is compiled against this database and every transaction is opened on
    // it. getAds also runs its city relationship query on it, inside the same transaction as the
    // ad query.
    final RoomDatabase __db;

    // Writes whole LiteAdRemote objects. Its query text and its bind method must agree on all 63
    // column positions, so adding or removing a column means changing the column list, the
    // placeholder count and the bind index of every later column together.
    private final EntityInsertionAdapter<LiteAdRemote> __insertionAdapterOfLiteAdRemote;

    // Reusable holder for the statement that empties the table. deleteAll acquires it before each
    // run and releases it afterwards.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Reusable holder for the statement that deletes one list's rows. delete binds its single
    // placeholder again on each acquire, so no value from an earlier call carries over.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    // Only builds the statement holders; no SQL runs here, because each holder compiles its query
    // when it is first acquired.
    public LiteAdDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLiteAdRemote = new EntityInsertionAdapter<LiteAdRemote>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes an ad that clashes with a stored row on a key or unique
                // column replace that row instead of failing the batch. The 63 placeholders map
                // one to one onto the listed columns, and the last fourteen (user_id through
                // user_cardHeaderColour) hold the embedded user under a user_ prefix.
                return "INSERT OR REPLACE INTO `lite_ad` (`id`,`categoryId`,`title`,`price`,`currency_id`,`startPrice`,`priceDescription`,`inTop`,`inPremium`,`allImages`,`inFavorite`,`thumbUrl`,`imgCount`,`cityId`,`templatedTitle`,`freeStuff`,`phoneHide`,`districtIds`,`raised`,`created`,`coordinates`,`creditType`,`creditAttrs`,`creditLink`,`cloudinaryVideo`,`flatplan`,`imeiChecked`,`isCarcheck`,`whatsapp`,`disallowChat`,`hasOnlineViewing`,`hasCarcheckReport`,`delivery`,`virtualTourLink`,`newInStockLabel`,`newToOrderLabel`,`isFromPrice`,`videoLink`,`recombeeSource`,`internalKey`,`listId`,`order`,`top`,`premium`,`viewed`,`favorite`,`newAd`,`city`,`districts`,`user_id`,`user_phone`,`user_name`,`user_joined`,`user_hasEmail`,`user_verified`,`user_accountType`,`user_logo`,`user_companyName`,`user_legalName`,`user_website`,`user_contactPhone`,`user_customFields`,`user_cardHeaderColour`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LiteAdRemote value) {
                // id and categoryId are primitives, so they are bound directly with no null
                // branch; the same holds for cityId further down.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCategoryId());
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getPrice() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPrice());
                }
                // currencyId is a nullable number, so it gets a null check and is bound as a long
                // when present.
                if (value.getCurrencyId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getCurrencyId());
                }
                if (value.getStartPrice() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getStartPrice());
                }
                if (value.getPriceDescription() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPriceDescription());
                }
                // Plain booleans are stored as 1 or 0; getAds reads any nonzero value back as
                // true, so the 1/0 pair round-trips exactly.
                final int _tmp;
                _tmp = value.getInTop() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getInPremium() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                // Composite values are first turned into a single string or number by Converters.
                // Whatever the converter hands back as null is bound as SQL NULL, and getAds gives
                // that null to the matching reverse converter.
                final String _tmp_2 = Converters.INSTANCE.fromStringList(value.getAllImages());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                final int _tmp_3;
                _tmp_3 = value.getInFavorite() ? 1 : 0;
                stmt.bindLong(11, _tmp_3);
                if (value.getThumbUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getThumbUrl());
                }
                if (value.getImgCount() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getImgCount());
                }
                stmt.bindLong(14, value.getCityId());
                if (value.getTemplatedTitle() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getTemplatedTitle());
                }
                final int _tmp_4;
                _tmp_4 = value.getFreeStuff() ? 1 : 0;
                stmt.bindLong(16, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.getPhoneHide() ? 1 : 0;
                stmt.bindLong(17, _tmp_5);
                final String _tmp_6 = Converters.INSTANCE.fromIntList(value.getDistrictIds());
                if (_tmp_6 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_6);
                }
                // Dates go through fromDate to a Long, so raised and created are stored as
                // integers and rebuilt with toDate in getAds.
                final Long _tmp_7 = Converters.INSTANCE.fromDate(value.getRaised());
                if (_tmp_7 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_7);
                }
                final Long _tmp_8 = Converters.INSTANCE.fromDate(value.getCreated());
                if (_tmp_8 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_8);
                }
                final String _tmp_9 = Converters.INSTANCE.fromCoordinates(value.getCoordinates());
                if (_tmp_9 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_9);
                }
                if (value.getCreditType() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCreditType());
                }
                final String _tmp_10 = Converters.INSTANCE.fromCreditAttribute(value.getCreditAttrs());
                if (_tmp_10 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_10);
                }
                if (value.getCreditLink() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCreditLink());
                }
                final String _tmp_11 = Converters.INSTANCE.fromCloudinaryVideo(value.getCloudinaryVideo());
                if (_tmp_11 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_11);
                }
                final int _tmp_12;
                _tmp_12 = value.getFlatplan() ? 1 : 0;
                stmt.bindLong(26, _tmp_12);
                final int _tmp_13;
                _tmp_13 = value.getImeiChecked() ? 1 : 0;
                stmt.bindLong(27, _tmp_13);
                final int _tmp_14;
                _tmp_14 = value.isCarcheck() ? 1 : 0;
                stmt.bindLong(28, _tmp_14);
                if (value.getWhatsapp() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getWhatsapp());
                }
                final int _tmp_15;
                _tmp_15 = value.getDisallowChat() ? 1 : 0;
                stmt.bindLong(30, _tmp_15);
                final int _tmp_16;
                _tmp_16 = value.getHasOnlineViewing() ? 1 : 0;
                stmt.bindLong(31, _tmp_16);
                final int _tmp_17;
                _tmp_17 = value.getHasCarcheckReport() ? 1 : 0;
                stmt.bindLong(32, _tmp_17);
                final int _tmp_18;
                _tmp_18 = value.getDelivery() ? 1 : 0;
                stmt.bindLong(33, _tmp_18);
                if (value.getVirtualTourLink() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getVirtualTourLink());
                }
                final int _tmp_19;
                _tmp_19 = value.getNewInStockLabel() ? 1 : 0;
                stmt.bindLong(35, _tmp_19);
                final int _tmp_20;
                _tmp_20 = value.getNewToOrderLabel() ? 1 : 0;
                stmt.bindLong(36, _tmp_20);
                final int _tmp_21;
                _tmp_21 = value.isFromPrice() ? 1 : 0;
                stmt.bindLong(37, _tmp_21);
                if (value.getVideoLink() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getVideoLink());
                }
                if (value.getRecombeeSource() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getRecombeeSource());
                }
                if (value.getInternalKey() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getInternalKey());
                }
                if (value.getListId() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getListId());
                }
                if (value.getOrder() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindLong(42, value.getOrder());
                }
                // top, premium, viewed, favorite and newAd are nullable Booleans with three stored
                // states: NULL for null, 1 for true and 0 for false. getAds maps them back the
                // same way, so a null flag comes back as null rather than false.
                final Integer _tmp_22;
                if (value.getTop() == null) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = value.getTop() ? 1 : 0;
                }
                if (_tmp_22 == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindLong(43, _tmp_22);
                }
                final Integer _tmp_23;
                if (value.getPremium() == null) {
                    _tmp_23 = null;
                } else {
                    _tmp_23 = value.getPremium() ? 1 : 0;
                }
                if (_tmp_23 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindLong(44, _tmp_23);
                }
                final Integer _tmp_24;
                if (value.getViewed() == null) {
                    _tmp_24 = null;
                } else {
                    _tmp_24 = value.getViewed() ? 1 : 0;
                }
                if (_tmp_24 == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindLong(45, _tmp_24);
                }
                final Integer _tmp_25;
                if (value.getFavorite() == null) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = value.getFavorite() ? 1 : 0;
                }
                if (_tmp_25 == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindLong(46, _tmp_25);
                }
                final Integer _tmp_26;
                if (value.getNewAd() == null) {
                    _tmp_26 = null;
                } else {
                    _tmp_26 = value.getNewAd() ? 1 : 0;
                }
                if (_tmp_26 == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindLong(47, _tmp_26);
                }
                // The city object carried by the ad is serialized into the city column. This is
                // separate from cityId, which getAds uses to look the city up again in the cities
                // table.
                final String _tmp_27 = Converters.INSTANCE.fromCity(value.getCityObj());
                if (_tmp_27 == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, _tmp_27);
                }
                // districts holds the list of district objects as one converted string, alongside
                // the plain id list already stored in districtIds.
                final String _tmp_28 = Converters.INSTANCE.fromDistrictRemoteList(value.getDistricts());
                if (_tmp_28 == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, _tmp_28);
                }
                // The embedded user is fetched once, so every user column comes from the same
                // instance. Its id and boolean flags are primitives and are bound without null
                // checks while a user is present.
                final UserRemote _tmpUser = value.getUser();
                if (_tmpUser != null) {
                    stmt.bindLong(50, _tmpUser.getId());
                    if (_tmpUser.getPhone() == null) {
                        stmt.bindNull(51);
                    } else {
                        stmt.bindString(51, _tmpUser.getPhone());
                    }
                    if (_tmpUser.getName() == null) {
                        stmt.bindNull(52);
                    } else {
                        stmt.bindString(52, _tmpUser.getName());
                    }
                    final Long _tmp_29 = Converters.INSTANCE.fromDate(_tmpUser.getJoined());
                    if (_tmp_29 == null) {
                        stmt.bindNull(53);
                    } else {
                        stmt.bindLong(53, _tmp_29);
                    }
                    final int _tmp_30;
                    _tmp_30 = _tmpUser.getHasEmail() ? 1 : 0;
                    stmt.bindLong(54, _tmp_30);
                    final int _tmp_31;
                    _tmp_31 = _tmpUser.getVerified() ? 1 : 0;
                    stmt.bindLong(55, _tmp_31);
                    if (_tmpUser.getAccountType() == null) {
                        stmt.bindNull(56);
                    } else {
                        stmt.bindString(56, _tmpUser.getAccountType());
                    }
                    if (_tmpUser.getLogo() == null) {
                        stmt.bindNull(57);
                    } else {
                        stmt.bindString(57, _tmpUser.getLogo());
                    }
                    if (_tmpUser.getCompanyName() == null) {
                        stmt.bindNull(58);
                    } else {
                        stmt.bindString(58, _tmpUser.getCompanyName());
                    }
                    if (_tmpUser.getLegalName() == null) {
                        stmt.bindNull(59);
                    } else {
                        stmt.bindString(59, _tmpUser.getLegalName());
                    }
                    if (_tmpUser.getWebsite() == null) {
                        stmt.bindNull(60);
                    } else {
                        stmt.bindString(60, _tmpUser.getWebsite());
                    }
                    if (_tmpUser.getContactPhone() == null) {
                        stmt.bindNull(61);
                    } else {
                        stmt.bindString(61, _tmpUser.getContactPhone());
                    }
                    // The user's custom fields list is collapsed by Converters into one string
                    // column, like the other list-valued fields.
                    final String _tmp_32 = Converters.INSTANCE.fromCustomFieldsList(_tmpUser.getCustomFields());
                    if (_tmp_32 == null) {
                        stmt.bindNull(62);
                    } else {
                        stmt.bindString(62, _tmp_32);
                    }
                    if (_tmpUser.getCardHeaderColour() == null) {
                        stmt.bindNull(63);
                    } else {
                        stmt.bindString(63, _tmpUser.getCardHeaderColour());
                    }
                } else {
                    // With no user, all fourteen user columns are bound to NULL. The adapter
                    // reuses one statement for every ad in a batch, so this keeps an earlier ad's
                    // user values from staying bound. getAds still builds a UserRemote from these
                    // columns.
                    stmt.bindNull(50);
                    stmt.bindNull(51);
                    stmt.bindNull(52);
                    stmt.bindNull(53);
                    stmt.bindNull(54);
                    stmt.bindNull(55);
                    stmt.bindNull(56);
                    stmt.bindNull(57);
                    stmt.bindNull(58);
                    stmt.bindNull(59);
                    stmt.bindNull(60);
                    stmt.bindNull(61);
                    stmt.bindNull(62);
                    stmt.bindNull(63);
                }
            }
        };
        // Deletes every row regardless of listId, clearing the ads of all lists at once.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM lite_ad";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches rows by listId through one placeholder, which delete binds before each
                // run.
                final String _query = "DELETE FROM lite_ad WHERE listId =?";
                return _query;
            }
        };
    }

    @Override
    public Completable insertAll(final List<LiteAdRemote> ads) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfLiteAdRemote.insert(ads);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable delete(final String listIdentifier) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
                // A null identifier binds NULL. In SQL, listId = NULL is never true, so that call
                // deletes nothing and still completes normally.
                if (listIdentifier == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, listIdentifier);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelete.release(_stmt);
                }
            }
        });
    }

    @Override
    public Maybe<List<LiteAdEntity>> getAds(final String listIdentifier) {
        final String _sql = "SELECT * FROM lite_ad WHERE listId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (listIdentifier == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, listIdentifier);
        }
        return Maybe.fromCallable(new Callable<List<LiteAdEntity>>() {
            @Override
            public List<LiteAdEntity> call() throws Exception {
                // The ad query and the city lookup share one transaction, so the cities found
                // belong to the same state of the database as the ads read in this pass.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Column positions are resolved by name once per run rather than per row.
                        // getColumnIndexOrThrow throws when a column is absent, and the Maybe then
                        // ends with that error.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                        final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_id");
                        final int _cursorIndexOfStartPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "startPrice");
                        final int _cursorIndexOfPriceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
                        final int _cursorIndexOfInTop = CursorUtil.getColumnIndexOrThrow(_cursor, "inTop");
                        final int _cursorIndexOfInPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "inPremium");
                        final int _cursorIndexOfAllImages = CursorUtil.getColumnIndexOrThrow(_cursor, "allImages");
                        final int _cursorIndexOfInFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "inFavorite");
                        final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
                        final int _cursorIndexOfImgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imgCount");
                        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                        final int _cursorIndexOfTemplatedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "templatedTitle");
                        final int _cursorIndexOfFreeStuff = CursorUtil.getColumnIndexOrThrow(_cursor, "freeStuff");
                        final int _cursorIndexOfPhoneHide = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneHide");
                        final int _cursorIndexOfDistrictIds = CursorUtil.getColumnIndexOrThrow(_cursor, "districtIds");
                        final int _cursorIndexOfRaised = CursorUtil.getColumnIndexOrThrow(_cursor, "raised");
                        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                        final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
                        final int _cursorIndexOfCreditType = CursorUtil.getColumnIndexOrThrow(_cursor, "creditType");
                        final int _cursorIndexOfCreditAttrs = CursorUtil.getColumnIndexOrThrow(_cursor, "creditAttrs");
                        final int _cursorIndexOfCreditLink = CursorUtil.getColumnIndexOrThrow(_cursor, "creditLink");
                        final int _cursorIndexOfCloudinaryVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudinaryVideo");
                        final int _cursorIndexOfFlatplan = CursorUtil.getColumnIndexOrThrow(_cursor, "flatplan");
                        final int _cursorIndexOfImeiChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "imeiChecked");
                        final int _cursorIndexOfIsCarcheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarcheck");
                        final int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp");
                        final int _cursorIndexOfDisallowChat = CursorUtil.getColumnIndexOrThrow(_cursor, "disallowChat");
                        final int _cursorIndexOfHasOnlineViewing = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOnlineViewing");
                        final int _cursorIndexOfHasCarcheckReport = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCarcheckReport");
                        final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
                        final int _cursorIndexOfVirtualTourLink = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualTourLink");
                        final int _cursorIndexOfNewInStockLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "newInStockLabel");
                        final int _cursorIndexOfNewToOrderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "newToOrderLabel");
                        final int _cursorIndexOfIsFromPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPrice");
                        final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLink");
                        final int _cursorIndexOfRecombeeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "recombeeSource");
                        final int _cursorIndexOfInternalKey = CursorUtil.getColumnIndexOrThrow(_cursor, "internalKey");
                        final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
                        final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
                        final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
                        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                        final int _cursorIndexOfNewAd = CursorUtil.getColumnIndexOrThrow(_cursor, "newAd");
                        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                        final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
                        // The user_ columns get their own index variables; the user id's variable
                        // carries a _1 suffix because the plain id name already holds the ad's own
                        // id column.
                        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                        final int _cursorIndexOfJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "user_joined");
                        final int _cursorIndexOfHasEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_hasEmail");
                        final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_verified");
                        final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_accountType");
                        final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_logo");
                        final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_companyName");
                        final int _cursorIndexOfLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_legalName");
                        final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "user_website");
                        final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_contactPhone");
                        final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "user_customFields");
                        final int _cursorIndexOfCardHeaderColour = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cardHeaderColour");
                        // First pass: each distinct cityId becomes a key with a null value.
                        // Repeated ids collapse, so three ads with cityId 5, 5 and 9 give the keys
                        // {5, 9} and one lookup with two placeholders.
                        final LongSparseArray<CityRemote> _collectionCity = new LongSparseArray<CityRemote>();
                        while (_cursor.moveToNext()) {
                            _collectionCity.put(_cursor.getLong(_cursorIndexOfCityId), null);
                        }
                        // Rewinds to before the first row so the second loop sees every row again.
                        // Without it the cursor would already be past the end and the result would
                        // be empty.
                        _cursor.moveToPosition(-1);
                        // Replaces the null values with CityRemote objects read from the cities
                        // table. Ids that have no city row keep their null value.
                        __fetchRelationshipCities(_collectionCity);
                        // Sized to the row count, since each row produces exactly one
                        // LiteAdEntity.
                        final List<LiteAdEntity> _result = new ArrayList<LiteAdEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final LiteAdEntity _item;
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpCategoryId;
                            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpPrice;
                            if (_cursor.isNull(_cursorIndexOfPrice)) {
                                _tmpPrice = null;
                            } else {
                                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                            }
                            final Integer _tmpCurrencyId;
                            if (_cursor.isNull(_cursorIndexOfCurrencyId)) {
                                _tmpCurrencyId = null;
                            } else {
                                _tmpCurrencyId = _cursor.getInt(_cursorIndexOfCurrencyId);
                            }
                            final String _tmpStartPrice;
                            if (_cursor.isNull(_cursorIndexOfStartPrice)) {
                                _tmpStartPrice = null;
                            } else {
                                _tmpStartPrice = _cursor.getString(_cursorIndexOfStartPrice);
                            }
                            final String _tmpPriceDescription;
                            if (_cursor.isNull(_cursorIndexOfPriceDescription)) {
                                _tmpPriceDescription = null;
                            } else {
                                _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
                            }
                            final boolean _tmpInTop;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfInTop);
                            // Any nonzero stored value reads as true, which matches the 1 or 0
                            // written by bind.
                            _tmpInTop = _tmp != 0;
                            final boolean _tmpInPremium;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfInPremium);
                            _tmpInPremium = _tmp_1 != 0;
                            final List<String> _tmpAllImages;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfAllImages)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfAllImages);
                            }
                            // The raw string, or null for a NULL column, is handed to Converters
                            // to rebuild the image list. The same pattern rebuilds district ids,
                            // dates, coordinates, credit attributes, the video, the city, the
                            // districts and the custom fields.
                            _tmpAllImages = Converters.INSTANCE.fromStringToStringList(_tmp_2);
                            final boolean _tmpInFavorite;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfInFavorite);
                            _tmpInFavorite = _tmp_3 != 0;
                            final String _tmpThumbUrl;
                            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                                _tmpThumbUrl = null;
                            } else {
                                _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                            }
                            final Integer _tmpImgCount;
                            if (_cursor.isNull(_cursorIndexOfImgCount)) {
                                _tmpImgCount = null;
                            } else {
                                _tmpImgCount = _cursor.getInt(_cursorIndexOfImgCount);
                            }
                            final int _tmpCityId;
                            // cityId is read here as an int for the ad itself; it is read again as
                            // a long below to look up the related city, because the map keys are
                            // longs.
                            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                            final String _tmpTemplatedTitle;
                            if (_cursor.isNull(_cursorIndexOfTemplatedTitle)) {
                                _tmpTemplatedTitle = null;
                            } else {
                                _tmpTemplatedTitle = _cursor.getString(_cursorIndexOfTemplatedTitle);
                            }
                            final boolean _tmpFreeStuff;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfFreeStuff);
                            _tmpFreeStuff = _tmp_4 != 0;
                            final boolean _tmpPhoneHide;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfPhoneHide);
                            _tmpPhoneHide = _tmp_5 != 0;
                            final List<Integer> _tmpDistrictIds;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfDistrictIds)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfDistrictIds);
                            }
                            _tmpDistrictIds = Converters.INSTANCE.fromStringToIntList(_tmp_6);
                            final Date _tmpRaised;
                            final Long _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfRaised)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getLong(_cursorIndexOfRaised);
                            }
                            _tmpRaised = Converters.INSTANCE.toDate(_tmp_7);
                            final Date _tmpCreated;
                            final Long _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfCreated)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getLong(_cursorIndexOfCreated);
                            }
                            _tmpCreated = Converters.INSTANCE.toDate(_tmp_8);
                            final CoordinatesRemote _tmpCoordinates;
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfCoordinates)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfCoordinates);
                            }
                            _tmpCoordinates = Converters.INSTANCE.toCoordinates(_tmp_9);
                            final String _tmpCreditType;
                            if (_cursor.isNull(_cursorIndexOfCreditType)) {
                                _tmpCreditType = null;
                            } else {
                                _tmpCreditType = _cursor.getString(_cursorIndexOfCreditType);
                            }
                            final CreditAttributeRemote _tmpCreditAttrs;
                            final String _tmp_10;
                            if (_cursor.isNull(_cursorIndexOfCreditAttrs)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor.getString(_cursorIndexOfCreditAttrs);
                            }
                            _tmpCreditAttrs = Converters.INSTANCE.toCreditAttribute(_tmp_10);
                            final String _tmpCreditLink;
                            if (_cursor.isNull(_cursorIndexOfCreditLink)) {
                                _tmpCreditLink = null;
                            } else {
                                _tmpCreditLink = _cursor.getString(_cursorIndexOfCreditLink);
                            }
                            final CloudinaryVideoRemote _tmpCloudinaryVideo;
                            final String _tmp_11;
                            if (_cursor.isNull(_cursorIndexOfCloudinaryVideo)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = _cursor.getString(_cursorIndexOfCloudinaryVideo);
                            }
                            _tmpCloudinaryVideo = Converters.INSTANCE.toCloudinaryVideo(_tmp_11);
                            final boolean _tmpFlatplan;
                            final int _tmp_12;
                            _tmp_12 = _cursor.getInt(_cursorIndexOfFlatplan);
                            _tmpFlatplan = _tmp_12 != 0;
                            final boolean _tmpImeiChecked;
                            final int _tmp_13;
                            _tmp_13 = _cursor.getInt(_cursorIndexOfImeiChecked);
                            _tmpImeiChecked = _tmp_13 != 0;
                            final boolean _tmpIsCarcheck;
                            final int _tmp_14;
                            _tmp_14 = _cursor.getInt(_cursorIndexOfIsCarcheck);
                            _tmpIsCarcheck = _tmp_14 != 0;
                            final String _tmpWhatsapp;
                            if (_cursor.isNull(_cursorIndexOfWhatsapp)) {
                                _tmpWhatsapp = null;
                            } else {
                                _tmpWhatsapp = _cursor.getString(_cursorIndexOfWhatsapp);
                            }
                            final boolean _tmpDisallowChat;
                            final int _tmp_15;
                            _tmp_15 = _cursor.getInt(_cursorIndexOfDisallowChat);
                            _tmpDisallowChat = _tmp_15 != 0;
                            final boolean _tmpHasOnlineViewing;
                            final int _tmp_16;
                            _tmp_16 = _cursor.getInt(_cursorIndexOfHasOnlineViewing);
                            _tmpHasOnlineViewing = _tmp_16 != 0;
                            final boolean _tmpHasCarcheckReport;
                            final int _tmp_17;
                            _tmp_17 = _cursor.getInt(_cursorIndexOfHasCarcheckReport);
                            _tmpHasCarcheckReport = _tmp_17 != 0;
                            final boolean _tmpDelivery;
                            final int _tmp_18;
                            _tmp_18 = _cursor.getInt(_cursorIndexOfDelivery);
                            _tmpDelivery = _tmp_18 != 0;
                            final String _tmpVirtualTourLink;
                            if (_cursor.isNull(_cursorIndexOfVirtualTourLink)) {
                                _tmpVirtualTourLink = null;
                            } else {
                                _tmpVirtualTourLink = _cursor.getString(_cursorIndexOfVirtualTourLink);
                            }
                            final boolean _tmpNewInStockLabel;
                            final int _tmp_19;
                            _tmp_19 = _cursor.getInt(_cursorIndexOfNewInStockLabel);
                            _tmpNewInStockLabel = _tmp_19 != 0;
                            final boolean _tmpNewToOrderLabel;
                            final int _tmp_20;
                            _tmp_20 = _cursor.getInt(_cursorIndexOfNewToOrderLabel);
                            _tmpNewToOrderLabel = _tmp_20 != 0;
                            final boolean _tmpIsFromPrice;
                            final int _tmp_21;
                            _tmp_21 = _cursor.getInt(_cursorIndexOfIsFromPrice);
                            _tmpIsFromPrice = _tmp_21 != 0;
                            final String _tmpVideoLink;
                            if (_cursor.isNull(_cursorIndexOfVideoLink)) {
                                _tmpVideoLink = null;
                            } else {
                                _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
                            }
                            final String _tmpRecombeeSource;
                            if (_cursor.isNull(_cursorIndexOfRecombeeSource)) {
                                _tmpRecombeeSource = null;
                            } else {
                                _tmpRecombeeSource = _cursor.getString(_cursorIndexOfRecombeeSource);
                            }
                            final String _tmpInternalKey;
                            if (_cursor.isNull(_cursorIndexOfInternalKey)) {
                                _tmpInternalKey = null;
                            } else {
                                _tmpInternalKey = _cursor.getString(_cursorIndexOfInternalKey);
                            }
                            final String _tmpListId;
                            if (_cursor.isNull(_cursorIndexOfListId)) {
                                _tmpListId = null;
                            } else {
                                _tmpListId = _cursor.getString(_cursorIndexOfListId);
                            }
                            // order is a nullable Long, so a NULL column becomes null rather than
                            // 0.
                            final Long _tmpOrder;
                            if (_cursor.isNull(_cursorIndexOfOrder)) {
                                _tmpOrder = null;
                            } else {
                                _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
                            }
                            final Boolean _tmpTop;
                            final Integer _tmp_22;
                            if (_cursor.isNull(_cursorIndexOfTop)) {
                                _tmp_22 = null;
                            } else {
                                _tmp_22 = _cursor.getInt(_cursorIndexOfTop);
                            }
                            // Second step of the tri-state read: a NULL column gives null, and any
                            // stored number gives true unless it is 0.
                            if (_tmp_22 == null) {
                                _tmpTop = null;
                            } else {
                                _tmpTop = _tmp_22 != 0;
                            }
                            final Boolean _tmpPremium;
                            final Integer _tmp_23;
                            if (_cursor.isNull(_cursorIndexOfPremium)) {
                                _tmp_23 = null;
                            } else {
                                _tmp_23 = _cursor.getInt(_cursorIndexOfPremium);
                            }
                            if (_tmp_23 == null) {
                                _tmpPremium = null;
                            } else {
                                _tmpPremium = _tmp_23 != 0;
                            }
                            final Boolean _tmpViewed;
                            final Integer _tmp_24;
                            if (_cursor.isNull(_cursorIndexOfViewed)) {
                                _tmp_24 = null;
                            } else {
                                _tmp_24 = _cursor.getInt(_cursorIndexOfViewed);
                            }
                            if (_tmp_24 == null) {
                                _tmpViewed = null;
                            } else {
                                _tmpViewed = _tmp_24 != 0;
                            }
                            final Boolean _tmpFavorite;
                            final Integer _tmp_25;
                            if (_cursor.isNull(_cursorIndexOfFavorite)) {
                                _tmp_25 = null;
                            } else {
                                _tmp_25 = _cursor.getInt(_cursorIndexOfFavorite);
                            }
                            if (_tmp_25 == null) {
                                _tmpFavorite = null;
                            } else {
                                _tmpFavorite = _tmp_25 != 0;
                            }
                            final Boolean _tmpNewAd;
                            final Integer _tmp_26;
                            if (_cursor.isNull(_cursorIndexOfNewAd)) {
                                _tmp_26 = null;
                            } else {
                                _tmp_26 = _cursor.getInt(_cursorIndexOfNewAd);
                            }
                            if (_tmp_26 == null) {
                                _tmpNewAd = null;
                            } else {
                                _tmpNewAd = _tmp_26 != 0;
                            }
                            final CityRemote _tmpCity;
                            final String _tmp_27;
                            if (_cursor.isNull(_cursorIndexOfCity)) {
                                _tmp_27 = null;
                            } else {
                                _tmp_27 = _cursor.getString(_cursorIndexOfCity);
                            }
                            // The city column holds a city serialized by Converters. It is stored
                            // on the ad, while the city looked up from the cities table is
                            // attached separately to the LiteAdEntity.
                            _tmpCity = Converters.INSTANCE.toCity(_tmp_27);
                            final List<DistrictRemote> _tmpDistricts;
                            final String _tmp_28;
                            if (_cursor.isNull(_cursorIndexOfDistricts)) {
                                _tmp_28 = null;
                            } else {
                                _tmp_28 = _cursor.getString(_cursorIndexOfDistricts);
                            }
                            _tmpDistricts = Converters.INSTANCE.fromStringToDistrictRemoteList(_tmp_28);
                            final UserRemote _tmpUser;
                            final int _tmpId_1;
                            // The user columns are always read and a UserRemote is always built,
                            // with no null check on user_id or on the two flags, even for rows
                            // that were stored without a user.
                            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                            final String _tmpPhone;
                            if (_cursor.isNull(_cursorIndexOfPhone)) {
                                _tmpPhone = null;
                            } else {
                                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final Date _tmpJoined;
                            final Long _tmp_29;
                            if (_cursor.isNull(_cursorIndexOfJoined)) {
                                _tmp_29 = null;
                            } else {
                                _tmp_29 = _cursor.getLong(_cursorIndexOfJoined);
                            }
                            // The join date goes through the same Long-to-Date conversion as
                            // raised and created.
                            _tmpJoined = Converters.INSTANCE.toDate(_tmp_29);
                            final boolean _tmpHasEmail;
                            final int _tmp_30;
                            _tmp_30 = _cursor.getInt(_cursorIndexOfHasEmail);
                            _tmpHasEmail = _tmp_30 != 0;
                            final boolean _tmpVerified;
                            final int _tmp_31;
                            _tmp_31 = _cursor.getInt(_cursorIndexOfVerified);
                            _tmpVerified = _tmp_31 != 0;
                            final String _tmpAccountType;
                            if (_cursor.isNull(_cursorIndexOfAccountType)) {
                                _tmpAccountType = null;
                            } else {
                                _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                            }
                            final String _tmpLogo;
                            if (_cursor.isNull(_cursorIndexOfLogo)) {
                                _tmpLogo = null;
                            } else {
                                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                            }
                            final String _tmpCompanyName;
                            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                                _tmpCompanyName = null;
                            } else {
                                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                            }
                            final String _tmpLegalName;
                            if (_cursor.isNull(_cursorIndexOfLegalName)) {
                                _tmpLegalName = null;
                            } else {
                                _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
                            }
                            final String _tmpWebsite;
                            if (_cursor.isNull(_cursorIndexOfWebsite)) {
                                _tmpWebsite = null;
                            } else {
                                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                            }
                            final String _tmpContactPhone;
                            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
                                _tmpContactPhone = null;
                            } else {
                                _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
                            }
                            final List<CustomFieldsRemote> _tmpCustomFields;
                            final String _tmp_32;
                            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
                                _tmp_32 = null;
                            } else {
                                _tmp_32 = _cursor.getString(_cursorIndexOfCustomFields);
                            }
                            _tmpCustomFields = Converters.INSTANCE.fromStringToCustomFieldsList(_tmp_32);
                            final String _tmpCardHeaderColour;
                            if (_cursor.isNull(_cursorIndexOfCardHeaderColour)) {
                                _tmpCardHeaderColour = null;
                            } else {
                                _tmpCardHeaderColour = _cursor.getString(_cursorIndexOfCardHeaderColour);
                            }
                            _tmpUser = new UserRemote(_tmpId_1,_tmpPhone,_tmpName,_tmpJoined,_tmpHasEmail,_tmpVerified,_tmpAccountType,_tmpLogo,_tmpCompanyName,_tmpLegalName,_tmpWebsite,_tmpContactPhone,_tmpCustomFields,_tmpCardHeaderColour);
                            // Constructor order differs from column order: the user is passed
                            // right after coordinates, and the tri-state flags, the serialized
                            // city and the districts come last. Any change to LiteAdRemote's
                            // constructor must be mirrored in this argument list.
                            final LiteAdRemote _tmpAd = new LiteAdRemote(_tmpId,_tmpCategoryId,_tmpTitle,_tmpPrice,_tmpCurrencyId,_tmpStartPrice,_tmpPriceDescription,_tmpInTop,_tmpInPremium,_tmpAllImages,_tmpInFavorite,_tmpThumbUrl,_tmpImgCount,_tmpCityId,_tmpTemplatedTitle,_tmpFreeStuff,_tmpPhoneHide,_tmpDistrictIds,_tmpRaised,_tmpCreated,_tmpCoordinates,_tmpUser,_tmpCreditType,_tmpCreditAttrs,_tmpCreditLink,_tmpCloudinaryVideo,_tmpFlatplan,_tmpImeiChecked,_tmpIsCarcheck,_tmpWhatsapp,_tmpDisallowChat,_tmpHasOnlineViewing,_tmpHasCarcheckReport,_tmpDelivery,_tmpVirtualTourLink,_tmpNewInStockLabel,_tmpNewToOrderLabel,_tmpIsFromPrice,_tmpVideoLink,_tmpRecombeeSource,_tmpInternalKey,_tmpListId,_tmpOrder,_tmpTop,_tmpPremium,_tmpViewed,_tmpFavorite,_tmpNewAd,_tmpCity,_tmpDistricts);
                            final CityRemote _tmpCityObj;
                            // Looks up the city fetched from the cities table using this row's
                            // cityId read as a long; the result is null when the cities table has
                            // no row with that id.
                            _tmpCityObj = _collectionCity.get(_cursor.getLong(_cursorIndexOfCityId));
                            _item = new LiteAdEntity(_tmpAd,_tmpCityObj);
                            _result.add(_item);
                        }
                        // The transaction only read data, but it is still marked successful so
                        // that endTransaction commits instead of rolling back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed before endTransaction runs, whether the rows were
                        // read fully or an exception left the loop early.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Completable updateFavoriteState(final boolean state, final int... ids) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE lite_ad SET favorite= ");
                _stringBuilder.append("?");
                _stringBuilder.append(" WHERE id IN (");
                final int _inputSize = ids.length;
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled fresh on each run rather than shared, because the number of
                // placeholders depends on ids.length.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                final int _tmp;
                _tmp = state ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                // Index 1 holds the state, so the id bindings start at 2 and run up to ids.length
                // + 1, following the array's order.
                _argIndex = 2;
                for (int _item : ids) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex ++;
                }
                // The statement is fully bound before the transaction opens, so only the single
                // UPDATE runs inside it, and a failure rolls it back.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Reports no converter classes for Room to supply to this DAO; the conversions used here go
    // through Converters.INSTANCE directly.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Fills in the values of _map in place. Each key is a city id, and after the call it maps to
    // the CityRemote read from the cities table, or stays null when no row has that id. An empty
    // map returns at once without a query, which is the case in getAds when no ad row matched.
    private void __fetchRelationshipCities(final LongSparseArray<CityRemote> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // SQLite limits the number of bound parameters per statement, so larger key sets are
        // split. With Room's limit of 999, 2,100 keys go as chunks of 999, 999 and 102. Each chunk
        // is filled by a recursive call that takes the direct query path, because its size never
        // exceeds the limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // too many keys for one query: fetch in chunks recursively
            LongSparseArray<CityRemote> _tmpInnerMap = new LongSparseArray<CityRemote>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Copies keys in the map's index order, so each chunk takes the next run of
                // ascending ids, and none is skipped or repeated.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipCities(_tmpInnerMap);
                    // putAll copies the chunk's keys and found cities back into _map, replacing
                    // the null values for ids that were found and leaving the missing ones null.
                    _map.putAll(_tmpInnerMap);
                    // A fresh inner map for each chunk keeps the earlier chunk's keys out of the
                    // next query.
                    _tmpInnerMap = new LongSparseArray<CityRemote>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the final partial chunk. When the size is an exact multiple of the limit,
            // _tmpIndex is 0 here and no empty query is issued.
            if (_tmpIndex > 0) {
                __fetchRelationshipCities(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            // Returns so that the oversized map is never sent as one query.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the columns in a fixed order, so the hard-coded indices 0 to 4 below line up
        // with id, name, slug, coordinates and serverOrder.
        _stringBuilder.append("SELECT `id`,`name`,`slug`,`coordinates`,`serverOrder` FROM `cities` WHERE `id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The keys are the only arguments, so the argument count equals the number of placeholders
        // appended for them.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in the map's index order, which for a LongSparseArray is ascending key
        // order. For an IN list the order does not change which rows come back.
        for (int _i = 0; _i < _map.size(); _i++) {
            long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // No transaction is opened here. When called from getAds it runs inside the caller's
        // transaction, so it sees the same data as the ad query.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            // If the result has no id column, the method returns without filling anything and
            // every key stays null; the finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfSlug = 2;
            final int _cursorIndexOfCoordinates = 3;
            final int _cursorIndexOfServerOrder = 4;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only rows whose id is one of the requested keys are stored, so the map never
                // gains keys it was not asked for.
                if (_map.containsKey(_tmpKey)) {
                    final CityRemote _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpSlug;
                    if (_cursor.isNull(_cursorIndexOfSlug)) {
                        _tmpSlug = null;
                    } else {
                        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                    }
                    final CoordinatesRemote _tmpCoordinates;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCoordinates)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfCoordinates);
                    }
                    _tmpCoordinates = Converters.INSTANCE.toCoordinates(_tmp);
                    final int _tmpServerOrder;
                    // serverOrder is a primitive int and is read without a null check, unlike
                    // name, slug and coordinates.
                    _tmpServerOrder = _cursor.getInt(_cursorIndexOfServerOrder);
                    _item_1 = new CityRemote(_tmpId,_tmpName,_tmpSlug,_tmpCoordinates,_tmpServerOrder);
                    // put replaces the null value for this key. If two rows carried the same id,
                    // the later row would overwrite the earlier one.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // Closes the cursor on every exit, including the early return when the id column is
            // missing and any exception while building a city.
            _cursor.close();
        }
    }
}
