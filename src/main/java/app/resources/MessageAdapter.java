/*
 * Feeds a list of chat messages into a RecyclerView: setItems replaces the whole list and triggers
 * a full rebind, onCreateViewHolder inflates one row, and each holder's bind places the text and
 * time views by position. Even positions below 12 are aligned to the start and get one bubble
 * color. Every other position is aligned to the end and gets the other color.
 */
package app.resources;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying messages
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ItemViewHolder> {

  /**
   * Starts empty, so getItemCount is 0 before setItems; setItems keeps the caller's list
   * reference, so later edits to that list show only after another notify.
   */
  private List<ChatMessage> items = new ArrayList<>();

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(final ItemViewHolder holder, final int position) {
    holder.bind(items.get(position), position);
  }

  @Override
  public ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself.
    return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.itemLayout,
      parent, false));
  }

  public void setItems(final List<ChatMessage> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  static class ItemViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;

    TextView subtitleView;

    Drawable accentBackground;

    ItemViewHolder(final View view) {
      super(view);
      this.titleView = view.findViewById(ViewIds.titleViewId);
      this.subtitleView = view.findViewById(ViewIds.subtitleViewId);
      // Each holder fetches its own bubble drawable once and retints it on every bind.
      accentBackground = ContextCompat.getDrawable(view.getContext(), DefaultValues.bubble);
    }

    void bind(final ChatMessage item, final int position) {
      // Fresh params on each bind, so a recycled row never keeps the gravity of its earlier
      // position.
      LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Even positions below 12 sit at the start with one color, all others at the end with the other.
      int textViewGravity = position % 2 == 0 && position < 12 ? Gravity.START : Gravity.END;
      // For example, position 4 gets START with the Santa color, while positions 5 and 14 get END
      // with the child color.
      int accentColor = position % 2 == 0 && position < 12 ? ColorIds.bubbleSanta : ColorIds.bubbleChild;
      accentBackground.setColorFilter(ContextCompat.getColor(itemView.getContext(),
        accentColor), PorterDuff.Mode.SRC_ATOP);
      textViewLayoutParams.gravity = textViewGravity;
      titleView.setLayoutParams(textViewLayoutParams);
      titleView.setBackground(accentBackground);
      titleView.setText(item.getText());
      // The subtitle shares the title's params object, so both views take the same alignment.
      subtitleView.setLayoutParams(textViewLayoutParams);
      subtitleView.setText(item.getTime());
    }
  }
}
