package com.ZALTERIX.dictinoryWordsArabicFrench;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ZALTERIX.dictinoryWordsArabicFrench.model.Word;

/**
 * Details of a word opened from the search or favourites list (extra "object_word"): the word
 * screen of ActivityNotify, with speak, share and copy, plus the favourite mark.
 */
public class ActivityDetails extends ActivityNotify {

    private Word word;
    private ImageView btn_favorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        word = (Word) getIntent().getSerializableExtra("object_word");
        getIntent().putExtra("id", word.getId());
        getIntent().putExtra("textView_word", word.getWord());
        getIntent().putExtra("textView_result", word.getResult());
        super.onCreate(savedInstanceState);

        btn_favorite = findViewById(R.id.action_favorite);
        btn_favorite.setVisibility(View.VISIBLE);
        showFavorite();
        btn_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourite is written into the table the search screen is set to.
                word.setFavorites(String.valueOf(!isFavorite()));
                String table = FragmentTranslate.getGlobalVariable().getStringPref("s_key_table",
                        FragmentTranslate.getDbManager().getTABLE2_NAME());
                FragmentTranslate.getDbManager().updateFavorites(table, word);
                showFavorite();
            }
        });
    }

    private boolean isFavorite() {
        return "true".equals(word.getFavorites());
    }

    private void showFavorite() {
        btn_favorite.setSelected(isFavorite());
    }
}
