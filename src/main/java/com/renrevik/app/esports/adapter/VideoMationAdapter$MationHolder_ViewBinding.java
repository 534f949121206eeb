/*
 * Assigns the four views of a video row to a VideoMationAdapter$MationHolder by id and clears them
 * in unbind. unbind works once: a second call throws, because the holder reference is already
 * null.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class VideoMationAdapter$MationHolder_ViewBinding implements Unbinder {
    private VideoMationAdapter$MationHolder holder;

    @UiThread
    public VideoMationAdapter$MationHolder_ViewBinding(VideoMationAdapter$MationHolder target, View source) {
        this.holder = target;

        // Each lookup throws if the id is missing from source or the view has another type.
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", LinearLayout.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        // mTvName is filled from the tv_title id, so the layout must have a TextView with that id.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoMationAdapter$MationHolder target = this.holder;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        target.mRlContent = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mIvDelete = null;
    }
}
