/*
 * Drives real-name attestation against the test server: sign in, open the user centre, go to the
 * card form, fill it, attach card photos from the album or the camera, and submit. The first test
 * walks through the form's checks in the order the app applies them, then sees the server refuse
 * the number. The second test checks what the server stored and the photos' colours. It also
 * checks the user's status and the review labels shown back in the attestation overview and the
 * user centre. openCardForm comes first in both tests; photo, pickFromAlbum and takePhoto are the
 * shared steps after it.
 */
package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.AttestationEndpoints;
import standin.StandInServer;
import standin.State;

/** Real-name attestation, opened from the user centre's "申请认证". */
public class AttestationTest extends AppTestCase {
    /**
     * A card number the server accepts; the number refused in the first test differs from it only
     * in its last character.
     */
    private static final String CARD = "11010519491231002X";

    /** Signs in and goes user centre, steps overview, card form; the first visit's notice is read. */
    private static AppDriver openCardForm(StandInServer server, String phone) throws Exception {
        // The phone also keys the server's user record, which each test later fetches with
        // userOfPhone.
        AppDriver.signIn(server, phone);
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        app.step("wait 1");
        String screen = app.step("tap mine_tv_attestation");
        // The overview's card step reads "去完成" until a submission is kept; afterwards it reads
        // "审核中", as the second test checks.
        assertTrue(screen, screen.contains("btn_card Button \"去完成\""));
        app.step("wait 1");
        app.step("tap btn_card");
        assertEquals(AttestationCardActivity.class, app.top().getClass());
        // the first visit's notice
        Dialog notice = ShadowDialog.getLatestDialog();
        app.step("tap btn_know");
        assertFalse(notice.isShowing());
        app.step("wait 1");
        return app;
    }

    /** A photo of the card. */
    private static File photo(String name, int colour) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // A 640x400 picture of one flat colour; the second test reads the pixel at its centre
        // (320, 200) back from the server to tell the front from the back.
        Bitmap bitmap = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 is lossy, so the colour checks compare one channel against
            // another rather than expecting exact values.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The photo is in the phone's gallery; the user taps a card side, the album, and picks it. */
    private static void pickFromAlbum(AppDriver app, String side, File photo) throws Exception {
        // The photo is put into the gallery before the picker opens; then the side and the album
        // button are tapped, and UserDetailTest.pick is called with 1 to choose it.
        app.step("pick " + photo);
        app.step("tap " + side);
        app.step("tap btn_gallery");
        UserDetailTest.pick(app, 1);
    }

    /** Taps a card side and the camera, which takes the photo into the file the app shares for it. */
    private static void takePhoto(AppDriver app, String side, int colour) throws Exception {
        app.step("tap " + side);
        // The form is kept so that the expected FileProvider uri can be built from its package
        // name.
        Activity form = app.top();
        app.step("tap btn_take_photo");
        // The most recent intent sent to another app is the camera request.
        Intent camera = app.otherApps.get(app.otherApps.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File file = new File(Environment.getExternalStorageDirectory(), "temp_head_image.jpg");
        // The request must name the file temp_head_image.jpg in external storage, through the
        // app's FileProvider with authority package + ".fileprovider".
        assertEquals(FileProvider.getUriForFile(form, form.getPackageName() + ".fileprovider", file),
                camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera's result is a freshly written photo of the given colour, named after the
        // side, for example iv_positive.jpg.
        app.step("pick " + photo(side + ".jpg", colour));
    }

    @Test
    public void submitRefusesInTheCodesOrderThenTheServerRefusesABadNumber() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver app = openCardForm(server, "13900006601");
        State.User me = server.state.userOfPhone("13900006601");

        // Each tap shows only the first failing check, so the form is filled one field at a time:
        // name, number present, number format, front photo, back photo, then agreement.
        assertTrue(app.step("tap button").contains("[toast] 姓名不能为空"));
        app.step("type et_name 张三");
        assertTrue(app.step("tap button").contains("[toast] 身份证号不能为空"));
        app.step("type et_card 12345");
        assertTrue(app.step("tap button").contains("[toast] 身份证号格式不正确"));
        // the app checks the form only; the check digit is the server's
        app.step("type et_card 110105194912310021");
        assertTrue(app.step("tap button").contains("[toast] 请上传身份证正面照片"));
        pickFromAlbum(app, "iv_positive", photo("front.jpg", 0xff3366cc));
        assertTrue(app.step("tap button").contains("[toast] 请上传身份证反面照片"));
        pickFromAlbum(app, "iv_back", photo("back.jpg", 0xffcc6633));
        assertTrue(app.step("tap button").contains("[toast] 您还没有勾选服务协议"));

        // Ticking the service agreement clears the last check before the request goes out.
        app.step("tap tv_check");
        String screen = app.step("tap button");
        assertEquals(CardSuccessActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("认证失败") && screen.contains("btn_ok Button \"重新认证\""));
        // After a refusal, nothing is stored under the user's id and authStatus stays 0.
        assertNull(server.state.attestations.get(me.id));
        assertEquals(0, me.authStatus);

        // back on the form, with what was entered
        screen = app.step("tap btn_ok");
        assertEquals(AttestationCardActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("et_name EditText \"张三\""));
    }

    @Test
    public void submitKeepsTheCardAndTheUserCentreShowsTheReview() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver app = openCardForm(server, "13900006602");
        State.User me = server.state.userOfPhone("13900006602");

        app.step("type et_name 李四");
        app.step("type et_card " + CARD);
        takePhoto(app, "iv_positive", 0xff3366cc);
        String screen = app.screen();
        // On the camera path, the front side also shows the iv_positive_icon view once its photo
        // is set.
        assertTrue(screen, screen.contains("iv_positive_icon"));
        pickFromAlbum(app, "iv_back", photo("back.jpg", 0xffcc6633));
        app.step("tap tv_check");
        screen = app.step("tap button");
        assertEquals(CardSuccessActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("认证成功"));

        // The server keeps one submission per user id, holding the name, the number and both
        // photos as bytes.
        AttestationEndpoints.Submission kept = server.state.attestations.get(me.id);
        assertEquals("李四", kept.realName);
        assertEquals(CARD, kept.cardNumber);
        // the photos as taken: the blue one in front, the orange one at the back
        Bitmap front = BitmapFactory.decodeByteArray(kept.front, 0, kept.front.length);
        Bitmap back = BitmapFactory.decodeByteArray(kept.back, 0, kept.back.length);
        // A width of 640 shows the front image reached the server at the size photo() drew it.
        assertEquals(640, front.getWidth());
        // Blue over red at the centre identifies the 0xff3366cc front, and red over blue the
        // 0xffcc6633 back, so a swapped pair fails.
        assertTrue(Color.blue(front.getPixel(320, 200)) > Color.red(front.getPixel(320, 200)));
        assertTrue(Color.red(back.getPixel(320, 200)) > Color.blue(back.getPixel(320, 200)));
        // A kept submission sets authStatus to 1, where a refusal leaves it at 0.
        assertEquals(1, me.authStatus);

        screen = app.step("tap btn_ok");
        // Closing the result screen lands on the attestation overview, whose card step now shows
        // the pending review.
        assertEquals(AttestationActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("btn_card Button \"审核中\""));
        app.step("back");
        // After going back, the wait lets the user centre reload so its attestation label shows
        // the review too.
        screen = app.step("wait 1");
        assertTrue(screen, screen.contains("mine_tv_attestation TextView \"认证审核中\""));
    }
}
