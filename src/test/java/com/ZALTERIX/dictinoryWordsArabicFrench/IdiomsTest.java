/*
 * Opens the idioms list from the search screen, filters it with the search bar, opens one phrase
 * and clears the filter. It uses Screens.next to follow started intents and Screens.row to get
 * laid-out rows. The details screen shows the phrase, its Arabic meaning, a French definition and
 * an example, each in its own field.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZALTERIX.dictinoryWordsArabicFrench.Idioms.DetailsActivity;
import com.ZALTERIX.dictinoryWordsArabicFrench.Idioms.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdiomsTest {

    /**
     * Reads the text of the TextView with this id on a whole screen.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void listsFiltersClearsAndOpensAPhrase() throws Exception {
        FragmentTranslate search = Robolectric.buildActivity(FragmentTranslate.class).setup().get();
        search.findViewById(R.id.LayoutIdioms).performClick();
        MainActivity idioms = Screens.next(search);
        RecyclerView list = idioms.findViewById(R.id.lst);
        assertEquals(5, list.getAdapter().getItemCount());

        // Row 4 is laid out before filtering. After "lapin" leaves a single item, a click on that
        // old view must start no activity.
        View stale = Screens.row(list, 4);
        idioms.<EditText>findViewById(R.id.searchbar).setText("lapin");
        assertEquals(1, list.getAdapter().getItemCount());
        stale.performClick();
        assertNull(shadowOf(idioms).getNextStartedActivity());
        // Position 0 is now the only match, and a click on it opens that phrase's details screen.
        Screens.row(list, 0).performClick();
        DetailsActivity phrase = Screens.next(idioms);
        assertEquals("Poser un lapin", text(phrase, R.id.tvphrase));
        assertEquals("لم يحضر إلى الموعد", text(phrase, R.id.tvdescription));
        assertEquals("Ne pas venir à un rendez-vous.", text(phrase, R.id.tvdifinition));
        assertEquals("Elle m'a posé un lapin hier soir.", text(phrase, R.id.tvExample));

        // The delete button clears the filter and brings back all five idioms.
        idioms.findViewById(R.id.bt_delete).performClick();
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
