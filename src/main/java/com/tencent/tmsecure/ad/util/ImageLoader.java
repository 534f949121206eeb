/*
 * Loads a bitmap from a URL on a new background thread for each call. The result goes back through
 * a Handler that sets it on the ImageView. The Handler is bound to the Looper of the thread that
 * creates the ImageLoader, so the instance must be created on a thread with a Looper, usually the
 * main thread, for the view update to run there. Nothing is cached, so every call downloads again.
 */
package com.tencent.tmsecure.ad.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {

    /**
     * Created with no Looper argument, so it runs messages on the creating thread's Looper.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj holds the target view and the bitmap; the bitmap is null when the download failed, which clears the image.
            Object[] pair = (Object[]) msg.obj;
            ((ImageView) pair[0]).setImageBitmap((Bitmap) pair[1]);
        }
    };

    /**
     * 开启线程加载图片
     * 将加载到的图片显示
     * @param imageView  将bitmap显示的imageview
     * @param url 图片的地址
     */
    public void loadImage(final ImageView imageView, final String url){
        // Each call starts its own thread, so repeated calls for one view can finish in any order,
        // and the last to arrive wins.
        new Thread(){
            @Override
            public void run() {
                super.run();
                //1.根据Url去请求图片
                Bitmap bitmap = downloadBitmap(url);
                //2. 获取到msg的对象
                Message message = Message.obtain();
                //3.将获取到的bitmap对象给obj
                message.obj = new Object[]{imageView, bitmap};
                //4.通知显示
                handler.sendMessage(message);
            }
        }.start();
    }

    /**
     * 根据Url去加载bitmap对象，失败时返回null
     */
    public Bitmap downloadBitmap(String url) {
        InputStream is = null;
        try {
            // openConnection follows the URL scheme. Any failure in opening, reading or decoding
            // ends in the catch and gives null.
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            is = new BufferedInputStream(conn.getInputStream());
            // decodeStream returns null for data it cannot decode as an image, which clears the
            // view just as a failed download does.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            conn.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(is != null){
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
