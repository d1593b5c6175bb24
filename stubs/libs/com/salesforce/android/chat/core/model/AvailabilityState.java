// Stand-in for the Salesforce live-agent chat SDK's AvailabilityState, which no registry serves:
// the answer of an agent availability check. The code only passes it along.
package com.salesforce.android.chat.core.model;

public class AvailabilityState {
}
