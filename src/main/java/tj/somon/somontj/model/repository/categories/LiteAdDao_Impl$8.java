/*
 * Runs one prepared SQLite query against the DAO's database and turns each result row into a
 * LiteAdRemote, with a nested UserRemote built from the user_-prefixed columns of the same row.
 * The DAO passes itself and the statement to the constructor. call() then opens a cursor through
 * DBUtil, resolves every column index once, walks the rows, and closes the cursor in a finally
 * block whether the mapping finishes or throws. Columns stored as text or long values go through
 * the static Converters helpers to become lists, dates and nested remote objects. The statement is
 * released only from finalize, so it stays usable across repeated call() invocations until this
 * object is collected.
 */
package tj.somon.somontj.model.repository.categories;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import tj.somon.somontj.domain.remote.CloudinaryVideoRemote;
import tj.somon.somontj.domain.remote.CoordinatesRemote;
import tj.somon.somontj.domain.remote.CustomFieldsRemote;
import tj.somon.somontj.domain.remote.UserRemote;
import tj.somon.somontj.model.data.room.Converters;
import tj.somon.somontj.model.data.server.response.CityRemote;
import tj.somon.somontj.model.data.server.response.CreditAttributeRemote;
import tj.somon.somontj.model.data.server.response.DistrictRemote;
import tj.somon.somontj.model.data.server.response.LiteAdRemote;

/**
 * Callable whose result is the full list of mapped ads, so whoever holds it decides when and on
 * which thread the query runs, and may run it more than once.
 */
class LiteAdDao_Impl$8 implements Callable<List<LiteAdRemote>> {
   /**
    * Prepared query shared by every call(); it must stay unreleased until this object is
    * finalized, because each call reads from it again.
    */
   RoomSQLiteQuery val$_statement;
   /**
    * Owning DAO, read only for its __db field, which is the database the statement runs against.
    */
   LiteAdDao_Impl this$0;

   /**
    * Stores the DAO and statement without running anything, so no database work happens until
    * call() is invoked.
    */
   LiteAdDao_Impl$8(LiteAdDao_Impl dao, RoomSQLiteQuery statement) {
      this.this$0 = dao;
      this.val$_statement = statement;
   }

   /**
    * Returns the statement to its pool only when the garbage collector finalizes this object, so
    * the statement's lifetime follows this Callable's lifetime and not that of a single query.
    */
   @Override
   protected void finalize() {
      this.val$_statement.release();
   }

