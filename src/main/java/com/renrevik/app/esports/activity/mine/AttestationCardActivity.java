/*
 * Collects a real name, an ID card number and photos of both sides of the card, then submits them
 * for identity verification. Each photo comes from the camera or a picker activity, is compressed
 * and uploaded on its own. The string the server returns is kept in pictures under key "1" for the
 * front or "2" for the back, and submit later sends those strings with the name and number. The
 * imageType field, set when a side is chosen, steers both the stored upload result and the
 * preview, so choosing a side must come before the picker or camera opens. On success the cached
 * login info gets authStatus 1 and the result screen opens; compressed copies are deleted in
 * onDestroy.
 */
package com.renrevik.app.esports.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import theme.skin.core.SkinManager;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.prironor.photopicker.PhotoPickerActivity;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.bean.MationItemInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.dialog.DialogUp;
import com.renrevik.app.esports.dialog.MessageDialog;
import com.renrevik.app.esports.dialog.PromptDialog;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.BitmapUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.FormValidator;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.StorageUtils;
import com.renrevik.app.esports.util.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AttestationCardActivity extends AppBaseActivity {

    EditText mEtName;
    ImageView mIvDeName;
    EditText mEtCard;
    ImageView mIvDeCard;
    ImageView mIvPositive;
    ImageView mIvBack;
    ImageView mIvPositiveIcon;
    ImageView mIvBackIcon;
    TextView mTvCheck;
    /**
     * Agreement checkbox state. submit refuses to proceed while it is false, and only
     * setAgreementChecked changes it, so the icon always matches the value.
     */
    boolean agreed = false;

    /**
     * Request codes that onActivityResult uses to tell a camera result from a picker result.
     */
    public int cameraRequestCode = 0x1111;
    public int albumRequestCode = 0x4444;// 相册相关常量
    /**
     * 1 for the front, 2 for the back. It is read when an upload answers and when its preview is
     * drawn, not when the upload starts, so it holds whichever side was chosen most recently.
     */
    private int imageType;
    private RxPermissions permissions;

    private BetterDialog loadingDialog;

    /**
     * Uploaded photos keyed by imageType as a string, so a new upload for the same side replaces
     * the old entry.
     */
    HashMap<String, MationItemInfo> pictures = new HashMap<>();
    /**
     * Paths of compressed copies made by onImageSelected, deleted in onDestroy.
     */
    private ArrayList<String> tempFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attestation_card);
        // Binding must come before initClearButtons, which reads the bound fields.
        ButterKnife.bind(this);
        setDividerVisible(false);
        setTitleText("身份验证");
        permissions = new RxPermissions(this);
        loadingDialog = new BetterDialog(this);
        initClearButtons();
        showCardFirstPrompt();
    }


    private void initClearButtons() {
        bindClearButton(mEtName, mIvDeName);
        bindClearButton(mEtCard, mIvDeCard);
        setAgreementChecked(mTvCheck, agreed);
    }

    /**
     * Runs only while the application flag is set, and clears the flag before building the dialog,
     * so later openings of this screen skip it.
     */
    private void showCardFirstPrompt() {
        if (!BaseApplication.getInstance().isShowCardPrompt()) return;
        BaseApplication.getInstance().setShowCardPrompt(false);
        new PromptDialog(this, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
            }
        });
    }

    /**
     * The clear icon is shown only while the field has text. Tapping it empties the field, which
     * fires afterTextChanged and hides the icon again. Until the first change, the icon keeps its
     * layout visibility.
     */
    private void bindClearButton(EditText editText, ImageView imageView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                imageView.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }

    /**
     * Click target for the views wired in the view binding. The back photo view picks side 2 and
     * the front one side 1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showImageSourceDialog(2);
                break;
            case R.id.iv_positive:
                showImageSourceDialog(1);
                break;
            case R.id.button:
                submit();
                break;
            case R.id.tv_check:
                setAgreementChecked(mTvCheck, !agreed);
                break;
            case R.id.tv_deal:
                Navigator.openWeb(this, "服务协议", CommonUtils.getWebUrlWithParams("https://oss.app-host.example/html/services_agreement.html"));
                break;
        }
    }

    /**
     * Stores the new state and swaps the left compound drawable. setBounds is needed because
     * setCompoundDrawables draws with the drawable's existing bounds, here its minimum size.
     */
    private void setAgreementChecked(TextView target, boolean check) {
        agreed = check;
        Drawable drawable;
        if (check) {
            drawable = getResources().getDrawable(R.drawable.ic_select8c);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_not_select8c);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        target.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name and number through
     * FormValidator, then front photo, back photo and agreement. For example, with only the front
     * uploaded, pictures holds just key "1", so the back-photo toast appears.
     */
    private void submit() {
        String name = mEtName.getText().toString().trim();
        String card = mEtCard.getText().toString().trim();

        String nameOrIdError = FormValidator.checkRealName(name, card);
        if (nameOrIdError != null) {
            ToastUtil.show(nameOrIdError, 0);
            return;
        }
        if (!pictures.containsKey("1")) {
            ToastUtil.show("请上传身份证正面照片", 0);
            return;
        }
        if (!pictures.containsKey("2")) {
            ToastUtil.show("请上传身份证反面照片", 0);
            return;
        }
        if (!agreed) {
            ToastUtil.show("您还没有勾选服务协议", 0);
            return;
        }
        // content is the string the upload endpoint returned for each side, not a local path.
        submitAttestation(name, card, pictures.get("1").content, pictures.get("2").content);
    }


    /**
     * Sends the four fields; the loading dialog passed to request shows the tip while the call
     * runs.
     */
    public void submitAttestation(String name, String cardNo, String frontPhotoCard, String backPhotoCard) {
        loadingDialog.setTip("正在提交");

        HashMap<String, String> param = new HashMap<>();
        param.put("realName", name);
        param.put("cardNumber", cardNo);
        param.put("frontPhotoCard", frontPhotoCard);
        param.put("backPhotoCard", backPhotoCard);

        request = NetClient.Companion.getInstance().request(R.string.api_real_name_submit, param,
                new BetterListener<String>() {
                    @Override
                    public Type getDataType() {
                        return new TypeToken<NetGsonBean<String>>() {
                        }.getType();
                    }

                    @Override
                    public void onData(String data) {
                        super.onData(data);

                        // Marks the cached login as authStatus 1, saves it back as JSON and posts
                        // it on the EventBus so subscribers see the new status. It then opens the
                        // success screen and closes this one.
                        LoginInfo loginInfo = BaseApplication.getLoginInfo();
                        loginInfo.authStatus = 1;
                        BaseApplication.updateLoginInfo(BaseApplication.gson.toJson(loginInfo));
                        EventBus.getDefault().post(loginInfo);
                        Navigator.openCardSuccess(AttestationCardActivity.this, true);
                        finish();
                    }

                    @Override
                    public void onError(String statusCode, String errorMsg) {
                        Navigator.openCardSuccess(AttestationCardActivity.this, false);
                    }

                    // No result screen is opened for this callback.
                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }, loadingDialog);

    }


    /**
     * Returns without a request when the file is missing. Otherwise it posts the file as a
     * multipart part named "file". On success, the returned string, the current imageType and the
     * original image's size become a MationItemInfo in pictures, and the preview is drawn; width
     * goes into the weight field.
     */
    private void uploadImage(final File file, final int width, final int height) {
        if (!file.exists() || !file.isFile()) return;
        loadingDialog.setTip("正在上传图片");
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                requestBody);
        request = NetClient.Companion.getInstance().request(R.string.api_upload_card_image, null,
                new BetterListener<String>() {
                    @Override
                    public Type getDataType() {
                        return new TypeToken<NetGsonBean<String>>() {
                        }.getType();
                    }

                    @Override
                    public void onData(String data) {
                        ToastUtil.show("图片上传成功", 0);
                        MationItemInfo item = new MationItemInfo();
                        item.content = data;
                        item.type = imageType; // 1 身份证正面，2 身份证反面
                        item.weight = width;
                        item.height = height;
                        pictures.put(imageType + "", item);
                        showPreview(file);
                    }

                    @Override
                    public void onError(String statusCode, String errorMsg) {
                        ToastUtil.show(errorMsg, 0);
                    }
                }, loadingDialog, body);
    }

    /**
     * Each delete is attempted on its own; an exception is printed and the loop goes on.
     */
    private void deleteTempFiles() {
        for (String path : tempFiles) {
            File file = new File(path);
            try {
                if (file.exists()) file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the side first, then shows a bottom dialog offering camera, gallery or cancel; each
     * button dismisses the dialog before acting.
     */
    private void showImageSourceDialog(int type) {
        imageType = type; // 1 身份证正面，2 身份证反面
        final DialogUp mDialog = new DialogUp(this);
        // Inflating against a throwaway LinearLayout without attaching lets the root's layout
        // params resolve.
        View view = getLayoutInflater().inflate(
                R.layout.layout_photo_select_dialog, new LinearLayout(this), false);
        TextView btnTakePhoto = view.findViewById(R.id.btn_take_photo);
        TextView btngallery = view.findViewById(R.id.btn_gallery);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        View divider1 = view.findViewById(R.id.divider1);

        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mDialog.dismiss();
                openCamera();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        btngallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mDialog.dismiss();
                openAlbum();
            }
        });

        // In night mode the skin is applied to each freshly inflated view individually.
        if (SkinManager.getInstance().isNightMode()) {
            SkinManager.getInstance().applySkin(btnTakePhoto);
            SkinManager.getInstance().applySkin(btngallery);
            SkinManager.getInstance().applySkin(btnCancel);
            SkinManager.getInstance().applySkin(divider1);
        }

        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * On API 23 and above without read permission, it asks first. A grant calls openAlbum again,
     * which then passes the check and launches the picker.
     */
    private void openAlbum() {
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //读写sdK  权限申请
            permissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                // 用户已授权
                                openAlbum();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Reached when the user refused without choosing never ask again.
                                // The dialog's onReset calls openAlbum, which asks again. If
                                // neither branch matches, nothing further happens.
                                new MessageDialog(
                                        AttestationCardActivity.this,
                                        2,
                                        "开启SD卡读写权限,以正常使用照片功能",
                                        "权限申请",
                                        new String[]{"取消", "开启"},
                                        false,
                                        new DefaultListener() {
                                            @Override
                                            public void onReset() {
                                                super.onReset();
                                                openAlbum();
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
            // The picker opens without its own camera and with max_num 9; results come back under
            // albumRequestCode.
            Intent intent = new Intent(this, PhotoPickerActivity.class);
            intent.putExtra("is_show_select", true);
            intent.putExtra("is_show_camera", false);
            intent.putExtra("ding_color",
                    R.color.due_color_title_background);
            intent.putExtra("select_mode", 0);
            intent.putExtra("max_num", 9);
            startActivityForResult(intent, albumRequestCode);
        }
    }

    /*
     访问相机
      */
    public void openCamera() {
        // Same permission flow as openAlbum, but for the camera and with no API level check.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 相机权限申请
            permissions.requestEach(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Permission>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                // 用户已授权
                                openCamera();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                new MessageDialog(
                                        AttestationCardActivity.this,
                                        2,
                                        "开启相机权限,以正常使用拍照功能",
                                        "权限申请",
                                        new String[]{"取消", "开启"},
                                        false,
                                        new DefaultListener() {
                                            @Override
                                            public void onReset() {
                                                super.onReset();
                                                openCamera();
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
            // When external storage is mounted, the camera is told to write temp_head_image.jpg
            // through the app's FileProvider, and onActivityResult reads that same file back by
            // path.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (StorageUtils.isExternalStorageMounted()) {
                Uri mImageCaptureUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                        new File(Environment.getExternalStorageDirectory(), "temp_head_image.jpg"));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            }
            startActivityForResult(intent, cameraRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results that are not RESULT_OK; the picker branch also needs a non-null Intent.
        if (requestCode == albumRequestCode
                && resultCode == Activity.RESULT_OK && data != null) {
            // 返回多张照片的路径
            ArrayList<String> selectedPhotos =
                    data.getStringArrayListExtra("picker_result");
            // Each selected photo is compressed and uploaded in turn under the same imageType, so
            // pictures keeps whichever answer's onData runs last. Missing files are skipped with a
            // toast.
            for (String filePath : selectedPhotos) {
                File file = new File(filePath);
                if (!file.exists() || !file.isFile()) {
                    ToastUtil.show("图片不存在，无法加载", 0);
                    continue;
                }
                onImageSelected(filePath, readImageSize(filePath)[0], readImageSize(filePath)[1]);
            }
        } else if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            String cameraPath = Environment.getExternalStorageDirectory()
                    + "/temp_head_image.jpg";
            onImageSelected(cameraPath, readImageSize(cameraPath)[0], readImageSize(cameraPath)[1]);
        }
    }

    /**
     * Dimensions come from the file as chosen, before compression, and travel with the upload.
     */
    public void onImageSelected(String filePath, int width, int height) {
        // 压缩图片后上传
        String newPath = BitmapUtils.compressImage(filePath);
        // Only a compressed copy is deleted at destroy; compressImage returns the original path when
        // it cannot make one.
        if (!newPath.equals(filePath)) tempFiles.add(newPath);
        File file = new File(newPath);
        uploadImage(file, width, height);
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixels are allocated; for example, a 4000 by
     * 3000 JPEG gives {4000, 3000}. If the file cannot be decoded, the outputs are -1.
     */
    public static int[] readImageSize(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);  //这里去获取图片的属性，就返回null
        int width = options.outWidth;
        int height = options.outHeight;
        return new int[]{width, height};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes compressed copies once the activity is torn down.
        deleteTempFiles();
    }

    /**
     * Decodes the uploaded file at full size (inSampleSize 1), shows it in the slot for imageType
     * and reveals that side's icon. Width wraps the image, while in both branches the height is
     * pinned to the front view's current measured height.
     */
    private void showPreview(File file) {
        String pathName = file.getAbsolutePath();
        final BitmapFactory.Options option = new BitmapFactory.Options();
        option.inSampleSize = 1;
        Bitmap img = BitmapFactory.decodeFile(pathName, option);
        if (imageType == 1) {
            mIvPositive.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mIvPositive.getLayoutParams().height = mIvPositive.getHeight();
            mIvPositive.setImageBitmap(img);
            mIvPositiveIcon.setVisibility(View.VISIBLE);
        } else {
            mIvBack.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mIvBack.getLayoutParams().height = mIvPositive.getHeight();
            mIvBack.setImageBitmap(img);
            mIvBackIcon.setVisibility(View.VISIBLE);
        }
    }
}
