package com.renrevik.app.esports.activity.detail;

import android.os.Bundle;
import android.text.TextUtils;

import com.renrevik.app.esports.base.BaseDetailActivity;

/**
 * 资讯详情页面
 * <p>
 * Type 1 of the detail screen: the article (or post) page on the base layout. Opened by the
 * Navigator with detail_id, and optionally title, is_preview, video_url and video_img.
 */
public class MationDetailActivity extends BaseDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // openMationDetail passes a title (for example "动态详情"); the other openers pass none.
        String title = getIntent().getStringExtra("title");
        setTitleText(TextUtils.isEmpty(title) ? "资讯详情" : title);
    }

    @Override
    protected int getDetailType() {
        return 1;
    }
}
