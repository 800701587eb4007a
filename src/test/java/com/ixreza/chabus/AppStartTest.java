/*
 * Checks what the application sets up at launch and how the home and web screens react. It covers
 * the database tables, preferences, the global Rx error handler, the fatal, notice and question
 * messages, the page screen's link routing and progress bar, and which remote ad home picks. setUp
 * resets the ad list and the shown ad and makes the io scheduler run on the calling thread, and
 * tearDown undoes that scheduler change. The helpers drain the main looper before reading started
 * activities, because the screens post work to it.
 */
package com.ixreza.chabus;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import adservice.AdDisplay;
import adservice.RemoteAdList;
import app.core.notice.model.Message;
import app.prefs.Prefs;
import app.remote.model.Ad;
import app.view.ids.IgnoreErrorConsumer;

import com.ixreza.chabus.ui.home.HomeAct;
import com.ixreza.chabus.ui.other.WebViewAct;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import testsupport.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // the ad list is fetched on the calling thread, so it is delivered at the next idle
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Both are static, so a previous test's ads or shown ad would otherwise leak into this
        // one.
        RemoteAdList.set(Collections.<Ad>emptyList());
        AdDisplay.shown = null;
    }

    @After
    public void tearDown() {
        // Passing null restores RxJava's default io scheduler for the tests that follow.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    private static Message message(String link) {
        Message m = new Message();
        m.msgId = "m1";
        m.content = "Line 3 runs late";
        m.title = "Service notice";
        m.link = link;
        return m;
    }

    /**
     * setup drives the activity through create, start and resume, and the idle then runs what was
     * posted to the main looper meanwhile.
     */
    private static HomeAct home() {
        HomeAct act = Robolectric.buildActivity(HomeAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // drops what home started by itself (the location permission request)
        while (shadowOf(act).getNextStartedActivity() != null) {
        }
        return act;
    }

    private static void assertOpensPage(HomeAct act, String url) {
        // Runs the click's posted work first, so a start posted by the click is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
    }

    @Test
    public void appStartsWithDatabasePreferencesAndRxHandler() {
        // The application Robolectric created is the one MyApplication keeps, which shows its
        // onCreate ran.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertNotNull(Prefs.preferences);
        assertSame(IgnoreErrorConsumer.INSTANCE, RxJavaPlugins.getErrorHandler());
        // an error no subscriber takes is dropped, not thrown
        RxJavaPlugins.onError(new IOException("lost"));

        // Opening by name returns the database the application already created, and the query
        // counts how many of the four tables exist in it.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("BusDatabase.db", 0, null);
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN (?, ?, ?, ?)",
                new String[]{"CollectionItem", "HistoryItem", "Line", "Station"});
        assertEquals(4, c.getCount());
        c.close();
        db.close();
    }

    @Test
    public void fatalDialogShowsTheMessageAndItsOkClosesHome() {
        HomeAct act = home();
        act.showFatalDialog(message(null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Service notice", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Line 3 runs late", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button finishes home itself, which shows once the looper has run the
        // dismissal.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.isFinishing());
    }

    @Test
    public void notifyAndQuestionLinksOpenThePage() {
        HomeAct act = home();
        // The notice appears as a snackbar rather than a dialog, and its action opens the
        // message's link in WebViewAct.
        act.showNotifyDialog(message("http://127.0.0.1/notice"));
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = (TextView) act.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Line 3 runs late", text.getText().toString());
        act.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertOpensPage(act, "http://127.0.0.1/notice");

        act.showQuesDialog(message("http://127.0.0.1/question"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Line 3 runs late", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertOpensPage(act, "http://127.0.0.1/question");
    }

    @Test
    public void pageLoadsTheLinkRoutesClicksAndShowsProgress() {
        // WebViewAct takes the page address from the url extra and loads it when created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewAct.class).putExtra("url", "http://127.0.0.1/a");
        WebViewAct act = Robolectric.buildActivity(WebViewAct.class, intent).setup().get();
        WebView web = (WebView) act.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/a", shadowOf(web).getLastLoadedUrl());

        // Returning true means the client handled the link itself, and the next assertion shows it
        // loaded the link in the same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/b"));
        assertEquals("http://127.0.0.1/b", shadowOf(web).getLastLoadedUrl());

        View progress = act.findViewById(R.id.progress);
        // Below 100 the progress bar shows, and at 100 it is set to GONE, so it takes no space.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void matchingAdReachesHomeAndNoMatchLeavesHomeWorking() {
        // Both ads run from one second ago to a minute ahead, so their time windows include now
        // and the choice rests on their other fields.
        long now = System.currentTimeMillis();
        Ad other = new Ad();
        other.version = "1.0.1";
        other.channel = "huawei";
        other.startTime = now - 1000;
        other.endTime = now + 60000;
        other.type = 1;
        RemoteAdList.set(Collections.singletonList(other));
        HomeAct act = home();
        // The first ad does not match, so nothing is shown and home is not closed.
        assertNull(AdDisplay.shown);
        assertFalse(act.isFinishing());

        Ad alternate = new Ad();
        alternate.version = "1.0.0,1.0.1";
        alternate.channel = "google";
        alternate.startTime = now - 1000;
        alternate.endTime = now + 60000;
        alternate.type = 3;
        // With the non-matching ad listed first, home still finds the second one and shows it with
        // the alternate flag set.
        RemoteAdList.set(Arrays.asList(other, alternate));
        act = home();
        assertSame(alternate, AdDisplay.shown);
        assertTrue(AdDisplay.alternate);
    }
}
