/*
 * Displays the home screen as a vertical list of sections, where each section holds its own inner
 * list and view model, with banner ads mixed in. getItemViewType picks a layout from the runtime
 * class of each section's view model. onCreateViewHolder inflates that layout and wires scrolling,
 * tinting, drag and delete. onBindViewHolder attaches the section's inner adapter and view model.
 * The selected position lives in one LiveData that every created holder observes, so each row can
 * set its selected or unselected flags. moveItem moves the selection with the dragged item, and a
 * tap on a fake overlay clears it.
 */
package com.alroren.platform.widget;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.HomeFragment;
import com.alroren.platform.R;
import com.alroren.platform.ad.AdHomeViewModel;
import com.alroren.platform.databinding.FragmentNewsHomeBinding;
import com.alroren.platform.databinding.FragmentPodcastHomeBinding;
import com.alroren.platform.databinding.FragmentStreamHomeBinding;
import com.alroren.platform.databinding.FragmentUtilitiesHomeBinding;
import com.alroren.platform.databinding.ItemShowsAdBinding;
import com.alroren.platform.news.NewsHomeViewModel;
import com.alroren.platform.podcasthome.PodcastHomeViewModel;
import com.alroren.platform.stream.StreamHomeViewModel;
import com.alroren.platform.utilities.UtilitiesHomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<BindingViewholder> {

    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder. They only need
     * to differ from one another.
     */
    private static final int NEWS_FRAG = 100;
    private static final int PODCAST_FRAG = 101;
    private static final int STREAM_FRAG = 102;
    private static final int UTILITY_FRAG = 103;
    private static final int AD_FRAG = 104;

    private final LifecycleOwner mLifecycleOwner;
    private final ColorStateList mButtonColor;
    private final ItemTouchHelper mItemTouchHelper;
    private final RecyclerView.OnScrollListener mEmbeddedScrollListener;
    private final OnRemoveClickListener mOnRemoveClickListener;

    /**
     * Holds the selected section's adapter position, or null when nothing is selected. Every
     * holder created here registers on it, so one setValue reaches all live rows at once.
     */
    private final MutableLiveData<Integer> mSelectedPosition;

    /**
     * Attached to the fakeOverlay of every layout, so a tap there ends the current selection.
     */
    private final View.OnClickListener mUnselectedClickListener = view -> clearSelectedPosition();

    /**
     * Only assigned in the constructor. setItems, moveItem and removeAt change its contents in
     * place.
     */
    private List<HomeFragment.SectionWrapper> mItems;

    public HomeRecyclerViewAdapter(LifecycleOwner lifecycleOwner, @ColorInt int buttonColor,
                                   ItemTouchHelper itemTouchHelper,
                                   final RecyclerView.OnScrollListener embeddedScrollListener,
                                   OnRemoveClickListener onRemoveClickListener) {
        mLifecycleOwner = lifecycleOwner;
        // Converted once, so every delete button shares one tint list.
        mButtonColor = ColorStateList.valueOf(buttonColor);
        mItemTouchHelper = itemTouchHelper;
        mEmbeddedScrollListener = embeddedScrollListener;
        mOnRemoveClickListener = onRemoveClickListener;
        mSelectedPosition = new MutableLiveData<>();
        mItems = new ArrayList<>();
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public BindingViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        final View touchOverlay;
        final View deleteFab;
        // The four section layouts are wired the same way. Their inner list reports scrolls to the
        // shared listener, the fake overlay clears the selection, and the delete button gets the
        // tint.
        if (viewType == NEWS_FRAG) {
            FragmentNewsHomeBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_news_home, parent, false);
            b.list.addOnScrollListener(mEmbeddedScrollListener);
            b.fakeOverlay.setOnClickListener(mUnselectedClickListener);
            binding = b;
            touchOverlay = b.touchOverlay;
            deleteFab = b.deleteFab;
            ImageViewCompat.setImageTintList(b.deleteFab, mButtonColor);
        } else if (viewType == PODCAST_FRAG) {
            FragmentPodcastHomeBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_podcast_home, parent, false);
            b.list.addOnScrollListener(mEmbeddedScrollListener);
            b.fakeOverlay.setOnClickListener(mUnselectedClickListener);
            binding = b;
            touchOverlay = b.touchOverlay;
            deleteFab = b.deleteFab;
            ImageViewCompat.setImageTintList(b.deleteFab, mButtonColor);
        } else if (viewType == STREAM_FRAG) {
            FragmentStreamHomeBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_stream_home, parent, false);
            b.list.addOnScrollListener(mEmbeddedScrollListener);
            b.fakeOverlay.setOnClickListener(mUnselectedClickListener);
            binding = b;
            touchOverlay = b.touchOverlay;
            deleteFab = b.deleteFab;
            ImageViewCompat.setImageTintList(b.deleteFab, mButtonColor);
        } else if (viewType == UTILITY_FRAG) {
            FragmentUtilitiesHomeBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_utilities_home, parent, false);
            b.list.addOnScrollListener(mEmbeddedScrollListener);
            b.fakeOverlay.setOnClickListener(mUnselectedClickListener);
            binding = b;
            touchOverlay = b.touchOverlay;
            deleteFab = b.deleteFab;
            ImageViewCompat.setImageTintList(b.deleteFab, mButtonColor);
        } else {
            ItemShowsAdBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shows_ad, parent, false);
            b.fakeOverlay.setOnClickListener(mUnselectedClickListener);
            b.setLifecycleOwner(mLifecycleOwner);
            BannerAdViewHolder holder = new BannerAdViewHolder(b);
            mSelectedPosition.observe(mLifecycleOwner, holder);
            return holder;
        }
        binding.setLifecycleOwner(mLifecycleOwner);
        final SelectableBindingViewHolder holder = new SelectableBindingViewHolder(binding);
        // Registers once per created holder, not once per bind. LiveData drops the observer when
        // mLifecycleOwner is destroyed.
        mSelectedPosition.observe(mLifecycleOwner, holder);
        if (touchOverlay != null) {
            // Reused for every press, so no Rect is allocated per touch.
            final Rect rect = new Rect();
            // A press on the overlay outside the delete button's hit rect starts a drag of this
            // row at once and consumes the event. A press inside that rect, or any other action,
            // returns false, so the overlay does not consume it.
            touchOverlay.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    deleteFab.getHitRect(rect);
                    if (!rect.contains((int)event.getX(), (int)event.getY())) {
                        Log.d("DRAG", "touched but not in fab: " + rect + " - " + event.getX() + ", " + event.getY());
                        mItemTouchHelper.startDrag(holder);
                        return true;
                    }
                }
                return false;
            });
        }
        // Reads getAdapterPosition when the tap happens, not when the holder was created, so the
        // position is still right after moves and removals. It can be NO_POSITION while a layout
        // is pending, and such a tap is ignored.
        deleteFab.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                mOnRemoveClickListener.onRemoveClick(holder.getAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewholder viewHolder, int position) {
        // Fetched before the type checks because the ad branch also needs this section's view
        // model.
        HomeFragment.SectionWrapper item = mItems.get(position);
        // A recycled holder may now sit at a different adapter position, and LiveData does not
        // resend an unchanged value. The current selection is therefore pushed in by hand so the
        // flags are recomputed for the new position.
        if (viewHolder instanceof UnselectableBindingViewHolder) {
            ((UnselectableBindingViewHolder) viewHolder).onChanged(mSelectedPosition.getValue());
        }
        // The binding class identifies the section and matches the type getItemViewType gave this
        // position. The view model cast relies on that match.
        if (viewHolder.getBinding() instanceof FragmentNewsHomeBinding) {
            final FragmentNewsHomeBinding b = (FragmentNewsHomeBinding) viewHolder.getBinding();
            b.list.setAdapter(item.getAdapter());
            b.setNewsHomeViewModel((NewsHomeViewModel) item.getViewModel());
            // Applies the new view model now instead of on the next frame.
            b.executePendingBindings();
        } else if (viewHolder.getBinding() instanceof FragmentPodcastHomeBinding) {
            final FragmentPodcastHomeBinding b = (FragmentPodcastHomeBinding) viewHolder.getBinding();
            b.list.setAdapter(item.getAdapter());
            b.setPodcastHomeViewModel((PodcastHomeViewModel) item.getViewModel());
            b.executePendingBindings();
        } else if (viewHolder.getBinding() instanceof FragmentStreamHomeBinding) {
            final FragmentStreamHomeBinding b = (FragmentStreamHomeBinding) viewHolder.getBinding();
            b.list.setAdapter(item.getAdapter());
            b.setStreamHomeViewModel((StreamHomeViewModel) item.getViewModel());
            b.executePendingBindings();
        } else if (viewHolder.getBinding() instanceof FragmentUtilitiesHomeBinding) {
            final FragmentUtilitiesHomeBinding b = (FragmentUtilitiesHomeBinding) viewHolder.getBinding();
            b.list.setAdapter(item.getAdapter());
            b.setViewModel((UtilitiesHomeViewModel) item.getViewModel());
            b.executePendingBindings();
        } else if (viewHolder instanceof BannerAdViewHolder) {
            ((BannerAdViewHolder) viewHolder).bind(((AdHomeViewModel)item.getViewModel()).getAdSection());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching view model class wins. A section whose view model matches none of the
        // five returns -1.
        if (mItems.get(position).getViewModel() instanceof NewsHomeViewModel) {
            return NEWS_FRAG;
        } else if (mItems.get(position).getViewModel() instanceof PodcastHomeViewModel) {
            return PODCAST_FRAG;
        } else if (mItems.get(position).getViewModel() instanceof StreamHomeViewModel) {
            return STREAM_FRAG;
        } else if (mItems.get(position).getViewModel() instanceof UtilitiesHomeViewModel) {
            return UTILITY_FRAG;
        } else if (mItems.get(position).getViewModel() instanceof AdHomeViewModel) {
            return AD_FRAG;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BindingViewholder viewHolder) {
        if (viewHolder instanceof BannerAdViewHolder) {
            ((BannerAdViewHolder) viewHolder).resume();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BindingViewholder viewHolder) {
        if (viewHolder instanceof BannerAdViewHolder) {
            ((BannerAdViewHolder) viewHolder).pause();
        }
    }

    /**
     * Copies the entries into the owned list, so later changes to the caller's list do not show
     * here. Null or empty input leaves the adapter empty, and notifyDataSetChanged rebinds every
     * row.
     */
    public void setItems(List<HomeFragment.SectionWrapper> items) {
        mItems.clear();
        if (items != null && items.size() > 0) {
            Log.d("HomeRecyclerViewAdapter", "setItems: " + items.size());
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Remove, then insert at the target index. For example, moving 0 to 2 in [A,B,C] gives
        // [B,C] after the remove and then [B,C,A].
        final HomeFragment.SectionWrapper item = mItems.remove(fromPosition);
        mItems.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
        // The selection follows the moved section, so a dragged row stays marked at its new index.
        setSelectedPosition(toPosition);
    }

    public void removeAt(int position) {
        // Leaves mSelectedPosition unchanged.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public HomeFragment.SectionWrapper getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Returns the live backing list, not a copy. Edits made through it are not announced to the
     * RecyclerView.
     */
    public List<HomeFragment.SectionWrapper> getItems() {
        return mItems;
    }

    public LiveData<Integer> getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition.setValue(selectedPosition);
    }

    public void clearSelectedPosition() {
        mSelectedPosition.setValue(null);
    }

    /**
     * Receives the adapter position read at tap time. The adapter does not remove anything by
     * itself, so the implementer must, for example by calling removeAt.
     */
    public interface OnRemoveClickListener {
        void onRemoveClick(int position);
    }

}
