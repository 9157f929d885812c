package com.norvozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.norvozo.app.adapter.CityListAdapter;

import java.util.List;

/**
 * The letter column beside the city list: it shows the first letters of the list's rows, and
 * touching a letter moves the list to the first row under that letter.
 */
public class SideBar extends com.easemob.chatuidemo.widget.sortlistview.SideBar {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindListView(final ListView listView, final CityListAdapter adapter) {
        final List<String> letters = adapter.getHeaders();
        setLetter(letters);
        setOnCurrentLetterListener(new OnCurrentLetterListener() {
            @Override
            public void showCurrentLetter(String letter) {
                int position = adapter.getPositionForHeader(letter);
                if (position >= 0) {
                    listView.setSelection(position);
                }
            }

            @Override
            public void hideCurrentLetter() {
            }
        });
    }
}
