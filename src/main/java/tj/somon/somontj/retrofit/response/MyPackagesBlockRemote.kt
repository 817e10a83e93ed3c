/*
 * Holds one package block read from JSON: block and package ids, type, title, expiry text, package
 * service and a nested usage object. Every property is lateinit with a private setter the class
 * never calls, so values arrive only through deserialization. Equality, hashing and printing all
 * span the seven properties.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class MyPackagesBlockRemote {
    @SerializedName("block_id")
    lateinit var blockId: String
        private set

    @SerializedName("type")
    lateinit var type: String
        private set

    @SerializedName("user_package_id")
    lateinit var userPackageId: String
        private set

    @SerializedName("title")
    lateinit var title: String
        private set

    @SerializedName("expires_at")
    lateinit var expiresAt: String
        private set

    @SerializedName("package_service")
    lateinit var packageService: String
        private set

    @SerializedName(value = "usage")
    lateinit var usage: MyPackagesUsageRemote
        private set

    override fun equals(other: Any?): Boolean {
        // Each check reads a lateinit property, so comparing a block whose JSON lacked any of
        // these keys throws UninitializedPropertyAccessException rather than returning false.
        if (this === other) return true
        if (other !is MyPackagesBlockRemote) return false
        if (blockId != other.blockId) return false
        if (type != other.type) return false
        if (userPackageId != other.userPackageId) return false
        if (title != other.title) return false
        if (expiresAt != other.expiresAt) return false
        if (packageService != other.packageService) return false
        // usage is compared through its own equals, so nested equality depends on
        // MyPackagesUsageRemote.
        if (usage != other.usage) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with factor 31 in the same order equals checks them, so equal blocks
        // produce equal hashes. Any property left unassigned makes this throw.
        var result = blockId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + userPackageId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + expiresAt.hashCode()
        result = 31 * result + packageService.hashCode()
        result = 31 * result + usage.hashCode()
        return result
    }

    override fun toString(): String {
        // usage is printed through its own toString, and reading any unassigned property here
        // throws.
        return "MyPackagesBlockRemote(blockId=$blockId, type=$type, userPackageId=$userPackageId, " +
            "title=$title, expiresAt=$expiresAt, packageService=$packageService, usage=$usage)"
    }
}
