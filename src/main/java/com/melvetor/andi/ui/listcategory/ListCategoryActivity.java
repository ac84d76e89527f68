/*
 * Shows the wallpapers of one asset folder, named by the "sending_folder" extra, as a grid.
 * initViews binds the views and gives the RecyclerView and the folder to ListCategoryPresenter,
 * which fills the grid.
 */
package com.melvetor.andi.ui.listcategory;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yazid.ElvisPresleyWallpaperHD.R;

import unnamed.BaseActivity;
import unnamed.ListCategoryView;

public class ListCategoryActivity extends BaseActivity<ListCategoryView, ListCategoryPresenter>{
    public RecyclerView recyclerView;
    public ImageView backButton;

    @Override
    public void onReady() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_list;
    }

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.image_back);
        // The folder extra is passed on as it is, so it is null if the starting intent omitted it.
        presenter.loadCategory(ListCategoryActivity.this, recyclerView, getIntent().getStringExtra("sending_folder"));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon calls finish directly, so it skips the slide-down animation that
                // onBackPressed plays.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }

    @Override
    public ListCategoryPresenter createPresenter() {
        return new ListCategoryPresenter();
    }


}
