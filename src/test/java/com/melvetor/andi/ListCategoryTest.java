/*
 * Robolectric tests for the category list screen, which is opened with a folder name in the
 * sending_folder extra. One test checks the two-column grid and its items, and that tapping an
 * item opens the detail pager at that index. The other checks both ways of leaving the screen.
 */
package com.melvetor.andi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melvetor.andi.ui.detail.DetailActivity;
import com.melvetor.andi.ui.listcategory.ListCategoryActivity;
import com.yazid.ElvisPresleyWallpaperHD.R;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppState;
import unnamed.WallpaperAdapter;

public class ListCategoryTest extends AppTest {
    static ListCategoryActivity open(String folder) {
        return start(ListCategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ListCategoryActivity.class).putExtra("sending_folder", folder));
    }

    @Test
    public void folderGridOpensDetailAtTheTappedWallpaper() {
        ListCategoryActivity list = open("abstract");
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        assertEquals(2, ((GridLayoutManager) list.recyclerView.getLayoutManager()).getSpanCount());
        // The grid's adapter is wrapped in an AnimationAdapter, so the items are reached through
        // getWrappedAdapter.
        WallpaperAdapter adapter = (WallpaperAdapter) ((AnimationAdapter) list.recyclerView.getAdapter()).getWrappedAdapter();
        assertEquals(3, adapter.items.size());
        assertEquals("wallpaper/abstract/2.png", adapter.items.get(1).path);
        assertEquals("wallpaper/abstract", adapter.items.get(1).categoryPath);

        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // assertSame proves that the tap stores the adapter's own list in AppState, not a copy.
        assertSame(adapter.items, AppState.wallpapers);
        Intent detail = next(list);
        assertEquals(1, detail.getIntExtra("position", -1));
        // The captured intent is started unchanged, so position 1 must land the pager on its
        // second page.
        assertEquals(1, start(DetailActivity.class, detail).viewPager.getCurrentItem());
    }

    @Test
    public void backImageAndBackKeyFinish() {
        ListCategoryActivity list = open("nature");
        list.backButton.performClick();
        assertTrue(list.isFinishing());
        // The first activity has already finished, so a fresh one is opened to test the back key.
        list = open("nature");
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals(R.anim.slide_down, shadowOf(list).getPendingTransitionExitAnimationResourceId());
    }
}
