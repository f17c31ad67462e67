// Stand-in for Play services Status (library com.google.android.gms:play-services-base): a status code and message.
package com.google.android.gms.common.api;

/**
 * The outcome of a Play services call: its code (0 = success) and message.
 */
public final class Status {
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=null, message=" + statusMessage + "}";
    }
}
