package com.renrevik.app.esports.bean;

/**
 * @describe 实时数据 经济差/经验差
 */
public class XdDiffInfo {

    public int time;//时间（秒）
    public int diff;//差值
    //提示文字，本地赋值
    public String label;
}
