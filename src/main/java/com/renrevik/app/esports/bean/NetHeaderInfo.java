package com.renrevik.app.esports.bean;

public class NetHeaderInfo {

    /**
     * client_id starts empty, not null; every other field stays null until assigned.
     */
    public String client_id = "";

    public String app_type;//= "android", // 设备类型

    public String os_type; //= "1", // android 1，ios 2

    public String android_id;

    public String os_version; // 系统版本号

    public String device_id; // 设别id

    public String app_id; // 包名

    public String app_version; // app 版本号

    public String mobile_model; // 手机模式

    public String mobile_market; // 市场

}
