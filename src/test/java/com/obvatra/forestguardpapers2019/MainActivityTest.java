/*
 * Checks under Robolectric that the launcher screen lists 22 rows titled "Forest Guard Paper 1" to
 * "Forest Guard Paper 22" in order, and that tapping a row starts PDFOpener with that row's title
 * in the pdfFileName extra. startApp reaches MainActivity through the manifest's launch intent
 * instead of naming it, and PDFOpenerTest reuses it to reach the list.
 */
package com.obvatra.forestguardpapers2019;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as its users do: the manifest's launcher activity. */
    static MainActivity startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void startingTheAppListsThe22PapersInOrder() throws Exception {
        ListView list = startApp().findViewById(R.id.mypdflist);
        assertEquals(22, list.getCount());
        for (int i = 0; i < 22; i++) {
            // A null convertView makes the adapter build a fresh row; the cast expects every row
            // view to be a TextView.
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            // Rows count from 0 and titles from 1: row 0 reads "Forest Guard Paper 1", row 21
            // "Forest Guard Paper 22".
            assertEquals("Forest Guard Paper " + (i + 1), row.getText().toString());
        }
    }

    @Test
    public void tappingARowOpensThatPaper() throws Exception {
        MainActivity activity = startApp();
        ListView list = activity.findViewById(R.id.mypdflist);
        // Position 4 with id 4 is the fifth row, so the title expected below is Paper 5, not Paper
        // 4.
        list.performItemClick(null, 4, 4);
        // Pops the intent the activity started, or gives null if none was started, and then the
        // next line throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFOpener.class.getName(), started.getComponent().getClassName());
        assertEquals("Forest Guard Paper 5", started.getStringExtra("pdfFileName"));
    }
}
