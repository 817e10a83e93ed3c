/*
 * Runs one prepared Room query against the database held by the ad DAO and turns every result row
 * into a LiteAdRemote, with the columns prefixed user_ gathered into a nested UserRemote. The
 * query and the DAO are set as fields before call() runs; call() only reads them, so it can run
 * again with the same bound query, and the query is released only when this object is finalized.
 * Each call opens a fresh cursor, finds all column positions once, walks the rows in order and
 * closes the cursor on every exit path. Text columns that hold lists, dates or nested objects are
 * decoded by the static Converters helpers.
 */
package tj.somon.somontj.model.repository.categories;

/**
 * Callable that returns the whole result as a list in one go, so whoever runs it decides the
 * thread; the database read happens inside call(), not when this object is built.
 */
class LiteAdCursorCallable implements java.util.concurrent.Callable<java.util.List<tj.somon.somontj.model.data.server.response.LiteAdRemote>> {

    /**
     * Bound SQL query whose result must include every column named below; call() reads it but
     * never releases it, and finalize() does.
     */
    androidx.room.RoomSQLiteQuery statement;

    /**
     * Source of the database handle (its __db field) that call() queries; it must be set before
     * call() runs, or the first line of call() fails.
     */
    tj.somon.somontj.model.repository.categories.LiteAdDao_Impl dao;

