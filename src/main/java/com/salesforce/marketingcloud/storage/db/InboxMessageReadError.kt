/*
 * Supplies, when invoked, the fixed message for a failed InboxMessage read from local storage.
 */
package com.salesforce.marketingcloud.storage.db

private object InboxMessageReadError : () -> String {
    override fun invoke(): String {
        return "Failed to read InboxMessage from our local storage."
    }
}
