/*
 * Loads the image at the "url" intent extra as a Bitmap through GlideHelper and shows it at full
 * screen width, with the height scaled to keep the image's proportions. When NetworkUtil reports
 * type 0, it shows a network-error state at once instead, with a retry that calls loadImage again.
 * Each load attempt also schedules the same error state with a retry after 10 seconds.
 */
package com.renrevik.app.esports.activity.web;

import com.renrevik.app.esports.R;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.NetworkUtil;
import com.renrevik.app.esports.view2.LoadingEmptyView;

public class WebImageActivity extends AppBaseActivity {
    ImageView ivContent;
    LoadingEmptyView mEmptyLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_image_view);
        ButterKnife.bind(this);

        initViews();
    }

    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    private void initViews(){
        setTitleText(getIntent().getStringExtra("title"));
        loadImage();
    }

    private void loadImage(){
        // Network type 0 takes this branch: the cover is made visible with a retry callback and no
        // request is sent.
        if (NetworkUtil.getNetworkType() == 0) {
            mEmptyLoading.setVisibility(View.VISIBLE);
            mEmptyLoading.showNetworkError("重新加载", new LoadingEmptyView.ClickCallback() {
                @Override
                public void onClick() {
                    loadImage();
                }
            });
            return;
        }

        showLoading();
        GlideHelper.with(this).asBitmap().load(getIntent().getStringExtra("url")).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {


                mEmptyLoading.setVisibility(View.GONE);
                int width = CommonUtils.getScreenWidth();//得到屏幕的宽度
                float w = resource.getWidth();
                float h = resource.getHeight();
                // The height follows the image's aspect ratio. For example, on a 1080-pixel-wide
                // screen a 500×250 image gives ratio 0.5 and a height of 540.
                float ratio = h / w;
                int height = (int) (width * ratio);//宽（屏幕的宽度）：高（根据图片的比例缩放）= 原图的宽：原图的高
                // A very wide image can round the height down to 0 (for example 4000×1 gives 0.27,
                // cast to 0); in that case WRAP_CONTENT is used.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : height);
                ivContent.setLayoutParams(layoutParams);
                ivContent.setImageBitmap(resource);
            }
        });

        // The Handler is bound to the calling thread's looper; 10,000 ms later it shows the
        // network-error state with the same retry action.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mEmptyLoading.showNetworkError("重新加载", new LoadingEmptyView.ClickCallback() {
                    @Override
                    public void onClick() {
                        loadImage();
                    }
                });
            }
        }, 10000);
    }
}
