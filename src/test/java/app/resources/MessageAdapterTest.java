/*
 * Binds fourteen chat lines through one reused MessageAdapter holder and checks each chosen
 * position's text, time, side and bubble colour. Reusing the holder means every bind has to set
 * gravity and colour again rather than rely on a freshly inflated view.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Santa's lines (even positions below 12) at the start in one colour, the rest at the end in the other. */
@RunWith(RobolectricTestRunner.class)
public class MessageAdapterTest {

    @Test
    public void sideAndColourFollowPosition() {
        Context context = RuntimeEnvironment.getApplication();
        List<ChatMessage> items = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            ChatMessage m = new ChatMessage();
            m.setText("line " + i);
            m.setTime("12:0" + (i % 10));
            items.add(m);
        }
        MessageAdapter adapter = new MessageAdapter();
        adapter.setItems(items);
        MessageAdapter.ItemViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Position 12 is even but gets the end side and the child colour, which marks the limit
        // where even positions stop being Santa's.
        int[][] cases = { // position, gravity, colour
                {0, Gravity.START, ColorIds.bubbleSanta}, {1, Gravity.END, ColorIds.bubbleChild},
                {10, Gravity.START, ColorIds.bubbleSanta}, {11, Gravity.END, ColorIds.bubbleChild},
                {12, Gravity.END, ColorIds.bubbleChild}};
        for (int[] c : cases) {
            adapter.onBindViewHolder(holder, c[0]);
            assertEquals("line " + c[0], holder.titleView.getText().toString());
            assertEquals(items.get(c[0]).getTime(), holder.subtitleView.getText().toString());
            // The title and the subtitle must both carry the same gravity.
            assertEquals(c[1], ((LinearLayout.LayoutParams) holder.titleView.getLayoutParams()).gravity);
            assertEquals(c[1], ((LinearLayout.LayoutParams) holder.subtitleView.getLayoutParams()).gravity);
            // PorterDuffColorFilter compares by colour and mode, so an equal new filter matches
            // the one the adapter applied.
            assertEquals(new PorterDuffColorFilter(context.getColor(c[2]), PorterDuff.Mode.SRC_ATOP),
                    holder.titleView.getBackground().getColorFilter());
        }
    }
}
