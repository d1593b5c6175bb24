/*
 * Supplies, when invoked, the fixed message for a failed region read from the database.
 */
package com.salesforce.marketingcloud.storage.db

private object RegionReadError : () -> String {
    override fun invoke(): String {
        return "Unable to read region from DB"
    }
}
