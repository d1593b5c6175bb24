// Stand-in for the Marketing Cloud SDK's inbox message (see sfmcsdk/SFMCSdk.kt): a message sent
// to this device's inbox. Called members only.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.Date;

public class InboxMessage {
    private final String id;
    private final String title;
    private final String alert;
    private final Media media;
    private final Date sendDateUtc;
    private boolean read;

    public InboxMessage(String id, String title, String alert, Media media, Date sendDateUtc) {
        this.id = id;
        this.title = title;
        this.alert = alert;
        this.media = media;
        this.sendDateUtc = sendDateUtc;
    }

    public String id() {
        return id;
    }

    public String title() {
        return title;
    }

    public String alert() {
        return alert;
    }

    public Media media() {
        return media;
    }

    public Date sendDateUtc() {
        return sendDateUtc;
    }

    public boolean read() {
        return read;
    }

    void markRead() {
        read = true;
    }

    /** A picture sent with the message. */
    public static class Media {
        private final String url;

        public Media(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
