// Stand-in for the Salesforce live-agent chat SDK's ChatSessionState, which no registry serves:
// the state a chat session reports to its listeners. The code names no state, so none is listed.
package com.salesforce.android.chat.core.model;

public enum ChatSessionState {
}
