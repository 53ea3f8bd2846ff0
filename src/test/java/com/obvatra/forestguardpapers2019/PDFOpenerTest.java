/*
 * Drives PDFOpener under Robolectric, with the stubbed PDF viewer and ad classes. Each listed
 * paper must load a one-page asset, and an unknown title must still open with nothing loaded. The
 * banner must fill, the interstitial must hold back navigation until it is closed, and an ad must
 * reappear each minute. The ad stubs become ready only when the main looper runs the tasks they
 * post. So whether a test idles, and how far it drives the lifecycle, decides whether it sees the
 * loaded or the not-yet-loaded path.
 */
package com.obvatra.forestguardpapers2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PDFOpenerTest {

    /**
     * Builds a controller without starting it, with the title under the same pdfFileName key that
     * a tap on MainActivity's list puts on its intent; each test picks how far to drive the
     * lifecycle.
     */
    private static ActivityController<PDFOpener> build(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFOpener.class)
                .putExtra("pdfFileName", title);
        return Robolectric.buildActivity(PDFOpener.class, intent);
    }

    /**
     * Runs every task due on the main looper, including those the ad stubs post, so a requested ad
     * counts as loaded only after an idle.
     */
    private static void idleMainThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyListedPaperOpensItsOnePageAsset() throws Exception {
        MainActivity main = MainActivityTest.startApp();
        ListView list = main.findViewById(R.id.mypdflist);
        // Walks every row rather than a fixed 22, and pops each tap's intent before the next tap
        // so intents never pile up.
        for (int i = 0; i < list.getCount(); i++) {
            list.performItemClick(null, i, i);
            Intent tapped = shadowOf(main).getNextStartedActivity();
            // Opens the viewer from the exact intent the tap produced, so a mismatch between the
            // list's titles and PDFOpener's handling of them fails here.
            PDFOpener opener = Robolectric.buildActivity(PDFOpener.class, tapped).setup().get();
            PDFView viewer = opener.findViewById(R.id.pdfViewer);
            // The title is the failure message; the PDFView stub counts pages inside load, so 0
            // means no asset was loaded or it could not be parsed.
            assertEquals(tapped.getStringExtra("pdfFileName"), 1, viewer.getPageCount());
        }
    }

    @Test
    public void aTitleWithNoBranchLoadsNothingButStillOpens() {
        // Paper 23 is one past the 22 listed titles: nothing should load, yet the activity must
        // stay open rather than finish.
        PDFOpener opener = build("Forest Guard Paper 23").setup().get();
        assertEquals(0, ((PDFView) opener.findViewById(R.id.pdfViewer)).getPageCount());
        assertFalse(opener.isFinishing());
    }

    @Test
    public void theBannerLoads() {
        PDFOpener opener = build("Forest Guard Paper 1").setup().get();
        idleMainThread();
        assertEquals("Ad", ((AdView) opener.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void backShowsALoadedAdAndLeavesOnlyOnceItIsClosed() {
        // After setup() an interstitial is ready, so back must show it and leave finishing to the
        // ad's close callback.
        PDFOpener opener = build("Forest Guard Paper 1").setup().get();
        opener.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(opener.isFinishing());
        // Dismissing fires the stub's onDismiss and so onAdClosed; the idle then runs any
        // main-thread work that follows before finishing is checked.
        ad.dismiss();
        idleMainThread();
        assertTrue(opener.isFinishing());
    }

    @Test
    public void backBeforeTheAdHasLoadedLeavesAtOnce() {
        // Without postCreate, visible and any idle, the test expects no ad to be ready, so back
        // must finish at once and no dialog is ever made.
        PDFOpener opener = build("Forest Guard Paper 1").create().start().resume().get();
        opener.onBackPressed();
        assertTrue(opener.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachMinuteALoadedAdIsShownAndANewOneRequested() throws Exception {
        // A second paper is taken through pause, stop and destroy first, so the tick below can
        // reveal whether a destroyed activity still shows ads.
        PDFOpener closed = build("Forest Guard Paper 2").setup().pause().stop().destroy().get();
        PDFOpener opener = build("Forest Guard Paper 1").setup().get();
        // Robolectric's idle does not advance its clock, so the test waits 61 seconds of real time
        // for the one-minute tick, then idles to run any main-thread work that tick queued.
        Thread.sleep(61_000);
        idleMainThread();
        // A closed paper shows no more ads.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // A dialog wraps its context in a theme wrapper around the activity that built it, so
            // unwrapping one level identifies that activity.
            assertNotSame(closed, ((ContextWrapper) shown.getContext()).getBaseContext());
        }
        Dialog tickAd = ShadowDialog.getLatestDialog();
        assertTrue(tickAd.isShowing());
        tickAd.dismiss();
        idleMainThread();
        // Closing an ad shown by the tick, unlike one shown by back, must leave the paper open.
        assertFalse(opener.isFinishing());
        // The shown ad can't be shown again: back can show an ad only if the tick requested a new one.
        opener.onBackPressed();
        Dialog backAd = ShadowDialog.getLatestDialog();
        // The stub's show() clears loaded, so a distinct, showing dialog here means a fresh load
        // finished during the idle after the tick.
        assertNotSame(tickAd, backAd);
        assertTrue(backAd.isShowing());
        assertFalse(opener.isFinishing());
    }
}
