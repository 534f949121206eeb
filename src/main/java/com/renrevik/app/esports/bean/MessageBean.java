package com.renrevik.app.esports.bean;

/**
 * @describe 消息
 */
public class MessageBean {

    // uid 用户id
    public String uid;
    // pushuid 推送id
    public String pushuid;
    // functiontype 功能类型 0 进入主页面 1重复上传设备功能
    public int functiontype;
    // functiontypename 功能描述
    public String functiontypename;
    // messagetype 消息类型 1 纯文字 2 图片 3跳转
    public int messagetype;
    // id 主键id
    public String id;
    // mid 消息唯一标识
    public String mid;
    // adddate 时间戳
    public long adddate;
    // content 消息内容
    public String content;
    /**
     * An unset messagetype reads 0, which matches none of the listed message types.
     */
    public int status;

}
