/*
 * Event telling listeners whether a list has finished loading, with isFinish set through the
 * constructor.
 */
package com.renrevik.app.esports.bean;

/**
 * @desc 列表加载完成的通知（EventBus）
 */
public class RefreshInfo {

    public boolean isFinish;//是否加载完成

    public RefreshInfo(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
