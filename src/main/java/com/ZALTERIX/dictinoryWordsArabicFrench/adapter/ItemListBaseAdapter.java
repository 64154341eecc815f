/*
 * ListView adapter in which each position maps to one Word of the given list. Each Word is shown
 * as an item_word row with its word and its result. A row view is inflated only when the ListView
 * offers none to reuse, and both texts are set again on every call, so a recycled row never keeps
 * the old word.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.Word;

import java.util.List;

/**
 * Rows of the search and favourites lists: the word and its translation.
 */
public class ItemListBaseAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is kept by reference, and getCount reads its size on every call.
     */
    private List<Word> items;

    public ItemListBaseAdapter(Context context, List<Word> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id follows the row, not the word, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row to itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_word, parent, false);
        }
        Word word = items.get(position);
        ((TextView) convertView.findViewById(R.id.textView_word)).setText(word.getWord());
        ((TextView) convertView.findViewById(R.id.textView_result)).setText(word.getResult());
        return convertView;
    }
}
