/*
 * Shows a list of content items as cards in a RecyclerView, for whichever of four home screens
 * matches the constructor used. setItems copies the given list and refreshes the view.
 * onCreateViewHolder inflates a horizontal card when the list holds exactly one item and vertical
 * cards otherwise, sizes the image from the screen width, and tints play buttons on stream and
 * podcast screens. onBindViewHolder passes each item to setUpItem. setUpItem sets the binding
 * variable, loads the picture through Picasso at the cached size, and attaches a click handler
 * that forwards the item to the screen's listener.
 */
package com.alroren.platform.widget;

import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alroren.platform.R;
import com.alroren.platform.databinding.HorizontalContentRecyclerItemBinding;
import com.alroren.platform.databinding.VerticalContentRecyclerItemBinding;
import com.alroren.platform.model.BaseContentItem;
import com.alroren.platform.model.NewsContent;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.model.UtilitiesContent;
import com.alroren.platform.news.NewsHomeFragment;
import com.alroren.platform.podcasthome.PodcastHomeFragment;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.stream.StreamHomeFragment;
import com.alroren.platform.utilities.UtilitiesHomeFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ContentRecyclerViewAdapter extends RecyclerView.Adapter<BindingViewholder> {
    private AppConfigRepository mAppConfigRepo;
    /**
     * Starts empty, so getItemCount is 0 until setItems receives a non-empty list; it is replaced
     * as a whole rather than edited in place.
     */
    private List<BaseContentItem> mItems = new ArrayList<>();
    /**
     * At most one of the four listeners is non-null, because each constructor sets only its own
     * and nulls the rest.
     */
    private NewsHomeFragment.OnNewsHomeFragmentInteractionListener mNewsListener;
    private StreamHomeFragment.OnStreamFragmentInteractionListener mStreamListener;
    private PodcastHomeFragment.OnPodcastFragmentInteractionListener mPodcastListener;
    private UtilitiesHomeFragment.OnUtilityInteractionListener mUtilitiesListener;
    private Picasso mPicasso;
    /**
     * Built lazily on the first view holder for stream or podcast screens and reused for every
     * play button after that; both filters stay null on news and utilities screens.
     */
    private ColorFilter mButtonColorFilter;
    private ColorFilter mSecondaryColorFilter;
    /**
     * Computed once from the first parent's resources and then reused by every card and every
     * Picasso resize; null means not yet computed.
     */
    private Integer mImageWidth, mImageHeight;

    public ContentRecyclerViewAdapter(NewsHomeFragment.OnNewsHomeFragmentInteractionListener newsListener, Picasso picasso, AppConfigRepository appConfigRepository) {
        mNewsListener = newsListener;
        mStreamListener = null;
        mPodcastListener = null;
        mUtilitiesListener = null;
        mPicasso = picasso;
        mAppConfigRepo = appConfigRepository;
    }

    public ContentRecyclerViewAdapter(StreamHomeFragment.OnStreamFragmentInteractionListener streamListener, Picasso picasso, AppConfigRepository appConfigRepository) {
        mNewsListener = null;
        mStreamListener = streamListener;
        mPodcastListener = null;
        mUtilitiesListener = null;
        mPicasso = picasso;
        mAppConfigRepo = appConfigRepository;
    }

    public ContentRecyclerViewAdapter(PodcastHomeFragment.OnPodcastFragmentInteractionListener podcastListener, Picasso picasso, AppConfigRepository appConfigRepository) {
        mNewsListener = null;
        mStreamListener = null;
        mPodcastListener = podcastListener;
        mUtilitiesListener = null;
        mPicasso = picasso;
        mAppConfigRepo = appConfigRepository;
    }

    public ContentRecyclerViewAdapter(UtilitiesHomeFragment.OnUtilityInteractionListener utilitiesListener, Picasso picasso, AppConfigRepository appConfigRepository) {
        mNewsListener = null;
        mStreamListener = null;
        mPodcastListener = null;
        mUtilitiesListener = utilitiesListener;
        mPicasso = picasso;
        mAppConfigRepo = appConfigRepository;
    }

    @NonNull
    @Override
    public BindingViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding;

        // Both filters are created together, so checking only the button filter is enough; SRC_IN
        // repaints a layer's opaque pixels in the configured color and keeps its shape.
        if ((mStreamListener != null || mPodcastListener != null) && mButtonColorFilter == null) {
            mButtonColorFilter = new PorterDuffColorFilter(mAppConfigRepo.getButtonColorInt(), PorterDuff.Mode.SRC_IN);
            mSecondaryColorFilter = new PorterDuffColorFilter(mAppConfigRepo.getPlayerSecondaryColorInt(), PorterDuff.Mode.SRC_IN);
        }

        if (mImageWidth == null) {
            Resources res = parent.getContext().getResources();
            TypedValue typedValue = new TypedValue();
            res.getValue(R.dimen.home_image_divisor, typedValue, true);

            // The screen width is divided by the divisor resource and rounded to the nearest pixel
            // by adding 0.5 before truncating; for example, 1080 px with a divisor of 2.5 gives
            // 432.
            mImageWidth = (int) ((res.getDisplayMetrics().widthPixels / typedValue.getFloat()) + .5);

            res.getValue(R.dimen.home_image_ratio, typedValue, true);

            // The height is the width times the ratio resource, rounded the same way; 432 px with
            // a ratio of 0.75 gives 324.5, which truncates to 324.
            mImageHeight = (int) ((mImageWidth * typedValue.getFloat()) + .5);
        }

        // The layout depends on the list size when the holder is created, not on viewType, so a
        // single item gets the horizontal card and any other count gets vertical cards.
        if (mItems.size() == 1) {
            HorizontalContentRecyclerItemBinding binding = HorizontalContentRecyclerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            if (mStreamListener != null) {
                // Layers 1 and 2 of the play button get the secondary and button colors, so the
                // drawable must be a LayerDrawable with at least three layers or the cast or index
                // fails.
                LayerDrawable playButton = (LayerDrawable) binding.playBtnStream.getDrawable();
                playButton.getDrawable(1).setColorFilter(mSecondaryColorFilter);
                playButton.getDrawable(2).setColorFilter(mButtonColorFilter);
                binding.playBtn.setVisibility(View.GONE);
            }
            else if (mPodcastListener != null) {
                LayerDrawable playButton = (LayerDrawable) binding.playBtn.getDrawable();
                playButton.getDrawable(1).setColorFilter(mSecondaryColorFilter);
                playButton.getDrawable(2).setColorFilter(mButtonColorFilter);
                binding.playBtnStream.setVisibility(View.GONE);
                binding.title.setVisibility(View.GONE);
            }
            else {
                binding.playBtnStream.setVisibility(View.GONE);
                binding.playBtn.setVisibility(View.GONE);
                binding.title.setVisibility(View.GONE);
            }

            binding.title.setTextColor(mAppConfigRepo.getMainTextColorInt());
            binding.excerpt.setTextColor(mAppConfigRepo.getMainTextColorInt());

            // Fixing the image view to the cached size makes it match the dimensions Picasso
            // resizes to.
            ViewGroup.LayoutParams layoutParams = binding.image.getLayoutParams();
            layoutParams.width = mImageWidth;
            layoutParams.height = mImageHeight;
            binding.image.setLayoutParams(layoutParams);

            viewDataBinding = binding;
        }
        else {
            VerticalContentRecyclerItemBinding binding = VerticalContentRecyclerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            // Tinting happens once per created view; whether the play button stays visible is
            // decided per item in setUpItem.
            if (mStreamListener != null || mPodcastListener != null) {
                LayerDrawable playButton = (LayerDrawable) binding.playBtn.getDrawable();
                playButton.getDrawable(1).setColorFilter(mSecondaryColorFilter);
                playButton.getDrawable(2).setColorFilter(mButtonColorFilter);
            }

            binding.excerpt.setTextColor(mAppConfigRepo.getMainTextColorInt());

            ViewGroup.LayoutParams layoutParams = binding.containerImage.getLayoutParams();
            layoutParams.width = mImageWidth;
            layoutParams.height = mImageHeight;
            binding.containerImage.setLayoutParams(layoutParams);

            // The excerpt is held to the image width so the text column matches the picture.
            layoutParams = binding.excerpt.getLayoutParams();
            layoutParams.width = mImageWidth;
            binding.excerpt.setLayoutParams(layoutParams);

            viewDataBinding = binding;
        }

        return new BindingViewholder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewholder holder, int position) {
        // This always runs after onCreateViewHolder, so mImageWidth and mImageHeight are already
        // set by the time setUpPicasso uses them.
        BaseContentItem item = mItems.get(position);

        ViewDataBinding binding = holder.getBinding();

        setUpItem(item, binding);
        // Applies the new story variable at once, so the recycled view shows the right content in
        // this frame rather than after the next binding pass.
        binding.executePendingBindings();
    }

    /**
     * Does nothing when no Picasso instance was given.
     */
    private <C extends BaseContentItem> void setUpPicasso(C item, ImageView imageView) {
        if (mPicasso != null) {
            if (item.getPicture() != null) {
                // Loads the large rendition at the cached card size and shows the progress
                // animation until it arrives; onlyScaleDown leaves smaller images unenlarged, and
                // centerCrop fills the box and trims the overflow.
                RequestCreator requestCreator = mPicasso.load(item.getPicture().getLarge().getUrl())
                        .placeholder(R.drawable.progress_animation)
                        .resize(mImageWidth, mImageHeight)
                        .onlyScaleDown()
                        .centerCrop();

                requestCreator.into(imageView);
            }
            else {
                // With no picture, any pending load for this recycled view is cancelled and its
                // image cleared, so a picture from a previously bound item cannot appear.
                mPicasso.cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }
        }
    }

    /**
     * The click handler is replaced on every bind, so a recycled view never keeps the item
     * captured for its previous position. The listener is checked at click time, so a click does
     * nothing when that type's listener is null.
     */
    private <C extends BaseContentItem> void setClickListener(C item, View container) {
        if (item instanceof NewsContent) {
            container.setOnClickListener(view -> {
                if (mNewsListener != null) {
                    mNewsListener.onNewsHomeFragmentInteraction((NewsContent) item);
                }
            });
        }
        else if (item instanceof PodcastContent) {
            container.setOnClickListener(view -> {
                if (mPodcastListener != null) {
                    mPodcastListener.onPodcastHomeFragmentInteraction((PodcastContent) item);
                }
            });
        }
        else if (item instanceof StreamContent) {
            container.setOnClickListener(view -> {
                if (mStreamListener != null) {
                    mStreamListener.onStreamHomeFragmentInteraction((StreamContent) item);
                }
            });
        }
        else if (item instanceof UtilitiesContent) {
            container.setOnClickListener(view -> {
                if (mUtilitiesListener != null) {
                    mUtilitiesListener.onUtilityInteraction((UtilitiesContent) item);
                }
            });
        }
    }

    /**
     * The binding class, fixed when the holder was created, decides the cast, and any binding that
     * is not horizontal is treated as vertical.
     */
    private <B extends ViewDataBinding, C extends BaseContentItem> void setUpItem(C item, B binding) {
        if (binding instanceof HorizontalContentRecyclerItemBinding) {
            HorizontalContentRecyclerItemBinding horizontalBinding = (HorizontalContentRecyclerItemBinding) binding;
            horizontalBinding.setStory(item);

            setUpPicasso(item, horizontalBinding.image);
            setClickListener(item, horizontalBinding.itemContainer);
        }
        else {
            VerticalContentRecyclerItemBinding verticalBinding = (VerticalContentRecyclerItemBinding) binding;
            verticalBinding.setStory(item);

            setUpPicasso(item, verticalBinding.image);
            setClickListener(item, verticalBinding.itemContainer);

            // News and utility items have nothing to play, so their vertical cards hide the play
            // button.
            if (item instanceof NewsContent || item instanceof UtilitiesContent) {
                verticalBinding.playBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each content type gets a distinct code, checked in this order; any other item type yields
     * -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (mItems.get(position) instanceof NewsContent) {
            return 100;
        }
        else if (mItems.get(position) instanceof PodcastContent) {
            return 102;
        }
        else if (mItems.get(position) instanceof StreamContent) {
            return 101;
        }
        else if (mItems.get(position) instanceof UtilitiesContent) {
            return 103;
        }
        else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @MainThread
    public <V extends BaseContentItem> void setItems(List<V> items) {
        // Null or empty input is ignored and the current items remain. Otherwise the list is
        // copied, so later changes by the caller do not reach the adapter until setItems is called
        // again.
        if (items != null && items.size() > 0) {
            mItems = new ArrayList<>(items);

            notifyDataSetChanged();
        }
    }
}
