/*
 * Supplies, when invoked, the fixed message for a failed InboxMessage ContentValues update.
 */
package com.salesforce.marketingcloud.storage.db

private object InboxContentValuesError : () -> String {
    override fun invoke(): String {
        return "Unable to create ContentValues for InboxMessage.  Update failed"
    }
}
