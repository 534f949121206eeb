package com.renrevik.app.esports.bean;

/**
 * @describe 资讯详情，内容项
 */
public class MationItemInfo {

    public String content;//类型=0:是文字内容，类型=1：是imgUrl
    /**
     * Read content according to type: text, an image url, or a video.
     */
    public int type;//0：文字内容，1：图片地址，2：视频地址
    public float height;//内容项高，实际输出值
    public float weight;
    public String imgDescribe;//显示图片描述
    public String videoCoverImageUrl;//export output:视频封面
}
