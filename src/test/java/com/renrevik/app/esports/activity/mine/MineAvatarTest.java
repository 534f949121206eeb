package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.prironor.photopicker.PhotoPickerActivity;
import com.prironor.photopicker.head.clip.ClipPictureActivity;
import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import standin.StandInServer;
import standin.State;

/**
 * Issue 16, job 4: the profile's avatar. The camera's photo goes through the clip screen, the
 * album's picture straight to the upload; the new avatar (a red picture) shows on the profile and
 * the user centre. Real pixels: native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineAvatarTest extends AppTestCase {

    @Test
    public void takenPhotoIsClippedUploadedAndShown() throws Exception {
        AppDriver app = openProfile();
        State.User me = app.server.state.userOfPhone("13900008888");
        Activity info = app.top();
        app.step("tap mRlHead");
        // the driver's settle is left out while the permission dialog and the camera (other apps) are open
        app.tap("tvxj");
        grantAsked(info, Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals(MineInfoActivity.class, app.top().getClass());
        assertEquals("", me.headImage);

        app.step("tap mRlHead");
        app.tap("tvxj");
        shadowOf(Looper.getMainLooper()).idle();
        camera = shadowOf(info).getNextStartedActivityForResult();
        // the camera writes its photo to the file the provider's uri names (the app's external files)
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("/external_files/temp_head_image.jpg", out.getPath());
        Files.copy(UserDetailTest.writePicture("photo.png").toPath(), new File(info.getExternalFilesDir(null), "temp_head_image.jpg").toPath());
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        app.settle();
        assertEquals(ClipPictureActivity.class, app.top().getClass());

        String screen = app.step("tap tv_head_right");
        assertTrue(screen, screen.contains("[toast] 头像上传成功"));
        assertEquals(app.server.url("img/upload/head-10001-1.png"), me.headImage);
        byte[] clipped = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "myHead.jpg").toPath());
        try (InputStream served = new URL(me.headImage).openStream()) {
            assertArrayEquals(clipped, served.readAllBytes());
        }
        assertShowsRed(app, "mIvHead");
        app.step("back");
        assertShowsRed(app, "mine_iv_head");
    }

    @Test
    public void albumPictureIsUploadedAndShown() throws Exception {
        AppDriver app = openProfile();
        Activity info = app.top();
        // the phone's gallery holds one picture
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "album.png");
        picture.getParentFile().mkdirs();
        Files.copy(UserDetailTest.writePicture("album.png").toPath(), picture.toPath());
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[]{picture.getPath()});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        app.step("tap mRlHead");
        app.tap("tvpt");
        grantAsked(info, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.settle();
        assertEquals(PhotoPickerActivity.class, app.top().getClass());
        Thread.sleep(200); // the picker reads the gallery off the main thread
        app.step("wait 0.1");

        app.step("tap imageview_photo");
        String screen = app.step("wait 0.2"); // the grid clicks after the pressed state's time
        assertTrue(screen, screen.contains("[toast] 头像上传成功"));
        State.User me = app.server.state.userOfPhone("13900008888");
        assertArrayEquals(Files.readAllBytes(picture.toPath()), app.server.state.uploaded(me.headImage));
        assertShowsRed(app, "mIvHead");
    }

    private static AppDriver openProfile() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13900008888");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        app.step("wait 1");
        app.step("tap mine_tv_info");
        assertEquals(MineInfoActivity.class, app.top().getClass());
        return app;
    }

    /** The user grants the permission the screen asked for in the system's dialog. */
    private static void grantAsked(Activity activity, String permission) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** The avatar view shows the red picture once Glide has loaded it from the server. */
    private static void assertShowsRed(AppDriver app, String id) throws Exception {
        int[] colour = new int[1];
        app.until(() -> red(colour[0] = centre(app, id)), 2);
        assertTrue(id + " shows " + Integer.toHexString(colour[0]), red(colour[0]));
    }

    /** The colour at the middle of the image view's picture. */
    private static int centre(AppDriver app, String id) {
        Drawable drawable = ((ImageView) app.find(id)).getDrawable();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 40, 40);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(20, 20);
    }

    private static boolean red(int colour) {
        return Color.red(colour) > 0xf0 && Color.green(colour) < 0x10 && Color.blue(colour) < 0x10;
    }
}
