/*
 * Game filter option for tickets. checkBtn is transient, so Java serialization and Gson both skip
 * the view it points to.
 */
package com.renrevik.app.esports.bean;

import android.view.View;

/**
 * @describe 点券的游戏筛选项
 */
public class TicketGameInfo {

    public String gid;
    public String gamename;
    public int gametype;//1 手机游戏 2 电脑游戏

    //筛选弹窗里对应的按钮，本地赋值
    public transient View checkBtn;
}
