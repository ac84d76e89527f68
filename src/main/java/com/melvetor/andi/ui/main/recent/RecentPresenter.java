/*
 * Shows every wallpaper from every asset category in a two-column animated grid, but only after a
 * native ad request has finished. bind starts the ad load and then prepares the loading dialog,
 * the hidden list and an empty recents list. Either ad callback, success or failure, records the
 * outcome in AppState.nativeAdLoaded and calls loadWallpapers. loadWallpapers fills recents and
 * calls setupRecyclerView, which attaches the adapter, dismisses the dialog and reveals the grid.
 * loadWallpapers relies on the activity, recents and recyclerView fields that bind sets.
 */
package com.melvetor.andi.ui.main.recent;

import android.app.Activity;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetor.andi.data.base.BasePresenter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.yazid.ElvisPresleyWallpaperHD.R;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.AnimationAdapterWrapper;
import unnamed.AppState;
import unnamed.FileUtils;
import unnamed.LoadingDialog;
import unnamed.RecentView;
import unnamed.SpacingItemDecoration;
import unnamed.WallpaperAdapter;
import unnamed.WallpaperItem;

public class RecentPresenter extends BasePresenter<RecentView> {

    public Activity activity;
    public RecyclerView recyclerView;
    public ArrayList<WallpaperItem> recents;

    public LoadingDialog progressDialog;

    private void setupRecyclerView() {
        recyclerView.addItemDecoration(new SpacingItemDecoration(activity));
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(manager);
        // The lookup returns 1 for every position, so each item fills exactly one of the two
        // columns and none spans the full row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        AnimationAdapter animationAdapter = new AnimationAdapterWrapper(new WallpaperAdapter(activity, recents));
        animationAdapter.setFirstOnly(false);
        animationAdapter.setDuration(2000);
        animationAdapter.setInterpolator(new OvershootInterpolator(.5f));
        recyclerView.setAdapter(animationAdapter);

        progressDialog.dismiss();
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000");
        builder
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The flag records only whether an ad arrived; the ad object itself is not
                        // kept.
                        AppState.nativeAdLoaded = true;
                        // The grid has no slot for it, so it is released at once.
                        nativeAd.destroy();
                        loadWallpapers();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load still goes on to loadWallpapers, so the grid appears
                        // whether or not an ad is served.
                        AppState.nativeAdLoaded = false;
                        loadWallpapers();
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build()
                .loadAds(new AdRequest.Builder().build(), 1);
    }

    public void bind(Activity activity, View view) {
        this.activity = activity;

        // Wallpapers are loaded once the native ad request completes
        loadNativeAd();

        progressDialog = new LoadingDialog(activity);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.GONE);
        progressDialog.show();
        recents = new ArrayList<>();
    }

    public void loadWallpapers() {
        // requireNonNull throws if the wallpaper folder cannot be listed; a category whose listing
        // is null is skipped and adds no items.
        for (String category : Objects.requireNonNull(FileUtils.listAssets(activity, "wallpaper"))) {
            String category_path = "wallpaper" + File.separator + category;
            String[] wallpapers_in_category = FileUtils.listAssets(activity, category_path);
            if (wallpapers_in_category != null) {
                for (String wallpaper : wallpapers_in_category) {
                    String path = "wallpaper" + File.separator + category + File.separator + wallpaper;
                    // The second value is the category folder path, for example wallpaper/cats for
                    // the file wallpaper/cats/a.jpg where the separator is a slash.
                    recents.add(new WallpaperItem(path, "wallpaper" + File.separator + category));
                }
            }
        }
        setupRecyclerView();
    }

}
