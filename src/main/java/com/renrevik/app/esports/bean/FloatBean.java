package com.renrevik.app.esports.bean;

/**
 * @desc 悬浮分组头的基类：groupName 是列表吸顶头部显示的分组名
 */
public class FloatBean {

    //group name 用来分组的 列表的头部title
    public String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
