package com.renrevik.app.esports.bean;

/**
 * @describe 兑换的记录Info
 */
public class PrizeRecordInfo {

    /**
     * useNum and type are strings holding numbers, so compare them as text: a useNum of '0' means
     * usable, and type runs from '1' to '4'.
     */
    public String id;
    /**
     * 奖品名称
     */
    public String name;
/**
 * 活动奖品ID
 */
    public String couponId;
    /**
     * 奖品名称
     */
    public String couponName;
    /**
     * 图片
     */
    public String image;
    /**
     * 使用时间
     */
    public long addDate;
/**
 * useNum=0,则可以使用；
 */
    /**
     * 使用次数
     */
    public String useNum;
    /**
     * 使用情况
     */
    public String useStatus;
    /**
     * 使用时间
     * */
    public String useTime;
    /**
     * 跳转路径
     */
    public String link;
    /**
     * 内容
     */
    public String content;
    /**
     * 兑换码
     */
    public String code;
    /**
     * 类型 1图片 2代码 3网页 4 兑换码
     */
    public String type;
    /**
     *商品有效期
     */
    public String validity;

    /**
     * 到期时间
     */
    public long expires;

}
