/*
 * Stand-in for the Getui push SDK's GTNotificationMessage: a shown push notification.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
