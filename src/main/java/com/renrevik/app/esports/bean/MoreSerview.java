/*
 * Entry in a service grid: type, name, icon and tip count, all set by the constructor. Type and
 * icon have no setters, so they stay fixed after construction. Name and tip count can be updated
 * in place, for example to change a badge number.
 */
package com.renrevik.app.esports.bean;

/**
 * @describe我的 服务
 */
public class MoreSerview {
    private int sType;
    private String sName;
    private int sIcon;
    private int sTipNum;

    /**
     * All four values are required; there is no empty constructor.
     */
    public MoreSerview(int sType, String sName, int sIcon, int sTipNum){
        this.sType = sType;
        this.sName = sName;
        this.sIcon = sIcon;
        this.sTipNum = sTipNum;
    }

    public int getsType() {
        return sType;
    }


    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public int getsIcon() {
        return sIcon;
    }


    public int getsTipNum() {
        return sTipNum;
    }

    public void setsTipNum(int sTipNum) {
        this.sTipNum = sTipNum;
    }
}
