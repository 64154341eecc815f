/*
 * Robolectric test of AdsActivity. The RecyclerView must list two apps from the database, and the
 * second row must show its name and description. A click on that row must start ACTION_VIEW with
 * the app's link, and "more apps" must open the store link. The Firebase adapter must stop
 * listening when the screen stops and reload when it starts again.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZALTERIX.dictinoryWordsArabicFrench.FirebaseAds.AdsActivity;
import com.firebase.ui.database.FirebaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {

    @Test
    public void listsTheAppsOfTheDatabaseAndOpensTheirLinks() {
        ActivityController<AdsActivity> screen = Robolectric.buildActivity(AdsActivity.class).setup();
        AdsActivity ads = screen.get();
        RecyclerView list = ads.findViewById(R.id.rv);
        // The count of 2 and the texts below depend on the data the test setup serves for the ads
        // node.
        assertEquals(2, list.getAdapter().getItemCount());
        // Index 1 is the second row.
        View second = Screens.row(list, 1);
        assertEquals("Conjugaison Française", ((TextView) second.findViewById(R.id.AdsName)).getText().toString());
        assertEquals("Les verbes français conjugués", ((TextView) second.findViewById(R.id.AdsDesc)).getText().toString());

        second.performClick();
        Intent link = shadowOf(ads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/apps/conjugaison", link.getDataString());

        ads.findViewById(R.id.moreapps).performClick();
        assertEquals(ads.getString(R.string.storelink), shadowOf(ads).getNextStartedActivity().getDataString());

        // Leaving the screen stops the database listener; coming back starts it again.
        FirebaseRecyclerAdapter<?, ?> adapter = (FirebaseRecyclerAdapter<?, ?>) list.getAdapter();
        // pause and then stop follow the real lifecycle order; after stop the adapter's snapshots
        // must no longer be listening.
        screen.pause().stop();
        assertFalse(adapter.getSnapshots().isListening());
        screen.start();
        // After start the count is 2 again, which shows the listener came back and reloaded the
        // rows.
        assertEquals(2, adapter.getItemCount());
    }
}
