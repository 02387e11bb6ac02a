/*
 * Presents a list of study topics, each with a title and an image, and opens the chosen item when
 * it is tapped: a PDF viewer activity given a PDF file name, or a web page activity. onCreate sets
 * up a banner ad and an interstitial ad, fills the list through adapter3 from a string array
 * resource paired with image_poster, and installs a click listener. On each tap the listener gives
 * the interstitial a new listener whose onAdClosed loads the next ad and then opens the item. If
 * no ad is loaded yet, it opens the item at once. The pause, resume, stop and destroy callbacks
 * each delete cuali.pdf and met1.pdf through met13.pdf from the root of external storage.
 */
package com.melravo.metodologiadeinvestigacion;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;

public class MenuMainActivity extends AppCompatActivity {
    // The ad unit ID for the interstitial.
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    public static String PasarDatos="Pasa datos";
    String pos;
    /**
     * One drawable per list row, handed to adapter3 together with poster_tittle, so the image at
     * index i is shown beside title i; reordering one without the other mismatches rows.
     */
    int[] image_poster = {
            R.drawable.indice,
            R.drawable.nope,
            R.drawable.uno,
            R.drawable.dos,
            R.drawable.tres,
            R.drawable.cuatro,
            R.drawable.cinco,
            R.drawable.seis,
            R.drawable.siete,
            R.drawable.ocho,
            R.drawable.nueve,
            R.drawable.diez,
            R.drawable.once,
            R.drawable.logo,
            R.drawable.logo,
            R.drawable.nope
    };
    String[] poster_tittle;
    ListView listView;
    String articulo;
    Intent intent;
    /**
     * Extra key under which the chosen PDF file name is put on the Intent that starts pdfView2.
     */
    public static String pdfView="pdfView2";
    /**
     * Sound player created in onCreate and released in onDestroy.
     */
    MediaPlayer mp;
    private Button retryButton;
    private static final long GAME_LENGTH_MILLISECONDS = 20000;
    private CountDownTimer countDownTimer;
    private long timerMilliseconds;
    private boolean gameIsInProgress;
    private AdView adView;
    /**
     * A single interstitial shared by every tap: its listener is replaced on each click, and it is
     * reloaded from onAdClosed after each showing.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_main);
        adView = findViewById(R.id.ad_view);
        // This request carries the test device setting and is used only for the banner; the
        // interstitial loads below use a plain builder.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID").build();
        // The completion callback is empty, so the ad loads that follow go ahead without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        adView.loadAd(adRequest);
        // This instance, not the one created just above, is the one that is loaded, given
        // listeners and later shown.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        // Starts loading the first interstitial now so it may be ready by the first tap; the
        // isLoaded check in the click handler decides whether it is shown or skipped.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Every callback here is empty; the first tap replaces this listener, so until then
        // closing an ad triggers nothing.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {

            }
        });
        mp = MediaPlayer.create(this, R.raw.snd_tecla);

        listView = findViewById(R.id.listView);
        // Titles come from the selecciones array resource; the click positions handled below are
        // the indexes of the rows this builds.
        poster_tittle = getResources().getStringArray(R.array.selecciones);
        adapter3 myadapter = new adapter3(MenuMainActivity.this, poster_tittle, image_poster);
        listView.setAdapter(myadapter);

        // opcion is the zero-based row position. It is final so the AdListener created inside this
        // method can still read it after the ad is closed.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int opcion, long l) {
                view.setSelected(true);


                // A fresh listener is installed on every tap so that onAdClosed sees this tap's
                // opcion; for example, tapping row 3 and then closing the ad opens met4.pdf.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }

                    @Override
                    public void onAdClosed() {
                        // Load the next interstitial.
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                        // Maps the row position to what opens: 0 to 5 give met1.pdf to met6.pdf, 6
                        // gives met13.pdf, 7 to 12 give met7.pdf to met12.pdf, 13 gives cuali.pdf,
                        // and 14 opens WebPage. Any other position opens nothing.
                        switch (opcion) {
                            // met1
                            case 0:
                                articulo = "met1.pdf";
                                // The Intent and file name are held in fields, and each case
                                // overwrites them before starting the activity.
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 1:
                                articulo = "met2.pdf";
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 2:
                                articulo = "met3.pdf";
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 3:
                                articulo = "met4.pdf";
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 4:
                                articulo = "met5.pdf";
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 5:
                                articulo = "met6.pdf";
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 6:
                                // Position 6 breaks the numeric order and points to met13.pdf, so
                                // the row titles and images at index 6 belong to that file.
                                articulo = "met13.pdf";
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 7:
                                articulo = "met7.pdf";
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 8:
                                articulo = "met8.pdf";
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 9:
                                articulo = "met9.pdf";
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 10:
                                articulo = "met10.pdf";
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 11:
                                articulo = "met11.pdf";
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 12:
                                articulo = "met12.pdf";
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 13:
                                articulo = "cuali.pdf";
                                intent = new Intent(MenuMainActivity.this, pdfView2.class);
                                intent.putExtra(pdfView, articulo);
                                startActivity(intent);

                                break;
                            case 14:
                                articulo = "met12.pdf";
                                // WebPage is started with no extra, so the articulo value set just
                                // above is not passed to it.
                                intent = new Intent(MenuMainActivity.this, WebPage.class);
                                startActivity(intent);

                                break;
                        }
                    }
                });

                // When an ad is ready, opening the item is deferred until the user closes the ad,
                // through the onAdClosed set just above. Otherwise the item opens at once.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // Same position-to-file table as in onAdClosed; a change to one must be made
                    // to the other too, or a row opens different content depending on whether an
                    // ad was shown.
                    switch (opcion) {
                        //    met1
                        case 0:

                            articulo = "met1.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 1:
                            articulo = "met2.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 2:
                            articulo = "met3.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 3:
                            articulo = "met4.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 4:
                            articulo = "met5.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 5:
                            articulo = "met6.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 6:
                            articulo = "met13.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 7:
                            articulo = "met7.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 8:
                            articulo = "met8.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 9:
                            articulo = "met9.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 10:
                            articulo = "met10.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 11:
                            articulo = "met11.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 12:
                            articulo = "met12.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 13:
                            articulo = "cuali.pdf";
                            intent = new Intent(MenuMainActivity.this, pdfView2.class);
                            intent.putExtra(pdfView, articulo);
                            startActivity(intent);

                            break;
                        case 14:
                            articulo = "met12.pdf";
                            intent = new Intent(MenuMainActivity.this, WebPage.class);
                            startActivity(intent);

                            break;
                    }

                }
            }
        });
    }

    /**
     * Repeats the cleanup done in onPause, so the files are removed again whenever the activity
     * stops.
     */
    protected void onStop() {
        super.onStop();
        // The leading slash is needed because the name is appended directly to the storage
        // directory path.
        String myTempFile = "/cuali.pdf";
        String myFile1 = Environment.getExternalStorageDirectory() + myTempFile;
        File tempFile = new File(myFile1);
        // File.delete returns false when the file does not exist, and the result is ignored, so a
        // missing file is simply skipped.
        tempFile.delete();

        // n runs from 1 to 13 inclusive and builds /met1.pdf to /met13.pdf, which covers every met
        // file name used in the switch tables.
        for (int n = 1; n < 14; n++) {
            String myFileSource = "/met" + n + ".pdf";
            borrar(myFileSource);
        }
    }

