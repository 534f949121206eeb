/*
 * Opens an article as a guest, has its body page's script open one of its pictures, and checks the
 * zoomable viewer, the download into external storage and the tap that closes the viewer. The
 * download and its toast come from work off the main thread, so the test polls with until instead
 * of waiting a fixed time.
 */
package com.renrevik.app.esports.activity.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

public class PicGalleryTest extends AppTestCase {

    @Test
    public void aPictureTappedInTheBodyOpensZoomableAndDownloadSavesItsFile() throws Exception {
        AppDriver app = DetailPage.open(MationDetailActivity.class, "1002");
        app.step("wait 1");
        String picture = app.server.url("img/body1002.png");
        // trunPicGallery is the name the body page's script calls, spelled as the bridge exposes
        // it.
        app.step("script trunPicGallery " + picture);
        assertEquals(PicGalleryActivity.class, app.top().getClass());
        ImageView image = app.top().findViewById(R.id.image);
        // The picture loads asynchronously; until polls for up to 5 s, and the asserts below fail
        // if it never arrives.
        app.until(() -> image.getDrawable() != null, 5);
        // PhotoView's attacher has the picture: it scales it by matrix (pinch and double tap zoom)
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
        assertEquals(View.GONE, app.top().findViewById(R.id.loading_bar).getVisibility());

        assertTrue(app.step("tap btn_download").contains("正在下载"));
        // Exactly one saved file is expected, so the directory must start empty.
        File dir = new File(Environment.getExternalStorageDirectory(), "QddEsports/img");
        app.until(() -> dir.list() != null && dir.list().length > 0 && ShadowToast.getTextOfLatestToast() != null, 5);
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertEquals("下载成功：" + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertTrue(app.screen(), !app.screen().contains("正在下载"));
        // The saved bytes must equal what the server serves at the same URL, so the whole file was
        // written.
        try (InputStream in = new URL(picture).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }

        // a tap on the picture closes the viewer
        app.step("tap image");
        app.step("wait 1");
        assertEquals(MationDetailActivity.class, app.top().getClass());
    }
}
