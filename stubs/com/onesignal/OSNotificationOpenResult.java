// Stand-in for the OneSignal push SDK (not served): the result handed to the open handler.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationOpenResult {
    public final Notification notification;

    OSNotificationOpenResult(JSONObject additionalData) {
        notification = new Notification(new Payload(additionalData));
    }

    public static class Notification {
        public final Payload payload;

        Notification(Payload payload) {
            this.payload = payload;
        }
    }

    public static class Payload {
        public final JSONObject additionalData;

        Payload(JSONObject additionalData) {
            this.additionalData = additionalData;
        }
    }
}
