// Stand-in for the Salesforce live-agent chat SDK's ChatSessionState, which no registry serves:
// the state a chat session reports to its listeners. Only the state the chat/connect stand-in
// reports (no chat service: disconnected) is listed.
package com.salesforce.android.chat.core.model;

public enum ChatSessionState {
    Disconnected
}
