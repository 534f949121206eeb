/*
 * Pairs a MationInfo advert with an ApplyInfo app entry for a detail screen.
 */
package com.renrevik.app.esports.bean;

/**
 * 资证详情类切换试玩信息广告类型
 */
public class DetailAdvertInfo {
    public MationInfo advertInfo;
    public ApplyInfo appInfo;
}
