/*
 * Upgrades the Realm schema one version step at a time through DynamicRealm's editable schema.
 * migrate compares the stored version against each step's target and runs every newer step in
 * ascending order. The exception is stores below 11, which first walk a chained legacy path. Most
 * steps use the guarded helpers at the end, so a step leaves fields that already exist alone.
 * Steps that remove and re-add a field discard the stored values in it.
 */
package tj.somon.somontj.realm

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmObjectSchema
import tj.somon.somontj.domain.UserPermissions
import tj.somon.somontj.domain.entity.CreditAttribute
import tj.somon.somontj.domain.entity.SyverixImage
import tj.somon.somontj.domain.remote.WaitingTransaction
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.AttributeVisible
import tj.somon.somontj.model.CarCheckReport
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.ImeiInfoField
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.LocalFavorite
import tj.somon.somontj.model.Placement
import tj.somon.somontj.model.SavedSearchRealmModel
import tj.somon.somontj.model.User
import tj.somon.somontj.model.UserPhone
import tj.somon.somontj.model.advert.CloudinaryVideo
import java.util.Date

class DBMigration : RealmMigration {

    /**
     * Hashes by class, so any two DBMigration instances hash alike, matching equals. SafeRealm
     * builds a new DBMigration for every configuration, and Realm compares configurations that
     * open the same file.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Equal to any RealmMigration whose runtime class is exactly DBMigration; instances of other
     * classes are never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is RealmMigration) {
            false
        } else javaClass === other.javaClass
    }

    /**
     * Only oldVersion picks the steps; newVersion is never read, so the chain always ends at
     * migrationTo90. Each guard tests the original oldVersion, so a store at 60 runs migrationTo61
     * through migrationTo90 in order. No step targets 53, so stores at 52 and 53 both start at
     * migrationTo54. Later steps rely on schemas created by earlier ones; for example,
     * migrationTo82 reshapes the VideoApp made in migrationTo78.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        // Stores from before version 11 first take the legacy steps 0..10.
        if (oldVersion < 11) migrationFromLegacy(realm, oldVersion)
        // Versions 11 to 46 have no individual steps. Any store below 47, including one that just
        // left the legacy path, is brought forward by migrationFromOld and then migrationTo47, in
        // that order.
        if (oldVersion < 47) migrationFromOld(realm)
        if (oldVersion < 47) migrationTo47(realm)
        if (oldVersion < 48) migrationTo48(realm)
        if (oldVersion < 49) migrationTo49(realm)
        if (oldVersion < 50) migrationTo50(realm)
        if (oldVersion < 51) migrationTo51(realm)
        if (oldVersion < 52) migrationTo52(realm)
        if (oldVersion < 54) migrationTo54(realm)
        if (oldVersion < 55) migrationTo55(realm)
        if (oldVersion < 56) migrationTo56(realm)
        if (oldVersion < 57) migrationTo57(realm)
        if (oldVersion < 58) migrationTo58(realm)
        if (oldVersion < 59) migrationTo59(realm)
        if (oldVersion < 60) migrationTo60(realm)
        if (oldVersion < 61) migrationTo61(realm)
        if (oldVersion < 62) migrationTo62(realm)
        if (oldVersion < 63) migrationTo63(realm)
        if (oldVersion < 64) migrationTo64(realm)
        if (oldVersion < 65) migrationTo65(realm)
        if (oldVersion < 66) migrationTo66(realm)
        if (oldVersion < 67) migrationTo67(realm)
        if (oldVersion < 68) migrationTo68(realm)
        if (oldVersion < 69) migrationTo69(realm)
        if (oldVersion < 70) migrationTo70(realm)
        if (oldVersion < 71) migrationTo71(realm)
        if (oldVersion < 72) migrationTo72(realm)
        if (oldVersion < 73) migrationTo73(realm)
        if (oldVersion < 74) migrationTo74(realm)
        if (oldVersion < 75) migrationTo75(realm)
        if (oldVersion < 76) migrationTo76(realm)
        if (oldVersion < 77) migrationTo77(realm)
        if (oldVersion < 78) migrationTo78(realm)
        if (oldVersion < 79) migrationTo79(realm)
        if (oldVersion < 80) migrationTo80(realm)
        if (oldVersion < 81) migrationTo81(realm)
        if (oldVersion < 82) migrationTo82(realm)
        if (oldVersion < 83) migrationTo83(realm)
        if (oldVersion < 84) migrationTo84(realm)
        if (oldVersion < 85) migrationTo85(realm)
        if (oldVersion < 86) migrationTo86(realm)
        if (oldVersion < 87) migrationTo87(realm)
        if (oldVersion < 88) migrationTo88(realm)
        if (oldVersion < 89) migrationTo89(realm)
        if (oldVersion < 90) migrationTo90(realm)
    }

    // region VERSIONS
    @Suppress("DEPRECATION")
    private fun migrationFromLegacy(realm: DynamicRealm, oldVersion: Long) {
        // DynamicRealm exposes an editable schema
        var oldVersion = oldVersion
        val schema = realm.schema
        if (oldVersion == 0L) {
            // RecentlyQuery created here is removed again by the block for version 10, so a store
            // starting at 0 ends without it.
            schema.create("RecentlyQuery")
                .addField("id", Integer.TYPE)
                .addField("className", String::class.java)
                .addField("categorySlug", String::class.java)
                .addField("name", String::class.java)
                .addField("query", String::class.java)
                .addField("filters", String::class.java)

            oldVersion++
        }
        if (oldVersion == 1L) {
            // schema["Header"] is null when the class is absent. The step is then skipped, but the
            // counter still advances.
            schema["Header"]?.addField("senderName", String::class.java)
            oldVersion++
        }
        if (oldVersion == 2L) {
            // The three list fields link to the Phone, Email and CustomFields schemas, looked up
            // at this point.
            schema.create("Contact")
                .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                .addRealmListField("phones", schema.get("Phone"))
                .addRealmListField("emails", schema.get("Email"))
                .addField("phoneCode", String::class.java)
                .addField("phone", String::class.java)
                .addField("socials", String::class.java)
                .addRealmListField("customFields", schema.get("CustomFields"))
            oldVersion++
        }
        if (oldVersion == 3L) {
            schema["Header"]?.addField("color", Integer.TYPE)
            oldVersion++
        }
        if (oldVersion == 4L) {
            schema["Header"]
                ?.addField("link", String::class.java)
            oldVersion++
        }
        if (oldVersion == 5L) {
            // The link field added by the previous block is dropped here along with its values and
            // replaced by logoUrl.
            schema["Header"]?.removeField("link")
                ?.addField("logoUrl", String::class.java)
            oldVersion++
        }
        if (oldVersion == 6L) {
            schema["Header"]?.addField("mainPageHeader", java.lang.Boolean.TYPE)?.addField(
                "customHtmlData",
                String::class.java
            )
            oldVersion++
        }
        if (oldVersion == 7L) {
            schema["RecentlyQuery.parameters"]?.setNullable("value", true)
            oldVersion++
        }
        if (oldVersion == 8L) {
            schema["Ad"]?.setNullable("authorId", true)
            oldVersion++
        }
        if (oldVersion == 9L) {
            val profile = schema.get("Profile")
            // Removing transactionsCount deletes the stored counts of every Profile.
            profile?.removeField("transactionsCount")
            oldVersion++
        }
        if (oldVersion == 10L) {
            // Both classes are dropped together with all their stored objects.
            schema.remove("RecentlyQuery")
            schema.remove("RecentlyQueryParameter")
            oldVersion++
        }
    }

    private fun migrationTo90(realm: DynamicRealm) {
        // Schemas are looked up by the model class's simple name, so renaming a model class
        // changes which schema is found. When get returns null, ?.apply skips the step.
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            addFieldIfNotExists("salary", String::class.java)
        }
    }

    private fun migrationTo89(realm: DynamicRealm) {
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            addFieldIfNotExists("currency", String::class.java)
        }
    }

    private fun migrationTo88(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("currency", String::class.java)
        }
    }

    private fun migrationTo87(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("salary", String::class.java)
        }
    }

    private fun migrationTo86(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // Both salary bounds are nullable String fields; rows already stored get null.
            addFieldIfNotExists("salaryMin", String::class.java)
            addFieldIfNotExists("salaryMax", String::class.java)
        }
    }

    private fun migrationTo85(realm: DynamicRealm) {
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            // Boolean::class.java is the primitive boolean in Kotlin, so the new field is required
            // and existing rows get false.
            addFieldIfNotExists("serviceRubric", Boolean::class.java)
        }
    }

    private fun migrationTo84(realm: DynamicRealm) {
        realm.schema.get(Coordinates::class.java.simpleName)?.apply {
            // safeRenameField keeps stored values. It renames only when the old name exists and
            // the new one does not, so a schema that already uses the new names is left unchanged.
            safeRenameField("mLatitude", "latitude")
            safeRenameField("mLongitude", "longitude")
        }
    }

    private fun migrationTo83(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("locationFilter", String::class.java)
        }
    }

    private fun migrationTo82(realm: DynamicRealm) {
        realm.schema.get(Placement::class.java.simpleName)?.apply {
            // Each field is made required only if present, so a Placement schema without one of
            // them does not fail the step.
            if (hasField("place")) setRequiredIfNeed("place")
            if (hasField("inGroup")) setRequiredIfNeed("inGroup")
            if (hasField("color")) setRequiredIfNeed("color")
        }

        realm.schema.get("VideoApp")?.apply {
            // VideoApp is rebuilt by removing and re-adding every field, which discards stored
            // video data. This turns duration from the String created in migrationTo78 into a
            // primitive Double, and video_mp4/video_mov into videoMp4/videoMov.
            removeFieldIfExists("id")
            removeFieldIfExists("cloudinaryId")
            removeFieldIfExists("duration")
            removeFieldIfExists("video_mp4")
            removeFieldIfExists("video_mov")

            addFieldIfNotExists("id", String::class.java)
            addFieldIfNotExists("cloudinaryId", String::class.java)
            addFieldIfNotExists("duration", Double::class.java)
            addFieldIfNotExists("videoMp4", String::class.java)
            addFieldIfNotExists("videoMov", String::class.java)

            // duration was re-added as a primitive double, which is non-nullable, so it is opened
            // to null here.
            setNullableIfNeed("duration")
        }

        // The field list is applied only to a newly created EmongoliaInfoUser, whereas
        // verificationMessage is made nullable whether the schema was found or created.
        val emongoliaInfoUser = realm.schema.get("EmongoliaInfoUser") ?: realm.schema.create("EmongoliaInfoUser").apply {
            addFieldIfNotExists("userId", Int::class.java)
            addFieldIfNotExists("isEmongoliaVerify", Boolean::class.java)
            addFieldIfNotExists("verificationMessage", String::class.java)
        }
        emongoliaInfoUser.setNullableIfNeed("verificationMessage")

        realm.schema.get("Author")?.apply {
            // The emongoliaInfo link is added only when EmongoliaInfo exists; that schema is
            // created in migrationTo78.
            val emongoliaInfoSchema = realm.schema.get("EmongoliaInfo")
            if (emongoliaInfoSchema != null) {
                addRealmObjectField("emongoliaInfo", emongoliaInfoSchema)
                setNullableIfNeed("emongoliaInfo")
            }
        }
    }

    private fun migrationTo81(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("location", String::class.java)
        }
    }

    private fun migrationTo80(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // statusDescription is dropped whatever its previous type was and re-added as a list
            // of strings, so stored descriptions are lost.
            if (hasField("statusDescription")) removeField("statusDescription")
            addRealmListField("statusDescription", String::class.java)
        }
    }

    private fun migrationTo79(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // Placement is created unconditionally, and only inside the AdItem branch. Each ad's
            // placement field is replaced by an empty list of links to it; migrationTo82 later
            // makes its three fields required.
            val placementSchema = realm.schema.create("Placement").apply {
                addField("place", String::class.java)
                addField("inGroup", String::class.java)
                addField("color", String::class.java)
            }
            if (hasField("placement")) removeField("placement")
            addRealmListField("placement", placementSchema)
        }
    }

    private fun migrationTo78(realm: DynamicRealm) {

        // duration and the snake_case video fields created here are reshaped by migrationTo82.
        val videoAppSchema = realm.schema.get("VideoApp") ?: realm.schema.create("VideoApp").apply {
            addFieldIfNotExists("id", String::class.java)
            addFieldIfNotExists("cloudinaryId", String::class.java)
            addFieldIfNotExists("duration", String::class.java)
            addFieldIfNotExists("video_mp4", String::class.java)
            addFieldIfNotExists("video_mov", String::class.java)
        }

        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addRealmListField("videos", videoAppSchema)
        }

        // EmongoliaInfo is created only when missing. The User link added below and the Author
        // link in migrationTo82 both point to it.
        val emongoliaInfoSchema = realm.schema.get("EmongoliaInfo") ?: realm.schema.create("EmongoliaInfo").apply {
            addFieldIfNotExists("isEmongoliaVerify", Boolean::class.java)
            addFieldIfNotExists("verificationMessage", String::class.java)
        }

        realm.schema.get(User::class.java.simpleName)?.apply {
            addRealmObjectField("emongolia", emongoliaInfoSchema)
        }
    }

    private fun migrationTo77(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // migrationTo73 removed these AdItem flags. They come back here as primitive booleans
            // defaulting to false and are then made nullable below, guarded by hasField.
            addFieldIfNotExists("newInStockLabel", Boolean::class.java)
            addFieldIfNotExists("newToOrderLabel", Boolean::class.java)

            addFieldIfNotExists("isHasDelivery", Boolean::class.java)
            addFieldIfNotExists("isHasOnlineViewing", Boolean::class.java)

            // Every setNullable call here is guarded by hasField, so a field absent from this
            // schema is skipped.
            if (hasField("vinDocumentsIds"))
                setNullable("vinDocumentsIds", true)

            if (hasField("hasVin"))
                setNullable("hasVin", true)

            if (hasField("zeelmeCreditAllowed"))
                setNullable("zeelmeCreditAllowed", true)

            if (hasField("isImeiChecked"))
                setNullable("isImeiChecked", true)

            if (hasField("newInStockLabel"))
                setNullable("newInStockLabel", true)

            if (hasField("newToOrderLabel"))
                setNullable("newToOrderLabel", true)
        }

        realm.schema.get(AttributeVisible::class.java.simpleName)?.apply {
            addFieldIfNotExists("iconUrl", String::class.java)
        }

        realm.schema.get("Label")?.apply {
            // A store from before migrationTo73 may not have Label yet, so the hasField checks
            // keep this step from touching missing fields.
            if (hasField("text")) setRequiredIfNeed("text")
            if (hasField("color")) setRequiredIfNeed("color")
        }

        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            // top and premium are dropped with their values. inPremium and inTop, which
            // migrationTo66 removed, return as primitive booleans defaulting to false.
            if (hasField("top")) removeField("top")
            if (hasField("premium")) removeField("premium")

            addFieldIfNotExists("priceText", String::class.java)
            addFieldIfNotExists("startPriceText", String::class.java)
            addFieldIfNotExists("cityAndTimeText", String::class.java)

            addFieldIfNotExists("inPremium", Boolean::class.java)
            addFieldIfNotExists("inTop", Boolean::class.java)
        }

        realm.schema.get("Vin")?.apply {
            if (hasField("largeImage")) setRequiredIfNeed("largeImage")
            if (hasField("previewImage")) setRequiredIfNeed("previewImage")
        }

        realm.schema.get("VinStatus")?.apply {
            if (hasField("title")) setRequiredIfNeed("title")
            if (hasField("description")) setRequiredIfNeed("description")
        }
    }

    private fun migrationTo76(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // migrationTo73 removed isImeiChecked; it returns here as a required boolean, and
            // migrationTo77 then makes it nullable.
            addFieldIfNotExists("isImeiChecked", Boolean::class.java)
        }
    }

    private fun migrationTo75(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // Re-adds the car-check flag that migrationTo73 removed, as a required boolean
            // defaulting to false.
            addFieldIfNotExists("isHasCarCheck", Boolean::class.java)
        }
    }

    private fun migrationTo74(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("zeelmeCreditAllowed", Boolean::class.java)
        }
    }

    private fun migrationTo73(realm: DynamicRealm) {
        // Label is normally created by migrationTo72, which runs just before this step; it is
        // created here only when missing.
        val labelSchema = realm.schema.get("Label") ?: realm.schema.create("Label").apply {
            addFieldIfNotExists("text", String::class.java)
            addFieldIfNotExists("color", String::class.java)
        }
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addRealmListField("labels", labelSchema)
            // These AdItem flags are dropped with their values; some come back in migrationTo75 to
            // migrationTo77 with fresh defaults.
            removeFieldIfExists("isHasDelivery")
            removeFieldIfExists("isHasCarCheck")
            removeFieldIfExists("isHasCarCheckReport")
            removeFieldIfExists("isHasOnlineViewing")
            removeFieldIfExists("isImeiChecked")
            removeFieldIfExists("newInStockLabel")
            removeFieldIfExists("newToOrderLabel")
        }
    }

    private fun migrationTo72(realm: DynamicRealm) {
        // Creates the Label schema shared by LiteAd here and by AdItem in migrationTo73.
        val labelSchema = realm.schema.get("Label") ?: realm.schema.create("Label").apply {
            addFieldIfNotExists("text", String::class.java)
            addFieldIfNotExists("color", String::class.java)
        }

        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            addRealmListField("labels", labelSchema)
            // The per-flag LiteAd fields are dropped with their stored values.
            removeFieldIfExists("isImeiChecked")
            removeFieldIfExists("hasDelivery")
            removeFieldIfExists("hasOnlineViewing")
            removeFieldIfExists("newInStockLabel")
            removeFieldIfExists("newToOrderLabel")
            removeFieldIfExists("hasCarCheckReport")
        }
    }

    private fun migrationTo71(realm: DynamicRealm) {
        // VinStatus is created unconditionally. The vinStatus field is then rebuilt as a nullable
        // link, so ads lose any earlier value.
        realm.schema.create("VinStatus").apply {
            addFieldIfNotExists("isVerified", Boolean::class.java)
            addFieldIfNotExists("title", String::class.java)
            addFieldIfNotExists("description", String::class.java)
        }.also { vinStatus ->
            realm.schema.get(AdItem::class.java.simpleName)
                ?.apply {
                    removeFieldIfExists("vinStatus")
                    addRealmObjectField("vinStatus", vinStatus)
                    setNullableIfNeed("vinStatus")
                }
        }

    }

    private fun migrationTo70(realm: DynamicRealm) {
        // The Vin schema created here gets its image fields made required in migrationTo77.
        realm.schema.create("Vin").apply {
            addField("documentId", Long::class.java)
            addField("largeImage", String::class.java)
            addField("previewImage", String::class.java)
        }.also { vinDocumentSchema ->
            realm.schema.get(AdItem::class.java.simpleName)
                ?.apply {
                    // Both vin fields are dropped and re-added as empty lists, one of Vin links
                    // and one of primitive longs.
                    if (hasField("vinDocuments"))
                        removeField("vinDocuments")
                    addRealmListField("vinDocuments", vinDocumentSchema)

                    if (hasField("vinDocumentsIds"))
                        removeField("vinDocumentsIds")
                    addRealmListField("vinDocumentsIds", Long::class.java)

                    addFieldIfNotExists("hasVin", Boolean::class.java)
                }
        }

    }

    private fun migrationTo69(realm: DynamicRealm) {
        realm.schema.get(District::class.java.simpleName)
            ?.apply {
                // Int::class.java is the primitive int, so existing districts get 0.
                addFieldIfNotExists("order", Int::class.java)
            }
    }

    private fun migrationTo68(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)
            ?.apply {
                // flags is added without a hasField check.
                addRealmListField("flags", String::class.java)
            }
    }

    private fun migrationTo67(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)
            ?.apply {
                addFieldIfNotExists("mCoordinatesTitle", String::class.java)
            }
    }

    private fun migrationTo66(realm: DynamicRealm) {
        realm.schema.get(LiteAd::class.java.simpleName)
            ?.apply {
                // These fields were added by migrationFromOld; their values are dropped here, and
                // migrationTo77 adds them back.
                removeFieldIfExists("inPremium")
                removeFieldIfExists("inTop")
            }
    }

    private fun migrationTo65(realm: DynamicRealm) {
        // UserPermissions is only looked up here, not created. It normally comes from
        // migrationTo61, and the nine new String fields are made nullable.
        realm.schema.get(UserPermissions::class.java.simpleName)?.apply {
            addFieldIfNotExists("userChat", String::class.java)
            addFieldIfNotExists("postAd", String::class.java)
            addFieldIfNotExists("edit", String::class.java)
            addFieldIfNotExists("activate", String::class.java)
            addFieldIfNotExists("update", String::class.java)
            addFieldIfNotExists("top", String::class.java)
            addFieldIfNotExists("pay", String::class.java)
            addFieldIfNotExists("cancelRemove", String::class.java)
            addFieldIfNotExists("deferredRemove", String::class.java)

            setNullableIfNeed("userChat")
            setNullableIfNeed("postAd")
            setNullableIfNeed("edit")
            setNullableIfNeed("activate")
            setNullableIfNeed("update")
            setNullableIfNeed("top")
            setNullableIfNeed("pay")
            setNullableIfNeed("cancelRemove")
            setNullableIfNeed("deferredRemove")
        }
            .also { permissionsSchema ->
                realm.schema.get(AdItem::class.java.simpleName)
                    ?.apply {
                        // Replacing the permissions link removes every ad's existing link to its
                        // permissions object.
                        if (hasField("permissions")) removeField("permissions")
                        addRealmObjectField("permissions", permissionsSchema)
                    }
            }
    }

    private fun migrationTo64(realm: DynamicRealm) {
        realm.schema.get(LiteAd::class.java.simpleName)
            ?.apply {
                addFieldIfNotExists("viewType", String::class.java)
            }
    }

    private fun migrationTo63(realm: DynamicRealm) {
        realm.schema.get(LiteAd::class.java.simpleName)
            ?.apply {
                addFieldIfNotExists("recombeeSource", String::class.java)
            }
    }

    private fun migrationTo62(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)
            ?.apply {
                removeFieldIfExists("isShowWhatsapp")
                addFieldIfNotExists("isShowWhatsapp", Boolean::class.java)
                setNullableIfNeed("isShowWhatsapp")
            }
    }

    private fun migrationTo61(realm: DynamicRealm) {
        (realm.schema.get(UserPermissions::class.java.simpleName)
            ?: realm.schema.create("UserPermissions").apply {
                addField("phone", String::class.java)
                addField("whatsapp", String::class.java)
                addField("email", String::class.java)
                addField("cvForm", String::class.java)
                addField("chat", String::class.java)
                addField("delivery", String::class.java)

            })
            .apply {
                setNullableIfNeed("phone")
                setNullableIfNeed("whatsapp")
                setNullableIfNeed("email")
                setNullableIfNeed("cvForm")
                setNullableIfNeed("chat")
                setNullableIfNeed("delivery")
            }
            .also { permissionsSchema ->
                realm.schema.get(AdItem::class.java.simpleName)
                    ?.apply {
                        // The permissions link is rebuilt, so stored ads lose their link;
                        // migrationTo65 rebuilds it again.
                        if (hasField("permissions")) removeField("permissions")
                        addRealmObjectField("permissions", permissionsSchema)
                    }
            }
    }

    private fun migrationTo60(realm: DynamicRealm) {
        realm.schema.get(LocalFavorite::class.java.simpleName)
            ?.apply {
                // Long::class.java is the primitive long, so existing favorites get a timestamp of
                // 0.
                addFieldIfNotExists("timestamp", Long::class.java)
            }
    }

    private fun migrationTo59(realm: DynamicRealm) {
        (realm.schema.get(WaitingTransaction::class.java.simpleName)
            ?: realm.schema.create("WaitingTransaction").apply {
                addField("transactionId", Long::class.java)
                addField("textMessage", String::class.java)
            })
            .apply {
                // transactionId starts as a primitive long and becomes a nullable Long here.
                setNullableIfNeed("transactionId")
                setNullableIfNeed("textMessage")
            }
            .also { transactionSchema ->
                realm.schema.get(AdItem::class.java.simpleName)
                    ?.apply {
                        // The list is rebuilt empty, so ads lose any waiting transactions stored
                        // earlier.
                        if (hasField("waitingTransactions")) removeField("waitingTransactions")
                        addRealmListField("waitingTransactions", transactionSchema)
                    }
            }
    }

    private fun migrationTo58(realm: DynamicRealm) {
        // Makes name, value and id required, reversing the nullability that migrationTo57 sets. A
        // store at 56 passes through both steps and ends with required fields.
        realm.schema.get(ImeiInfoField::class.java.simpleName)?.setRequiredIfNeed("name")
        realm.schema.get(ImeiInfoField::class.java.simpleName)?.setRequiredIfNeed("value")
        realm.schema.get(CloudinaryVideo::class.java.simpleName)?.setRequiredIfNeed("id")
    }

    private fun migrationTo57(realm: DynamicRealm) {
        (realm.schema.get(ImeiInfoField::class.java.simpleName)
            ?: realm.schema.create(ImeiInfoField::class.java.simpleName).addField("name", String::class.java)
                .addField("value", String::class.java))
            .apply {
                // Nullability is applied whether the schema was found or just created by the
                // fallback branch.
                setNullableIfNeed("name")
                setNullableIfNeed("value")
            }

        (realm.schema.get(CloudinaryVideo::class.java.simpleName)
            ?: realm.schema.create(CloudinaryVideo::class.java.simpleName).addField("id", String::class.java)
                .addField("format", String::class.java)
                .addField("duration", Double::class.java)
                .addField("progress", Int::class.java))
            .setNullableIfNeed("id")
    }

    private fun migrationTo56(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)
            ?.apply {
                // panoramaLinks is a list of strings with no hasField check.
                addRealmListField("panoramaLinks", String::class.java)
            }
    }

    private fun migrationTo55(realm: DynamicRealm) {
        (realm.schema.get(AttributeVisible::class.java.simpleName)
            ?: realm.schema.create("AttributeVisible")
                .apply {
                    addField("iconId", Int::class.java)
                    addField("measureUnit", String::class.java)
                    addField("verboseName", String::class.java)
                    addField("value", String::class.java)
                    addField("splitter", String::class.java)
                })
                .also { attributeVisibleSchema ->
                    realm.schema.get(LiteAd::class.java.simpleName)
                        ?.apply {
                            // attrsVisible is rebuilt as an empty list of AttributeVisible links,
                            // so stored values are lost.
                            if (hasField("attrsVisible")) removeField("attrsVisible")
                            addRealmListField("attrsVisible", attributeVisibleSchema)
                        }
                }

        realm.schema.get(User::class.java.simpleName)
            ?.apply {
                addFieldIfNotExists("cardHeaderColour", String::class.java)
            }
    }

    private fun migrationTo54(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)
            ?.apply {
                // currencyId is a primitive int that defaults to 0; editCanChangeRubric is a
                // boolean that defaults to false.
                addFieldIfNotExists("currencyId", Int::class.java)
                addFieldIfNotExists("editCanChangeRubric", Boolean::class.java)
            }

        realm.schema.get(LiteAd::class.java.simpleName)
            ?.apply {
                addFieldIfNotExists("currencyId", Int::class.java)
            }

        realm.schema.get(CarCheckReport::class.java.simpleName)
            ?.apply {
                // This removes a CarCheckReport field of the same name, not an AdItem one.
                removeFieldIfExists("editCanChangeRubric")
            }
    }

    private fun migrationTo52(realm: DynamicRealm) {
        realm.schema.get(LiteAd::class.java.simpleName)
            ?.apply {
                addFieldIfNotExists("priceShort", String::class.java)
            }
    }

    private fun migrationTo51(realm: DynamicRealm) {
        realm.schema.get(CarCheckReport::class.java.simpleName)
            ?.apply {
                // reportDate is added empty and createDate is removed; dates are not copied
                // across.
                addFieldIfNotExists("reportDate", Date::class.java)
                removeFieldIfExists("createDate")
            }
    }

    @Suppress("DEPRECATION")
    private fun migrationTo47(realm: DynamicRealm) {
        realm.schema.get(CloudinaryVideo::class.java.simpleName)
            ?.apply {
                // progress is a primitive int; new CloudinaryVideo schemas created elsewhere also
                // include it.
                addFieldIfNotExists("progress", Int::class.java)
            }

        realm.schema.get(LiteAd::class.java.simpleName)
            ?.apply {
                // Both author fields are dropped from LiteAd with their values.
                if (hasField("userId")) removeField("userId")
                if (hasField("userVerified")) removeField("userVerified")
            }

        realm.schema.get(User::class.java.simpleName)
            ?.apply {
                addFieldIfNotExists("verified", Boolean::class.java)

                // joined is dropped whatever its stored type was and re-added as a Date, so join
                // dates are lost until the next sync. readAuthorFromJson parses such dates with a
                // yyyy-MM-dd pattern.
                if (hasField("joined")) removeField("joined")
                addFieldIfNotExists("joined", Date::class.java)
            }
    }

    private fun migrationTo48(realm: DynamicRealm) {

        (realm.schema.get(CreditAttribute::class.java.simpleName)
            ?: realm.schema.create("CreditAttribute").apply {
                addField("alifAccount", Boolean::class.java)
                addField("prepay", String::class.java, FieldAttribute.REQUIRED)
                addField("monthlyPayment", String::class.java, FieldAttribute.REQUIRED)
                addField("term", Int::class.java)
                addField("commission", Double::class.java)
            })
            .also { creditAttrsSchema ->
                realm.schema.get(AdItem::class.java.simpleName)
                    ?.apply {
                        if (!hasField("needShowSuccess"))
                            addField("needShowSuccess", Boolean::class.java)
                    }

                realm.schema.get(LiteAd::class.java.simpleName)
                    ?.apply {
                        if (!hasField("youtubeLink"))
                            addField("youtubeLink", String::class.java)

                        // creditAttrs is rebuilt as a link to CreditAttribute, so stored credit
                        // data is dropped.
                        if (hasField("creditAttrs"))
                            removeField("creditAttrs")
                        addRealmObjectField("creditAttrs", creditAttrsSchema)
                    }

                realm.schema.get(District::class.java.simpleName)
                    ?.apply {
                        // The snake_case post_codes field is dropped without copying its values
                        // into postCodes.
                        if (hasField("post_codes")) removeField("post_codes")
                        addPostCodes(this)

                        // mCoordinates is dropped, and the coordinates link is added only when the
                        // Coordinates schema exists.
                        if (hasField("mCoordinates")) removeField("mCoordinates")

                        val coordinatesSchema = realm.schema.get(Coordinates::class.java.simpleName)
                        addCoordinates(this, coordinatesSchema)
                    }
            }
    }

    /**
     * Adds postCodes as a list of ints only when missing and marks it nullable.
     */
    private fun addPostCodes(schema: RealmObjectSchema) {
        if (!schema.hasField("postCodes")) {
            schema.addRealmListField("postCodes", Int::class.java)
                .setNullable("postCodes", true)
        }
    }

