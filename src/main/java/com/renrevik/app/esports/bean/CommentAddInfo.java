package com.renrevik.app.esports.bean;

/**
 * isAddIntegral is an int flag holding 0 or 1, not a boolean.
 */
public class CommentAddInfo {

    //isAddIntegral 是否已经增加积分，0 否，1是
	public int isAddIntegral; 
	
	//积分数量
	public int integralNum;
	
	//积分描述:完成【积分描述】后可获得积分
	public String integralToast;

	//评论的回复数量
	public int replyNum;

}
