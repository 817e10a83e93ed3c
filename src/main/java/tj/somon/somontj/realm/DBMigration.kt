package tj.somon.somontj.realm

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

internal class DBMigration : RealmMigration {

    /**
     * Realm compares configurations, including their migration, when the same file is opened
     * again. Equality by class makes two DBMigration instances interchangeable.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is RealmMigration) {
            false
        } else javaClass === other.javaClass
    }

    @Suppress("DEPRECATION")
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // DynamicRealm exposes an editable schema
        var oldVersion = oldVersion
        val schema = realm.schema
        // Each block upgrades exactly one version and increments oldVersion. A file at version 3
        // therefore runs blocks 3 through 10 in order. Blocks must stay in ascending order.
        if (oldVersion == 0L) {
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
            // The ?. calls silently skip a step when the class is absent from the schema.
            schema["Header"]?.addField("senderName", String::class.java)
            oldVersion++
        }
        if (oldVersion == 2L) {
            // Phone, Email and CustomFields must already exist in the schema for these list
            // fields.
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
            // Drops the "link" field added by the previous step and replaces it with logoUrl.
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
            profile?.removeField("transactionsCount")
            oldVersion++
        }
        if (oldVersion == 10L) {
            // Drops RecentlyQuery, which was created by step 0.
            schema.remove("RecentlyQuery")
            schema.remove("RecentlyQueryParameter")
            oldVersion++
        }
    }
}
