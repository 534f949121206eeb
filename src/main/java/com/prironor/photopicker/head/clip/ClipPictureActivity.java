/*
 * Lets the user pan and pinch-zoom a picture under a fixed crop frame, then saves the framed area
 * as a JPEG and returns its path. onCreate waits for the first layout to learn the image view's
 * top. initClipView then decodes the picture named by the "filePath" extra, overlays a ClipView
 * and, once that view reports its frame, scales and centres the picture with imageMatrix. onTouch
 * rebuilds imageMatrix from savedMatrix on every move. The confirm button screenshots the window,
 * crops the frame and writes it through saveBitmapToFile, whose savePath decides the result code.
 */
package com.prironor.photopicker.head.clip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrevik.app.esports.R;
import com.prironor.photopicker.utils.ScreenUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClipPictureActivity extends Activity implements View.OnTouchListener{
	   private ClipView clipView;
	   private ImageView imageView;
	   /**
	    * Set by saveBitmapToFile only after a successful write; the confirm handler sends it back
	    * as the "myHead" extra, and a null value selects RESULT_CANCELED.
	    */
	   public String savePath;
	    /** 当前应用到图片上的 matrix */
	    private Matrix imageMatrix = new Matrix();
	    /** 触摸开始时保存的 matrix */
	    private Matrix savedMatrix = new Matrix();

	    /** 定义一些可能出现的模式 */
	    // 拖拉
	    private static final int MODE_DRAG = 1;
	    // 缩放
	    private static final int MODE_ZOOM = 2;
	    // 触摸模式
	    private int touchMode = 0;

	    // 拖拉或两指中间点坐标点
	    private PointF startPoint = new PointF();
	    /**
	     * Midpoint of the two fingers at the moment zoom began; it stays fixed as the pivot for
	     * the whole pinch.
	     */
	    private PointF midPoint = new PointF();

	    // 两指距离
	    private float oldDistance = 1f;

	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
	    	setContentView(R.layout.qiqi_activity_clip_picture);
	    	setTitle("图片裁剪");
	    	imageView = (ImageView) findViewById(R.id.src_pic);
	    	imageView.setOnTouchListener(this);
	    	// The listener removes itself on its first call so the clip setup runs once; it waits
	    	// for layout because getTop is 0 until the view has been placed.
	    	ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
	    	viewTreeObserver
	    			.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
	    				@Override
	    				public void onGlobalLayout() {
	    					imageView.getViewTreeObserver()
	    							.removeGlobalOnLayoutListener(this);
	    					// The image view's top within its parent becomes the top bar height
	    					// that initClipView subtracts from the vertical centring offset.
	    					int top = imageView.getTop();
	    					initClipView(top);
	    				}
	    			});
	    	initTopBar();
	    }

	    /**
		 * 初始化标题栏
		 */
		private void initTopBar() {
			
			findViewById(R.id.src_pic_top);
			
			TextView tvHeadRight = (TextView) findViewById(R.id.tv_head_right);
			tvHeadRight.setVisibility(View.VISIBLE);
			
			tvHeadRight.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// 截取裁剪框内的图片并保存到sd卡
					captureClipBitmap();
					
					// captureClipBitmap has just set or cleared savePath, so RESULT_OK goes out
					// only when the JPEG was written; the caller reads the path from "myHead".
					Intent intent =  new Intent();
					intent.putExtra("myHead",savePath);
					setResult(savePath != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED,intent);
					
					finish();
				}
			});
			
			// Back finishes without setResult, so the caller gets the default RESULT_CANCELED and
			// no data.
			findViewById(R.id.tv_head_left).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ClipPictureActivity.this.finish();
				}
			});
			((TextView)findViewById(R.id.base_title)).setText("图片剪裁");
			
		}

	    /**
	     * 初始化截图区域，并将源图按裁剪框比例缩放
	     * @param top 标题栏高度
	     */
	    private void initClipView(int top) {
	    	// The picture path comes from the launching intent; a missing or empty extra makes
	    	// loadBitmap return null, and the activity closes with a toast.
	    	String filePath =   getIntent().getStringExtra("filePath");
	        
	        final Bitmap bitmap = loadBitmap(filePath);
	    	if (bitmap == null)
	        { Toast.makeText(this.getApplicationContext(),"图片加载失败",Toast.LENGTH_SHORT).show();
	    	
	            this.finish();
	            return;
	        }
	    	// The ClipView is laid over the whole content area by addContentView below; its frame
	    	// size and margins are known only after it lays out, hence the listener.
	    	clipView = new ClipView(this);
	    	clipView.setCustomTopBarHeight(top);
	    	clipView.setActivity(this); 
	    	
	    	clipView.addOnLayoutReadyListener(new ClipView.OnLayoutReadyListener() {
	    		@Override
	    		public void onLayoutReady() {
	    			clipView.removeOnLayoutReadyListener();
	    			// Taking the names as they stand, borderWidth holds the clip height and
	    			// borderHeight the clip width, so the centre is leftMargin + width/2 and
	    			// topMargin + height/2.
	    			int borderWidth  = clipView.getClipHeight(); // 裁剪框高
	    			int borderHeight = clipView.getClipWidth(); // 裁剪框宽
	    			int borderLeft = clipView.getClipLeftMargin()
	    					+ borderHeight / 2;// 裁剪框中心x坐标
	    			int borderTop = clipView.getClipTopMargin()
	    					+ borderWidth / 2;// 裁剪框中心y坐标
	    			// 得到原始图的宽高
	    			int bitmapWidth = bitmap.getWidth();
	    			int bitmapHeight = bitmap.getHeight();
	    			// The shorter side of the picture is fitted to the frame: width to clip width
	    			// unless the picture is landscape, then height to clip height. Example: with a
	    			// 600x600 clip, a 1080x720 bitmap is landscape, so scale = 600/720 ≈ 0.833,
	    			// giving 900x600.
	    			float scale = borderHeight * 1.0f / bitmapWidth;
	    			if (bitmapWidth > bitmapHeight) {
	    				scale = borderWidth * 1.0f / bitmapHeight;
	    			}
	    			// 缩放后的图片的实际宽高
	    			float scaledWidth = bitmapWidth * scale;
	    			float scaledHeight = bitmapHeight * scale;
	    			// 缩放中心偏移
	    			float centerOffsetX = scaledWidth / 2;
	    			// Offsets are half the scaled size, so translating by centre minus offset puts
	    			// the picture's centre on the frame centre; in the example x moves by
	    			// leftMargin + 300 − 450. The y offset also subtracts the top passed in from
	    			// onCreate.
	    			float centerOffsetY = scaledHeight / 2
	    					+ clipView.getCustomTopBarHeight();
	    			// 缩放
	    			imageView.setScaleType(ImageView.ScaleType.MATRIX);// 初始化scaleType
	    			// MATRIX scale type makes the view honour setImageMatrix. Scaling comes first
	    			// and translating second, so the translation is in scaled pixels; this matrix
	    			// is the start that each touch later copies into savedMatrix.
	    			imageMatrix.postScale(scale, scale);
	    			imageMatrix.postTranslate(borderLeft - centerOffsetX,borderTop
	    					- centerOffsetY);// 注意：这里的偏移是已缩放后的，千万别弄错了！
	    			imageView.setImageMatrix(imageMatrix);
	    			imageView.setImageBitmap(bitmap);
	    		}
	    	});
	    	addContentView(clipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	    }

	    /**
		 * 按屏幕宽度加载bitmap
		 */
	    
	    public   Bitmap loadBitmap(String filepath) {
	    
	    	// The screen width is the only cap passed to decodeSampledBitmap, with no extra
	    	// sampling.
	    	int maxWidth = ScreenUtils.getScreenWidth(this);
	    	
	    	Bitmap bitmap = decodeSampledBitmap(filepath, maxWidth, 0);
	    	return bitmap;
	    }
	    /**
	     * Decodes a file downsampled so its width fits maxWidth, returning null for an empty path
	     * or any failure, since every Throwable, out-of-memory included, is caught.
	     */
	    public  static Bitmap decodeSampledBitmap(String localImagePath,
	            int maxWidth, int addedScaling) {

	        BitmapFactory.Options options = null;
	        Bitmap temBitmap = null;
	        if (TextUtils.isEmpty(localImagePath))
	        {
	            return null;
	        }
	        try
	        {
	            options = new BitmapFactory.Options();

	            // Decode image size only
	            options.inJustDecodeBounds = true;
	            
	            // A bounds-only pass fills outWidth and outHeight without allocating pixels, so
	            // the sample size can be chosen first.
	            BitmapFactory.decodeFile(localImagePath, options);
	            int actualHeight = options.outHeight;

	            // Calculate scale (sample size) and scale image with new sample
	            // size
	            if (options.outWidth > maxWidth)
	            {
	                // The +1 always rounds past the ratio: width 3000 with maxWidth 1080 gives
	                // 3000/1080 = 2, plus 1, so 3, and addedScaling raises it further. Pictures no
	                // wider than maxWidth keep the default sample size. A maxWidth of 0 throws
	                // here, which yields null.
	                options.inSampleSize = options.outWidth / maxWidth + 1 + addedScaling;
	                options.outWidth = maxWidth;
	                options.outHeight = options.outHeight / options.inSampleSize;
	            }
	            // Switching back to a full decode is needed, or the second decodeFile would again
	            // return no pixels.
	            options.inJustDecodeBounds = false;
	            options.inPurgeable = true;
	            options.inInputShareable = true;

	            temBitmap = BitmapFactory.decodeFile(localImagePath, options);
	        }
	        catch (Throwable e)
	        {
	            e.printStackTrace();
	        }
	        return temBitmap;
	    }


	    //触摸事件处理
	    @Override
	    public boolean onTouch(View view, MotionEvent event) {
	        ImageView imageView = (ImageView) view;
	        // Masking drops the pointer index bits, so second-finger down and up match
	        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
	        switch (event.getAction() & MotionEvent.ACTION_MASK) {
	            case MotionEvent.ACTION_DOWN:
	                // Each gesture starts from a snapshot; later moves apply their total offset to
	                // it instead of stacking per-event deltas.
	                savedMatrix.set(imageMatrix);
	                startPoint.set(event.getX(), event.getY());
	                touchMode = MODE_DRAG;
	                break;

	            case MotionEvent.ACTION_POINTER_DOWN:

	                oldDistance = spacing(event);
	                // Zoom begins only when the fingers are more than 10 px apart, which keeps the
	                // ratio in ACTION_MOVE away from a near-zero divisor; closer fingers leave the
	                // mode unchanged.
	                if (oldDistance > 10f) {
	                    savedMatrix.set(imageMatrix);
	                    calcMidPoint(midPoint, event);
	                    touchMode = MODE_ZOOM;
	                }

	                break;

	            case MotionEvent.ACTION_UP:
	            case MotionEvent.ACTION_POINTER_UP:
	                // Lifting any finger ends the gesture, and moves are ignored until the next
	                // ACTION_DOWN, so lifting one of two fingers does not resume dragging.
	                touchMode = 0;
	                break;
	            case MotionEvent.ACTION_MOVE:

	                if (touchMode == MODE_DRAG) {
	                    imageMatrix.set(savedMatrix);
	                    // The shift is the whole distance from the first touch: down at (100,200)
	                    // and a move to (130,180) shifts the saved matrix by (30,−20).
	                    imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);

	                } else if (touchMode == MODE_ZOOM) {
	                    float newDistance = spacing(event);

	                    if (newDistance > 10f) {
	                        imageMatrix.set(savedMatrix);

	                        // Ratio of current to starting spacing: fingers 100 px apart spreading
	                        // to 150 px give 1.5, pivoted on the fixed midpoint.
	                        float scale = (newDistance / oldDistance);

	                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);

	                    }
	                }
	                break;
	        }

	        // The matrix is reapplied after every event, and returning true keeps this view
	        // receiving the rest of the gesture.
	        imageView.setImageMatrix(imageMatrix);
	        return true;
	    }

	    /**
	     * 两指距离
	     */
	    private float spacing(MotionEvent event) {
	        // Needs pointers 0 and 1; it is called only on pointer-down and on moves in zoom mode,
	        // when both exist.
	        float x = event.getX(0) - event.getX(1);
	        float y = event.getY(0) - event.getY(1);
	        return (float) Math.sqrt(x * x + y * y);
	    }

	    /**
	     * 两指中点
	     */
	    private void calcMidPoint(PointF point, MotionEvent event) {
	        float x = event.getX(0) + event.getX(1);
	        float y = event.getY(0) + event.getY(1);
	        point.set(x / 2, y / 2);
	    }

	    /**
	     * 获取裁剪框内截图
	     */
	    private Bitmap captureClipBitmap() {
	        // 获取屏幕
	        View view = this.getWindow().getDecorView();
	        // The decor view is drawn into a cache bitmap covering the whole window, status bar
	        // area included.
	        view.setDrawingCacheEnabled(true);
	        view.buildDrawingCache();
	        Bitmap screenshotBitmap = view.getDrawingCache();

	        // 获取状态栏高度
	        Rect rect = new Rect();
	        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
	        // Clip margins are measured below the visible frame's top, so that top is added to the
	        // y origin to line the crop up with the screenshot; the cache is destroyed only after
	        // createBitmap has taken the frame area.
	        int statusBarHeight = rect.top;
	        Bitmap clipBitmap = Bitmap.createBitmap(screenshotBitmap, clipView.getClipLeftMargin(), clipView.getClipTopMargin() + statusBarHeight,
	                clipView.getClipWidth(), clipView.getClipHeight());
	        // 释放资源
	        view.destroyDrawingCache();
	        // Saving here is what sets savePath for the confirm handler.
	        saveCapturedBitmap(clipBitmap);
	        
	        return clipBitmap;
	}

	
	    public void saveCapturedBitmap(Bitmap bitmap)
	    {
	    	saveBitmapToFile(bitmap);
	    	
	    }
		
	    public void saveBitmapToFile(Bitmap bitmap) {
	    	  // The file is named by the "fileName" extra plus ".jpg" at the external storage
	    	  // root; a missing extra gives "null.jpg". Any existing file of that name is removed
	    	  // first.
	    	  String s =getIntent().getStringExtra("fileName");
	    	  File file =new File(Environment.getExternalStorageDirectory(),s + ".jpg"); 
	    	 
	    	  if (file.exists())
	    	  file.delete();
	    	  // savePath stays null unless the whole write succeeds.
	    	  savePath = null;
	    	try { 
	  	  FileOutputStream fos = new FileOutputStream(file);
	  	  // JPEG at quality 100; only a true result from compress records the path, and an
	  	  // IOException from opening or writing leaves savePath null.
	  	  boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos); 
	  	  fos.flush(); 
	  	  fos.close();
	  	  if (written)
	  	  savePath = file.getPath();
	  	 } catch (IOException e) { 
	  	  e.printStackTrace();
	  	 } 
	  	 } 
}
