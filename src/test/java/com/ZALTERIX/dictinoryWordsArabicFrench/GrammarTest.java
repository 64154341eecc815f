/*
 * Follows both grammar sections from the search screen. French lessons form a list that a search
 * bar filters, and a row opens a details screen with formatted text. Arabic grammar goes from a
 * category list to a sub-category list, then to a WebView that loads a lesson from the app's
 * assets. Screens.next builds each screen from the intent the previous one started. Screens.row
 * lays a RecyclerView out so the view holder for a position exists before it is read or clicked.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrammarTest {

    /**
     * Reads the text of the TextView with this id inside a row's view.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void frenchGrammarListsFiltersAndOpensALesson() throws Exception {
        FragmentTranslate search = Robolectric.buildActivity(FragmentTranslate.class).setup().get();
        search.findViewById(R.id.LayoutGrammarFr).performClick();
        com.ZALTERIX.dictinoryWordsArabicFrench.Grammar.MainActivity lessons = Screens.next(search);
        RecyclerView list = lessons.findViewById(R.id.lst);
        assertEquals(4, list.getAdapter().getItemCount());

        // A tap on a row the filter has just replaced, before the list is laid out again, opens nothing.
        View stale = Screens.row(list, 3);
        // Upper-case "PASSÉ" still matches "Le passé composé", so the filter ignores case and
        // leaves that one lesson.
        lessons.<EditText>findViewById(R.id.searchbar).setText("PASSÉ");
        assertEquals(1, list.getAdapter().getItemCount());
        stale.performClick();
        assertNull(shadowOf(lessons).getNextStartedActivity());
        // After filtering, position 0 holds the remaining lesson. Its title must fill both the
        // title bar and the lesson title.
        Screens.row(list, 0).performClick();
        com.ZALTERIX.dictinoryWordsArabicFrench.Grammar.DetailsActivity lesson = Screens.next(lessons);
        assertEquals("Le passé composé", lesson.<TextView>findViewById(R.id.Titlebar).getText().toString());
        assertEquals("Le passé composé", lesson.<TextView>findViewById(R.id.tvtitle).getText().toString());
        String body = lesson.<TextView>findViewById(R.id.tvtext).getText().toString();
        // The body is passed as the failure message so it gets printed. The checks require the
        // bold markup to be rendered, not shown as raw tags.
        assertTrue(body, body.contains("Auxiliaire avoir ou être") && !body.contains("<b>"));

        // Clearing the search bar must restore all four lessons.
        lessons.findViewById(R.id.bt_delete).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void arabicGrammarGoesFromCategoryToSubCategoryToLessonFile() throws Exception {
        FragmentTranslate search = Robolectric.buildActivity(FragmentTranslate.class).setup().get();
        search.findViewById(R.id.LayoutGrammarAr).performClick();
        com.ZALTERIX.dictinoryWordsArabicFrench.GrammarArabic.GrammarMainActivity categories = Screens.next(search);
        RecyclerView list = categories.findViewById(R.id.grammar_rv);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Les noms", text(Screens.row(list, 0), R.id.tvTitleEnglish));

        // The tap goes to the card inside the row, not to the row view itself.
        Screens.row(list, 0).findViewById(R.id.cardViewID).performClick();
        com.ZALTERIX.dictinoryWordsArabicFrench.GrammarArabic.SubCategoryActivity subs = Screens.next(categories);
        // The row showed the category's French title, while the sub-category screen's title bar
        // shows its Arabic name.
        assertEquals("الأسماء", subs.<TextView>findViewById(R.id.Titlebar).getText().toString());
        RecyclerView subList = subs.findViewById(R.id.verbsTenses_rv);
        assertEquals(3, subList.getAdapter().getItemCount());
        assertEquals("المذكر والمؤنث", text(Screens.row(subList, 0), R.id.tvTitle));
        assertEquals("المعرفة والنكرة", text(Screens.row(subList, 2), R.id.tvTitle));

        Screens.row(subList, 2).findViewById(R.id.cardViewID).performClick();
        com.ZALTERIX.dictinoryWordsArabicFrench.GrammarArabic.GrammarDetailsActivity lesson = Screens.next(subs);
        WebView page = lesson.findViewById(R.id.WebView);
        // Robolectric's WebView records the URL without loading the page. So the test also opens
        // the asset itself and checks that the lesson folder holds at least six files.
        assertEquals("file:///android_asset/grammar_lessons/noun_definite.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(lesson.getAssets().list("grammar_lessons").length >= 6);
        lesson.getAssets().open("grammar_lessons/noun_definite.html").close();
    }
}
