// Stand-in for the Salesforce live-agent chat SDK's ChatUserData, which no registry serves.
// Called members only: one item of visitor data handed to the agent with the chat request (a
// label for the agent, its value, whether the agent sees it, and the transcript fields it fills).
package com.salesforce.android.chat.core.model;

public class ChatUserData {
    public final String agentLabel;
    public final Object value;
    public final boolean displayedToAgent;
    public final String[] transcriptFields;

    public ChatUserData(String agentLabel, Object value, boolean displayedToAgent, String[] transcriptFields) {
        this.agentLabel = agentLabel;
        this.value = value;
        this.displayedToAgent = displayedToAgent;
        this.transcriptFields = transcriptFields;
    }
}
