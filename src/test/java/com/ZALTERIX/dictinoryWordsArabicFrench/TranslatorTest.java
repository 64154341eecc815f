/*
 * Drives the translator screen. Empty input gives a toast. With nothing listening on port 5000 the
 * request fails. Once StubTranslateServer listens there, the stub's answer appears for French to
 * Arabic and, after the direction radio is switched, for Arabic to French.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.ZALTERIX.dictinoryWordsArabicFrench.langaugetranslator.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import translator.StubTranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    @Test
    public void sendsTheTextWithTheChosenDirectionAndShowsTheAnswer() throws Exception {
        FragmentTranslate search = Robolectric.buildActivity(FragmentTranslate.class).setup().get();
        search.findViewById(R.id.LayoutTranslator).performClick();
        HomeActivity translator = Screens.next(search);
        TextView result = translator.findViewById(R.id.result_text);

        translator.findViewById(R.id.btn_translate).performClick();
        // The empty-text check runs before any request is sent.
        assertEquals("Enter a text to translate", ShadowToast.getTextOfLatestToast());

        translator.<EditText>findViewById(R.id.input_text).setText("bonjour");
        translator.findViewById(R.id.btn_translate).performClick();
        // The request's answer comes back to the main looper later, so Screens.await idles the
        // looper and polls until the failure toast appears.
        Screens.await(() -> ShadowToast.getTextOfLatestToast().equals("Translation failed"));

        HttpServer server = StubTranslateServer.start(5000);
        try {
            translator.findViewById(R.id.btn_translate).performClick();
            Screens.await(() -> result.length() > 0);
            // The "[ar]" prefix shows the chosen target language reached the server with the text.
            assertEquals("[ar] bonjour", result.getText().toString());

            translator.findViewById(R.id.radio_ar_fr).performClick();
            translator.<EditText>findViewById(R.id.input_text).setText("مرحبا");
            translator.findViewById(R.id.btn_translate).performClick();
            // Waiting for the "[fr]" prefix, not just any text, keeps the earlier "[ar]" answer
            // from passing the check.
            Screens.await(() -> result.getText().toString().startsWith("[fr]"));
            assertEquals("[fr] مرحبا", result.getText().toString());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
