/*
 * Tests the detail screen under Robolectric. open fills AppState.wallpapers with cycling asset
 * paths and starts DetailActivity at a position, and page binds one pager page by hand and returns
 * what it shows. The tests then drive the back image, the ad slots, the banner, the crop-and-set
 * flow and favourites, and check the results through the public fields of the activity and its
 * presenter.
 */
package com.melvetor.andi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.melvetor.andi.ui.detail.DetailActivity;
import com.melvetor.andi.ui.detail.DetailPresenter;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdFlags;
import unnamed.AppState;
import unnamed.WallpaperItem;

public class DetailTest extends AppTest {
    static DetailActivity open(int count, int position) {
        // Paths cycle through the four assets, e.g. count 6 gives abstract/1, abstract/2, city/1,
        // nature/1, abstract/1, abstract/2, all under "wallpaper/".
        String[] files = {"abstract/1.png", "abstract/2.png", "city/1.png", "nature/1.png"};
        for (int i = 0; i < count; i++) {
            String path = "wallpaper/" + files[i % files.length];
            // The category is the folder, the same way FavouriteStore.getAll derives it.
            AppState.wallpapers.add(new WallpaperItem(path, path.substring(0, path.lastIndexOf('/'))));
        }
        return start(DetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("position", position));
    }

    /** What page index shows. */
    static Object page(DetailActivity detail, int index) {
        DetailPresenter.PagerAdapter adapter = detail.presenter.pagerAdapter;
        // Creates and binds a holder directly instead of scrolling the pager, so any index can be
        // inspected without layout; the adapter ignores the view type.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(detail.viewPager, 0);
        adapter.onBindViewHolder(holder, index);
        // The page's frame holds only the content bound into it.
        return ((ViewGroup) holder.itemView).getChildAt(0);
    }

    @Test
    public void pagerOpensAtPositionAndBackLeaves() {
        DetailActivity detail = open(4, 2);
        assertEquals(2, detail.viewPager.getCurrentItem());
        // A drawable shows that the asset at index 2 was found and decoded.
        assertTrue(((ImageView) page(detail, 2)).getDrawable() != null);
        // equals compares the contents of the shared list with the pager's items.
        assertEquals(AppState.wallpapers, detail.presenter.pagerAdapter.items);
        detail.backImage.performClick();
        // onBack is expected to finish the activity.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void adSlotsShowAdMobThenMaxAd() {
        // With only MobileAds.fill set, 17 wallpapers become 18 entries, with a null ad slot at
        // index 8 that shows an AdMob NativeAdView.
        MobileAds.fill = true;
        DetailActivity detail = open(17, 0);
        assertEquals(18, detail.presenter.pagerAdapter.items.size());
        assertNull(detail.presenter.pagerAdapter.items.get(8));
        assertFalse(AdFlags.maxNative);
        assertTrue(page(detail, 8) instanceof NativeAdView);
        // reset clears the list and flags mid-test, so the second open starts empty; with only
        // AppLovinSdk.fill set, the same slot shows the shared MaxNativeAdView and
        // AdFlags.maxNative is true.
        reset();
        AppLovinSdk.fill = true;
        detail = open(17, 0);
        assertTrue(AdFlags.maxNative);
        assertTrue(page(detail, 8) instanceof MaxNativeAdView);
    }

    @Test
    public void bannerFallsBackToMax() {
        DetailActivity detail = open(2, 0);
        // With both fill flags left false by reset, the container holds the AdMob banner first and
        // the MAX banner after it.
        assertTrue(detail.detailAdContainer.getChildAt(0) instanceof AdView);
        assertTrue(detail.detailAdContainer.getChildAt(1) instanceof MaxAdView);
    }

    @Test
    public void setWallpaperCropsThenSetsTheChosenScreen() {
        DetailActivity detail = open(2, 1);
        // Child 2 and then child 0 of the expandable button are clicked to reach the set-wallpaper
        // choice, which starts UCrop for a result.
        detail.expandableButton.getChildAt(2).performClick();
        detail.expandableButton.getChildAt(0).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(detail).getNextStartedActivityForResult();
        // Running UCropActivity on that intent gives RESULT_OK and the result intent that is
        // passed back to the detail screen.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Dialog before = ShadowDialog.getLatestDialog();
        // A cancelled result must not open a dialog, so the latest dialog is still the same
        // object.
        shadowOf(detail).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertEquals(before, ShadowDialog.getLatestDialog());
        shadowOf(detail).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 1 is Lock screen, so only FLAG_LOCK receives a bitmap and the map holds a single
        // entry.
        dialog.getListView().performItemClick(null, 1, 1);
        assertNotNull(HostShadows.Wallpaper.bitmaps.get(WallpaperManager.FLAG_LOCK));
        assertEquals(1, HostShadows.Wallpaper.bitmaps.size());
    }

    @Test
    public void favouriteIsStoredOnceAndListedInPopular() {
        DetailActivity detail = open(2, 1);
        // The second click adds nothing, because FavouriteStore.add skips a path that is already
        // stored.
        detail.expandableButton.getChildAt(1).performClick();
        detail.expandableButton.getChildAt(1).performClick();
        // Tab 2 of the main screen lists the favourites; its single row opens the detail screen
        // over that list, whose first item is page 1's "wallpaper/abstract/2.png".
        RecyclerView popular = MainTest.tab(MainTest.startMain(), 2);
        assertEquals(1, popular.getAdapter().getItemCount());
        popular.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("wallpaper/abstract/2.png", AppState.wallpapers.get(0).path);
    }
}