   /**
    * Produces a new list per invocation by executing the statement and copying each row into plain
    * objects. Any exception from the query, a missing column or a converter propagates to the
    * caller after the cursor is closed.
    */
   @Override
   public List<LiteAdRemote> call() throws Exception {
      // Opens the cursor before the try block, so if the query itself fails there is no cursor to
      // close and the exception leaves call() directly. The false and null arguments are passed
      // through to DBUtil unchanged.
      Cursor _cursor = DBUtil.query(this.this$0.__db, this.val$_statement, false, null);

      // Assigned only inside the try, after every row has been mapped; the return below is reached
      // only when that mapping completed without throwing.
      List<LiteAdRemote> _resultList;
      try {
         // Every index is looked up by name before any row is read, so a result set lacking any
         // one of these columns makes CursorUtil throw at once, and the finally block still closes
         // the cursor. Looking indexes up once keeps the per-row loop free of name lookups.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
         int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_id");
         int _cursorIndexOfStartPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "startPrice");
         int _cursorIndexOfPriceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
         int _cursorIndexOfInTop = CursorUtil.getColumnIndexOrThrow(_cursor, "inTop");
         int _cursorIndexOfInPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "inPremium");
         int _cursorIndexOfAllImages = CursorUtil.getColumnIndexOrThrow(_cursor, "allImages");
         int _cursorIndexOfInFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "inFavorite");
         int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
         int _cursorIndexOfImgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imgCount");
         int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
         int _cursorIndexOfTemplatedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "templatedTitle");
         int _cursorIndexOfFreeStuff = CursorUtil.getColumnIndexOrThrow(_cursor, "freeStuff");
         int _cursorIndexOfPhoneHide = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneHide");
         int _cursorIndexOfDistrictIds = CursorUtil.getColumnIndexOrThrow(_cursor, "districtIds");
         int _cursorIndexOfRaised = CursorUtil.getColumnIndexOrThrow(_cursor, "raised");
         int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
         int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
         int _cursorIndexOfCreditType = CursorUtil.getColumnIndexOrThrow(_cursor, "creditType");
         int _cursorIndexOfCreditAttrs = CursorUtil.getColumnIndexOrThrow(_cursor, "creditAttrs");
         int _cursorIndexOfCreditLink = CursorUtil.getColumnIndexOrThrow(_cursor, "creditLink");
         int _cursorIndexOfCloudinaryVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudinaryVideo");
         int _cursorIndexOfFlatplan = CursorUtil.getColumnIndexOrThrow(_cursor, "flatplan");
         int _cursorIndexOfImeiChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "imeiChecked");
         int _cursorIndexOfIsCarcheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarcheck");
         int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp");
         int _cursorIndexOfDisallowChat = CursorUtil.getColumnIndexOrThrow(_cursor, "disallowChat");
         int _cursorIndexOfHasOnlineViewing = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOnlineViewing");
         int _cursorIndexOfHasCarcheckReport = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCarcheckReport");
         int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
         int _cursorIndexOfVirtualTourLink = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualTourLink");
         int _cursorIndexOfNewInStockLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "newInStockLabel");
         int _cursorIndexOfNewToOrderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "newToOrderLabel");
         int _cursorIndexOfIsFromPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPrice");
         int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLink");
         int _cursorIndexOfRecombeeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "recombeeSource");
         int _cursorIndexOfInternalKey = CursorUtil.getColumnIndexOrThrow(_cursor, "internalKey");
         int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
         int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
         int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
         int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
         int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
         int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
         int _cursorIndexOfNewAd = CursorUtil.getColumnIndexOrThrow(_cursor, "newAd");
         int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
         int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
         // From here on, the user_-prefixed columns hold the fields of the embedded user; they are
         // mapped into a separate UserRemote rather than into the ad itself.
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
         int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
         int _cursorIndexOfJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "user_joined");
         int _cursorIndexOfHasEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_hasEmail");
         int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_verified");
         int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_accountType");
         int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_logo");
         int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_companyName");
         int _cursorIndexOfLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_legalName");
         int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "user_website");
         int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_contactPhone");
         int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "user_customFields");
         int _cursorIndexOfCardHeaderColour = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cardHeaderColour");
         // Presized to the row count, so an empty result gives an empty list and never null.
         List<LiteAdRemote> _result = new ArrayList<>(_cursor.getCount());

         // moveToNext starts before the first row and returns false after the last, so each row is
         // visited exactly once, in the order the query returns them.
         while(_cursor.moveToNext()) {
            int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Columns read straight into int with no isNull check, here and for cityId and
            // user_id, are mapped as non-nullable fields; only the columns wrapped in isNull
            // checks can come out as null.
            int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            String _tmpTitle;
            String _tmpPrice;
            // Nullable text columns follow one pattern: an SQL NULL becomes a Java null, and any
            // other value is read as a string. An empty string stays empty and does not become
            // null.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpTitle = null;
            } else {
               _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }

            if (_cursor.isNull(_cursorIndexOfPrice)) {
               _tmpPrice = null;
            } else {
               _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }

            // Read as a boxed Integer so a NULL currency can be told apart from currency 0; the
            // same holds for imgCount below.
            Integer _tmpCurrencyId;
            if (_cursor.isNull(_cursorIndexOfCurrencyId)) {
               _tmpCurrencyId = null;
            } else {
               _tmpCurrencyId = _cursor.getInt(_cursorIndexOfCurrencyId);
            }

            String _tmpStartPrice;
            if (_cursor.isNull(_cursorIndexOfStartPrice)) {
               _tmpStartPrice = null;
            } else {
               _tmpStartPrice = _cursor.getString(_cursorIndexOfStartPrice);
            }

            String _tmpPriceDescription;
            if (_cursor.isNull(_cursorIndexOfPriceDescription)) {
               _tmpPriceDescription = null;
            } else {
               _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
            }

            boolean _tmpInTop;
            // Boolean columns are stored as integers and mapped with != 0, so 0 gives false and
            // any other value gives true; a stored 2 or -1 also reads as true.
            _tmpInTop = _cursor.getInt(_cursorIndexOfInTop) != 0;
            boolean _tmpPremium;
            _tmpPremium = _cursor.getInt(_cursorIndexOfInPremium) != 0;
            // Holds the raw allImages text; the list itself is built by the converter, so the
            // column's storage format is whatever Converters.fromStringToStringList expects.
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfAllImages)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfAllImages);
            }

            // The converter receives the raw value even when the column was NULL, so how a NULL
            // list is represented depends on that converter.
            List<String> _tmpAllImages = Converters.fromStringToStringList(_tmp);
            boolean _tmpInFavorite;
            _tmpInFavorite = _cursor.getInt(_cursorIndexOfInFavorite) != 0;
            String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
               _tmpThumbUrl = null;
            } else {
               _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }

            Integer _tmpImgCount;
            if (_cursor.isNull(_cursorIndexOfImgCount)) {
               _tmpImgCount = null;
            } else {
               _tmpImgCount = _cursor.getInt(_cursorIndexOfImgCount);
            }

            // The city id is read as a plain int, while the full city object comes later from the
            // separate city text column.
            int _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            String _tmpTemplatedTitle;
            if (_cursor.isNull(_cursorIndexOfTemplatedTitle)) {
               _tmpTemplatedTitle = null;
            } else {
               _tmpTemplatedTitle = _cursor.getString(_cursorIndexOfTemplatedTitle);
            }

            boolean _tmpFreeStuff;
            _tmpFreeStuff = _cursor.getInt(_cursorIndexOfFreeStuff) != 0;
            boolean _tmpPhoneHide;
            _tmpPhoneHide = _cursor.getInt(_cursorIndexOfPhoneHide) != 0;
            String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDistrictIds)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfDistrictIds);
            }

            // District ids are kept in a single text column and split into integers by the
            // converter, apart from the districts column further down, which holds full
            // DistrictRemote objects.
            List<Integer> _tmpDistrictIds = Converters.fromStringToIntList(_tmp_1);
            // Timestamps are read as boxed Long so that NULL survives until Converters.toDate
            // decides how to turn the value into a Date. The created and user_joined columns use
            // the same two steps.
            Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRaised)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getLong(_cursorIndexOfRaised);
            }

            Date _tmpRaised = Converters.toDate(_tmp_2);
            Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
               _tmp_3 = null;
            } else {
               _tmp_3 = _cursor.getLong(_cursorIndexOfCreated);
            }

            Date _tmpCreated = Converters.toDate(_tmp_3);
            String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCoordinates)) {
               _tmp_4 = null;
            } else {
               _tmp_4 = _cursor.getString(_cursorIndexOfCoordinates);
            }

            // Coordinates, credit attributes and the video object are each stored as one text
            // column and rebuilt into their remote types by the matching converter.
            CoordinatesRemote _tmpCoordinates = Converters.toCoordinates(_tmp_4);
            String _tmpCreditType;
            if (_cursor.isNull(_cursorIndexOfCreditType)) {
               _tmpCreditType = null;
            } else {
               _tmpCreditType = _cursor.getString(_cursorIndexOfCreditType);
            }

            String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreditAttrs)) {
               _tmp_5 = null;
            } else {
               _tmp_5 = _cursor.getString(_cursorIndexOfCreditAttrs);
            }

            CreditAttributeRemote _tmpCreditAttrs = Converters.toCreditAttribute(_tmp_5);
            String _tmpCreditLink;
            if (_cursor.isNull(_cursorIndexOfCreditLink)) {
               _tmpCreditLink = null;
            } else {
               _tmpCreditLink = _cursor.getString(_cursorIndexOfCreditLink);
            }

            String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCloudinaryVideo)) {
               _tmp_6 = null;
            } else {
               _tmp_6 = _cursor.getString(_cursorIndexOfCloudinaryVideo);
            }

            CloudinaryVideoRemote _tmpCloudinaryVideo = Converters.toCloudinaryVideo(_tmp_6);
            boolean _tmpFlatplan;
            _tmpFlatplan = _cursor.getInt(_cursorIndexOfFlatplan) != 0;
            boolean _tmpImeiChecked;
            _tmpImeiChecked = _cursor.getInt(_cursorIndexOfImeiChecked) != 0;
            boolean _tmpIsCarcheck;
            _tmpIsCarcheck = _cursor.getInt(_cursorIndexOfIsCarcheck) != 0;
            String _tmpWhatsapp;
            if (_cursor.isNull(_cursorIndexOfWhatsapp)) {
               _tmpWhatsapp = null;
            } else {
               _tmpWhatsapp = _cursor.getString(_cursorIndexOfWhatsapp);
            }

            boolean _tmpDisallowChat;
            _tmpDisallowChat = _cursor.getInt(_cursorIndexOfDisallowChat) != 0;
            boolean _tmpHasOnlineViewing;
            _tmpHasOnlineViewing = _cursor.getInt(_cursorIndexOfHasOnlineViewing) != 0;
            boolean _tmpHasCarcheckReport;
            _tmpHasCarcheckReport = _cursor.getInt(_cursorIndexOfHasCarcheckReport) != 0;
            boolean _tmpDelivery;
            _tmpDelivery = _cursor.getInt(_cursorIndexOfDelivery) != 0;
            String _tmpVirtualTourLink;
            if (_cursor.isNull(_cursorIndexOfVirtualTourLink)) {
               _tmpVirtualTourLink = null;
            } else {
               _tmpVirtualTourLink = _cursor.getString(_cursorIndexOfVirtualTourLink);
            }

            boolean _tmpNewInStockLabel;
            _tmpNewInStockLabel = _cursor.getInt(_cursorIndexOfNewInStockLabel) != 0;
            boolean _tmpNewToOrderLabel;
            _tmpNewToOrderLabel = _cursor.getInt(_cursorIndexOfNewToOrderLabel) != 0;
            boolean _tmpIsFromPrice;
            _tmpIsFromPrice = _cursor.getInt(_cursorIndexOfIsFromPrice) != 0;
            String _tmpVideoLink;
            if (_cursor.isNull(_cursorIndexOfVideoLink)) {
               _tmpVideoLink = null;
            } else {
               _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
            }

            String _tmpRecombeeSource;
            if (_cursor.isNull(_cursorIndexOfRecombeeSource)) {
               _tmpRecombeeSource = null;
            } else {
               _tmpRecombeeSource = _cursor.getString(_cursorIndexOfRecombeeSource);
            }

            String _tmpInternalKey;
            if (_cursor.isNull(_cursorIndexOfInternalKey)) {
               _tmpInternalKey = null;
            } else {
               _tmpInternalKey = _cursor.getString(_cursorIndexOfInternalKey);
            }

            String _tmpListId;
            if (_cursor.isNull(_cursorIndexOfListId)) {
               _tmpListId = null;
            } else {
               _tmpListId = _cursor.getString(_cursorIndexOfListId);
            }

            // Kept as a boxed Long, so an order column that is NULL stays null rather than
            // becoming 0.
            Long _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
               _tmpOrder = null;
            } else {
               _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            }

            // Unlike inTop and inPremium above, top is a nullable Boolean with three states. A
            // NULL column gives null, 0 gives false, and any other integer gives true. For
            // example, 1 maps to true and a missing value maps to null.
            Boolean _tmpTop;
            Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTop)) {
               _tmp_7 = null;
            } else {
               _tmp_7 = _cursor.getInt(_cursorIndexOfTop);
            }

            // The boxed Integer is checked before comparing, because unboxing null in the != 0
            // test would throw a NullPointerException.
            if (_tmp_7 == null) {
               _tmpTop = null;
            } else {
               boolean _tmpTop_1;
               if (_tmp_7 != 0) {
                  _tmpTop_1 = true;
               } else {
                  _tmpTop_1 = false;
               }

               _tmpTop = _tmpTop_1;
            }

            // Same three-state mapping as top. This premium column is separate from inPremium,
            // which was mapped above into the primitive _tmpPremium, hence the _1 suffix on this
            // local.
            Boolean _tmpPremium_1;
            Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPremium)) {
               _tmp_8 = null;
            } else {
               _tmp_8 = _cursor.getInt(_cursorIndexOfPremium);
            }

            if (_tmp_8 == null) {
               _tmpPremium_1 = null;
            } else {
               boolean _tmpPremium_2;
               if (_tmp_8 != 0) {
                  _tmpPremium_2 = true;
               } else {
                  _tmpPremium_2 = false;
               }

               _tmpPremium_1 = _tmpPremium_2;
            }

            // The viewed flag follows the same rule: NULL stays null and any non-zero value means
            // true.
            Boolean _tmpViewed_1;
            Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfViewed)) {
               _tmp_9 = null;
            } else {
               _tmp_9 = _cursor.getInt(_cursorIndexOfViewed);
            }

            if (_tmp_9 == null) {
               _tmpViewed_1 = null;
            } else {
               boolean _tmpViewed_2;
               if (_tmp_9 != 0) {
                  _tmpViewed_2 = true;
               } else {
                  _tmpViewed_2 = false;
               }

               _tmpViewed_1 = _tmpViewed_2;
            }

            // This favorite column is separate from the non-null inFavorite read earlier, and it
            // keeps NULL as null.
            Boolean _tmpFavorite;
            Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
               _tmp_10 = null;
            } else {
               _tmp_10 = _cursor.getInt(_cursorIndexOfFavorite);
            }

            if (_tmp_10 == null) {
               _tmpFavorite = null;
            } else {
               boolean _tmpFavorite_1;
               if (_tmp_10 != 0) {
                  _tmpFavorite_1 = true;
               } else {
                  _tmpFavorite_1 = false;
               }

               _tmpFavorite = _tmpFavorite_1;
            }

            // Last of the nullable flags; a stored 0 yields Boolean.FALSE and NULL yields null.
            Boolean _tmpNewAd;
            Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfNewAd)) {
               _tmp_11 = null;
            } else {
               _tmp_11 = _cursor.getInt(_cursorIndexOfNewAd);
            }

            if (_tmp_11 == null) {
               _tmpNewAd = null;
            } else {
               boolean _tmpNewAd_1;
               if (_tmp_11 != 0) {
                  _tmpNewAd_1 = true;
               } else {
                  _tmpNewAd_1 = false;
               }

               _tmpNewAd = _tmpNewAd_1;
            }

            String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfCity)) {
               _tmp_12 = null;
            } else {
               _tmp_12 = _cursor.getString(_cursorIndexOfCity);
            }

            // The city is rebuilt from its stored text by the converter, which also receives null
            // when the column is NULL.
            CityRemote _tmpCity = Converters.toCity(_tmp_12);
            String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfDistricts)) {
               _tmp_13 = null;
            } else {
               _tmp_13 = _cursor.getString(_cursorIndexOfDistricts);
            }

            // Full district objects come from their own text column; this list is kept apart from
            // the integer ids in _tmpDistrictIds.
            List<DistrictRemote> _tmpDistricts = Converters.fromStringToDistrictRemoteList(_tmp_13);
            // The embedded user's id reuses the name _tmpId with a _1 suffix so it does not clash
            // with the ad's own id read at the top of the loop.
            int _tmpId_1 = _cursor.getInt(_cursorIndexOfUserId);
            String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
               _tmpPhone = null;
            } else {
               _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }

            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            Long _tmp_14;
            if (_cursor.isNull(_cursorIndexOfJoined)) {
               _tmp_14 = null;
            } else {
               _tmp_14 = _cursor.getLong(_cursorIndexOfJoined);
            }

            // The join time goes through the same Long-to-Date converter as raised and created.
            Date _tmpJoined = Converters.toDate(_tmp_14);
            boolean _tmpHasEmail;
            // The user's hasEmail and verified flags are non-nullable and use the same != 0 rule
            // as the ad's flags.
            _tmpHasEmail = _cursor.getInt(_cursorIndexOfHasEmail) != 0;
            boolean _tmpVerified;
            _tmpVerified = _cursor.getInt(_cursorIndexOfVerified) != 0;
            String _tmpAccountType;
            if (_cursor.isNull(_cursorIndexOfAccountType)) {
               _tmpAccountType = null;
            } else {
               _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
            }

            String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
               _tmpLogo = null;
            } else {
               _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }

            String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
               _tmpCompanyName = null;
            } else {
               _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }

            String _tmpLegalName;
            if (_cursor.isNull(_cursorIndexOfLegalName)) {
               _tmpLegalName = null;
            } else {
               _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
            }

            String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
               _tmpWebsite = null;
            } else {
               _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }

            String _tmpContactPhone;
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
               _tmpContactPhone = null;
            } else {
               _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
            }

            String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
               _tmp_15 = null;
            } else {
               _tmp_15 = _cursor.getString(_cursorIndexOfCustomFields);
            }

            // Custom fields are stored as one text column and expanded into a list by the
            // converter.
            List<CustomFieldsRemote> _tmpCustomFields = Converters.fromStringToCustomFieldsList(_tmp_15);
            String _tmpCardHeaderColour;
            if (_cursor.isNull(_cursorIndexOfCardHeaderColour)) {
               _tmpCardHeaderColour = null;
            } else {
               _tmpCardHeaderColour = _cursor.getString(_cursorIndexOfCardHeaderColour);
            }

            // The user is built first because it is one argument of the LiteAdRemote constructor.
            // The argument order must match UserRemote's constructor exactly, since several
            // neighbouring parameters are Strings and a swap would still compile.
            UserRemote _tmpUser = new UserRemote(_tmpId_1, _tmpPhone, _tmpName, _tmpJoined, _tmpHasEmail, _tmpVerified, _tmpAccountType, _tmpLogo, _tmpCompanyName, _tmpLegalName, _tmpWebsite, _tmpContactPhone, _tmpCustomFields, _tmpCardHeaderColour);
            // Arguments are passed by position, so their order must match the LiteAdRemote
            // constructor. The user goes between coordinates and creditType, and the five nullable
            // flags follow order. Many adjacent arguments share a type, for example the String run
            // from whatsapp to listId, so a misordered change would compile and silently put
            // values in the wrong fields.
            _result.add(new LiteAdRemote(_tmpId, _tmpCategoryId, _tmpTitle, _tmpPrice, _tmpCurrencyId, _tmpStartPrice, _tmpPriceDescription, _tmpInTop, _tmpPremium, _tmpAllImages, _tmpInFavorite, _tmpThumbUrl, _tmpImgCount, _tmpCityId, _tmpTemplatedTitle, _tmpFreeStuff, _tmpPhoneHide, _tmpDistrictIds, _tmpRaised, _tmpCreated, _tmpCoordinates, _tmpUser, _tmpCreditType, _tmpCreditAttrs, _tmpCreditLink, _tmpCloudinaryVideo, _tmpFlatplan, _tmpImeiChecked, _tmpIsCarcheck, _tmpWhatsapp, _tmpDisallowChat, _tmpHasOnlineViewing, _tmpHasCarcheckReport, _tmpDelivery, _tmpVirtualTourLink, _tmpNewInStockLabel, _tmpNewToOrderLabel, _tmpIsFromPrice, _tmpVideoLink, _tmpRecombeeSource, _tmpInternalKey, _tmpListId, _tmpOrder, _tmpTop, _tmpPremium_1, _tmpViewed_1, _tmpFavorite, _tmpNewAd, _tmpCity, _tmpDistricts));
         }

         // The list is handed out only after the loop finishes, so the caller never sees a partly
         // filled list.
         _resultList = _result;
      } finally {
         // Closing in finally releases the cursor on success and when a column lookup, a converter
         // or a constructor throws; the statement is not released here and stays open for the next
         // call.
         _cursor.close();
      }

      // Each call returns a fresh ArrayList, so callers may change it without affecting later
      // results.
      return _resultList;
   }
}
