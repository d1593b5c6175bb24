// Stand-in for the Salesforce live-agent chat SDK's PreChatTextInputField, which no registry
// serves. Called members only: a text field the visitor fills in before the chat starts; its text
// is the value handed to the agent.
package com.salesforce.android.chat.ui.model;

import com.salesforce.android.chat.core.model.PreChatField;

public class PreChatTextInputField extends PreChatField {
    public final String displayLabel;
    public final int inputType;

    PreChatTextInputField(Builder b, String agentLabel, String displayLabel) {
        super(agentLabel, b.initialValue, b.required, false,
                b.transcriptField == null ? new String[0] : new String[]{b.transcriptField});
        this.displayLabel = displayLabel;
        this.inputType = b.inputType;
    }

    public static class Builder {
        private String initialValue = "";
        private boolean required;
        private int inputType = android.text.InputType.TYPE_CLASS_TEXT;
        private String transcriptField;

        public Builder initialValue(String initialValue) {
            this.initialValue = initialValue;
            return this;
        }

        public Builder required(boolean required) {
            this.required = required;
            return this;
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder mapToChatTranscriptFieldName(String fieldName) {
            this.transcriptField = fieldName;
            return this;
        }

        public PreChatTextInputField build(String agentLabel, String displayLabel) {
            return new PreChatTextInputField(this, agentLabel, displayLabel);
        }
    }
}
