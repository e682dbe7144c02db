// Stand-in for the OneSignal push SDK (not served): the data the notification carries.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public final JSONObject additionalData;

    OSNotificationPayload(JSONObject additionalData) {
        this.additionalData = additionalData;
    }
}
