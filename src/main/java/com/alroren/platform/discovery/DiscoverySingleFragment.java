/*
 * Shows one discovery feed as a header above a vertical list. getInstance packs five strings into
 * the fragment arguments, and onCreate reads them back. onCreateView inflates the binding and sets
 * up the list, and onActivityCreated relies on that binding when it gets the view model, fills the
 * header, tints the colours and attaches the adapter. It then observes three view-model streams.
 * Feed content goes to the adapter, a pop signal goes back after a delay, and a login signal calls
 * the host listener that onAttach stored.
 */
package com.alroren.platform.discovery;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.R;
import com.alroren.platform.databinding.FragmentDiscoverySingleBinding;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.model.DiscoveryContent;
import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DiscoverySingleFragment extends DaggerFragment {

    /**
     * Tag for the debug log lines written by the pop-stack observer and onCreate.
     */
    private String TAG = DiscoverySingleFragment.class.getSimpleName();

    /**
     * Argument keys. getInstance writes them and onCreate reads them, so a key must change in both
     * places at once.
     */
    private static final String ARG_PUB_ID = "pubId";
    private static final String ARG_FEED_ID = "feedId";
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_IMAGE = "image";

    /**
     * The injected instance is replaced in onActivityCreated by the one from ViewModelProviders,
     * which is scoped to this fragment.
     */
    @Inject
    DiscoveryViewModel mViewModel;

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    @Inject
    AppConfigRepository mAppMgr;

    @Inject
    AuthenticationManager mAuthMgr;

    @Inject
    Picasso mPicasso;

    private FragmentDiscoverySingleBinding mBinding;
    private RecyclerView mRecyclerView;
    private DiscoverySingleRecyclerViewAdapter mAdapter;

    private String mPubId;
    private String mFeedId;
    private String mTitle;
    private String mDescription;
    private String mImage;

    /**
     * Set in onAttach from the host context and used when the logged-in status becomes true.
     */
    private DiscoverySingleItemListener mListener;

    /**
     * Created in onCreate on the thread that runs it, and used to delay the back-stack pop.
     */
    private Handler mHandler;

    /**
     * The adapter keeps this exact list after setItems, because it stores the reference and makes
     * no copy.
     */
    private List<DiscoveryContent> newItems = new ArrayList<>();

    /**
     * Any of the five strings may be null. The Bundle is sized for exactly these five entries.
     */
    public static DiscoverySingleFragment getInstance(String pubId, String feedId, String title, String description, String image) {
        DiscoverySingleFragment fragment = new DiscoverySingleFragment();
        Bundle args = new Bundle(5);
        args.putString(ARG_PUB_ID, pubId);
        args.putString(ARG_FEED_ID, feedId);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESCRIPTION, description);
        args.putString(ARG_IMAGE, image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Without arguments every field stays null and no Handler is created.
        if(args != null){
            mPubId = args.getString(ARG_PUB_ID);
            mFeedId = args.getString(ARG_FEED_ID);
            mTitle = args.getString(ARG_TITLE);
            mDescription = args.getString(ARG_DESCRIPTION);
            mImage = args.getString(ARG_IMAGE);
            Log.d(TAG, mPubId + ": " + mFeedId);

            mHandler = new Handler();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_discovery_single, container, false);

        mRecyclerView = mBinding.discoverySingleRv;
        Context context = mRecyclerView.getContext();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        // Stops the list from passing its scroll deltas to a nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ViewModelProviders scopes the instance to this fragment, so a recreated view gets the
        // same view model and its data.
        mViewModel =
                ViewModelProviders.of(this, mViewModelFactory).get(DiscoveryViewModel.class);
        mViewModel.resume();
        mBinding.setViewModel(mViewModel);
        mBinding.setFeedId(mFeedId);

        mBinding.setTitle(mTitle);
        mBinding.header.discoveryTitle.setText(mTitle);
        mBinding.header.discoveryDesc.setText(mDescription);

        // A new adapter is made for each view. Until setItems runs, it shows a single loading row.
        mAdapter = new DiscoverySingleRecyclerViewAdapter(mPicasso, mAppMgr);
        mRecyclerView.setAdapter(mAdapter);

        //tint the add-to-home button background with the app's button color.
        LayerDrawable bgDrawable =
                (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.login_button);
        // If the drawable is missing, shape stays null and the button keeps its layout background.
        // The layer R.id.shape must be a GradientDrawable, or the cast throws.
        GradientDrawable shape = null;
        if (bgDrawable != null) {
            shape = (GradientDrawable) bgDrawable.findDrawableByLayerId(R.id.shape);

            shape.setColor(mAppMgr.getButtonColorInt());

            mBinding.addToHomeBtn.setBackground(shape);
        }

        // Needs mBinding from onCreateView and the injected mAppMgr.
        setColors();

        // Items are appended to newItems, which is cleared whenever the view is recreated so the
        // redelivered data starts from an empty list. Only the first feed in the result is used,
        // and a null or empty result is ignored.
        newItems.clear();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not stack a second one.
        mViewModel.getSingleDiscoveryItems(mPubId, mFeedId).observe(getViewLifecycleOwner(), items -> {
            if(items != null && !items.isEmpty() && items.get(0).getContent() != null) {
                newItems.addAll(items.get(0).getContent());
                // The feed object decides the row layout, and newItems supplies the rows.
                mAdapter.setItems(items.get(0), newItems);
            }
        });

        // Only TRUE triggers the pop. Null and false are ignored.
        mViewModel.getPopStack().observe(getViewLifecycleOwner(), shouldPopStack -> {
            if(Boolean.TRUE.equals(shouldPopStack)){
                Log.d(TAG, "shouldPopStack 1");
                if(getActivity() != null) {
                    Log.d(TAG, "shouldPopStack 2");
                    //make sure to wait atleast one second
                    Runnable goBackRun = new Runnable() {
                        @Override
                        public void run() {
                            // Checked when the runnable runs, because the fragment may have been
                            // detached during the delay and then has no fragment manager.
                            if(getFragmentManager() != null){
                                getFragmentManager().popBackStack();
                            }
                        }
                    };
                    // Runs about 1000 ms later on the Handler's looper.
                    mHandler.postDelayed(goBackRun, 1000);
                }
            }
        });

        // Only TRUE calls the listener. mListener must already be set by onAttach.
        mViewModel.getLoggedInStatus().observe(getViewLifecycleOwner(), aBoolean -> {
            if(Boolean.TRUE.equals(aBoolean)){
                mListener.goToLogin();
            }
        });

    }

    /**
     * The header gradient runs from the app's button colour at the top to black at the bottom,
     * with square corners. The image is loaded only when a URL was passed. fit() waits until the
     * ImageView is measured before sizing the load.
     */
    private void setColors(){
        //header gradient
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {mAppMgr.getButtonColorInt(), Color.BLACK});

        gradient.setCornerRadius(0);

        mBinding.header.headerLayout.setBackground(gradient);


        //image
        if(mImage != null) {
            mPicasso.load(mImage)
                    .placeholder(R.drawable.progress_animation)
                    .fit()
                    .centerCrop()
                    .into(mBinding.header.discoveryImage);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: the host context must implement DiscoverySingleItemListener, or this cast
        // throws ClassCastException.
        mListener = (DiscoverySingleItemListener) context;
    }

    public interface DiscoverySingleItemListener {
        void goToLogin();
    }
}