    @java.lang.Override
    public java.util.List<tj.somon.somontj.model.data.server.response.LiteAdRemote> call() throws java.lang.Exception {
        // The false flag tells DBUtil not to copy the result into memory first, so rows are read
        // straight from the database cursor; null means the query cannot be cancelled through a
        // signal.
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(dao.__db, statement, false, null);
        // Everything that touches the cursor sits in this try so that the finally block closes it
        // even when a column lookup or converter throws partway through.
        try {
            // All positions are found once before the loop, so each row only reads by index;
            // getColumnIndexOrThrow fails at once with an exception when the query result lacks a
            // named column, before any row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            // The column name here is currency_id while the value becomes the currency id
            // argument; names in these lookups must match the stored column names exactly, not the
            // Java names.
            final int _cursorIndexOfCurrencyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currency_id");
            final int _cursorIndexOfStartPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startPrice");
            final int _cursorIndexOfPriceDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
            final int _cursorIndexOfInTop = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inTop");
            final int _cursorIndexOfInPremium = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inPremium");
            final int _cursorIndexOfAllImages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allImages");
            final int _cursorIndexOfInFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inFavorite");
            final int _cursorIndexOfThumbUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
            final int _cursorIndexOfImgCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imgCount");
            final int _cursorIndexOfCityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfTemplatedTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "templatedTitle");
            final int _cursorIndexOfFreeStuff = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "freeStuff");
            final int _cursorIndexOfPhoneHide = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phoneHide");
            final int _cursorIndexOfDistrictIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "districtIds");
            final int _cursorIndexOfRaised = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "raised");
            final int _cursorIndexOfCreated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfCoordinates = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
            final int _cursorIndexOfCreditType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creditType");
            final int _cursorIndexOfCreditAttrs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creditAttrs");
            final int _cursorIndexOfCreditLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creditLink");
            final int _cursorIndexOfCloudinaryVideo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cloudinaryVideo");
            final int _cursorIndexOfFlatplan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flatplan");
            final int _cursorIndexOfImeiChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imeiChecked");
            final int _cursorIndexOfIsCarcheck = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCarcheck");
            final int _cursorIndexOfWhatsapp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp");
            final int _cursorIndexOfDisallowChat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "disallowChat");
            final int _cursorIndexOfHasOnlineViewing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasOnlineViewing");
            final int _cursorIndexOfHasCarcheckReport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasCarcheckReport");
            final int _cursorIndexOfDelivery = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
            final int _cursorIndexOfVirtualTourLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "virtualTourLink");
            final int _cursorIndexOfNewInStockLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "newInStockLabel");
            final int _cursorIndexOfNewToOrderLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "newToOrderLabel");
            final int _cursorIndexOfIsFromPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPrice");
            final int _cursorIndexOfVideoLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoLink");
            final int _cursorIndexOfRecombeeSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recombeeSource");
            final int _cursorIndexOfInternalKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "internalKey");
            final int _cursorIndexOfListId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
            // The column is named order, a reserved SQL word; its lookup here is by name in the
            // cursor, so no quoting is needed at this point.
            final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfTop = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfPremium = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfViewed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
            final int _cursorIndexOfFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfNewAd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "newAd");
            final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfDistricts = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
            // The user_ columns belong to the nested seller object; this position gets the suffix
            // _1 only so it does not clash with the ad's own id position above.
            final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPhoneRaw = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfJoined = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_joined");
            final int _cursorIndexOfHasEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_hasEmail");
            final int _cursorIndexOfVerified = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_verified");
            final int _cursorIndexOfAccountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_accountType");
            final int _cursorIndexOfLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_logo");
            final int _cursorIndexOfCompanyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_companyName");
            final int _cursorIndexOfLegalName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_legalName");
            final int _cursorIndexOfWebsite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_website");
            final int _cursorIndexOfContactPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_contactPhone");
            final int _cursorIndexOfCustomFields = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_customFields");
            final int _cursorIndexOfCardHeaderColour = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_cardHeaderColour");
            // The list is sized to the row count up front so adding rows never grows it; a query
            // with zero rows gives capacity zero and the loop below is skipped.
            final java.util.List<tj.somon.somontj.model.data.server.response.LiteAdRemote> _result = new java.util.ArrayList<tj.somon.somontj.model.data.server.response.LiteAdRemote>(_cursor.getCount());
            // moveToNext starts before the first row and returns false past the last, so each row
            // is visited exactly once and in the order the query returned.
            while(_cursor.moveToNext()) {
                final tj.somon.somontj.model.data.server.response.LiteAdRemote _item;
                final int _tmpId;
                // Id, category id and city id are read as plain ints with no null check, unlike
                // the nullable columns that follow, so they are always passed as primitive values.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final java.lang.String _tmpTitle;
                // Nullable text columns are checked with isNull first so that a SQL NULL reaches
                // the model as a Java null rather than whatever getString would give.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final java.lang.String _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                }
                final java.lang.Integer _tmpCurrencyId;
                // The currency id is boxed as Integer so a NULL stays null; reading it with getInt
                // alone could not tell a NULL apart from zero.
                if (_cursor.isNull(_cursorIndexOfCurrencyId)) {
                    _tmpCurrencyId = null;
                } else {
                    _tmpCurrencyId = _cursor.getInt(_cursorIndexOfCurrencyId);
                }
                final java.lang.String _tmpStartPrice;
                if (_cursor.isNull(_cursorIndexOfStartPrice)) {
                    _tmpStartPrice = null;
                } else {
                    _tmpStartPrice = _cursor.getString(_cursorIndexOfStartPrice);
                }
                final java.lang.String _tmpPriceDescription;
                if (_cursor.isNull(_cursorIndexOfPriceDescription)) {
                    _tmpPriceDescription = null;
                } else {
                    _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
                }
                final boolean _tmpInTop;
                final int _tmp;
                // Flags stored as integers become booleans by testing for nonzero, so 0 gives
                // false and any other value, for example 1 or 2, gives true; a NULL here is not
                // checked separately.
                _tmp = _cursor.getInt(_cursorIndexOfInTop);
                _tmpInTop = _tmp != 0;
                final boolean _tmpInPremium;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInPremium);
                _tmpInPremium = _tmp_1 != 0;
                final java.util.List<java.lang.String> _tmpAllImages;
                final java.lang.String _tmp_2;
                // The image list is kept as one text value; NULL is passed on as null and the
                // decoding, including what a null input yields, is left to Converters.
                if (_cursor.isNull(_cursorIndexOfAllImages)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAllImages);
                }
                _tmpAllImages = tj.somon.somontj.model.data.room.Converters.fromStringToStringList(_tmp_2);
                final boolean _tmpInFavorite;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfInFavorite);
                _tmpInFavorite = _tmp_3 != 0;
                final java.lang.String _tmpThumbUrl;
                if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                    _tmpThumbUrl = null;
                } else {
                    _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                }
                final java.lang.Integer _tmpImgCount;
                // Image count stays a boxed Integer, so a missing count is null and distinct from
                // a real count of 0.
                if (_cursor.isNull(_cursorIndexOfImgCount)) {
                    _tmpImgCount = null;
                } else {
                    _tmpImgCount = _cursor.getInt(_cursorIndexOfImgCount);
                }
                final int _tmpCityId;
                _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                final java.lang.String _tmpTemplatedTitle;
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
                final java.util.List<java.lang.Integer> _tmpDistrictIds;
                final java.lang.String _tmp_6;
                // District ids are stored as text and turned into a list of integers by
                // Converters; the raw text, or null for NULL, is all that is read here.
                if (_cursor.isNull(_cursorIndexOfDistrictIds)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfDistrictIds);
                }
                _tmpDistrictIds = tj.somon.somontj.model.data.room.Converters.fromStringToIntList(_tmp_6);
                final java.util.Date _tmpRaised;
                final java.lang.Long _tmp_7;
                // Timestamps are read as a boxed Long so a NULL stays null, then Converters.toDate
                // builds the Date; the same pattern serves raised, created and the user's joined
                // date.
                if (_cursor.isNull(_cursorIndexOfRaised)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getLong(_cursorIndexOfRaised);
                }
                _tmpRaised = tj.somon.somontj.model.data.room.Converters.toDate(_tmp_7);
                final java.util.Date _tmpCreated;
                final java.lang.Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfCreated);
                }
                _tmpCreated = tj.somon.somontj.model.data.room.Converters.toDate(_tmp_8);
                final tj.somon.somontj.domain.remote.CoordinatesRemote _tmpCoordinates;
                final java.lang.String _tmp_9;
                // Coordinates are stored as a single text value and decoded into a
                // CoordinatesRemote by Converters; NULL is handed over as null.
                if (_cursor.isNull(_cursorIndexOfCoordinates)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfCoordinates);
                }
                _tmpCoordinates = tj.somon.somontj.model.data.room.Converters.toCoordinates(_tmp_9);
                final java.lang.String _tmpCreditType;
                if (_cursor.isNull(_cursorIndexOfCreditType)) {
                    _tmpCreditType = null;
                } else {
                    _tmpCreditType = _cursor.getString(_cursorIndexOfCreditType);
                }
                final tj.somon.somontj.model.data.server.response.CreditAttributeRemote _tmpCreditAttr;
                final java.lang.String _tmp_10;
                // The column is named creditAttrs but the decoded value is a single
                // CreditAttributeRemote, built by Converters from the stored text.
                if (_cursor.isNull(_cursorIndexOfCreditAttrs)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfCreditAttrs);
                }
                _tmpCreditAttr = tj.somon.somontj.model.data.room.Converters.toCreditAttribute(_tmp_10);
                final java.lang.String _tmpCreditLink;
                if (_cursor.isNull(_cursorIndexOfCreditLink)) {
                    _tmpCreditLink = null;
                } else {
                    _tmpCreditLink = _cursor.getString(_cursorIndexOfCreditLink);
                }
                final tj.somon.somontj.domain.remote.CloudinaryVideoRemote _tmpCloudinaryVideo;
                final java.lang.String _tmp_11;
                // The video details are stored as text and decoded into a CloudinaryVideoRemote;
                // like the other converted fields, null input is passed through unchanged to the
                // helper.
                if (_cursor.isNull(_cursorIndexOfCloudinaryVideo)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfCloudinaryVideo);
                }
                _tmpCloudinaryVideo = tj.somon.somontj.model.data.room.Converters.toCloudinaryVideo(_tmp_11);
                final boolean _tmpFlatplan;
                final int _tmp_12;
                // These feature flags (floor plan, IMEI check, car check and the ones below) all
                // use the nonzero rule, so each is a primitive boolean that is never null.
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
                final java.lang.String _tmpWhatsapp;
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
                final java.lang.String _tmpVirtualTourLink;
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
                final java.lang.String _tmpVideoLink;
                if (_cursor.isNull(_cursorIndexOfVideoLink)) {
                    _tmpVideoLink = null;
                } else {
                    _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
                }
                final java.lang.String _tmpRecombeeSource;
                if (_cursor.isNull(_cursorIndexOfRecombeeSource)) {
                    _tmpRecombeeSource = null;
                } else {
                    _tmpRecombeeSource = _cursor.getString(_cursorIndexOfRecombeeSource);
                }
                final java.lang.String _tmpInternalKey;
                if (_cursor.isNull(_cursorIndexOfInternalKey)) {
                    _tmpInternalKey = null;
                } else {
                    _tmpInternalKey = _cursor.getString(_cursorIndexOfInternalKey);
                }
                final java.lang.String _tmpListId;
                if (_cursor.isNull(_cursorIndexOfListId)) {
                    _tmpListId = null;
                } else {
                    _tmpListId = _cursor.getString(_cursorIndexOfListId);
                }
                // The order value is a boxed Long so rows without an order keep null instead of
                // becoming 0.
                final java.lang.Long _tmpOrder;
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null;
                } else {
                    _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
                }
                // Top, premium, viewed, favorite and new ad are three state flags: NULL gives
                // null, 0 gives false, and any other integer gives true, so a missing value stays
                // distinguishable from false.
                final java.lang.Boolean _tmpTop;
                final java.lang.Integer _tmp_22;
                if (_cursor.isNull(_cursorIndexOfTop)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _cursor.getInt(_cursorIndexOfTop);
                }
                // The second null check converts the boxed integer only when it was present;
                // unboxing a null here would throw a NullPointerException.
                if (_tmp_22 == null) {
                    _tmpTop = null;
                } else {
                    _tmpTop = _tmp_22 != 0;
                }
                final java.lang.Boolean _tmpPremium;
                final java.lang.Integer _tmp_23;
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
                final java.lang.Boolean _tmpViewed;
                final java.lang.Integer _tmp_24;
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
                final java.lang.Boolean _tmpFavorite;
                final java.lang.Integer _tmp_25;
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
                final java.lang.Boolean _tmpNewAd;
                final java.lang.Integer _tmp_26;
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
                final tj.somon.somontj.model.data.server.response.CityRemote _tmpCity;
                final java.lang.String _tmp_27;
                // The city is stored as text and decoded into a CityRemote by Converters, separate
                // from the integer city id read earlier.
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmp_27 = null;
                } else {
                    _tmp_27 = _cursor.getString(_cursorIndexOfCity);
                }
                _tmpCity = tj.somon.somontj.model.data.room.Converters.toCity(_tmp_27);
                final java.util.List<tj.somon.somontj.model.data.server.response.DistrictRemote> _tmpDistricts;
                final java.lang.String _tmp_28;
                // The district list is stored as text and decoded into DistrictRemote objects,
                // separate from the plain district id list above.
                if (_cursor.isNull(_cursorIndexOfDistricts)) {
                    _tmp_28 = null;
                } else {
                    _tmp_28 = _cursor.getString(_cursorIndexOfDistricts);
                }
                _tmpDistricts = tj.somon.somontj.model.data.room.Converters.fromStringToDistrictRemoteList(_tmp_28);
                // The seller is rebuilt from the user_ prefixed columns of the same row; all of
                // them are read before the UserRemote is constructed.
                final tj.somon.somontj.domain.remote.UserRemote _tmpUser;
                final int _tmpId_1;
                // The seller id is read as a plain int with no null check, the same as the ad's
                // own id.
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                final java.lang.String _tmpPhoneRaw;
                if (_cursor.isNull(_cursorIndexOfPhoneRaw)) {
                    _tmpPhoneRaw = null;
                } else {
                    _tmpPhoneRaw = _cursor.getString(_cursorIndexOfPhoneRaw);
                }
                final java.lang.String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final java.util.Date _tmpJoined;
                final java.lang.Long _tmp_29;
                if (_cursor.isNull(_cursorIndexOfJoined)) {
                    _tmp_29 = null;
                } else {
                    _tmp_29 = _cursor.getLong(_cursorIndexOfJoined);
                }
                _tmpJoined = tj.somon.somontj.model.data.room.Converters.toDate(_tmp_29);
                final boolean _tmpHasEmail;
                final int _tmp_30;
                // Has email and verified are primitive booleans under the nonzero rule, so a
                // seller row always yields true or false for them.
                _tmp_30 = _cursor.getInt(_cursorIndexOfHasEmail);
                _tmpHasEmail = _tmp_30 != 0;
                final boolean _tmpVerified;
                final int _tmp_31;
                _tmp_31 = _cursor.getInt(_cursorIndexOfVerified);
                _tmpVerified = _tmp_31 != 0;
                final java.lang.String _tmpAccountType;
                if (_cursor.isNull(_cursorIndexOfAccountType)) {
                    _tmpAccountType = null;
                } else {
                    _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                }
                final java.lang.String _tmpLogo;
                if (_cursor.isNull(_cursorIndexOfLogo)) {
                    _tmpLogo = null;
                } else {
                    _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                }
                final java.lang.String _tmpCompanyName;
                if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                    _tmpCompanyName = null;
                } else {
                    _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                }
                final java.lang.String _tmpLegalName;
                if (_cursor.isNull(_cursorIndexOfLegalName)) {
                    _tmpLegalName = null;
                } else {
                    _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
                }
                final java.lang.String _tmpWebsite;
                if (_cursor.isNull(_cursorIndexOfWebsite)) {
                    _tmpWebsite = null;
                } else {
                    _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                }
                final java.lang.String _tmpContactPhone;
                if (_cursor.isNull(_cursorIndexOfContactPhone)) {
                    _tmpContactPhone = null;
                } else {
                    _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
                }
                final java.util.List<tj.somon.somontj.domain.remote.CustomFieldsRemote> _tmpCustomFields;
                final java.lang.String _tmp_32;
                // Custom fields are stored as text and decoded into a list of CustomFieldsRemote
                // by Converters.
                if (_cursor.isNull(_cursorIndexOfCustomFields)) {
                    _tmp_32 = null;
                } else {
                    _tmp_32 = _cursor.getString(_cursorIndexOfCustomFields);
                }
                _tmpCustomFields = tj.somon.somontj.model.data.room.Converters.fromStringToCustomFieldsList(_tmp_32);
                final java.lang.String _tmpCardHeaderColour;
                if (_cursor.isNull(_cursorIndexOfCardHeaderColour)) {
                    _tmpCardHeaderColour = null;
                } else {
                    _tmpCardHeaderColour = _cursor.getString(_cursorIndexOfCardHeaderColour);
                }
                // The UserRemote constructor takes its values by position, so this argument order
                // must match its parameter order; adding a seller column means adding it here in
                // the right slot.
                _tmpUser = new tj.somon.somontj.domain.remote.UserRemote(_tmpId_1,_tmpPhoneRaw,_tmpName,_tmpJoined,_tmpHasEmail,_tmpVerified,_tmpAccountType,_tmpLogo,_tmpCompanyName,_tmpLegalName,_tmpWebsite,_tmpContactPhone,_tmpCustomFields,_tmpCardHeaderColour);
                // Arguments are positional and the user object goes right after the coordinates,
                // not at the end where its columns were read; a new column must be inserted at the
                // matching constructor position or values land in the wrong fields.
                _item = new tj.somon.somontj.model.data.server.response.LiteAdRemote(_tmpId,_tmpCategoryId,_tmpTitle,_tmpPrice,_tmpCurrencyId,_tmpStartPrice,_tmpPriceDescription,_tmpInTop,_tmpInPremium,_tmpAllImages,_tmpInFavorite,_tmpThumbUrl,_tmpImgCount,_tmpCityId,_tmpTemplatedTitle,_tmpFreeStuff,_tmpPhoneHide,_tmpDistrictIds,_tmpRaised,_tmpCreated,_tmpCoordinates,_tmpUser,_tmpCreditType,_tmpCreditAttr,_tmpCreditLink,_tmpCloudinaryVideo,_tmpFlatplan,_tmpImeiChecked,_tmpIsCarcheck,_tmpWhatsapp,_tmpDisallowChat,_tmpHasOnlineViewing,_tmpHasCarcheckReport,_tmpDelivery,_tmpVirtualTourLink,_tmpNewInStockLabel,_tmpNewToOrderLabel,_tmpIsFromPrice,_tmpVideoLink,_tmpRecombeeSource,_tmpInternalKey,_tmpListId,_tmpOrder,_tmpTop,_tmpPremium,_tmpViewed,_tmpFavorite,_tmpNewAd,_tmpCity,_tmpDistricts);
                // Rows are appended in cursor order, so the list keeps whatever order the query's
                // SQL produced.
                _result.add(_item);
            }
            // The finally block still runs after this return, so the cursor is closed before the
            // caller receives the list.
            return _result;
        } finally {
            // Closing here frees the cursor on success and on every exception; the query object
            // itself stays open so call() can run again.
            _cursor.close();
        }
    }

    @java.lang.Override
    protected void finalize() {
        // release hands the query object back to Room's shared pool of query objects, so this
        // object must not run call() once it has been finalized.
        statement.release();
    }
}
