package com.renrevik.app.esports.bean;

/**
 * @describe 对战选项
 */
public class OptionsInfo {

    public String team_id;//队id
    public String init_handicap;//盘口初始分数
    public String bet_item_id;//投注项id
    public String name;//队名
    /**
     * odds and init_handicap are strings; parse them before doing any arithmetic.
     */
    public String odds;//赔率

}
