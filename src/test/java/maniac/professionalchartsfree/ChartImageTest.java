/*
 * Checks chart menu save (item 1) and share (item 2) on the line chart screen under Robolectric
 * with native graphics. With the storage permission granted, tests look for a decodable image in
 * external storage: save writes into a Professional Charts folder, and share writes
 * temporary_file.jpg. They also check the toast or the chooser intent. Without the grant, the
 * activity must request the permission with a separate code for each action and show an
 * explanation dialog on denial. Once the grant arrives for code 1, the save must go ahead.
 */
package maniac.professionalchartsfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Saving the chart on screen to the gallery and sharing it, with and without the storage permission. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartImageTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    /**
     * Decodes the whole file; a null bitmap means the bytes are not an image, whatever the file is
     * called.
     */
    private static boolean isImage(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length) != null;
    }

    /**
     * listFiles returns null when the folder does not exist. The permission test relies on that to
     * show nothing was saved before the grant.
     */
    private static File[] gallery() {
        return new File(Environment.getExternalStorageDirectory(), "Professional Charts").listFiles();
    }

    @Test
    public void saveToGalleryWritesAJpegOfTheChart() throws Exception {
        grantStorage();
        new AppDriver().tap(R.id.cl_line_chart).chartMenu(1);

        File[] files = gallery();
        assertEquals(1, files.length);
        // The name must be LineChart, then fourteen digits, then .jpg. The name itself is the
        // failure message.
        assertTrue(files[0].getName(), files[0].getName().matches("LineChart\\d{14}\\.jpg"));
        assertTrue(isImage(files[0]));
        assertEquals("Chart saved to gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheChartThroughTheFileProvider() throws Exception {
        grantStorage();
        AppDriver app = new AppDriver().tap(R.id.cl_line_chart).chartMenu(2);

        assertTrue(isImage(new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg")));
        // Share must start a chooser titled Share Graph that wraps a JPEG send intent. Its stream
        // must be a content URI from the app's provider authority, and the receiver must be
        // granted read access.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Graph", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("maniac.professionalchartsfree.provider", uri.getAuthority());
        assertEquals("temporary_file.jpg", uri.getLastPathSegment());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void shareSendsNothingWhenTheImageCannotBeWritten() {
        grantStorage();
        // A directory at the image path makes writing the file fail. No chooser may start, and the
        // toast must name the file.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg").mkdirs());
        AppDriver app = new AppDriver().tap(R.id.cl_line_chart).chartMenu(2);

        assertNull(shadowOf(app.activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("temporary_file.jpg"));
    }

    @Test
    public void withoutPermissionItAsksAndActsOnTheAnswer() throws Exception {
        AppDriver app = new AppDriver().tap(R.id.cl_line_chart).chartMenu(2);
        // Share asks with request code 2. The answer is delivered by calling
        // onRequestPermissionsResult directly, then letting the main looper run.
        assertEquals(2, shadowOf(app.activity).getLastRequestedPermission().requestCode);
        app.activity.onRequestPermissionsResult(2, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        // Denial must show a dialog holding the app's write-storage explanation string.
        assertEquals(app.activity.getString(R.string.write_storage_permission), shadowOf(alert).getMessage());

        app.chartMenu(1);
        // Save asks with request code 1, so the two actions can be told apart when the answer
        // comes back.
        assertEquals(1, shadowOf(app.activity).getLastRequestedPermission().requestCode);
        // Until the grant, nothing has been written, so the gallery folder does not exist yet.
        assertNull(gallery());
        grantStorage();
        // Granting and then reporting code 1 must carry out the pending save and write one image.
        app.activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        AppDriver.idle();
        assertEquals(1, gallery().length);
        assertTrue(isImage(gallery()[0]));
    }
}
