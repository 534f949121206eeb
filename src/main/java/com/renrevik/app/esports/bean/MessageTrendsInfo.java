/*
 * Summary of the info item a message points to: its id, deletion flag, author, main image and
 * title.
 */
package com.renrevik.app.esports.bean;

public class MessageTrendsInfo {

     public String infoId;
     public int isDel;
     public String userId;//用户id
     public String userName;//用户的昵称
     public String imageUrl;//资讯的主图
     public String title;//资讯的标题

}
