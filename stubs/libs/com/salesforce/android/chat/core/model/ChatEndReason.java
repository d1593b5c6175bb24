// Stand-in for the Salesforce live-agent chat SDK's ChatEndReason, which no registry serves: why a
// chat session ended, as its listeners receive it. The code names no reason, so none is listed.
package com.salesforce.android.chat.core.model;

public enum ChatEndReason {
}
