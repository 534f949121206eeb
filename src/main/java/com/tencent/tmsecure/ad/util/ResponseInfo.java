package com.tencent.tmsecure.ad.util;

/**
 * The server's {code, msg, data} envelope, as read by ResponseParser.
 */
public class ResponseInfo {
    private int status;
    private String message;
    private String result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** data, still as JSON text. */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
