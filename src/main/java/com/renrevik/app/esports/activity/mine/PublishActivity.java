/*
 * Lets the user compose a post from a title, a game chosen in a popup, and a vertical list of text
 * boxes and images inside mLlContent, then sends the post as JSON to the publish endpoint. Images
 * from the camera or the photo picker are uploaded first. Each upload result is stored in
 * imageItems under the local file path, while images restored from an existing post are stored
 * under their remote URL, and every image view keeps its key in a hidden tv_key text. When the
 * activity is opened with a publish_id extra, loadPublish fetches that post and restoreItems
 * rebuilds the same list. On submit or back, buildContentJson walks the children of mLlContent in
 * screen order and joins text blocks and known images into one list, so the order on screen is the
 * order sent.
 */
package com.renrevik.app.esports.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import theme.skin.core.SkinManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.prironor.photopicker.PhotoPickerActivity;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.GameTabInfo;
import com.renrevik.app.esports.bean.MationItemInfo;
import com.renrevik.app.esports.bean.PublishInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.callback.SoftKeyBoardListener;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.dialog.DialogUp;
import com.renrevik.app.esports.dialog.InputDialog;
import com.renrevik.app.esports.dialog.MessageDialog;
import com.renrevik.app.esports.dialog.TitleContentDialog;
import com.renrevik.app.esports.event.PublishSuccessEvent;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.BitmapUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.StorageUtils;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.view2.AllGamePopWindow;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PublishActivity extends AppBaseActivity {

    /**
     * Request codes that onActivityResult uses to tell a camera result from a picker result, so
     * the two values must stay different.
     */
    public int cameraRequestCode = 0x1111;
    public int pickRequestCode = 0x4444;

    /**
     * Maps an image key to the item sent for it: the absolute local path for uploaded images, or
     * the remote URL for restored ones. addImageItem finds entries through each view's tv_key, and
     * deleteLocalImages treats keys containing "http" as remote.
     */
    HashMap<String, MationItemInfo> imageItems = new HashMap<>();

    /**
     * Main-thread handler used to defer scrolling until the changed bottom margin has been laid
     * out.
     */
    Handler handler = new Handler();
    /**
     * Null or empty for a new post; otherwise it names the post being edited and is sent back as
     * id by publishContent.
     */
    String publishId;

    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.publish_tv_alert)
    TextView mTvAlert;
    @BindView(R.id.edit_title)
    EditText mEtTitle;
    @BindView(R.id.scrollView)
    ScrollView mScrollview;
    @BindView(R.id.publish_ll_cotent)
    LinearLayout mLlContent;
    @BindView(R.id.edit_content1)
    EditText mEtContent1;
    @BindView(R.id.publish_tv_game_name)
    TextView mTvGameName;
    @BindView(R.id.publish_iv_next)
    ImageView mIvNext;
    @BindView(R.id.publish_ll_pop_bg)
    LinearLayout mLlPopBg;
    @BindView(R.id.publish_game_line)
    View mLlGame;

    /**
     * Set only when the user picks a game in the popup; submitPublish refuses to send while it is
     * empty.
     */
    String gameId;
    /**
     * Loading dialog shared by all requests; its tip text is changed before each one.
     */
    private BetterDialog dialog;
    /**
     * Created once on first use, so the gameid passed to its constructor is the one from the first
     * showGamePicker call.
     */
    AllGamePopWindow gamePopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        // Must exist before takePhoto or pickPhotos runs, as both request permissions through it.
        rxPermissions = new RxPermissions(this);
        setTitleText("我要发布");
        dialog = new BetterDialog(this);

        publishId = getIntent().getStringExtra("publish_id");

        initListener();
        // Runs after initListener and returns at once when publishId is empty, leaving a blank
        // editor.
        loadPublish(publishId);

        keyboardListener();
    }

    private void keyboardListener() {
        // While the keyboard is up, mLlContent gets a bottom margin equal to the keyboard height
        // so its last box can be scrolled above the keyboard; the margin returns to 0 when the
        // keyboard hides.
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(final int keyboardHeight) {
                Log.e("publish", "hhh===" + keyboardHeight);
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) mLlContent.getLayoutParams();
                ll.bottomMargin = keyboardHeight;
                mLlContent.setLayoutParams(ll);
                // 滚动到底部
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted rather than called directly so the scroll happens after the new
                        // margin has been measured; scrolling at once would use the old content
                        // height.
                        mScrollview.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }

            @Override
            public void onKeyboardHidden(final int keyboardHeight) {
                Log.e("publish", "hhh=+++=" + keyboardHeight);
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) mLlContent.getLayoutParams();
                ll.bottomMargin = 0;
                mLlContent.setLayoutParams(ll);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes local image files once the screen is torn down; remote URL keys are skipped
        // inside deleteLocalImages.
        deleteLocalImages();
    }

    private void initListener() {
        // 设置右按钮
        int resId = R.mipmap.icon_pic_create_mark;
        // Night mode swaps the action button to a dark-theme icon; the button opens the camera or
        // gallery chooser.
        if(SkinManager.getInstance().isNightMode()){
            resId = R.mipmap.icon_pic_create_mark_night;
        }
        setActionButton(null, resId, new EmptyListener() {
            @Override
            public void onIndex(int index) {
                showImageSourceDialog();
            }
        });
        // The toolbar back button goes through onBackPressed, so it gets the same discard
        // confirmation as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPublish();

            }
        });
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 23, for example "5/23" for five characters;
                // this watcher only displays the count and does not cut the text.
                mTvAlert.setText(editable.length() + "/" + 23);
            }
        });
    }

    /**
     * Checks title, then game, then body, and stops at the first missing one with a toast; the
     * body check builds the JSON once, and that same string is sent.
     */
    private void submitPublish() {
        String title = mEtTitle.getText().toString().trim();
        // 检测标题
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("标题不能为空", 0);
            return;
        }
        // 检测游戏
        if (TextUtils.isEmpty(gameId)) {
            ToastUtil.show("请选择游戏名称", 0);
            return;
        }
        // 检测正文
        String content = buildContentJson();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("描述内容不能为空", 0);
            return;
        }
        publishContent(title, gameId, content);
    }

    public void loadPublish(String id) {
        // An empty id means a new post, so nothing is fetched.
        if (TextUtils.isEmpty(id)) return;
        dialog.setTip("正在获取数据");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The loading dialog is handed to requestWithDialog; on success showPublishInfo rebuilds
        // the post in the editor.
        request = NetClient.Companion.getInstance().requestWithDialog(R.string.url_publish_details, params, new BetterListener<PublishInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<PublishInfo>>() {
                }.getType();
            }

            @Override
            public void onData(PublishInfo data) {
                super.onData(data);
                showPublishInfo(data);
            }

            @Override
            public void onFailure() {
                ;
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        }, dialog);
    }

    /**
     * Restores the title, game and body of a fetched post. The game popup does not open here,
     * because a non-empty gameid skips show in showGamePicker.
     */
    private void showPublishInfo(PublishInfo data) {
        mEtTitle.setText(data.title);
        // 设置游戏信息
        showGamePicker(mLlGame, data.gameid);
        // 解析正文信息
        List<MationItemInfo> items = BaseApplication.gson.fromJson(data.contentItemsStr, new TypeToken<ArrayList<MationItemInfo>>() {
        }.getType());
        // 恢复数据列表
        restoreItems(items);

    }

    /**
     * Replays items in order: type 2 items become image views, type 1 items become text, and any
     * other type is ignored.
     */
    private void restoreItems(List<MationItemInfo> items) {
        for (MationItemInfo itemInfo : items) {
            if (itemInfo.type == 2) {
                //需要加载图片，保存在集合中
                imageItems.put(itemInfo.content, itemInfo);
                loadRemoteImage(itemInfo.content);
            } else if (itemInfo.type == 1) {
                //添加文本块
                addTextBlock(itemInfo.content);
            }
        }
    }

    private void loadRemoteImage(final String url) {
        // The view is inserted synchronously with no bitmap, so its place among the blocks is
        // fixed before Glide delivers the bitmap asynchronously.
        final ImageView imageView = addImageView(url, null);
        GlideHelper.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });
    }

    public void publishContent(String title, String gameId, String jsonContent) {
        dialog.setTip("正在发布");
        HashMap<String, String> params = new HashMap<>();
        params.put("title", title);

        // id is sent only when the activity was opened with a non-empty publish_id.
        if (!TextUtils.isEmpty(publishId)) {
            params.put("id", publishId);
        }
        params.put("contentItemsStr", jsonContent);
        params.put("gameid", gameId);

        request = NetClient.Companion.getInstance().requestWithDialog(R.string.url_new_publish, params, new BetterListener<String>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {
                super.onData(data);
                // 通知刷新列表，显示成功dialog
                EventBus.getDefault().post(new PublishSuccessEvent());
               showSuccessDialog();
            }

            @Override
            public void onFailure() {
                ;
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        }, dialog);
    }

    /**
     * Handles taps on the game row; passing null as gameid makes showGamePicker open the popup.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_ll_game:
                showGamePicker(mLlGame, null);
                break;

        }
    }

    private void showGamePicker(View anchor, String gameid) {
        if (gamePopWindow == null) {
            gamePopWindow = new AllGamePopWindow(this, new EmptyListener() {

                @Override
                public void onValue(Object value) {
                    GameTabInfo info = (GameTabInfo) value;
                    gameId = info.gid;
                    mTvGameName.setText(info.gamename);
                    gamePopWindow.close();
                }
            }, gameid);
        }
        // Set again on every call; on close it hides the dim background and restores the arrow
        // icon that was lit when the popup opened.
        gamePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mLlPopBg.setVisibility(View.GONE);
                mIvNext.setImageResource(R.mipmap.icon_next_game);
            }
        });
        // Opens the popup only when no gameid is given, so restoring an edited post does not pop
        // it up.
        if (TextUtils.isEmpty(gameid)) {
            mIvNext.setImageResource(R.mipmap.icon_next_game_light);
            mLlPopBg.setVisibility(View.VISIBLE);
            gamePopWindow.show(anchor);
        }

    }

    private void uploadImage(final File file, final int width, final int height) {
        // Missing paths and directories are dropped silently; onActivityResult already shows a
        // toast for missing picked files.
        if (!file.exists() || !file.isFile()) {
            return;
        }
        dialog.setTip("正在上传图片");
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as a multipart part named file, and this part is passed to request
        // together with a null parameter map.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        request = NetClient.Companion.getInstance().request(R.string.url_upload_file, null, new BetterListener<String>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {

                ToastUtil.show("图片上传成功", 0);
                final MationItemInfo imageItem = new MationItemInfo();
                // The response string becomes the image content, and width and height are the
                // original dimensions measured before upload; the width is stored in weight.
                imageItem.content = data;
                imageItem.type = 2;
                imageItem.weight = width;
                imageItem.height = height;

                // Stored under the local absolute path before the view is created, and
                // addImageView writes that same path into tv_key, so this view has a matching
                // entry.
                imageItems.put(file.getAbsolutePath(), imageItem);

                BitmapFactory.Options opt = new BitmapFactory.Options();
                // The sample size is doubled while the uploaded file's decoded width would still
                // reach the screen width, so the preview is not decoded at full resolution.
                opt.inSampleSize = 1;
                int screenWidth = CommonUtils.getScreenWidth();
                int fileWidth = readImageSize(file.getAbsolutePath())[0];
                // Example: a 4000 px wide file on a 1080 px screen. 4000/2 = 2000 ≥ 1080, so the
                // sample size becomes 2; then 4000/4 = 1000 < 1080 stops the loop, and the file
                // decodes at 2000 px. A width of -1 from a failed size read stops at once with
                // size 1.
                while (screenWidth > 0 && fileWidth / (opt.inSampleSize * 2) >= screenWidth) {
                    opt.inSampleSize *= 2;
                }
                Bitmap photo = BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
                addImageView(file.getAbsolutePath(), photo);
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.show(msg, 0);
            }

        }, dialog, body);

    }

    private void deleteLocalImages() {
        // 删除本地生成的图片文件
        Set<Map.Entry<String, MationItemInfo>> entrys = imageItems.entrySet();
        for (Map.Entry<String, MationItemInfo> entry : entrys) {
            // Keys containing http belong to remote images from a restored post and have no local
            // file.
            if (entry.getKey().contains("http")) continue;
            final File file = new File(entry.getKey());
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showImageSourceDialog() {
        // Bottom dialog with camera, gallery and cancel rows; each row dismisses the dialog before
        // acting.
        final DialogUp mDialog = new DialogUp(this);
        LinearLayout layout = new LinearLayout(this);
        View rootView = getLayoutInflater().inflate(R.layout.dialog_photo, layout, false);
        TextView tvCamera = rootView.findViewById(R.id.tv_camera);
        TextView tvGallery = rootView.findViewById(R.id.tv_gallery);
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        View lineBg = rootView.findViewById(R.id.line_bg);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                takePhoto();
            }
        });
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                pickPhotos();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // The rows are inflated by hand, so in night mode the skin is applied to each of them
        // explicitly.
        if(SkinManager.getInstance().isNightMode()){
            SkinManager.getInstance().applySkin(tvCamera);
            SkinManager.getInstance().applySkin(tvGallery);
            SkinManager.getInstance().applySkin(tvCancel);
            SkinManager.getInstance().applySkin(lineBg);
        }
        mDialog.setContentView(rootView);
        mDialog.show();
    }

    //拍照
    public void takePhoto() {
        //权限校验
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Without CAMERA permission, the request is made first; once it is granted, takePhoto
            // calls itself and now takes the else branch. A denial with a rationale shows a dialog
            // whose onReset retries, and a denial without a rationale does nothing.
            rxPermissions.requestEach(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Permission>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                // 用户已经同意该权限
                                takePhoto();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                new MessageDialog(PublishActivity.this, 2, "开启相机权限,以正常使用拍照功能", "权限申请", new String[]{"取消", "开启"}, false
                                        , new DefaultListener() {

                                    @Override
                                    public void onReset() {
                                        super.onReset();
                                        takePhoto();
                                    }

                                    @Override
                                    public void onOpen() {
                                        super.onOpen();

                                    }
                                });
                            }

                        }
                    });
        } else {
            //打开相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 判断存储卡是否可用，存储照片文件
            if (StorageUtils.isExternalStorageMounted()) {
                // The camera writes to temp_head_image.jpg in the external storage root through
                // the packageName.fileprovider authority; onActivityResult reads the same path, so
                // the two file names must match.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                        new File(Environment.getExternalStorageDirectory(), "temp_head_image.jpg")));
            }
            startActivityForResult(intent, cameraRequestCode);
        }
    }

    /**
     * Assigned in onCreate before any permission request can run.
     */
    private RxPermissions rxPermissions;
    private void pickPhotos() {
        //权限校验
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The storage check applies only from VERSION_CODES.M on; grant, retry and rationale
            // follow the same pattern as takePhoto.
            rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                // 用户已经同意该权限
                                pickPhotos();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                new MessageDialog(PublishActivity.this, 2, "开启SD卡读写权限,以正常使用照片功能", "权限申请", new String[]{"取消", "开启"}, false
                                        , new DefaultListener() {

                                    @Override
                                    public void onReset() {
                                        super.onReset();
                                        pickPhotos();
                                    }

                                    @Override
                                    public void onOpen() {
                                        super.onOpen();

                                    }
                                });
                            }

                        }
                    });
        } else {
            // These extras are read by PhotoPickerActivity, which returns the chosen paths under
            // picker_result; max_num is 9 here.
            Intent intent = new Intent(PublishActivity.this, PhotoPickerActivity.class);
            intent.putExtra("is_show_select", true);
            intent.putExtra("is_show_camera", false);
            intent.putExtra("ding_color", R.color.colorAccent);
            intent.putExtra("select_mode", 0);
            intent.putExtra("max_num", 9);
            startActivityForResult(intent, pickRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results need non-null data for the path list; the camera result does not, because
        // its image is in the EXTRA_OUTPUT file.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("picker_result");
            // Each picked file is measured and uploaded on its own; a missing file gets a toast
            // and is skipped without stopping the rest.
            for (String path : pathList) {
                File file = new File(path);
                if (!file.exists() || !file.isFile()) {
                    ToastUtil.show("图片不存在，无法加载", 0);
                    continue;
                }
                processImagePath(path, readImageSize(path)[0], readImageSize(path)[1]);

            }
        } else if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            // Same file the camera intent was given in takePhoto.
            String cameraImagePath = Environment.getExternalStorageDirectory() + "/" + "temp_head_image.jpg";
            processImagePath(cameraImagePath, readImageSize(cameraImagePath)[0], readImageSize(cameraImagePath)[1]);
         }
    }

