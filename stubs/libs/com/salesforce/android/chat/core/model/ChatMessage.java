// Stand-in for the Salesforce live-agent chat SDK's ChatMessage, which no registry serves: a
// message of the chat, as message listeners receive it. The code only passes it along.
package com.salesforce.android.chat.core.model;

public class ChatMessage {
}
