/*
 * Runs without a layout: onCreate streams the named asset into a file in 4096-byte chunks, starts
 * a view intent for that file and finishes at once, whether or not the copy worked.
 */
package com.melravo.metodologiadeinvestigacion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the PDF named under MenuMainActivity.pdfView from the assets to the external storage
 * root, where the menu's clean-up deletes it again, and hands it to the device's PDF viewer.
 */
public class pdfView2 extends AppCompatActivity {
    String articulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is the asset's file name, such as met13.pdf, and the same name is reused for
        // the destination file.
        articulo = getIntent().getStringExtra(MenuMainActivity.pdfView);
        File file = new File(Environment.getExternalStorageDirectory() + "/" + articulo);
        try {
            InputStream in = getAssets().open(articulo);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 at the end of the stream; writing only the count just read keeps
            // stale buffer bytes out of the last chunk, so a 10000-byte asset goes out as 4096,
            // 4096 and 1808.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            startActivity(intent);
        } catch (IOException e) {
            // Any IOException, including a missing asset, shows the exception text instead, and no
            // viewer is started.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
        // Reached on both paths, so this activity never stays on the back stack.
        finish();
    }
}
