/*
 * End-to-end Robolectric tests of favourites and the word screen. The first test searches "avion",
 * opens its details, marks it as a favourite and sees it in the favourites list. It then unmarks
 * it from there and finds a newly built favourites screen empty, with its not-found layout shown.
 * The second test builds ActivityDetails straight from a Word extra and checks speak, share and
 * copy.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ZALTERIX.dictinoryWordsArabicFrench.model.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Waits until the list is visible and has an adapter before the test reads its rows.
     */
    private static ListView loaded(FragmentFavorites favorites) throws InterruptedException {
        ListView list = favorites.findViewById(R.id.listView1);
        Screens.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        return list;
    }

    @Test
    public void detailsMarkAFavouriteThatTheFavouritesListShowsUntilUnmarked() throws Exception {
        FragmentTranslate search = Robolectric.buildActivity(FragmentTranslate.class).setup().get();
        // Setting the text runs the search, and the click on position 0 opens the details of the
        // first hit.
        search.<EditText>findViewById(R.id.action_search).setText("avion");
        shadowOf(search.<ListView>findViewById(R.id.listView1)).performItemClick(0);
        ActivityDetails details = Screens.next(search);
        View favorite = details.findViewById(R.id.action_favorite);
        assertEquals(View.VISIBLE, favorite.getVisibility());
        // The word is not a favourite yet, so the button starts unselected.
        assertFalse(favorite.isSelected());
        favorite.performClick();
        // The click writes "true" into the table named by the s_key_table preference, or table 2
        // by default, and the favourites list reads it from there.
        assertTrue(favorite.isSelected());

        search.findViewById(R.id.LayoutFavorite).performClick();
        FragmentFavorites favorites = Screens.next(search);
        ListView list = loaded(favorites);
        assertEquals(1, list.getAdapter().getCount());
        // There is exactly one favourite, and its result is the translation of "avion".
        assertEquals("طائرة", ((Word) list.getAdapter().getItem(0)).getResult());
        assertEquals(View.GONE, favorites.findViewById(R.id.lyt_not_found).getVisibility());

        shadowOf(list).performItemClick(0);
        ActivityDetails again = Screens.next(favorites);
        assertTrue(again.findViewById(R.id.action_favorite).isSelected());
        again.findViewById(R.id.action_favorite).performClick();
        assertFalse(again.findViewById(R.id.action_favorite).isSelected());

        // A newly built favourites screen reads the database again, so the unmark from the second
        // details screen must already be saved.
        FragmentFavorites reopened = Robolectric.buildActivity(FragmentFavorites.class).setup().get();
        assertEquals(0, loaded(reopened).getAdapter().getCount());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void detailsSpeakShareAndCopyTheWord() {
        // The search screen is built first even though it is not used here, because
        // ActivityDetails reaches the database and the preferences through FragmentTranslate's
        // static getters.
        Robolectric.buildActivity(FragmentTranslate.class).setup();
        Word word = new Word();
        word.setId("24");
        word.setWord("arbre");
        word.setResult("شجرة");
        word.setFavorites("false");
        // ActivityDetails copies the id, word and result of this Word into the extras that
        // ActivityNotify reads.
        ActivityDetails details = Robolectric.buildActivity(ActivityDetails.class,
                new Intent().putExtra("object_word", word)).setup().get();

        details.findViewById(R.id.DetailsSpeak).performClick();
        // Speak says the word itself, not its translation.
        assertEquals("arbre", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        details.findViewById(R.id.action_share).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Only the start of the shared text is checked: the word, a newline, the result and a
        // newline.
        assertTrue(shared, shared.startsWith("arbre\nشجرة\n"));

        details.findViewById(R.id.action_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts only the translation on the clipboard.
        assertEquals("شجرة", clipboard.getText().toString());
    }
}
