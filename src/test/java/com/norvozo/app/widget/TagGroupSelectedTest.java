package com.norvozo.app.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norvozo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The label group in input mode, as the new group screen lays it out: a tap on the group commits
 * what is typed in its input tag by the same rules as the keyboard, so blank text adds no label.
 */
@RunWith(RobolectricTestRunner.class)
public class TagGroupSelectedTest {

    @Test
    public void blankTextIsNotCommittedByATapOnTheGroup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagGroupSelected group = new TagGroupSelected(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.atg_isAppendMode, "true").build());
        group.getInputTag().setText("   ");
        group.performClick();
        assertEquals(0, group.getTags().length);
    }
}