    /**
     * Leaves the schema untouched when it already has coordinates or when no Coordinates schema
     * was found.
     */
    private fun addCoordinates(schema: RealmObjectSchema, coordinatesSchema: RealmObjectSchema?) {
        if (!schema.hasField("coordinates") && coordinatesSchema != null) {
            schema.addRealmObjectField("coordinates", coordinatesSchema)
        }
    }

    /**
     * Ensures the support classes exist, creating each one only when missing, then brings AdItem
     * and LiteAd to the field set expected before migrationTo47. CarCheckReport is keyed by
     * reportId, and UserPhone by userId.
     */
    private fun migrationFromOld(realm: DynamicRealm) {

        realm.schema.get(CloudinaryVideo::class.java.simpleName)
            ?: realm.schema.create(CloudinaryVideo::class.java.simpleName).addField("id", String::class.java)
                .addField("format", String::class.java)
                .addField("duration", Double::class.java)

        realm.schema.get(CarCheckReport::class.java.simpleName)
            ?: realm.schema.create(CarCheckReport::class.java.simpleName)
                .addField("reportId", String::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("price", String::class.java)
                .addField("purchased", Boolean::class.java)
                .addField("url", String::class.java)

        realm.schema.get(ImeiInfoField::class.java.simpleName)
            ?: realm.schema.create(ImeiInfoField::class.java.simpleName).addField("name", String::class.java)
                .addField("value", String::class.java)

        realm.schema.get(SyverixImage::class.java.simpleName)
            ?: realm.schema.create(SyverixImage::class.java.simpleName).addField("id", Int::class.java)
                .addField("url", String::class.java)
                .addField("orig", String::class.java)
                .addField("isFloorPlan", Boolean::class.java)

        realm.schema.get(UserPhone::class.java.simpleName)
            ?: realm.schema.create(UserPhone::class.java.simpleName)
                .addField("userId", Int::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("phone", String::class.java)


        val adImageSchema = realm.schema.get(AdImage::class.java.simpleName)
            ?: realm.schema.create(AdImage::class.java.simpleName)
                .addField("mAdvertId", Int::class.java)
                .addField("mImageId", Int::class.java)
                .addField("mUrl", String::class.java)
                .addField("mLocal", Boolean::class.java)
                .addField("mUploaded", Boolean::class.java)
                .addField("timestamp", Long::class.java)
                .addField("localOrder", Int::class.java)
                .addField("isFloorPlan", Boolean::class.java)

        // These two calls matter only for an AdImage schema that already existed; a freshly
        // created one already has both fields.
        adImageSchema.addFieldIfNotExists("isFloorPlan", Boolean::class.java)
        adImageSchema.addFieldIfNotExists("localOrder", Int::class.java)

        realm.schema.get(AdItem::class.java.simpleName)
            ?.apply {
                // The snake_case AdItem fields are renamed to camelCase while keeping their
                // values.
                safeRenameField("price_description", "priceDescription")
                safeRenameField("disallow_chat", "disallowChat")
                safeRenameField("not_paid", "notPaid")
                safeRenameField("top_remains", "topRemains")

                // images is rebuilt as an AdImage list. For stores below 47, migrationTo49
                // rebuilds it again, so stored image links do not survive.
                if (hasField("images")) removeField("images")
                addRealmListField("images", adImageSchema)

                addFieldIfNotExists("startPrice", String::class.java)
                addFieldIfNotExists("squareMeterPrice", String::class.java)
                addFieldIfNotExists("article", String::class.java)
                addFieldIfNotExists("itemLink", String::class.java)
                addFieldIfNotExists("isFreeStuffRubric", Boolean::class.java)
                addFieldIfNotExists("isPriceFrom", Boolean::class.java)
                addFieldIfNotExists("isHasDelivery", Boolean::class.java)
                addFieldIfNotExists("isHasCarCheck", Boolean::class.java)
                addFieldIfNotExists("isHasCarCheckReport", Boolean::class.java)
                if (!hasField("carCheckReport")) {
                    // The CarCheckReport schema was ensured above, so this link is normally added
                    // whenever the field is missing.
                    realm.schema.get(CarCheckReport::class.java.simpleName)?.let { addRealmObjectField("carCheckReport", it) }
                }
                addFieldIfNotExists("isHasOnlineViewing", Boolean::class.java)
                addFieldIfNotExists("inPaid", Boolean::class.java)
                addFieldIfNotExists("inPaidPosing", Boolean::class.java)
                addFieldIfNotExists("paidPostingBefore", String::class.java)
                addFieldIfNotExists("inPremium", Boolean::class.java)

                addFieldIfNotExists("premiumRemains", String::class.java)
                addFieldIfNotExists("premiumRemainsDate", Date::class.java)
                addFieldIfNotExists("creditType", String::class.java)
                addFieldIfNotExists("creditLink", String::class.java)
                addFieldIfNotExists("virtualTourLink", String::class.java)
                addFieldIfNotExists("isDelivery", Boolean::class.java)
                // isDelivery is added as a primitive boolean and then made nullable; the same
                // pattern repeats for the other nullable flags in this block.
                setNullableIfNeed("isDelivery")
                if (!hasField("cloudinaryVideo")) realm.schema.get(CloudinaryVideo::class.java.simpleName)
                    ?.let { addRealmObjectField("cloudinaryVideo", it) }
                addFieldIfNotExists("rootCategoryType", String::class.java)
                addFieldIfNotExists("isFloorPlanEnabled", Boolean::class.java)
                setNullableIfNeed("isFloorPlanEnabled")
                addFieldIfNotExists("whatsapp", String::class.java)
                addFieldIfNotExists("imei", String::class.java)
                addFieldIfNotExists("isImeiChecked", Boolean::class.java)
                setNullableIfNeed("isImeiChecked")
                // Both info lists link to ImeiInfoField, which is ensured earlier in this method;
                // migrationTo50 rebuilds them.
                if (!hasField("imeiInfoFields")) addRealmListField("imeiInfoFields", realm.schema.get(ImeiInfoField::class.java.simpleName))
                if (!hasField("benchmarkInfoFields")) addRealmListField("benchmarkInfoFields", realm.schema.get(ImeiInfoField::class.java.simpleName))
                addFieldIfNotExists("itemLinkName", String::class.java)
                addFieldIfNotExists("newInStockLabel", Boolean::class.java)
                setNullableIfNeed("newInStockLabel")
                addFieldIfNotExists("newToOrderLabel", Boolean::class.java)
                setNullableIfNeed("newToOrderLabel")
            }

        realm.schema.get(LiteAd::class.java.simpleName)
            ?.apply {
                addFieldIfNotExists("startPrice", String::class.java)
                addFieldIfNotExists("isFromPrice", Boolean::class.java)
                addFieldIfNotExists("description", String::class.java)
                addFieldIfNotExists("creditType", String::class.java)
                addFieldIfNotExists("creditLink", String::class.java)
                addFieldIfNotExists("isFloorPlanEnabled", Boolean::class.java)

                addFieldIfNotExists("isImeiChecked", Boolean::class.java)
                addFieldIfNotExists("virtualTourLink", String::class.java)
                addFieldIfNotExists("hasDelivery", Boolean::class.java)

                addFieldIfNotExists("hasOnlineViewing", Boolean::class.java)
                addFieldIfNotExists("isDisallowChat", Boolean::class.java)
                addFieldIfNotExists("whatsapp", String::class.java)
                addFieldIfNotExists("inPremium", Boolean::class.java)
                addFieldIfNotExists("isPhoneHidden", Boolean::class.java)

                if (!hasField("cloudinaryVideo")) realm.schema.get(CloudinaryVideo::class.java.simpleName)
                    ?.let { addRealmObjectField("cloudinaryVideo", it) }

                addFieldIfNotExists("newInStockLabel", Boolean::class.java)
                setNullableIfNeed("newInStockLabel")
                addFieldIfNotExists("newToOrderLabel", Boolean::class.java)
                setNullableIfNeed("newToOrderLabel")
                addFieldIfNotExists("hasCarCheckReport", Boolean::class.java)
                setNullableIfNeed("hasCarCheckReport")
                addFieldIfNotExists("premium", Boolean::class.java)

                if (hasField("images")) removeField("images")
                // LiteAd images is a plain list of strings, unlike the AdImage links on AdItem.
                addRealmListField("images", String::class.java)
            }

        realm.schema.get(SavedSearchRealmModel::class.java.simpleName)
            ?.apply {
                // activePush is a primitive boolean, so saved searches start with false.
                addFieldIfNotExists("activePush", Boolean::class.java)
            }

    }

    private fun migrationTo49(realm: DynamicRealm) {

        realm.schema.get(AdItem::class.java.simpleName)
            ?.apply {
                // AdItem images is rebuilt only when the AdImage schema is present; otherwise the
                // field is left as it is.
                val adImageSchema = realm.schema.get(AdImage::class.java.simpleName)
                if (adImageSchema != null) {
                    if (hasField("images")) removeField("images")
                    addRealmListField("images", adImageSchema)
                }
            }

        realm.schema.get(LiteAd::class.java.simpleName)
            ?.apply {
                // The LiteAd image list is emptied and re-added as strings, and migrationTo50 does
                // the same again.
                if (hasField("images")) removeField("images")
                addRealmListField("images", String::class.java)
            }

    }

    private fun migrationTo50(realm: DynamicRealm) {

        realm.schema.get(AdItem::class.java.simpleName)
            ?.apply {
                val fieldsSchema = realm.schema.get(ImeiInfoField::class.java.simpleName)
                // Both lists are rebuilt only when ImeiInfoField exists, which discards stored
                // IMEI and benchmark entries.
                if (fieldsSchema != null) {

                    if (hasField("imeiInfoFields")) removeField("imeiInfoFields")
                    addRealmListField("imeiInfoFields", fieldsSchema)

                    if (hasField("benchmarkInfoFields")) removeField("benchmarkInfoFields")
                    addRealmListField("benchmarkInfoFields", fieldsSchema)
                }
            }

        realm.schema.get(LiteAd::class.java.simpleName)
            ?.apply {
                // For a store below 49, this is the third time LiteAd images is recreated in one
                // migration.
                if (hasField("images")) removeField("images")
                addRealmListField("images", String::class.java)
            }

    }

    // endregion VERSIONS
    // region VERSIONS-HELPERS

    private fun RealmObjectSchema.addFieldIfNotExists(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute) {
        // Adding only when the field is missing lets steps run over schemas that already have the
        // field, such as those created by earlier fallbacks.
        if (!hasField(fieldName)) addField(fieldName, fieldType, *attributes)
    }

    private fun RealmObjectSchema.safeRenameField(oldName: String, newName: String) {
        // If both names already exist, nothing is renamed and the old field stays.
        if (hasField(oldName) && !hasField(newName)) renameField(oldName, newName)
    }

    private fun RealmObjectSchema.removeFieldIfExists(fieldName: String) {
        // Removing only when present lets a step run on schemas that never had the field.
        if (hasField(fieldName)) removeField(fieldName)
    }

    private fun RealmObjectSchema.setNullableIfNeed(fieldName: String) {
        // Calls setNullable only when the field is not already nullable.
        if (!isNullable(fieldName)) setNullable(fieldName, true)
    }

    private fun RealmObjectSchema.setRequiredIfNeed(fieldName: String) {
        // Calls setRequired only when the field is not already required.
        if (!isRequired(fieldName)) setRequired(fieldName, true)
    }

    // endregion VERSIONS-HELPERS

}
