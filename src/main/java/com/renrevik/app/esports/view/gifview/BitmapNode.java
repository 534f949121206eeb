package com.renrevik.app.esports.view.gifview;

import android.graphics.Bitmap;

//位图节点，BitmapBlockingQueue 链表中的一项
public class BitmapNode {
    public Bitmap bitmap; //节点持有的位图

    public BitmapNode next; //链表中的下一个节点
}
