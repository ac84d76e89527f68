/*
 * Robolectric tests for the main screen: the three tabs and what their grids hold, and swapping
 * fragments in the container. They also cover the drawer's menu entries, the day/night switch and
 * its stored value, and the back key's order of drawer first, then exit dialog. The last two cover
 * the banner fallback and the storage prompt tied to AppState.round. The tests reach widgets
 * through the activity's fields and drive pending work with idle and frame.
 */
package com.melvetor.andi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.melvetor.andi.ui.listcategory.ListCategoryActivity;
import com.melvetor.andi.ui.main.MainActivity;
import com.melvetor.andi.ui.main.MainPresenter;
import com.yazid.ElvisPresleyWallpaperHD.R;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.CategoryAdapter;
import unnamed.CategoryItem;
import unnamed.HomeFragment;
import unnamed.LatestFragment;
import unnamed.PopularFragment;
import unnamed.ThemePreferences;

public class MainTest extends AppTest {
    static MainActivity startMain() {
        return start(MainActivity.class, null);
    }

    /**
     * idle lets the page change finish before the fragment's view is read through requireView.
     */
    static RecyclerView tab(MainActivity main, int index) {
        main.viewPager.setCurrentItem(index);
        idle();
        return ((MainPresenter.TabsAdapter) main.viewPager.getAdapter()).fragments[index].requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void tabsShowCategoriesWallpapersAndFavourites() {
        MainActivity main = startMain();
        for (int i = 0; i < 3; i++) {
            // Tab titles are compared in order against tab_text_1 to tab_text_3.
            assertEquals(main.getString(new int[]{R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3}[i]),
                    ((TextView) main.tabLayout.getTabAt(i)).getText().toString());
        }
        RecyclerView home = tab(main, 0);
        List<String> names = new ArrayList<>();
        for (CategoryItem item : ((CategoryAdapter) ((AnimationAdapter) home.getAdapter()).getWrappedAdapter()).items) {
            names.add(item.name + ":" + item.path);
        }
        // Categories come in this order, each with its folder's first image as path. An entry
        // named banner, with path banner, sits at index 3.
        assertEquals(List.of("abstract:wallpaper/abstract/1.png", "city:wallpaper/city/1.png",
                "nature:wallpaper/nature/1.png", "banner:banner", "space:wallpaper/space/1.png"), names);
        // Index 1 is city, so the started intent must carry city as its folder.
        home.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = next(main);
        assertEquals(ListCategoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("city", opened.getStringExtra("sending_folder"));

        RecyclerView latest = tab(main, 1);
        assertEquals(View.VISIBLE, latest.getVisibility());
        assertEquals(8, latest.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) latest.getLayoutManager()).getSpanCount());
        // Every dialog shown while the grids loaded must be closed by now.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        // The favourites tab starts with no items.
        assertEquals(0, tab(main, 2).getAdapter().getItemCount());
    }

    @Test
    public void showTabAndHomeReplaceTheContainer() {
        MainActivity main = startMain();
        // showTab index 0 gives LatestFragment and index 1 gives PopularFragment; the text
        // argument is left empty here.
        main.showTab(0, "");
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LatestFragment);
        main.showTab(1, "");
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PopularFragment);
        main.showHome();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }

    @Test
    public void drawerItemsActAndCloseTheDrawer() {
        MainActivity main = startMain();
        View menu = main.presenter.drawerMenu.getLayout();
        String store = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        // items and expected line up by index. Share has no URL to compare (null), and About has
        // no entry at all, so URLs are checked only for indexes 1 to 3.
        int[] items = {R.id.menuShare, R.id.menuRate, R.id.menuMore, R.id.menuPrivacy, R.id.menuAbout};
        String[] expected = {null, store, "https://play.google.com/store/apps/dev?id=" + main.getString(R.string.play_developer_id),
                main.getString(R.string.privacy_police)};
        for (int i = 0; i < items.length; i++) {
            // Clicking every ImageButton on the toolbar is how the drawer gets opened, so the
            // navigation button must be an ImageButton child of the toolbar.
            for (int j = 0; j < main.toolbar.getChildCount(); j++) {
                if (main.toolbar.getChildAt(j) instanceof ImageButton) {
                    main.toolbar.getChildAt(j).performClick();
                }
            }
            frame(main);
            assertTrue(main.presenter.drawerMenu.isMenuOpened());
            menu.findViewById(items[i]).performClick();
            frame(main);
            assertFalse(main.presenter.drawerMenu.isMenuOpened());
            if (i == 0) {
                Intent share = next(main);
                assertEquals(Intent.ACTION_SEND, share.getAction());
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(R.string.app_name)));
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
            } else if (i < 4) {
                Intent view = next(main);
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                assertEquals(expected[i], view.getDataString());
            }
        }
        // About opens an AlertDialog rather than starting an intent, and the dialog stays open.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dayNightSwitchIsStoredAndAppliedAtStart() {
        MainActivity main = startMain();
        assertFalse(main.themeSwitch.isNight);
        main.themeSwitch.performClick();
        // One click both stores on and sets the default night mode.
        assertEquals("on", ThemePreferences.getInstance(main).getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A fresh start reads the stored on and shows the switch as night.
        assertTrue(startMain().themeSwitch.isNight);
        // Writing off directly, without a click, must also take effect at the next start.
        ThemePreferences.getInstance(main).setNightMode("off");
        assertFalse(startMain().themeSwitch.isNight);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExit() {
        MainActivity main = startMain();
        main.presenter.openDrawer();
        frame(main);
        // With the drawer open, back only closes the drawer: whichever dialog was shown last is
        // not showing.
        main.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        frame(main);
        assertFalse(main.presenter.drawerMenu.isMenuOpened());
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to exit ?", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // button1 dismisses the prompt and keeps the activity; button2 on a second prompt finishes
        // it.
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerFallsBackToMax() {
        MainActivity main = startMain();
        // With MobileAds.fill left false the AdMob banner fails, and the MAX banner is added after
        // it as the second child.
        assertTrue(main.adContainer.getChildAt(0) instanceof AdView);
        assertTrue(main.adContainer.getChildAt(1) instanceof MaxAdView);
    }

    @Test
    public void ratePromptAsksForStorageUntilGranted() {
        // With the permission missing, round stays at 3 and READ_MEDIA_IMAGES is requested. Once
        // the permission is granted, the next start resets round to 0.
        AppState.round = 3;
        MainActivity main = startMain();
        assertEquals(3, AppState.round);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        startMain();
        assertEquals(0, AppState.round);
    }
}
