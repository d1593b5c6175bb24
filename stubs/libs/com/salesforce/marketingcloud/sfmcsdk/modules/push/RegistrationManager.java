// Stand-in for the Marketing Cloud SDK's registration (see SFMCSdk.kt). A Java interface, as the
// app reads it both as deviceId and as getDeviceId().
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

public interface RegistrationManager {
    String getDeviceId();

    String getSystemToken();
}
