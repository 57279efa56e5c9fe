/*
 * RecyclerView adapter that shows discovery feeds in data-bound rows and loads each row's large
 * picture with Picasso. The adapter owns its item list: `setItems` replaces the whole list and
 * redraws every row, and `remove` deletes one item with a removal notification. When a listener is
 * given, a row click reads the holder's current position and passes that feed's publisher id, id,
 * title, description and picture URL to the listener.
 */
package com.alroren.platform.discovery;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alroren.platform.R;
import com.alroren.platform.databinding.DiscoveryItemBinding;
import com.alroren.platform.model.DiscoveryFeed;
import com.alroren.platform.model.Picture;
import com.alroren.platform.widget.BindingViewholder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryRecyclerViewAdapter extends RecyclerView.Adapter<BindingViewholder> {
  /**
   * A private copy: `setItems` copies elements in, so later changes to the caller's list do not
   * reach the adapter.
   */
  private List<DiscoveryFeed> mItems = new ArrayList<>();
  private final Picasso mPicasso;
  private final DiscoveryFragment.OnDiscoveryItemClicked mListener;

  DiscoveryRecyclerViewAdapter(Picasso picasso, DiscoveryFragment.OnDiscoveryItemClicked listener) {
    mPicasso = picasso;
    mListener = listener;
  }

  @NonNull
  @Override
  public BindingViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    DiscoveryItemBinding discoveryItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.discovery_item, parent, false);
    BindingViewholder viewholder = new BindingViewholder(discoveryItemBinding);

    // With a null listener no click handler is attached, so rows do not respond to taps.
    if (mListener != null) {
      discoveryItemBinding.discoveryItemLayout.setOnClickListener(v -> {
        // The position is read at click time rather than captured at creation, because view
        // holders are recycled across positions. A click that lands while the position is
        // unknown or out of range is ignored.
        int position = viewholder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= mItems.size()) {
          return;
        }
        DiscoveryFeed feed = mItems.get(position);
        Picture picture = feed.getPicture();
        mListener.onDiscoveryItemClicked(feed.getPublisherId(),
                            feed.getId(),
                            feed.getTitle(),
                            feed.getDescription(),
                            picture != null ? picture.getLarge().getUrl() : null);
      });
    }
    return viewholder;
  }

  @Override
  public void onBindViewHolder(@NonNull BindingViewholder viewholder, int position) {
    DiscoveryItemBinding binding = (DiscoveryItemBinding) viewholder.getBinding();
    DiscoveryFeed item = mItems.get(position);
    // `setDiscovery` assigns the feed to the row's binding variable; the description and image are
    // set by hand below.
    binding.setDiscovery(item);

    if (item.getDescription() != null) {
      binding.description.setText(Html.fromHtml(item.getDescription()));
    }

    if (item.getPicture() != null) {
      // `fit()` waits until the image view has been measured, then resizes the picture to its
      // bounds; `centerCrop()` fills those bounds and trims the overflow.
      mPicasso.load(item.getPicture().getLarge().getUrl()).fit().centerCrop().into(binding.image);

    } else {
      // The pending load is cancelled and the image cleared so a recycled view does not keep
      // the previous item's picture.
      mPicasso.cancelRequest(binding.image);
      binding.image.setImageDrawable(null);
    }
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  /**
   * Throws `IndexOutOfBoundsException` for a position outside 0 to `getItemCount()` - 1.
   */
  public DiscoveryFeed getItem(int position) {
    return mItems.get(position);
  }

  /**
   * A null argument clears the list, leaving zero items.
   */
  public void setItems(List<DiscoveryFeed> discoveries) {
    mItems.clear();
    if (discoveries != null) {
      mItems.addAll(discoveries);
    }
    // Rebinds every visible row because the whole list may have changed.
    notifyDataSetChanged();
  }

  /**
   * `notifyItemRemoved` shifts later rows up; for [A, B, C], removing 1 leaves [A, C], and C's
   * holder then reports position 1.
   */
  public void remove(int position) {
    mItems.remove(position);
    notifyItemRemoved(position);
  }
}
