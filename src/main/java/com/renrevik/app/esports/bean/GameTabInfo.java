package com.renrevik.app.esports.bean;

import java.io.Serializable;

/**
 * @desc 游戏分类选项
 */
public class GameTabInfo implements Serializable {

    /**
     * An unset gametype reads 0, which the list below defines as none; an unset imagetype reads 0
     * and matches no listed display type.
     */
    public String id;
    public String gid;
    /**
     *  游戏类型 0无 1LOL（英雄联盟）2Dota2（刀塔2）3CSGO（反恐精英）4王者荣耀
     *  5PUBG（绝地求生：刺激战场）6CF（穿越火线）7怀旧游戏 8生活娱乐游戏
     */
    public int gametype;

    // sortvalue 排序 sortvalue数字越小越靠前

    public int sortvalue;
    // oblongimage 长方形图片地址
    public String oblongimage;
    // squareimage 圆角方形的地址
    public String squareimage;
    // circleimage 圆形地址
    public String circleimage;
    // gamename 游戏名称
    public String gamename;
    // gameinfo 游戏说明信息
    public String gameinfo;
    public String adddate;
    // 展示类型 1长方形图片 2圆角方形图片 3圆形图片 4显示gamename
    public int imagetype;

    // 1选中
    public int isCheck;

    // 跳转类型: 1无、2资讯、3专题、4赛训、5游戏测评详情、6app、7跳转到信息流、8返现券界面，跳转地址:6APP地址
    public int skipType;

}
