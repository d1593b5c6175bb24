// Stand-in for the Salesforce live-agent chat SDK's QueueStyle, which no registry serves: how the
// chat UI shows the visitor's place in the agent queue (not at all, position, estimated wait).
package com.salesforce.android.chat.ui.model;

public enum QueueStyle {
    None,
    Position,
    EstimatedWaitTime
}
