package com.renrevik.app.esports.bean;

import java.io.Serializable;

/**
 * @describe 资讯评论内容bean
 */
public class CommentInfo implements Serializable {

    public String id;//成功评论后的id
    public String infoId;//资讯的id
    public String infoType;//资讯的type
    public String content;//评论内容
    public String uid;//用户ID
    public String userName;//用户姓名
    /**
     * createtime is a long timestamp, spelled in lower case, unlike createTime in other beans.
     */
    public long createtime;//评论的创建时间戳
    public int likeNum;//点赞数
    public String headPhoto;//用户头像
    public int replyNum;//回复数
    /**
     * Test fid with an emptiness check, since both null and empty mark a top-level comment.
     */
    public String fid;//第一级评论id：有赋值就是二级评论，无赋值就是一级评论
    public String userFancyNickName;
    public String targetUid;
    public String targetCommentId;
    public String targetUserFancyNickName;
    public String targetUserName;
    public String targetContent;

    //type(0,"内容已经删除"),(1,"内容审核中"),(2,"内容审核通过"),(3,"内容审核不通过");
    public int type;//评论类型,

    //点赞状态 0 未点赞，1点赞
    public int isLike;

    /**
     * 用户认证状态
     * -1认证失败，1待认证，2认证成功,0未认证
     */
    public int authStatus;

    /**
     * 用户头饰url
     */
    public String headSkinImg;

    /**
     * 内容是否被删除
     */
    public boolean isDelete;
}
