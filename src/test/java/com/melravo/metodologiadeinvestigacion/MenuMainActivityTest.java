/*
 * Robolectric tests of the menu, seen through its ListView: the row count and row content, which
 * activity each tap starts and with which extra, the page that the web row loads, and which files
 * pausing deletes. Each test gets a freshly set-up activity, taps go through real adapter views,
 * and the shadow's record of started activities shows what happened.
 */
package com.melravo.metodologiadeinvestigacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MenuMainActivityTest {
    /**
     * setup runs create, start and resume, so the list is filled before the fields below read it;
     * JUnit builds a new instance per test, so no state carries over between tests.
     */
    private final ActivityController<MenuMainActivity> controller =
            Robolectric.buildActivity(MenuMainActivity.class).setup();
    private final MenuMainActivity menu = controller.get();
    private final ListView listView = menu.findViewById(R.id.listView);

    private void assertRow(int position, String title, int drawable) {
        View row = listView.getAdapter().getView(position, null, listView);
        assertEquals(title, ((TextView) row.findViewById(R.id.textView)).getText().toString());
        ImageView image = row.findViewById(R.id.imageView);
        // The shadow records which resource id the drawable was created from, and that id is what
        // gets compared.
        assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /** Taps a row and returns what the menu started, or null. */
    private Intent tap(int position) {
        ListAdapter adapter = listView.getAdapter();
        // performItemClick calls the list's item-click listener as a real tap would, passing the
        // row view, its position and its id.
        listView.performItemClick(adapter.getView(position, null, listView), position, adapter.getItemId(position));
        // getNextStartedActivity takes the recorded intent off the record, so each tap in a loop
        // sees only its own; null means nothing was started.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void launcherListsSixteenRowsWithTitleAndDrawable() {
        assertEquals(16, listView.getAdapter().getCount());
        assertRow(0, "Índice", R.drawable.indice);
        assertRow(13, "Investigación cualitativa", R.drawable.logo);
        assertRow(15, "Próximamente", R.drawable.nope);
    }

    @Test
    public void rowsOpenTheirPdfAndRowFifteenNothing() {
        // files and rows are parallel arrays: row 6 must open met13.pdf and row 12 must open
        // met12.pdf.
        String[] files = {"met1.pdf", "met13.pdf", "met12.pdf", "cuali.pdf"};
        int[] rows = {0, 6, 12, 13};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = tap(rows[i]);
            assertEquals(pdfView2.class.getName(), intent.getComponent().getClassName());
            assertEquals(files[i], intent.getStringExtra(MenuMainActivity.pdfView));
        }
        // Row 15, the coming-soon row, must start nothing.
        assertNull(tap(15));
    }

    @Test
    public void rowFourteenShowsTheWebPage() {
        Intent intent = tap(14);
        assertEquals(WebPage.class.getName(), intent.getComponent().getClassName());
        // Starts WebPage with the very intent the menu produced, so its extras arrive as they
        // would in the app.
        WebPage page = Robolectric.buildActivity(WebPage.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("https://scholar.google.com/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pauseDeletesTheOpenedPdfsOnly() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // The storage root may not exist in the test sandbox, and createNewFile would fail without
        // it.
        root.mkdirs();
        String[] names = {"met1.pdf", "met13.pdf", "cuali.pdf", "notas.pdf"};
        for (String name : names) {
            assertTrue(new File(root, name).createNewFile());
        }
        // Pausing must delete the three PDFs that the menu opens and leave notas.pdf in place, so
        // the clean-up goes by file name and does not empty the folder.
        controller.pause();
        assertFalse(new File(root, "met1.pdf").exists());
        assertFalse(new File(root, "met13.pdf").exists());
        assertFalse(new File(root, "cuali.pdf").exists());
        assertTrue(new File(root, "notas.pdf").exists());
    }
}
