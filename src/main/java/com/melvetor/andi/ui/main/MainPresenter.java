/*
 * Runs the main screen's drawer, tab pager and dialogs for the activity given to initPresenter.
 * initPresenter stores the activity and views, runs the AppState round check, builds the left-side
 * drawer and its menu actions, and attaches a three-page TabsAdapter to the pager and tab strip.
 * openDrawer, closeDrawerIfOpen and showExitDialog are called later by the activity, and the first
 * two need the drawer that initPresenter creates, so initPresenter has to come first.
 */
package com.melvetor.andi.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvetor.andi.data.base.BasePresenter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.yazid.ElvisPresleyWallpaperHD.R;

import java.util.Objects;

import unnamed.AppState;
import unnamed.DrawerGravity;
import unnamed.DrawerMenu;
import unnamed.DrawerMenuBuilder;
import unnamed.HomeFragment;
import unnamed.LatestFragment;
import unnamed.MainView;
import unnamed.PermissionUtils;
import unnamed.PopularFragment;

public class MainPresenter extends BasePresenter<MainView>{
    public Activity activity;
    public DrawerMenu drawerMenu;
    public ViewPager viewPager;
    public SmartTabLayout tabLayout;
    public FragmentManager fragmentManager;

    private void setupDrawer() {
        // The drawer starts closed and blocks clicks on the content while it is open.
        drawerMenu = new DrawerMenuBuilder(activity)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withGravity(DrawerGravity.LEFT)
                .withMenuLayout(R.layout.drawer_layout)
                .inject();
        drawerMenu.getLayout().findViewById(R.id.menuShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each menu entry closes the drawer with animation before it acts.
                drawerMenu.closeMenu(true);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Shares a plain-text message with the app name and a store page address built
                // from the package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Download " + activity
                        .getString(R.string.app_name) + " for Whatsapp in : \n" +
                        "https://play.google.com/store/apps/details?id=" + activity
                                .getPackageName());
                sendIntent.setType("text/plain");
                activity.startActivity(sendIntent);
            }
        });
        drawerMenu.getLayout().findViewById(R.id.menuRate).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerMenu.closeMenu(true);
                String url = "https://play.google.com/store/apps/details?id=" + activity
                        .getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(i);
            }
        });
        drawerMenu.getLayout().findViewById(R.id.menuMore).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerMenu.closeMenu(true);
                // The developer page address is built from the id in the string resources.
                String url = "https://play.google.com/store/apps/dev?id=" + activity.getString(R
                        .string.play_developer_id);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(i);

            }
        });
        drawerMenu.getLayout().findViewById(R.id.menuAbout).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerMenu.closeMenu(true);
                showAboutDialog();
            }
        });
        drawerMenu.getLayout().findViewById(R.id.menuPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerMenu.closeMenu(true);
                // The privacy page address comes from a string resource.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_police)));
                activity.startActivity(i);
            }
        });
    }

    /**
     * Acts only when AppState.round is exactly 3. If isGranted reports false, it requests the
     * permission and keeps round at 3, so the request is repeated on the next initPresenter. Once
     * the permission is granted, it resets round to 0.
     */
    private void checkRatePrompt() {
        if (AppState.round == 3) {
            if (!PermissionUtils.isGranted(null, activity)) {
                PermissionUtils.request();
                AppState.round = 3;
            } else {
                AppState.round = 0;
            }
        }
    }

    private void setupViewPager(Activity activity) {
        // The pages are created once, in the adapter constructor, and reused after that.
        TabsAdapter tabsAdapter = new TabsAdapter(activity, fragmentManager);
        viewPager.setAdapter(tabsAdapter);
        tabLayout.setViewPager(viewPager);
    }

    public void showAboutDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.popupDialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_about, null);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setCancelable(true);
        AlertDialog alertDialog = alertDialogBuilder.create();
        // A transparent window background leaves only the layout's own background visible.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    public boolean closeDrawerIfOpen()
    {
        // Returns true when closing the drawer used up the back press.
        if (drawerMenu.isMenuOpened()) {
            drawerMenu.closeMenu(true);
            return true;
        }
        return false;
    }

    public void showExitDialog()
    {
        final Dialog dialog = new Dialog(activity, R.style.popupDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_exit);
        // Not cancelable, so back or an outside tap cannot dismiss it. Only the two buttons act on
        // it.
        dialog.setCancelable(false);
        Button dialogButton = dialog.findViewById(R.id.button1);
        Button exitBtn = dialog.findViewById(R.id.button2);
        TextView contentText = dialog.findViewById(R.id.content);
        contentText.setText("Are you sure want to exit ?");
        dialogButton.setText("NO");
        exitBtn.setText("EXIT");
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EXIT finishes the activity.
                activity.finish();
            }
        });
        dialog.show();
    }
    public void initPresenter(Activity activity, ViewPager viewPager, SmartTabLayout tabLayout, FragmentManager fragmentManager)
    {
        this.activity = activity;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.fragmentManager = fragmentManager;
        checkRatePrompt();
        setupDrawer();
        setupViewPager(this.activity);
    }

    public class TabsAdapter extends FragmentPagerAdapter {
        public Fragment[] fragments;
        /**
         * The three titles match the three fragments by index: Home, Latest, Popular.
         */
        public final int[] tabTitles = {R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3};
        public Activity activity;

        public TabsAdapter(Activity activity, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.activity = activity;
            // getItem returns these same instances rather than creating new ones on each call.
            fragments = new Fragment[]{new HomeFragment(), new LatestFragment(), new PopularFragment()};
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int index) {
            return fragments[index];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position indexes tabTitles, so it must be between 0 and 2, the same range that
            // getCount allows.
            return activity.getResources().getString(tabTitles[position]);
        }

    }

    public void openDrawer()
    {
        drawerMenu.openMenu(true);
    }
}
