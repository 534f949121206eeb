/*
 * Holds four views of a video list row (a content layout, an image, a name text and a delete
 * icon), which its ViewBinding class assigns.
 */
package com.renrevik.app.esports.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class VideoMationAdapter$MationHolder
        extends RecyclerView.ViewHolder {

    ImageView mIvDelete;
    ImageView mIvHead;
    LinearLayout mRlContent;
    TextView mTvName;

    protected VideoMationAdapter$MationHolder() {
        super(null);
    }
}
