package com.renrevik.app.esports.bean;

/**
 * 我的关注 或者 我的粉丝 对象
 */

public class FollowOrFansInfo {

    public String userId;
    public String uname;
    /**
     * Only 0 and 1 are defined; an unset field reads 0, meaning not followed.
     */
    public int followStatus;//0--未关注状态，1:已关注状态
    public String headImage;
}
