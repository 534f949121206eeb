/*
 * Shared item model for info lists. One class holds articles, videos, adverts and third-party ad
 * entries, told apart by fields such as isAdvert, resourceType, styleType and imageType. It
 * extends FloatBean and is extended by MatchesInfo, whose getGroupName reads isAdvert from here.
 * Several fields carry live objects rather than plain data: a TTNativeExpressAd and an ApplyInfo
 * with its download task.
 */
package com.renrevik.app.esports.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 资讯详情
 */
public class MationInfo extends FloatBean {

    /**
     * String id, kept apart from the int infoId below; neither is filled from the other here.
     */
    public String id;
    public String gid;
    public String title;
    public String squareimage;
    public String userName;
    public String userPhoto;
    public String gametype;
    public String oblongimage;
    /**
     * Like state as an int flag, matching CommentInfo's 0/1 isLike.
     */
    public int isLike;
    /**
     * browsequantity and browseNum are separate view-count fields, both Strings.
     */
    public String browsequantity;
    public long createTime;
    public String gameinfo;
    /**
     * int, unlike the String id above.
     */
    public int infoId;
    public String gamename;
    public String browseNum;

    public String userId;
    public String headImage;
    public String uname;

    /**
     * authStatus 作者认证状态
     */
    public int authStatus;

    /**
     * Plain image URL, distinct from advertImgUrls and advertBigPicRul, which adverts use.
     */
    public String imageUrl;
    public String bigimage;

    //资讯：0是视频 1是图片,2是点主播 piclist不为空可以是视频，如果为1可以是文字
    public int resourceType;
    //资讯piclist
    public ArrayList<String> imageList;

    public int iconId;

    public int styleType;//1:跳转到 TradeInfoDetailActivity，2：跳转到 EvaluatDetailActivity

    /**
     * Banner entries attached to this item, each with its own skipType/skipContent.
     */
    public List<BannerInfo> advList;

    //是否显示iLike FootView
    public boolean haveNoLike = true;

    //热门资讯适配器使用
    public int position;

    //6:无图,7大图,8小图,9组图
    public int imageType = 1;

    public int skipType;//跳转类型：1无跳转,2资讯,3专题,4赛训,5游戏测评详情,6app,7跳转到信息流
    /**
     * Read together with skipType; BannerInfo documents the same pairing (info id, topic id,
     * package name and so on).
     */
    public String skipContent;

    //////////////////////////////////////获取的内容为视频信息///////////////////////////////////////////
    public String videoId;
    public String videoUrl;
    /**
     * Play count as an int, while view counts on this class are Strings.
     */
    public int videoPlayNum;

    //资讯里广告显示
    //是否是广告
    public int isAdvert;
    //广告-游戏大图
    public String advertBigPicRul;
    //广告图片
    public String advertImgUrls;

    //广告-游戏名称
    public String keyname;

    //广告-游戏详情
    public String summary;

    //广告-操作标题
    public String iconTitle;

    //广告-提交失败原因
    public String failReason;

    //广告平台id
    public String thirdAdIdForAndroid;

    // 在数据库创建的广告平台参数
    public ApplyInfo thirdApp;
    //广告平台图片
    public TTNativeExpressAd tTadInfo;

    public String editManageName;

    //观看视频获得积分
    public int watchIntegral;

    //评论
    public List<CommentInfo> commentList;
    /**
     * Its own field, not derived from commentList's size.
     */
    public int commentNum;   //评论的数量

    //点赞数
    public int likeNum;

    //是否是新添加 视频明星 的数据
    public boolean isAddVideo;


}
