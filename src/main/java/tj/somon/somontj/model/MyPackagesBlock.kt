/*
 * Describes one package entry with its expiry text, service and usage counts. equals, hashCode and
 * toString cover all seven fields, including the private type and userPackageId.
 */
package tj.somon.somontj.model

class MyPackagesBlock(
    val blockId: String,
    private val type: String,
    private val userPackageId: String,
    val title: String,
    val expiresAt: String,
    val packageService: String,
    val usage: MyPackagesUsage,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyPackagesBlock) return false

        if (blockId != other.blockId) return false
        if (type != other.type) return false
        if (userPackageId != other.userPackageId) return false
        if (title != other.title) return false
        if (expiresAt != other.expiresAt) return false
        if (packageService != other.packageService) return false
        // usage is compared through MyPackagesUsage.equals, which checks counts, status and label,
        // so a single extra used ad makes otherwise identical blocks unequal.
        if (usage != other.usage) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, in the same
        // field order as equals; Int overflow simply wraps.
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
        return "MyPackagesBlock(blockId=$blockId, type=$type, userPackageId=$userPackageId, title=$title, expiresAt=$expiresAt, packageService=$packageService, usage=$usage)"
    }
}
