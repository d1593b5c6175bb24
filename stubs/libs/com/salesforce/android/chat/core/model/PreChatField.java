// Stand-in for the Salesforce live-agent chat SDK's PreChatField, which no registry serves. Called
// members only: an item of visitor data that the pre-chat form shows (unless hidden); a required
// one is satisfied once it holds a non-empty value.
package com.salesforce.android.chat.core.model;

public class PreChatField extends ChatUserData {
    public final boolean required;
    public final boolean hidden;

    public PreChatField(String agentLabel, Object value, boolean required, boolean hidden, String[] transcriptFields) {
        super(agentLabel, value, true, transcriptFields);
        this.required = required;
        this.hidden = hidden;
    }

    public boolean isSatisfied() {
        return !required || (value != null && !value.toString().trim().isEmpty());
    }

    public boolean isHidden() {
        return hidden;
    }
}
