/*
 * Runs the app's main menu: onCreate starts an interstitial load, fills a RecyclerView through
 * MenuAdapter and MenuViewHolder, and loads a banner. Row taps travel from each holder's click
 * listener through ItemClickListener to the lambda in onCreate, which routes by position.
 * bannerAdView and interstitialAd are package-private so the separate listener classes can reach
 * them. Those callbacks call back into openLanguageAdded, openThemeManage and openSettings once an
 * interstitial closes, and they also reload it. A back press builds a fresh exit dialog whose
 * three buttons are handled by the listener classes in this package.
 */
package com.zennobex.function.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.all.language.keyboard.R;
import com.android.inputmethod.latin.settings.SettingsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zennobex.function.languagesetting.langadded.LanguageAddedActivity;
import com.zennobex.function.theme.theme_manage.ThemeManageActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Menu screen with four fixed entries. Entries 0 to 2 either call the interstitial's show() or open
 * their screen directly, depending on isLoaded(). Entry 3 goes to the system input-method settings.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Passed to every AlertDialog.Builder that showExitDialog creates.
     */
    private static final int dialogThemeId = AlertDialog.THEME_TRADITIONAL;

    private RecyclerView menuRecyclerView;

    /**
     * The order is a contract: index 0 to 3 must match the switch cases in onCreate and the icon
     * choice in MenuViewHolder.bind. Moving an entry changes what a tap opens.
     */
    private ArrayList<String> menuItems = new ArrayList<>(
            Arrays.asList("Language","Theme","Settings","Disable Keyboard"));
    AdView bannerAdView;
    InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Init for fullscreen advertisement
        interstitialAd = new InterstitialAd(MainActivity.this);
        // The ad unit id comes from a string resource. Loading starts here, and later loads happen
        // in the ad callbacks after each close.
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        menuRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        menuRecyclerView.setLayoutManager(layoutManager);
        menuRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Each tap replaces the ad listener, so a later onAdClosed() callback opens the screen of the most
        // recently tapped entry. The listener is set after the isLoaded()/show() branch on every tap.
        MenuAdapter adapter = new MenuAdapter(position -> {
            switch (position) {
                case 0:
                    // isLoaded() is false while the first load is still pending or has failed. In
                    // that case the tap opens the screen at once with no ad.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }else {
                        openLanguageAdded();
                    }
                    interstitialAd.setAdListener(new LanguageAdCallback(MainActivity.this));
                    break;
                case 1:
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }else {
                        openThemeManage();
                    }
                    interstitialAd.setAdListener(new ThemeAdCallback(MainActivity.this));
                    break;
                case 2:
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }else {
                        openSettings();
                    }
                    interstitialAd.setAdListener(new SettingsAdCallback(MainActivity.this));
                    break;
                case 3:
                    // Case 3 skips the interstitial entirely. It opens the system input-method
                    // settings in a new task, so no ad listener is changed.
                    final Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
            }
        });
        menuRecyclerView.setAdapter(adapter);
        // The adapter keeps this same list object rather than a copy, and setItems triggers the
        // first full bind.
        adapter.setItems(menuItems);

        // Init bannerAdView
        bannerAdView = findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        // BannerAdListener makes the banner visible only after a load succeeds. A failed load
        // leaves the layout's own visibility in place.
        bannerAdView.setAdListener(new BannerAdListener(MainActivity.this));
    }

    /**
     * super is never called, so back never closes the activity directly. The only way out from
     * here is the dialog's Yes button.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    final void openLanguageAdded(){
        Intent intent = new Intent(MainActivity.this, LanguageAddedActivity.class);
        startActivity(intent);
    }


    final void openThemeManage() {
        Intent intent = new Intent(MainActivity.this, ThemeManageActivity.class);
        startActivity(intent);
    }

    /***
     * Open the app setting activity.
     */
    final void openSettings() {
        // 直接开启SettingActivity
        final Intent intent = new Intent();
        intent.setClass(MainActivity.this, SettingsActivity.class);
        // CLEAR_TOP brings back an existing SettingsActivity in the task and drops the activities
        // above it, rather than stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("entry", "app_icon");
        startActivity(intent);
    }

    /**
     * Each back press builds a new dialog and inflates a new banner view, so every display makes
     * its own ad request.
     */
    void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, dialogThemeId);
        LayoutInflater inflater = getLayoutInflater();
        String msg = "Are you Sure you want to Exit?";
        builder.setTitle(msg);

        // Adbanner

        View dialogBannerView = inflater.inflate(R.layout.adss, null);
        AdView dialogAdView = dialogBannerView.findViewById(R.id.adBack);
        AdRequest dialogadRequest = new AdRequest.Builder().build();
        // The dialog banner is made visible before loading, unlike the main banner, which waits
        // for onAdLoaded.
        dialogAdView.setVisibility(View.VISIBLE);
        dialogAdView.loadAd(dialogadRequest);

        builder.setView(dialogBannerView);
        builder.setPositiveButton("Yes", new ExitClickListener(MainActivity.this))
                .setNegativeButton("No", new CancelClickListener(MainActivity.this))
                .setNeutralButton("Rate Us", new RateUsClickListener(MainActivity.this));

        builder.create();
        builder.show();
    }

    /**
     * Adapter for the fixed menu list. Every holder shares the single ItemClickListener passed in
     * from onCreate.
     */
    private class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {
        private ItemClickListener clickListener;

        private List<String> items = new ArrayList<>();

        public MenuAdapter(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_main_activity, viewGroup, false);

            MenuViewHolder holder = new MenuViewHolder(viewItem, clickListener);
            // The holder is also stored as the row view's tag, so it can be reached from the view
            // itself.
            viewItem.setTag(holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(MenuViewHolder menuViewHolder, int i) {
            menuViewHolder.bind(i,items.get(i));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the list reference and redraws every row. Nothing is compared or animated.
         */
        public void setItems(List<String> items){
            this.items = items;
            notifyDataSetChanged();
        }

    }

    private class MenuViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView iconView;

        private View rootView;
        private ItemClickListener clickListener;

        MenuViewHolder(View iItem, ItemClickListener clickListener) {
            super(iItem);
            this.clickListener = clickListener;
            rootView = iItem;
            textView = iItem.findViewById(R.id.textview);
            iconView = iItem.findViewById(R.id.img);
        }


        /**
         * The icon depends only on position: 0 to 2 get their own icons, and any later row,
         * including Disable Keyboard at 3, gets the fallback icon.
         */
        public void bind(final int position, String text) {
            textView.setText(text);
            if (position == 0){
                iconView.setImageResource(R.drawable.ic_icon_language);
            }else if (position == 1){
                iconView.setImageResource(R.drawable.ic_icon_theme);
            }else if (position == 2){
                iconView.setImageResource(R.drawable.ic_icon_settings);
            }else {
                iconView.setImageResource(R.drawable.ic_sentiment_dissatisfied_black_24dp);
            }
            // The listener is reset on every bind and captures this bind's position. A recycled
            // row view therefore reports its new position, not the old one.
            rootView.setOnClickListener(view -> {
                // The null check means a holder built without a listener draws normally but
                // ignores taps.
                if(clickListener != null) {
                    clickListener.onItemClick(position);
                }
            });
        }

    }

    /**
     * Carries only the adapter position. Callers map it to an action through menuItems' order.
     */
    private interface ItemClickListener {
        void onItemClick(int position);
    }
}
