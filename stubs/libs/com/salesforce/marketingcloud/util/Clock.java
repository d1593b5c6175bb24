// Stand-in for the Marketing Cloud SDK's internal Clock, which no registry serves (see
// sfmcsdk/SFMCSdk.kt). The code only passes it along.
package com.salesforce.marketingcloud.util;

public class Clock {
}