/**
     * 处理选中的或者拍照的图片
     */
    public void processImagePath(String path, int width, int height) {
        // Width and height come from the original path; only the upload uses the path returned by
        // fixImagePath.
        String fixPath = BitmapUtils.fixImagePath(path);
        File file = new File(fixPath);
        uploadImage(file, width, height);
    }

    /**
     * 获取图片的大小
     */
    public static int[] readImageSize(String path) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, so no pixel memory is allocated; on a decode error Android
        // sets outWidth and outHeight to -1, and they are returned as is.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }

    /**
     * Builds one image block and returns its ImageView so a caller can set the bitmap later; path
     * is the imageItems key and is written into the hidden tv_key.
     */
    private ImageView addImageView(final String path, Bitmap headBitmap) {
        final View view = View.inflate(this, R.layout.item_image_layout, null);

        int screenWidth = CommonUtils.getScreenWidth();
        int offset = CommonUtils.dipToPx(50.0F);

        // The image area is the screen width minus 50 dp wide and the full screen width tall. With
        // a density of 3, offset is 150 px, so the margins are 75 left, 21 top (150/7 in integer
        // division) and 30 bottom.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(screenWidth - offset, screenWidth);
        final ImageView mUserPhotoImg;
        mUserPhotoImg = view.findViewById(R.id.photo_img);
        final RelativeLayout mRlDelete = view.findViewById(R.id.rl_delete);
        final ImageView mIvDelete = view.findViewById(R.id.iv_delete);
        final TextView mTvDescribeIcon = view.findViewById(R.id.tv_describe_icon);
        final TextView mTvDescribe = view.findViewById(R.id.tv_describe);
        final TextView mTvKey= view.findViewById(R.id.tv_key);
        mTvKey.setText(path);

        if (headBitmap != null) {
            mUserPhotoImg.setImageBitmap(headBitmap);
        }
        layoutParam.setMargins(offset / 2, offset / 7, 0, offset / 5);
        mRlDelete.setLayoutParams(layoutParam);
        mTvDescribeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDescribeDialog(mTvDescribe);
            }
        });
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping both the map entry and the view keeps buildContentJson from sending
                // this image.
                imageItems.remove(path);
                mLlContent.removeView(view);
            }
        });

        mUserPhotoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears text focus, then toggles the delete button between hidden and shown on
                // each tap.
                clearTextFocus();
                if (mIvDelete.getVisibility() == View.INVISIBLE) {
                    mRlDelete.setBackgroundResource(R.mipmap.icon_delete_bg);
                    mIvDelete.setVisibility(View.VISIBLE);
                } else {
                    mRlDelete.setBackgroundResource(0);
                    mIvDelete.setVisibility(View.INVISIBLE);
                }
            }
        });

        /**
         * 新加的view添加到linearlayout，之前先判断这个linearlayout的最后一个属性是否是一个
         * 可填写的输入框，根据case做处理
         */
        int childCount = mLlContent.getChildCount();
        // Placement relies on the last child being an EditText. Example: [text "hi"] becomes
        // [text, image, empty box]; a second image then finds the empty box last and goes above
        // it, giving [text, image, image, empty box].
        if (mLlContent.getChildAt(childCount - 1) instanceof EditText) {
            EditText lastEditText = (EditText) mLlContent.getChildAt(mLlContent.getChildCount() - 1);
            lastEditText.requestFocus();
            String text = lastEditText.getText().toString();
            // 获取到最后一个子childview 是editview情况,再判断
            // edittext 的情况，如果包含有文字，便增加,否则就插入在这个editText
            // 上方
            if (TextUtils.isEmpty(text)) {
                // 1.如果为空插入到最后一个编辑框的上方
                mLlContent.addView(view, childCount - 1);

            } else { // 2.如果不为空添加到最后，并且最后添加一个EditText
                // The last box already has text, so the image is appended and addTextBox adds a
                // fresh empty EditText. This keeps an editable box at the end.
                mLlContent.addView(view);
                addTextBox();
            }
        }
        return mUserPhotoImg;
    }

    /**
     * Used when restoring a post: text goes into the last box if it is empty, otherwise a new box
     * holding the text is appended, so adjacent text items stay separate boxes.
     */
    private void addTextBlock(String content) {
        int childCount = mLlContent.getChildCount();
        if (mLlContent.getChildAt(childCount - 1) instanceof EditText) {
            EditText lastEditText = (EditText) mLlContent.getChildAt(mLlContent.getChildCount() - 1);
            lastEditText.requestFocus();
            String text = lastEditText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                lastEditText.setText(content);
            } else { // 如果不为空，在最后添加一个带内容的EditText
                // The root of item_content_layout is the EditText itself, which this cast and the
                // instanceof checks elsewhere rely on.
                EditText view = (EditText) View.inflate(this, R.layout.item_content_layout, null);
                // 创建EditText，并且添加到最后
                view.requestFocus();
                if(SkinManager.getInstance().isNightMode()){
                    SkinManager.getInstance().applySkin(view);
                }
                mLlContent.addView(view);
                view.setText(content);
            }
        }

    }

    /**
     * Appends an empty text box so the user can keep typing after an image; the skin is applied in
     * night mode because the view is inflated by hand.
     */
    private void addTextBox() {
        View view = View.inflate(this, R.layout.item_content_layout, null);
        // 创建EditText，并且添加到最后
        view.requestFocus();
        if(SkinManager.getInstance().isNightMode()){
            SkinManager.getInstance().applySkin(view);
        }
        mLlContent.addView(view);
    }

    /**
     * Edits an image caption. The dialog starts with the current caption; in onReset a non-empty
     * input is shown, and an empty one clears and hides the caption. addImageItem reads this text
     * on submit.
     */
    private void showDescribeDialog(final TextView mTvDescribe) {
        final InputDialog miaoDialog = new InputDialog(this, mTvDescribe.getText().toString());
        miaoDialog.setListener(new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
                String content = miaoDialog.getInputText();
                if (!TextUtils.isEmpty(content)) {
                    mTvDescribe.setText(miaoDialog.getInputText());
                    mTvDescribe.setVisibility(View.VISIBLE);
                } else {
                    mTvDescribe.setText("");
                    mTvDescribe.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Called before toggling an image's delete button, so no text box keeps focus.
     */
    private void clearTextFocus() {
        // 清空所有EditText的焦点
        int childCount = mLlContent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (mLlContent.getChildAt(i) instanceof EditText) {
                mLlContent.getChildAt(i).clearFocus();
            }
        }
    }

    /**
     * Builds the JSON body from the children of mLlContent, in screen order. It returns null when
     * the single child is an empty EditText. With several children, empty text blocks and
     * images missing from imageItems are skipped, and null is returned if nothing remains.
     */
    private String buildContentJson() {
        int childCount = mLlContent.getChildCount();
        List<MationItemInfo> items = null;

        // Example: children [text "a", image with key K, empty box] produce [type 1 "a", the
        // imageItems entry for K]; the empty box adds nothing.
        if (childCount == 1) {
            //只有一个文本框
            if (mLlContent.getChildAt(childCount - 1) instanceof EditText) {
                EditText editText = (EditText) mLlContent.getChildAt(childCount - 1);
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content)) return null;

                //创建list
                items = new ArrayList<>();
                addTextItem(items, editText);
            }
        } else {

            //创建list
            items = new ArrayList<>();

            for (int i = 0; i < childCount; i++) {
                if (mLlContent.getChildAt(i) instanceof EditText) {
                    EditText editText = (EditText) mLlContent.getChildAt(i);
                    addTextItem(items, editText);
                } else {
                    View view = mLlContent.getChildAt(i);
                    addImageItem(items, view);
                }
            }
            if (items.isEmpty()) return null;
        }

        return BaseApplication.gson.toJson(items);
    }

    /**
     * Blank text is skipped, so empty boxes never become items.
     */
    private void addTextItem(List<MationItemInfo> items, EditText editText) {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text)) return;
        MationItemInfo mationInfo = new MationItemInfo();
        mationInfo.type = 1;
        mationInfo.content = text;
        items.add(mationInfo);
    }

    /**
     * The caption is copied into the stored item each time the JSON is built, so the latest
     * caption is the one sent.
     */
    private void addImageItem(List<MationItemInfo> items, View view) {
        final TextView mTvDescribe = view.findViewById(R.id.tv_describe);
        final TextView mTvKey= view.findViewById(R.id.tv_key);
        String key = mTvKey.getText().toString();
        //判断是否已经在集合中
        if (imageItems.containsKey(key)) {
            MationItemInfo itemInfo = imageItems.get(key);
            itemInfo.imgDescribe = mTvDescribe.getText().toString();
            items.add(itemInfo);
        }
    }
    /**
     * Shown after a successful publish; onOpen closes the activity, while onReset only calls
     * super.
     */
    private void showSuccessDialog(){
        new TitleContentDialog(PublishActivity.this,
                "发布成功，等待审核", "在我的消息中查看进度", new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
                finish();
            }

            @Override
            public void onReset() {
                super.onReset();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The body JSON serves as the emptiness test, so a title or game alone does not bring up
        // the confirmation.
        String content = buildContentJson();
        if (TextUtils.isEmpty(content)) {
            finish();
        } else {
            // onOpen of the confirmation finishes the activity; onReset does nothing beyond super,
            // and the activity stays open.
            new MessageDialog(PublishActivity.this, 2, "取消后内容将被清空\n确定要取消吗？", new String[]{"取消", "暂不"}, false, new DefaultListener() {

                @Override
                public void onReset() {
                    super.onReset();
                }

                @Override
                public void onOpen() {
                    super.onOpen();
                    finish();
                }
            });
        }
    }

}