    @Override
    protected void onPause() {
        // The banner is paused before super.onPause, and resumed after super.onResume in onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        // Runs each time another activity comes to the front, including when a tap starts pdfView2
        // or WebPage, so the deletion happens at that point as well.
        String myTempFile = "/cuali.pdf";
        String myFile1 = Environment.getExternalStorageDirectory() + myTempFile;
        File tempFile = new File(myFile1);
        tempFile.delete();
        for (int n = 1; n < 14; n++) {
            String myFileSource = "/met" + n + ".pdf";
            borrar(myFileSource);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the banner and the sound player before the activity is torn down; the null checks
        // cover the case where onCreate did not get far enough to set them.
        if (adView != null) {
            adView.destroy();
        }
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
        // The same deletion as in the other lifecycle callbacks; it runs after super.onDestroy and
        // does not use any view or field.
        String myTempFile = "/cuali.pdf";
        String myFile1 = Environment.getExternalStorageDirectory() + myTempFile;
        File tempFile = new File(myFile1);
        tempFile.delete();
        for (int n = 1; n < 14; n++) {
            String myFileSource = "/met" + n + ".pdf";
            borrar(myFileSource);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Also runs on the first start and on each return from the viewer or the web page, so the
        // files are removed every time this list comes back on screen.
        String myTempFile = "/cuali.pdf";
        String myFile1 = Environment.getExternalStorageDirectory() + myTempFile;
        File tempFile = new File(myFile1);
        tempFile.delete();
        for (int n = 1; n < 14; n++) {
            String myFileSource = "/met" + n + ".pdf";
            borrar(myFileSource);
        }
    }

    /**
     * Deletes a file at the root of external storage: myFile must begin with "/" because it is
     * appended directly, so "/met3.pdf" becomes the storage root followed by /met3.pdf. A missing
     * file is ignored.
     */
    private void borrar(String myFile) {
        String myFile1 = Environment.getExternalStorageDirectory() + myFile;
        File tempFile = new File(myFile1);
        tempFile.delete();
    }

    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise toast.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }
}
