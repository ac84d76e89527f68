/*
 * Lists each folder under the wallpaper assets as a category, uses its first file as the cover
 * image, adds banner rows, and shows the result in a vertical animated list. bind hides the list
 * behind a loading dialog. Then loadWallpapers fills wallpapers synchronously and calls
 * setupRecyclerView, which attaches the adapter, dismisses the dialog and reveals the list.
 */
package com.melvetor.andi.ui.main.category;

import android.app.Activity;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetor.andi.data.base.BasePresenter;
import com.yazid.ElvisPresleyWallpaperHD.R;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.AnimationAdapterWrapper;
import unnamed.CategoryAdapter;
import unnamed.CategoryItem;
import unnamed.CategoryView;
import unnamed.FileUtils;
import unnamed.LoadingDialog;
import unnamed.SpacingItemDecoration;

public class CategoryPresenter extends BasePresenter<CategoryView> {

    public static final boolean bannerEnabled = false;

    public Activity activity;
    public RecyclerView recyclerView;
    public ArrayList<CategoryItem> wallpapers;

    public LoadingDialog progressDialog;


    private void setupRecyclerView() {
        recyclerView.addItemDecoration(new SpacingItemDecoration(activity));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        CategoryAdapter adapter = new CategoryAdapter(activity, wallpapers);
        AnimationAdapter wrapperAdapter = new AnimationAdapterWrapper(adapter);
        // With first-only off, items animate each time they are bound, not only when they first
        // appear; each run lasts 2000 ms with an overshoot tension of 0.5.
        wrapperAdapter.setFirstOnly(false);
        wrapperAdapter.setDuration(2000);
        wrapperAdapter.setInterpolator(new OvershootInterpolator(.5f));

        recyclerView.setAdapter(wrapperAdapter);
        progressDialog.dismiss();
        recyclerView.setVisibility(View.VISIBLE);
    }


    @SuppressWarnings("ConstantConditions")
    private void loadWallpapers() {
        // requireNonNull throws if the wallpaper folder cannot be listed; if a category's listing
        // is null, its cover path ends in the text null.
        String[] categories = Objects.requireNonNull(FileUtils.listAssets(activity, "wallpaper"));
        for (String category : categories) {
            String[] files_in_category = FileUtils.listAssets(activity, "wallpaper" + File.separator + category);
            wallpapers.add(new CategoryItem("wallpaper" + File.separator + category + File.separator +
                    (files_in_category != null ? files_in_category[0] : null), category));
        }
        // Insert a banner placeholder before every third entry
        for (int i = 0; i < wallpapers.size(); i++) {
            // Inserting shifts later items and the loop reads the growing size, so with seven
            // categories A to G the banners land at indices 3 and 6, giving A B C banner D E
            // banner F G.
            if (i % 3 == 0 && i != 0) {
                wallpapers.add(i, new CategoryItem("banner", "banner"));
            }
        }
        setupRecyclerView();
    }

    public void bind(Activity activity, View view) {
        this.activity = activity;
        progressDialog = new LoadingDialog(activity);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.GONE);
        progressDialog.show();
        wallpapers = new ArrayList<>();
        loadWallpapers();
    }


}
