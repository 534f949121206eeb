package com.renrevik.app.esports.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import theme.skin.core.SkinManager;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.prironor.photopicker.PhotoPickerActivity;
import com.prironor.photopicker.head.clip.ClipPictureActivity;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.bean.UserCountInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.dialog.DialogUp;
import com.renrevik.app.esports.dialog.MessageDialog;
import com.renrevik.app.esports.event.WxCodeEvent;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.ShareHelper;
import com.renrevik.app.esports.util.StorageUtils;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.view2.CircleImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile screen for the signed-in user. The camera path goes through the crop screen and then to
 * upload, while the picker path goes straight to upload. Both end in request code 163, whose
 * result is read from the "myHead" extra.
 */
public class MineInfoActivity extends AppBaseActivity implements View.OnClickListener {

    RelativeLayout mRlHead;
    RelativeLayout mModifyPwd;
    TextView mTvNickName;
    TextView mTvSummary;
    CircleImageView mIvHead;
    TextView mTvCode;
    TextView mTvMobile;
    TextView mTvWx;
    BetterDialog dialog;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);
        // Unregistered in onDestroy. The two @Subscribe handlers below redraw on every LoginInfo
        // post and run the WeChat binding on a WxCodeEvent.
        EventBus.getDefault().register(this);
        setTitleText("个人信息");

        dialog = new BetterDialog(this, R.style.dialog);
        mRlHead.setOnClickListener(this);
        mModifyPwd.setOnClickListener(this);

        // Fills the views from the cached login info. The same method reruns on each LoginInfo
        // event and after a successful WeChat bind.
        showUserInfo();
    }

    /**
     * Assumes a login is cached, because getLoginInfo() is dereferenced without a check. When
     * countInfo is null the summary keeps whatever text it already had.
     */
    private void showUserInfo() {
        LoginInfo loginInfo = BaseApplication.getLoginInfo();
        mTvNickName.setText(loginInfo.uname);
        UserCountInfo countInfo = loginInfo.countInfo;
        if (countInfo != null)
            mTvSummary.setText(countInfo.summary);
        AuthStatusUtils.showAuthStatus(mTvNickName, loginInfo.authStatus);
        String mobile = loginInfo.mobile;
        String inviteCode = loginInfo.inviteCode;
        ImageLoader.loadAvatar(this, loginInfo.headImage, R.drawable.head, mIvHead);
        mTvCode.setText(inviteCode);
        mTvMobile.setText(mobile);
        // openid is used here only as a bound/unbound flag. onClick compares the label with the
        // same "未绑定" literal before starting authorization, so the two strings must stay
        // identical.
        if (TextUtils.isEmpty(loginInfo.openid)) {
            mTvWx.setText("未绑定");
        } else {
            mTvWx.setText("已绑定");
            mTvWx.setCompoundDrawables(null,null,null,null);
        }
    }

    /**
     * Avatar source sheet. tvxj leads to takePhoto (camera), tvpt leads to pickPhoto (picker),
     * and tvqx only closes. Each choice dismisses the sheet before acting.
     */
    private void showAvatarSourceDialog() {
        final DialogUp mDialog = new DialogUp(this);
        // Inflating with a throwaway LinearLayout parent and attachToRoot false resolves the
        // root's layout params without attaching the view anywhere.
        View view = this.getLayoutInflater().inflate(R.layout.dialog_head_set, new LinearLayout(this), false);
        TextView tvxj = view.findViewById(R.id.tvxj);
        TextView tvpt = view.findViewById(R.id.tvpt);
        TextView tvqx = view.findViewById(R.id.tvqx);
        View line = view.findViewById(R.id.line);
        tvxj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                takePhoto();
            }
        });
        tvpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                pickPhoto();
            }
        });
        tvqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        // Skinning is applied to each row and the divider only when the skin manager is enabled.
        if (SkinManager.getInstance().isEnabled()){
            SkinManager.getInstance().apply(tvxj);
            SkinManager.getInstance().apply(tvpt);
            SkinManager.getInstance().apply(tvqx);
            SkinManager.getInstance().apply(line);
        }

        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * READ_EXTERNAL_STORAGE is checked only from API 23 (M), because earlier releases grant it at
     * install time.
     */
    private void pickPhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            // On grant this method calls itself and then takes the launch branch. After a refusal
            // that can still be asked again, the dialog's onReset reruns the request. A refusal
            // with "don't ask again" does nothing.
            rxPermissions
                    .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void accept(Permission permission) {
                            if (permission.granted) {// 用户已经同意该权限
                                pickPhoto();
                            } else if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，没有选中『不再询问』
                                new MessageDialog(MineInfoActivity.this, 2, "开启SD卡读写权限,以正常使用照片功能", "权限申请", new String[]{"取消", "开启"}, false, new DefaultListener() {
                                    @Override
                                    public void onReset() {
                                        super.onReset();
                                        pickPhoto();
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
            // The picker reports back under 163, the same code as the crop screen, so its result
            // goes straight to upload without cropping.
            Intent intent = new Intent(this, PhotoPickerActivity.class);
            intent.putExtra("is_show_camera", true);
            intent.putExtra("ding_color", R.color.blue2);
            intent.putExtra("select_mode", 0);
            intent.putExtra("max_num", 1);
            startActivityForResult(intent, 163);
        }
    }

    /**
     * Captures a photo into temp_head_image.jpg. Unlike the picker, the CAMERA check here is not
     * limited to API 23 and up.
     */
    private void takePhoto() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
            rxPermissions
                    .requestEach(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void accept(Permission permission) {
                            if (permission.granted) {// 用户已经同意该权限
                                takePhoto();
                            } else if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，没有选中『不再询问』
                                new MessageDialog(MineInfoActivity.this, 2, "开启相机权限,以正常使用拍照功能", "权限申请", new String[]{"取消", "开启"}, false, new DefaultListener() {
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
            // This directory choice must match the one in onActivityResult. Otherwise the crop
            // step looks for a file the camera never wrote.
            File appDir = null;
            if (StorageUtils.isExternalStorageMounted()) {
                appDir = this.getExternalFilesDir(null);
                if (appDir == null) {
                    appDir = this.getFilesDir();
                }
            } else {
                appDir = this.getFilesDir();
            }
            String path = appDir.toString() + "/temp_head_image.jpg";
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File file = new File(path);
            Uri photoUri = FileProvider.getUriForFile(MineInfoActivity.this,
                    getPackageName() + ".fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 161);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is RESULT_CANCELED. A cancelled camera, crop or picker leaves the avatar unchanged.
        if (resultCode == 0) {
            return;
        }
        // For 161 the photo sits at the fixed temp path rather than in data. The path is therefore
        // rebuilt and passed to the crop screen.
        if (requestCode == 161) {
            File appDir = null;
            if (StorageUtils.isExternalStorageMounted()) {
                appDir = this.getExternalFilesDir(null);
                if (appDir == null) {
                    appDir = this.getFilesDir();
                }
            } else {
                appDir = this.getFilesDir();
            }
            String path = appDir.toString() + "/temp_head_image.jpg";
            startCropActivity(path);
        } else if (requestCode == 163) {
            uploadHeadImage(data.getStringExtra("myHead"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * "myHead" is passed as fileName, and the result uses request code 163 so that it reaches
     * uploadHeadImage.
     */
    private void startCropActivity(String path) {
        Intent intent = new Intent(this, ClipPictureActivity.class);
        intent.putExtra("filePath", path);
        intent.putExtra("ding_color", R.color.blue2);
        intent.putExtra("fileName", "myHead");
        startActivityForResult(intent, 163);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the image as a multipart part named "file". It returns quietly when the path is not an
     * existing regular file.
     */
    private void uploadHeadImage(String avatarPath) {
        File avatar = new File(avatarPath);
        if (!avatar.exists() || !avatar.isFile()) {
            return;
        }
        dialog.setTip("正在上传");
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), avatar);
        MultipartBody.Part partFile1 = MultipartBody.Part.createFormData("file", avatar.getName(), requestBody1);
        // On success the returned string becomes headImage and is persisted as JSON. The LoginInfo
        // post then makes subscribers, this screen included, redraw.
        request = NetClient.getInstance().request(R.string.user_upload_file, null, new BetterListener<String>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {
                ToastUtil.show("头像上传成功", Toast.LENGTH_SHORT);
                LoginInfo loginInfo = BaseApplication.getLoginInfo();
                loginInfo.headImage = data;
                BaseApplication.getInstance().updateLoginInfo(BaseApplication.gson.toJson(loginInfo));
                // The "@80w" suffix is added only for this load; the stored headImage keeps the
                // bare value.
                ImageLoader.loadAvatar(MineInfoActivity.this, data + "@80w", R.drawable.head, mIvHead);
                EventBus.getDefault().post(loginInfo);
            }

            @Override
            public void onError(String code, String error) {
                ToastUtil.show(error, Toast.LENGTH_SHORT);
            }
        }, dialog, partFile1);
    }

    @Override
    public void onClick(View view) {
        // The nickname and summary rows open the edit screen with the current text. wxbing only
        // starts authorization while the label still reads "未绑定".
        switch (view.getId()) {
            case R.id.mRlHead:
                showAvatarSourceDialog();
                break;
            case R.id.mModifyPwd:
                Navigator.openChangeInfo(this, "nickname", mTvNickName.getText().toString());
                break;
            case R.id.jianjie:
                Navigator.openChangeInfo(this, "jianjie", mTvSummary.getText().toString());
                break;
            case R.id.wxbing:
                if (mTvWx.getText().toString().equals("未绑定"))
                    requestWxAuth();
                break;
        }

    }

    /**
     * Stops with a toast when WeChat is missing. The state gets a fresh UUID on each request, so
     * no two requests share it.
     */
    private void requestWxAuth() {

        if (!CommonUtils.isWeChatInstalled(this)) {
            ToastUtil.show("未安装微信客户端", Toast.LENGTH_SHORT);
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "better" + UUID.randomUUID().toString() + "future";
        ShareHelper.getWxApi().sendReq(req);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfo loginInfo) {
        showUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxCodeEvent mWx) {
        bindWx(mWx.code);
    }

    /**
     * Sends the authorization code to the server; there is no error callback.
     */
    private void bindWx(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        NetClient.getInstance().requestNoDialog(R.string.bind_login_wx, map, new BetterListener<String>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {}.getType();
            }

            @Override
            public void onData(String data) {
                // On success only the local openid becomes a non-empty placeholder, which is
                // enough to flip the label to bound without refetching login info.
                BaseApplication.getLoginInfo().openid="bind";
                showUserInfo();
            }
        });
    }

}
