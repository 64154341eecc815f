/*
 * Drives the dictionary search screen in Robolectric and checks what it shows, stores and starts.
 * Each test builds a fresh FragmentTranslate with open(), then uses its views as a user would. It
 * then reads the list adapter, toasts, dialogs, the application's preferences or the next started
 * intent. Screens.next follows a started intent to the screen it names. Within one test, every
 * open() shares one application and its stored preferences, so a choice made on one instance is
 * seen by the next. The expected counts and words come from the app's own word data.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ZALTERIX.dictinoryWordsArabicFrench.data.GlobalVariable;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentTranslateTest {

    /**
     * setup() takes the activity through create, start and resume and makes it visible. Each call
     * gives a new instance.
     */
    private FragmentTranslate open() {
        return Robolectric.buildActivity(FragmentTranslate.class).setup().get();
    }

    /**
     * The cast holds only while the search adapter's items are Word objects.
     */
    private static Word row(ListView list, int position) {
        return (Word) list.getAdapter().getItem(position);
    }

    @Test
    public void searchesClearsSwitchesLanguageAndOpensAResult() throws Exception {
        FragmentTranslate screen = open();
        EditText search = screen.findViewById(R.id.action_search);
        ListView list = screen.findViewById(R.id.listView1);
        View notFound = screen.findViewById(R.id.lyt_not_found);
        // With no text typed yet the list is empty, so the not-found layout starts out visible.
        assertEquals(View.VISIBLE, notFound.getVisibility());

        // setText runs the field's text watcher at once, and no looper is idled, so the adapter
        // must already hold the new results when the next line checks them.
        search.setText("a");
        assertEquals(30, list.getAdapter().getCount());
        assertEquals(View.GONE, notFound.getVisibility());
        search.setText("ami");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("صديق", row(list, 0).getResult());
        // A query that matches no word must empty the list and bring the not-found layout back.
        search.setText("zzz");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, notFound.getVisibility());
        search.setText("avion");
        // "avion" is typed first so there is text to clear. The delete button must empty both the
        // field and the list.
        screen.findViewById(R.id.bt_delete).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(0, list.getAdapter().getCount());

        ((SwitchCompat) screen.findViewById(R.id.switchlang)).setChecked(true);
        // Checking the language switch stores "arabic_french" under s_key_table. The Arabic query
        // "كت" then gives "livre" as its first result.
        assertEquals("arabic_french", ((GlobalVariable) screen.getApplication()).getStringPref("s_key_table", null));
        search.setText("كت");
        assertEquals("livre", row(list, 0).getResult());

        // A tap on row 0 starts the details screen, and its word field shows the Arabic word
        // behind that row.
        shadowOf(list).performItemClick(0);
        ActivityDetails details = Screens.next(screen);
        assertEquals("كتاب", ((TextView) details.findViewById(R.id.textView_word)).getText().toString());
    }

    @Test
    public void searchingLeavesNoCursorOpen() {
        EditText search = open().findViewById(R.id.action_search);
        search.setText("a");
        // The count of close-guard reports taken after the first search must not grow over the two
        // searches that follow.
        int open = ShadowCloseGuard.getErrors().size();
        search.setText("am");
        search.setText("ami");
        assertEquals(open, ShadowCloseGuard.getErrors().size());
    }

    @Test
    public void keepsTheChosenTableForTheNextStart() {
        // The switch is set on one instance, and the new instance must come up with it checked. A
        // search for Latin "a" in that table then gives zero rows.
        open().<SwitchCompat>findViewById(R.id.switchlang).setChecked(true);
        FragmentTranslate again = open();
        assertTrue(again.<SwitchCompat>findViewById(R.id.switchlang).isChecked());
        again.<EditText>findViewById(R.id.action_search).setText("a");
        assertEquals(0, again.<ListView>findViewById(R.id.listView1).getAdapter().getCount());
    }

    @Test
    public void showsTheInfoPopupOnTheFirstStartOnly() {
        open();
        // The first start shows an info dialog, and its follow button closes it.
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(R.id.btnfollow).performClick();
        assertFalse(info.isShowing());
        // A second start in the same test shows no new dialog, so the first start must record the
        // popup as seen somewhere that outlives the activity.
        open();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rateDialogOpensTheStoreOrTheWebStoreAndCloses() {
        FragmentTranslate screen = open();
        // The first follow click starts a market: intent, which Robolectric accepts while activity
        // checks are off.
        screen.findViewById(R.id.btn_rate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btnfollow).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=" + screen.getPackageName(), store.getDataString());
        String web = "http://play.google.com/store/apps/details?id=" + screen.getPackageName();
        // With checkActivities on, an intent that nothing resolves throws. Only the web URL has a
        // handler, so the second click must fall back to the web store link.
        Screens.onlyBrowserFor(screen, web);
        rate.findViewById(R.id.btnfollow).performClick();
        assertEquals(web, shadowOf(screen).getNextStartedActivity().getDataString());
        rate.findViewById(R.id.btnLater).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void backTwiceExits() {
        FragmentTranslate screen = open();
        // The first back press only shows a toast and keeps the screen. A second press right after
        // finishes it.
        screen.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void translatorOfflineShowsTheConnectionDialog() {
        FragmentTranslate screen = open();
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection. A tap on the translator then gives a toast
        // and a dialog, and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.findViewById(R.id.LayoutTranslator).performClick();
        assertEquals("No Internet Connexion", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        Dialog cnx = ShadowDialog.getLatestDialog();
        assertTrue(cnx.isShowing());
        cnx.findViewById(R.id.btnLater).performClick();
        assertFalse(cnx.isShowing());
    }
}
