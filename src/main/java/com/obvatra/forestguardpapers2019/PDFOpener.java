/*
 * Displays one bundled PDF chosen by the title in the "pdfFileName" extra, alongside a banner ad
 * and a repeating interstitial ad. onCreate starts Mobile Ads, loads the banner, prepares the
 * first interstitial and starts a one-thread scheduler before mapping the title to an asset. The
 * scheduled task and onBackPressed share mInterstitialAd, which preparedAD replaces with a freshly
 * loading instance. onDestroy stops the scheduler.
 */
package com.obvatra.forestguardpapers2019;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PDFOpener extends AppCompatActivity {

    PDFView mypdfViewer;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * This is a single background thread created in onCreate and shut down in onDestroy; its only
     * job is the periodic interstitial task.
     */
    private ScheduledExecutorService scheduler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfopener);


        // The completion callback is empty, so nothing waits for initialization and the ad loads
        // below are requested straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        // Interstial ad initilazation
        preparedAD();

        // reloading ad
        scheduler =
                Executors.newSingleThreadScheduledExecutor();

        // The first run comes one minute after creation, then once a minute on a single background
        // thread, until the screen is destroyed. The ad calls are posted to the UI thread.
        scheduler.scheduleAtFixedRate
                (new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This tick checks the instance that preparedAD created on the
                                // previous tick, one minute earlier, or in onCreate on the first
                                // tick.
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Log.d("TAG", "Interstitial Not Loaded");
                                }
                                 // The field is replaced whether or not an ad was shown, so every
                                 // tick leaves a new request loading for the next one. The back
                                 // handler also sees this newest instance, which may still be
                                 // loading.
                                 preparedAD();
                            }
                        });
                    }
                }, 1, 1, TimeUnit.MINUTES);



        mypdfViewer = findViewById(R.id.pdfViewer);

        // The extra holds the title tapped in MainActivity. Each branch below compares it exactly,
        // case included, and loads the asset named title plus ".pdf"; for example, "Forest Guard
        // Paper 3" loads "Forest Guard Paper 3.pdf".
        String pdfFileName = getIntent().getStringExtra("pdfFileName");

        // The checks are separate ifs, but the titles are distinct, so at most one matches; a
        // title with no branch leaves the viewer without a document.
        if (pdfFileName.equals("Forest Guard Paper 1"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 1.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 2"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 2.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 3"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 3.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 4"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 4.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 5"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 5.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 6"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 6.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 7"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 7.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 8"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 8.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 9"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 9.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 10"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 10.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 11"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 11.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 12"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 12.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 13"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 13.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 14"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 14.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 15"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 15.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 16"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 16.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 17"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 17.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 18"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 18.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 19"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 19.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 20"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 20.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 21"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 21.pdf").load();

        }
        if (pdfFileName.equals("Forest Guard Paper 22"))
        {
            mypdfViewer.fromAsset("Forest Guard Paper 22.pdf").load();

        }

    }

    /**
     * Each call discards the previous instance, creates a new one with the fixed ad unit id and
     * starts an asynchronous load. Callers only learn the result later through isLoaded(). It must
     * run in onCreate before the scheduler starts and before any back press, since both read
     * mInterstitialAd directly.
     */
    public void preparedAD(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    @Override
    protected void onDestroy() {
        // shutdownNow cancels the repeating task, so no further ticks post ad work for this
        // activity once it is being destroyed; it runs before super.onDestroy.
        scheduler.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When an interstitial is ready, pressing back shows it, and the activity finishes only
        // when onAdClosed fires after the ad is dismissed. Otherwise the default back behaviour
        // closes the screen at once.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed(){
                    super.onAdClosed();
                    finish();
                }
            });//get listner after clossing add

        }
        else {
            super.onBackPressed();
        }
    }
}
