// Stand-in for the Salesforce live-agent chat SDK's FileTransferStatus, which no registry serves:
// the state of a file transfer an agent requested. The code names no state, so none is listed.
package com.salesforce.android.chat.core.model;

public enum FileTransferStatus {
}
