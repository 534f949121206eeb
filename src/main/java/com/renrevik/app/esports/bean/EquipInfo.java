package com.renrevik.app.esports.bean;

/**
 * @describe 装备
 */
public class EquipInfo {

    public String name;//装备名字
    public String image;//图片地址
    public String item_id;//装备id
    /**
     * price is a String, so parse it before doing arithmetic or sorting.
     */
    public String price;//装备价格
    public String text;//装备描述标题
    public String description;//装备描述

}
