/*
 * Robolectric tests of the About screen. Each click is checked through the next started-activity
 * Intent recorded by the activity's shadow. Social entries must open their string-resource URLs.
 * Each mail entry must wrap an ACTION_SEND with its recipient and subject. Share must carry the
 * app name. Rate must fall back from the market URI to the web store page. Privacy must load the
 * policy page from the assets.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly set-up About
     * screen.
     */
    private final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    private Intent click(int id) {
        about.findViewById(id).performClick();
        // getNextStartedActivity consumes the recorded intent, so each click's intent is read
        // exactly once, in order.
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void entriesStartTheirLinksMailsAndShare() {
        assertEquals(about.getString(R.string.fblink), click(R.id.fb).getDataString());
        assertEquals(about.getString(R.string.instagramlink), click(R.id.insta).getDataString());
        assertEquals(about.getString(R.string.twitterlink), click(R.id.twitter).getDataString());

        int[] mails = {R.id.problemstxt, R.id.suggestiontxt, R.id.emailustxt};
        String[] subjects = {"Check problems Form", "Suggestion Form", "Contact us Form"};
        for (int i = 0; i < mails.length; i++) {
            // Each mail click starts a chooser; the real send intent is its EXTRA_INTENT. Subjects
            // are matched by index, so both arrays must stay in the same order.
            Intent mail = click(mails[i]).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals(subjects[i], mail.getStringExtra(Intent.EXTRA_SUBJECT));
        }

        Intent share = click(R.id.sharetxt).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(about.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        assertEquals("market://details?id=" + about.getPackageName(), click(R.id.ratetxt).getDataString());

        String web = "http://play.google.com/store/apps/details?id=" + about.getPackageName();
        // Once Screens.onlyBrowserFor has set up the web page, a second click must start the web
        // store URL instead of the market URI.
        Screens.onlyBrowserFor(about, web);
        assertEquals(web, click(R.id.ratetxt).getDataString());
    }

    @Test
    public void privacyOpensTheBundledPolicy() throws Exception {
        about.findViewById(R.id.privacytxt).performClick();
        PrivacyWebview privacy = Screens.next(about);
        assertEquals("file:///android_asset/privacy/Privacy.htm",
                shadowOf(privacy.<WebView>findViewById(R.id.web)).getLastLoadedUrl());
        // Opening the asset checks that the file really exists, not just that its URL was passed;
        // open throws if it is missing.
        privacy.getAssets().open("privacy/Privacy.htm").close();
    }
}
