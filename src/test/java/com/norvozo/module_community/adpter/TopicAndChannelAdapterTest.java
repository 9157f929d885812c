/*
 * Drives two list adapters inside a bare Robolectric activity and checks their delete controls
 * through real clicks on laid-out rows. Each test fills an adapter with beans and passes it to
 * show() to get bound rows. It then clicks a delete view and checks either the adapter's remaining
 * data or the positions that a child-click listener received.
 */
package com.norvozo.module_community.adpter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.module_community.R;
import com.norvozo.module_community.entity.result.ChannelBean;
import com.tool.common.entity.result.TopicListResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The delete marks of the post editor's added topics and of the channel manager's channels.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicAndChannelAdapterTest {

    /** A topic's delete mark tapped twice quickly removes that topic once and nothing else. */
    @Test
    public void topicDeleteTappedTwiceRemovesOneTopic() {
        // A plain Activity built through setup() gives the adapter a context and a window to lay
        // rows out in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicAddTopicAdapter adapter = new DynamicAddTopicAdapter(activity);
        List<TopicListResult.TopicBean> topics = new ArrayList<>();
        // The three topics get only a param name, because that is the one field the assertions
        // read.
        for (String name : new String[]{"a", "b", "c"}) {
            TopicListResult.TopicBean topic = new TopicListResult.TopicBean();
            topic.setParamName(name);
            topics.add(topic);
        }
        adapter.setList(topics);
        RecyclerView list = show(activity, adapter);

        // The view is looked up once and clicked twice, so both clicks reach the same row's view
        // before any pending main-looper work runs.
        View delete = list.getChildAt(0).findViewById(R.id.iv_delete);
        delete.performClick();
        delete.performClick();
        // Idling the main looper runs anything the clicks posted before the data is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Three topics minus one leaves two, and "b" coming first shows that row 0, "a", was the
        // one removed.
        assertEquals(2, adapter.getData().size());
        assertEquals("b", adapter.getData().get(0).getParamName());
    }

    /** The first channel's delete mark reaches the manager's listener, like every other row's. */
    @Test
    public void firstChannelDeleteReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyChannelAdapter adapter = new MyChannelAdapter(activity, true);
        List<ChannelBean> channels = new ArrayList<>();
        for (String name : new String[]{"就业", "校园"}) {
            ChannelBean channel = new ChannelBean();
            channel.setChannelCode(name);
            channel.setChannelName(name);
            channels.add(channel);
        }
        adapter.setList(channels);
        List<Integer> tapped = new ArrayList<>();
        // The listener records only the position, so the list's order is the order in which the
        // clicks reached it.
        adapter.setOnItemChildClickListener((a, view, position) -> tapped.add(position));
        RecyclerView list = show(activity, adapter);

        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();

        // The expected [0, 1] means row 0's click was delivered and recorded before row 1's.
        assertEquals(List.of(0, 1), tapped);
    }

    /**
     * Returns a RecyclerView with the adapter attached and its rows already bound, so getChildAt
     * yields real rows at once.
     */
    private static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling after setContentView lets work posted while attaching finish before the forced
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 by 1920 measure and layout makes the layout manager create and bind rows
        // now, without waiting for a drawn frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
