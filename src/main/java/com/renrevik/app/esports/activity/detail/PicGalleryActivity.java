/*
 * Full-window image viewer started with either a list of PicImageInfo plus a start position or a
 * single url from the intent. Each onResume picks the list entry at the current position when the
 * list is non-empty, otherwise the url, loads it through Glide at a width tied to the screen, and
 * attaches PhotoViewAttacher, whose tap listener closes the screen. imageUrl is the shared state:
 * showImageAt overwrites it with the list entry, and the download button saves whatever it holds
 * with FileDownloader, then registers the file with the media store.
 */
package com.renrevik.app.esports.activity.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.PicImageInfo;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.ToastUtil;
import uk.co.senab.photoview.PhotoViewAttacher;

import java.io.File;
import java.util.ArrayList;

/**
 * @功能描述 查看大图
 */
public class PicGalleryActivity extends Activity {
	
	private ImageView imageView;
	private PhotoViewAttacher photoAttacher;
	/**
	 * Only read in onStop, which recycles it when set.
	 */
	public Bitmap currentBitmap;
	private ArrayList<PicImageInfo> imageList;
	private int currentPosition;
	private String imageUrl;
	private ImageView downloadButton;
	private BetterDialog downloadDialog;
	private ProgressBar loadingBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_photo_attacher_gallery);
		Window win = getWindow();
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.TOP;
		lp.alpha = 1.0f;
		win.setAttributes(lp);

		loadingBar = findViewById(R.id.loading_bar);
		// Null when the extra is missing, which sends loading down the single-url path.
		imageList = (ArrayList<PicImageInfo>) getIntent().getSerializableExtra("chatItemInfoes");
		// -1 when absent; getImageUrlAt rejects it and yields null.
		currentPosition = getIntent().getIntExtra("position", -1);
		imageUrl = getIntent().getStringExtra("url");
		imageView = findViewById(R.id.image);
		downloadButton = findViewById(R.id.btn_download);
		setupDownloadButton();
	}

	private void setupDownloadButton() {
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				downloadImage(imageUrl);
			}
		});
	}

	/**
	 * 下载图片
	 */
	private void downloadImage(String url) {
		// Reads the field rather than the url argument; a null here also covers a list position
		// that was out of range.
		if (imageUrl == null) {
			ToastUtil.show("下载失败", 0);
			return;
		}
		downloadDialog = new BetterDialog(this);
		downloadDialog.setMessage("正在下载");
		downloadDialog.show();
		File mImagesDir = new File(Environment.getExternalStorageDirectory().getPath() + "/QddEsports/img");
		if (!mImagesDir.exists()) {
			mImagesDir.mkdirs();
		}
		// Named by current milliseconds so repeated downloads land in separate files.
		final File updateFile = new File(mImagesDir, System.currentTimeMillis() + ".png");
		String saveUrl = imageUrl;
		// Drops the query string before downloading, e.g. a.png?w=1 becomes a.png.
		if (saveUrl.contains("?")) {
			saveUrl = saveUrl.split("\\?")[0];
		}
		BaseDownloadTask task = FileDownloader.getImpl().create(saveUrl);
		task.setForceReDownload(false);
		task.setPath(updateFile.getAbsolutePath());
		task.setListener(new FileDownloadListener() {
			@Override
			protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

			}

			@Override
			protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

			}

			@Override
			protected void completed(BaseDownloadTask task) {
				downloadDialog.dismiss();
				ToastUtil.show("下载成功：" + updateFile.getAbsolutePath(), 0);
				// insertImage decodes the saved file and adds a copy to the media store; the
				// broadcast then asks the scanner to index the downloaded file itself.
				MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeFile(updateFile.getAbsolutePath()), updateFile.getName(), null);
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri uri = Uri.fromFile(updateFile);
				intent.setData(uri);
				sendBroadcast(intent);
			}

			@Override
			protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

			}

			@Override
			protected void error(BaseDownloadTask task, Throwable e) {
				// Only completion and error close the dialog; the other callbacks do nothing.
				downloadDialog.dismiss();
				ToastUtil.show("下载失败", 0);
			}

			@Override
			protected void warn(BaseDownloadTask task) {

			}
		});
		task.start();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, so returning to the screen reloads the image.
		loadCurrentImage();

	}

	private void loadCurrentImage() {
		if (imageList != null && imageList.size() > 0) {
			showImageAt(currentPosition);
		} else {
			loadCurrentUrl();
		}
	}

	public void loadCurrentUrl(){
		// The suffix is built from the screen width, e.g. 1080 px gives "@1080w_1l".
		GlideHelper.with(this).asBitmap().load(CommonUtils.appendImageTag(imageUrl, "@"+ CommonUtils.getScreenWidth() + "w_1l")).into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				loadingBar.setVisibility(View.GONE);
				imageView.setImageBitmap(resource);
				// A new attacher is created on every load; tapping the image finishes the
				// activity.
				photoAttacher = new PhotoViewAttacher(imageView);
				photoAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

					@Override
					public void onViewTap(View arg0, float arg1, float arg2) {
						finish();
					}
				});
			}
		});

	}

	public void showImageAt(final int position) {
		this.currentPosition = position;
		// Out-of-range positions leave imageUrl null, so a later download shows the failure toast.
		this.imageUrl = getImageUrlAt(position);
		GlideHelper.with(this).asBitmap().load(CommonUtils.appendImageTag(imageUrl, "@"+ CommonUtils.getScreenWidth() + "w_1l")).into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				loadingBar.setVisibility(View.GONE);
				imageView.setImageBitmap(resource);
				photoAttacher = new PhotoViewAttacher(imageView);
				photoAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

					@Override
					public void onViewTap(View arg0, float arg1, float arg2) {
						finish();
					}
				});
			}
		});
	}

	private String getImageUrlAt(int currentPosition) {
		String ret = null;
		// Valid positions run from 0 to size minus 1; the default -1 and an absent list both give
		// null.
		if (currentPosition > -1 && null != imageList &&
				imageList.size() > currentPosition) {
			ret = imageList.get(currentPosition).imgUrl;
		}
		return ret;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Checks isRecycled so a bitmap is never recycled twice, and nulls the field afterward.
		if (currentBitmap != null && ! currentBitmap.isRecycled()) {
			currentBitmap.recycle();
			currentBitmap = null;
		}
	}
}
