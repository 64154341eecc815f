/*
 * Translator screen. On each click the trimmed input and the direction chosen with the radio
 * button start a new Translate task. Its background step posts a JSON body to the translate_url
 * string and reads the whole response. It then extracts translatedText. The main-thread step shows
 * that text, or a toast on failure. Tasks run independently, so if several clicks overlap, the
 * result shown is from whichever task finishes last.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.langaugetranslator;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Online translator, French to Arabic or Arabic to French, through the translation service at
 * R.string.translate_url ("POST /translate" JSON API of a self-hosted LibreTranslate).
 */
public class HomeActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private TextView titlebar;
    private EditText input_text;
    private RadioButton radio_fr_ar;
    private TextView result_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translator);
        mToolbar = findViewById(R.id.main_mainpage_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titlebar = findViewById(R.id.Titlebar);
        titlebar.setText("Traducteur");
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(ConsentSDK.getAdRequest(this));

        input_text = findViewById(R.id.input_text);
        radio_fr_ar = findViewById(R.id.radio_fr_ar);
        result_text = findViewById(R.id.result_text);
        Button btn_translate = findViewById(R.id.btn_translate);
        btn_translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so it never reaches the
                // service.
                String text = input_text.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(HomeActivity.this, "Enter a text to translate", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The arguments are text, source and target, in the order doInBackground reads
                // them as args[0..2]; a checked radio button means French to Arabic.
                if (radio_fr_ar.isChecked()) {
                    new Translate().execute(text, "fr", "ar");
                } else {
                    new Translate().execute(text, "ar", "fr");
                }
            }
        });
    }

    /**
     * Sends text, source and target to the service; the answer's translatedText, or null when
     * the request failed.
     */
    private class Translate extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... args) {
            try {
                // This runs off the main thread; Android throws NetworkOnMainThreadException for
                // network calls made on the main thread.
                HttpURLConnection connection = (HttpURLConnection) new URL(getString(R.string.translate_url)).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                // setDoOutput(true) lets the connection send a request body through
                // getOutputStream.
                connection.setDoOutput(true);
                // For "bonjour" French to Arabic, the body carries q "bonjour", source "fr",
                // target "ar" and format "text".
                JSONObject request = new JSONObject();
                request.put("q", args[0]);
                request.put("source", args[1]);
                request.put("target", args[2]);
                request.put("format", "text");
                // try-with-resources closes the body stream before the response is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.toString().getBytes(StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                // For an HTTP error status (400 and up), getInputStream throws, so the catch
                // returns null.
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    int length;
                    // The bytes are collected in full before decoding, so a multi-byte UTF-8
                    // character split across two 1024-byte reads still decodes correctly.
                    while ((length = in.read(buffer)) > 0) {
                        answer.write(buffer, 0, length);
                    }
                }
                // A response without translatedText throws a JSONException, which also ends in
                // null.
                return new JSONObject(answer.toString("UTF-8")).getString("translatedText");
            } catch (Exception e) {
                // Any failure, such as no network, an error status or bad JSON, becomes null, and
                // onPostExecute reports it with a toast.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String translated) {
            // This runs on the main thread, so it can touch the views directly.
            if (translated == null) {
                Toast.makeText(HomeActivity.this, "Translation failed", Toast.LENGTH_SHORT).show();
            } else {
                result_text.setText(translated);
            }
        }
    }
}
