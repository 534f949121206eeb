package com.renrevik.app.esports.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * @desc Ad SDK Bean
 */
public class AdBean implements Serializable {

    /**
     * Extra is an inner, not static, class, so each instance holds a reference to an enclosing
     * AdBean and cannot be created without one.
     */
    public class Extra implements Serializable {
        public String keyword;
        public HashMap<String, String> params;
    }

    // "id": "0001",
    // "adddate": "2020-08-01 12:00:01",
    // "editdate": "2020-08-01 12:00:01",
    // "status": 1,
    // "position": 1,
    // "title": "标题",
    // "imageurl": "广告位图片地址",
    // "aposition": 1,
    //  "skipcontent": "跳转目标",
    //  "bhome": true

    public int id;
    public String adddate;
    public String editdate;
    public int status;
    public int position;
    public String title;
    public String imageurl;
    public int aposition;
    public int skiptype;//跳转类型，见 Navigator.openByType
    public String skipcontent;
    public boolean bhome;
}
