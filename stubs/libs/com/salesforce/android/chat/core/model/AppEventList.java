// Stand-in for the Salesforce live-agent chat SDK's AppEventList, which no registry serves: the
// extra app events a chat UI configuration carries. The code only passes it along.
package com.salesforce.android.chat.core.model;

public class AppEventList {
}
