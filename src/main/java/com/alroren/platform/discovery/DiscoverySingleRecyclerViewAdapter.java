/*
 * Lists the content of one discovery feed. Until setItems supplies a feed, the adapter shows one
 * row of view type 0, a progress spinner tinted with the app's button colour. Once a feed is set,
 * every row uses the single layout that the feed type maps to in getItemViewType. onBindViewHolder
 * casts the row binding to the class that matches that type and loads the item image with Picasso,
 * or clears it. The view types map as follows: 100 is news, contests and any unknown type; 101 is
 * stream; 102 is podcast; 103 is events; 104 is photos.
 */
package com.alroren.platform.discovery;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alroren.platform.BR;
import com.alroren.platform.R;
import com.alroren.platform.databinding.DiscoveryEventsItemBinding;
import com.alroren.platform.databinding.DiscoveryNewsItemBinding;
import com.alroren.platform.databinding.DiscoveryPhotosItemBinding;
import com.alroren.platform.databinding.DiscoveryPodcastItemBinding;
import com.alroren.platform.databinding.DiscoveryStreamItemBinding;
import com.alroren.platform.databinding.ItemLoadingBinding;
import com.alroren.platform.model.BaseDiscoveryItem;
import com.alroren.platform.model.DiscoveryContent;
import com.alroren.platform.model.DiscoverySingleFeed;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.ScreenUtil;
import com.alroren.platform.widget.BindingViewholder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DiscoverySingleRecyclerViewAdapter extends RecyclerView.Adapter<BindingViewholder> {

    private static String TAG = "DiscoverySingleRecyclerViewAdapter";

    /**
     * Holds the caller's list itself after setItems, so it shares state with that list.
     */
    private List<DiscoveryContent> mItems = new ArrayList<>();
    /**
     * Null means the loading state. Its type picks one layout for every row, and that type must be
     * non-null, because equals and the switch both dereference it.
     */
    private DiscoverySingleFeed mMain;

    private final Picasso mPicasso;
    private final AppConfigRepository mAppConfig;

    @Inject
    public DiscoverySingleRecyclerViewAdapter(Picasso picasso, AppConfigRepository appConfig) {
        mPicasso = picasso;
        mAppConfig = appConfig;
    }

    @NonNull
    @Override
    public BindingViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // SRC_IN keeps the drawable's alpha and replaces its colour with the button colour.
        if(viewType == 0) {
            ItemLoadingBinding binding = ItemLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            //set bar color.
            binding.progressItemLoading.getIndeterminateDrawable()
                    .setColorFilter(mAppConfig.getButtonColorInt(), PorterDuff.Mode.SRC_IN);
            return new BindingViewholder(binding);
        }else if(viewType == 102) {
            return new BindingViewholder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.discovery_podcast_item, parent, false));
        }else if(viewType == 103) {
            return new BindingViewholder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.discovery_events_item, parent, false));
        }else if(viewType == 104) {
            return new BindingViewholder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.discovery_photos_item, parent, false));
        }else if(viewType == 100) {
            return new BindingViewholder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.discovery_news_item, parent, false));
        }else if(viewType == 101){
            return new BindingViewholder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.discovery_stream_item, parent, false));
        } else {
            return new BindingViewholder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.discovery_podcast_item, parent, false));
        }
    }

    /**
     * The binding cast depends on the layout chosen in getItemViewType. Photos are bound through
     * the generic binding before the cast. Contest feeds ("contest" or "contests") use the news
     * layout.
     */
    @Override
    public void onBindViewHolder(@NonNull final BindingViewholder viewholder,
                                 int position) {

        // The loading row has nothing to bind.
        if(mMain == null) return;

        // With a feed set, getItemCount equals mItems.size(), so position is always inside the
        // list.
        final DiscoveryContent item = mItems.get(position);
        //podcast
        if(mMain.getType().equals("podcast")) {
            DiscoveryPodcastItemBinding podcastBinding =
                    (DiscoveryPodcastItemBinding) viewholder.getBinding();
            podcastBinding.setVariable(BR.podcast, item);
            //set the color of the split date
            podcastBinding.splitter.setTextColor(Color.parseColor(mAppConfig.getButtonColor()));
            // Applies the binding now, so the row is measured with its data instead of waiting for
            // the next frame.
            podcastBinding.executePendingBindings();
            //photos
        }else if(mMain.getType().equals("photos")) {
            DiscoveryPhotosItemBinding photosBinding =
                    (DiscoveryPhotosItemBinding) viewholder.getBinding();

            photosBinding.setVariable(BR.photos, item);
            photosBinding.executePendingBindings();

            if(item.getPicture() != null) {
                // When a picture is present, getLarge() must be non-null.
                mPicasso.load(item.getPicture().getLarge().getUrl())
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.photos_placeholder)
                        .into(photosBinding.image);
            }else{
                clearImage(photosBinding.image);
            }
            //news
        }else if(mMain.getType().equals("news")) {
            DiscoveryNewsItemBinding newsBinding =
                    (DiscoveryNewsItemBinding) viewholder.getBinding();

            newsBinding.setVariable(BR.news, item);
            newsBinding.executePendingBindings();

            if(item.getPicture() != null){
                mPicasso.load(item.getPicture().getLarge().getUrl())
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.news_placeholder)
                        .into(newsBinding.image);
            }else{
                clearImage(newsBinding.image);
            }
            //events
        }else if(mMain.getType().equals("events")) {
            DiscoveryEventsItemBinding eventBinding =
                    (DiscoveryEventsItemBinding) viewholder.getBinding();

            eventBinding.setVariable(BR.events, item);
            eventBinding.executePendingBindings();

            if(item.getPicture() != null) {
                // Events rows load at a fixed size and without a placeholder.
                setUpPicasso(item, eventBinding.image);
            }else{
                clearImage(eventBinding.image);
            }
            //stream
        }else if(mMain.getType().equals("stream")) {
            DiscoveryStreamItemBinding streamBinding =
                    (DiscoveryStreamItemBinding)viewholder.getBinding();

            streamBinding.setVariable(BR.stream, item);
            streamBinding.executePendingBindings();

            if(item.getPicture() != null) {
                mPicasso.load(item.getPicture().getLarge().getUrl())
                        .fit()
                        .centerCrop()
                        .into(streamBinding.streamImage);
            }else{
                clearImage(streamBinding.streamImage);
            }
            //contests
        }else if(mMain.getType().startsWith("contest")) {
            DiscoveryNewsItemBinding newsBinding =
                    (DiscoveryNewsItemBinding) viewholder.getBinding();

            newsBinding.setVariable(BR.news, item);
            newsBinding.executePendingBindings();

            if(item.getPicture() != null){
                mPicasso.load(item.getPicture().getLarge().getUrl())
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.news_placeholder)
                        .into(newsBinding.image);
            }else{
                clearImage(newsBinding.image);
            }
        }
    }

    /**
     * For an item without a picture: cancels a load still pending for a recycled row and clears
     * the image it showed.
     */
    private void clearImage(ImageView view) {
        mPicasso.cancelRequest(view);
        view.setImageDrawable(null);
    }

    /**
     * Resizes to 160 by 120 dp, converted to pixels by ScreenUtil, and crops to fill.
     * onlyScaleDown keeps smaller images from being enlarged.
     */
    private <C extends BaseDiscoveryItem> void setUpPicasso(C mItem, ImageView view){
        if (mPicasso != null) {
            mPicasso.load(mItem.getPicture().getLarge().getUrl())
                    .resize(ScreenUtil.getPixelsFromDP(160, view.getContext()),
                            ScreenUtil.getPixelsFromDP(120, view.getContext()))
                    .centerCrop()
                    .onlyScaleDown()
                    .into(view);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 while no feed is set, which is the loading row.
        return mMain != null ? mItems.size() : 1;
    }

    /**
     * A null list is ignored and the previous state is kept. A null main with a non-null list
     * returns the adapter to the single loading row. notifyDataSetChanged rebinds every row,
     * because the layout may change with the feed type.
     */
    public void setItems(DiscoverySingleFeed main, List<DiscoveryContent> items) {
        if(items != null) {
            mMain = main;
            mItems = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(mMain == null){
            return 0;
        }else{
            // Example: type "contests" maps to 100, the news layout. Its bind branch is the
            // startsWith("contest") one, which also casts to the news binding.
            switch (mMain.getType()) {
                case "events":
                    return 103;
                case "photos":
                    return 104;
                case "stream":
                    return 101;
                case "podcast":
                    return 102;
                case "news":
                    return 100;
                case "contests":
                    return 100;
                default:
                    return 100;
            }
        }
    }
}
