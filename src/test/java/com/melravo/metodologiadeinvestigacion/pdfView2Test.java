/*
 * A single Robolectric test launches pdfView2 with the met13.pdf extra, then checks three things:
 * the copy matches the packaged asset byte for byte, the started intent asks to view that copy as
 * a PDF, and the activity has finished itself.
 */
package com.melravo.metodologiadeinvestigacion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class pdfView2Test {
    @Test
    public void copiesTheAssetToExternalStorageAndAsksToViewIt() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), pdfView2.class)
                .putExtra(MenuMainActivity.pdfView, "met13.pdf");
        // setup runs onCreate, which copies the file, starts the viewer and calls finish, all
        // before get returns.
        pdfView2 activity = Robolectric.buildActivity(pdfView2.class, start).setup().get();

        File copy = new File(Environment.getExternalStorageDirectory(), "met13.pdf");
        ByteArrayOutputStream asset = new ByteArrayOutputStream();
        InputStream in = activity.getAssets().open("met13.pdf");
        // Reads the asset one byte at a time, so the expected bytes come from a different path
        // than the activity's 4096-byte copy loop.
        for (int b = in.read(); b != -1; b = in.read()) {
            asset.write(b);
        }
        assertArrayEquals(asset.toByteArray(), Files.readAllBytes(copy.toPath()));

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The data must be the file URI of the copy, which is the file the viewer is asked to
        // open.
        assertEquals(Uri.fromFile(copy), view.getData());
        // Shows that finish was called even though the copy succeeded.
        assertTrue(activity.isFinishing());
    }
}
