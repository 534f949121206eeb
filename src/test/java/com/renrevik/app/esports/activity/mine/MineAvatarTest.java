package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.prironor.photopicker.PhotoPickerActivity;
import com.prironor.photopicker.head.clip.ClipPictureActivity;
import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import standin.StandInServer;
import standin.State;

/**
 * The profile's avatar. The camera's photo goes through the clip screen, the
 * album's picture straight to the upload; the new avatar (a red picture) shows on the profile and
 * the user centre. Real pixels: native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineAvatarTest extends AppTestCase {

    @Test
    public void takenPhotoIsClippedUploadedAndShown() throws Exception {
        AppDriver app = openProfile();
        State.User me = app.server.state.userOfPhone("13900008888");
        app.step("tap mRlHead");
        // the camera is allowed, opens, and is left without a photo
        String screen = app.step("tap tvxj");
        assertTrue(screen, screen.contains("[permission] allowed " + Manifest.permission.CAMERA));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, app.otherApps.get(0).getAction());
        app.step("back");
        assertEquals(MineInfoActivity.class, app.top().getClass());
        assertEquals("", me.headImage);

        app.step("tap mRlHead");
        app.step("tap tvxj");
        // the camera writes its photo to the file the provider's uri names (the app's external files)
        Uri out = app.otherApps.get(1).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("/external_files/temp_head_image.jpg", out.getPath());
        app.step("pick " + UserDetailTest.writePicture("photo.png"));
        assertEquals(ClipPictureActivity.class, app.top().getClass());

        screen = app.step("tap tv_head_right");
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
        // the phone's gallery holds one picture
        File picture = UserDetailTest.writePicture("album.png");
        app.step("pick " + picture);
        app.step("tap mRlHead");
        String screen = app.step("tap tvpt");
        assertTrue(screen, screen.contains("[permission] allowed " + Manifest.permission.READ_EXTERNAL_STORAGE));
        assertEquals(PhotoPickerActivity.class, app.top().getClass());
        Thread.sleep(200); // the picker reads the gallery off the main thread
        app.step("wait 0.1");

        app.step("tap imageview_photo");
        screen = app.step("wait 0.2"); // the grid clicks after the pressed state's time
        assertTrue(screen, screen.contains("[toast] 头像上传成功"));
        State.User me = app.server.state.userOfPhone("13900008888");
        assertArrayEquals(Files.readAllBytes(picture.toPath()), app.server.state.uploaded(me.headImage));
        assertShowsRed(app, "mIvHead");
    }

    private static AppDriver openProfile() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13900008888");
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        app.step("wait 1");
        app.step("tap mine_tv_info");
        assertEquals(MineInfoActivity.class, app.top().getClass());
        return app;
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
