/*
 * Pairs a numeric request result code with its message text.
 */
package com.renrevik.app.esports.bean;

/**
 * @desc 请求返回码
 */
public class CodeMessage {

    public int code;
    public String message;
}
