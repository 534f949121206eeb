/*
 * Response wrapper from a web page, holding a code string and the article detail in data.
 */
package com.renrevik.app.esports.bean;

/**
 * @desc 网页详情传来的资讯数据
 */
public class WebDetailGsonInfo {

    public String code;
    public MationDetailInfo data;
}
