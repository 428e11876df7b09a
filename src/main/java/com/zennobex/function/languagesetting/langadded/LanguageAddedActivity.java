/*
 * Screen listing the languages the user has added to the keyboard, backed by a LanguageViewModel
 * whose group list and multilingual toggle state are observed as LiveData and pushed into a
 * RecyclerView and a switch. Row callbacks from the adapter, the drag helper and two dialogs
 * (locale choice and item removal) land in the listener overrides here. Those overrides change the
 * view model or the KeyboardFacade, enable or disable ids in LanguageSyncManager, then push the
 * sync state under the current sync key. A native ad is requested once in onCreate; the load
 * listener stores it in nativeAd and renders it through populateNativeAd, and onDestroy releases
 * it.
 */
package com.zennobex.function.languagesetting.langadded;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.all.language.keyboard.R;
import com.android.inputmethod.latin.databinding.LanguageSettingsBinding;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zennobex.KeyboardFacade;
import com.zennobex.base.utils.DimensionUtils;
import com.zennobex.core.sync.LanguageSyncManager;
import com.zennobex.core.ui.LanguageGroupAdapter;
import com.zennobex.core.ui.LanguageViewModel;
import com.zennobex.core.ui.OnLanguageClickListener;
import com.zennobex.function.languagesetting.langchooser.LanguageChooserActivity;
import com.zennobex.lang.LanguageGroup;
import com.zennobex.lang.LanguageItem;
import com.zennobex.lang.LanguageManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/* 已添加的语言列表 */
public class LanguageAddedActivity extends AppCompatActivity implements OnLanguageClickListener,
        LayoutSetDialog.OnLayoutSetChangedListener, LanguageRemoveDialog.OnItemRemovedListener {

    /**
     * Source of both LiveData streams and the target of every list change (move, select, remove,
     * reload).
     */
    private LanguageViewModel viewModel;
    /**
     * Filled only from the groups LiveData; the same instance is handed to the drag callback, so
     * drag previews and commits act on the rows shown here.
     */
    private LanguageGroupAdapter adapter;
    private LanguageSettingsBinding binding;
    /**
     * Package-private so NativeAdLoadListener can destroy the old ad and store the new one;
     * onDestroy destroys whatever is held last.
     */
    UnifiedNativeAd nativeAd;//广告


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language_added);
        // ViewModelProviders.of(this) scopes the view model to this activity, so it is reused
        // across configuration changes rather than rebuilt.
        viewModel = ViewModelProviders.of(this).get(LanguageViewModel.class);
        // Both observers are tied to this activity's lifecycle; every groups emission replaces the
        // adapter's data wholesale, and every toggle emission sets the switch.
        viewModel.getGroups().observe(this, this::updateLanguageGroups);
        viewModel.getToggleState().observe(this, this::setToggleChecked);

        // The activity implements OnLanguageClickListener, and it is handed to the adapter here;
        // its callbacks are the overrides further down.
        adapter = new LanguageGroupAdapter(this);
        final LinearLayoutManager layout = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        binding.languageList.setLayoutManager(layout);
        binding.languageList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.languageList.setAdapter(adapter);

        // Drag previews are applied to the adapter while the finger moves; the move is committed
        // to the adapter only when the drag is released.
        final LanguageDragCallback callback = new LanguageDragCallback(adapter);
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.languageList);

        //一键多语
        binding.multilingualTypingSwitch.setOnClickListener(v -> {
            // The switch's checked state is then set again from the toggle-state LiveData observed
            // above, so the view model stays the source of truth.
            viewModel.toggleMultilingual();

            // Each change the user makes on this screen ends with a push under the current sync
            // key, so other sync participants see the new state.
            LanguageSyncManager.getInstance().pushSyncState(LanguageManager.getInstance().getSyncKey());
        });

        //添加语言
        binding.addLanguageButton.setOnClickListener(v -> startActivity(new Intent(this, LanguageChooserActivity.class)));


        //一键多语tip
        binding.multilingualTypingIcon.setOnClickListener(v -> {

            // A new tip dialog is built on every tap; MultiTypeDialogClickListener is given the
            // dialog instance so its button can act on the same dialog.
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            View customLayout = View.inflate(this, R.layout.language_multitype_dialog, null);
            customLayout.findViewById(R.id.multi_btn).setOnClickListener(new MultiTypeDialogClickListener(this, dialog));
            // 40dp of horizontal spacing on both sides of the custom layout and none above or
            // below.
            dialog.setView(customLayout, DimensionUtils.dpToPx(this, 40f), 0, DimensionUtils.dpToPx(this, 40f), 0);

            dialog.show();

            // The window background is replaced after show(), on the window of the dialog now
            // displayed; with it transparent, only the inflated layout is seen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        });

        /*加载广告*/
        loadNativeAd();
    }


    @Override
    protected void onDestroy() {
        // The ad may still be null here if loading failed or has not finished.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    //广告渲染
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each asset view is registered with the ad view first; the getter calls below return
        // these same views, which are then filled or hidden.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Hide the views of missing assets.
        if (nativeAd.getBody() == null) {
            // Missing assets are made INVISIBLE so they keep their space and the layout does not
            // shift; only the icon below uses GONE and collapses.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bind the native ad to its view.
        adView.setNativeAd(nativeAd);

        // Video controller of the ad.
        VideoController vc = nativeAd.getVideoController();

        // Lifecycle callbacks are only registered for ads that carry video.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new NativeAdStateListener(this));
        }
    }

    /**
     * 加载原生广告
     */
    private void loadNativeAd() {
        // The ad unit id is read from the native_start string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_start));
        // On success this listener stores the ad and calls populateNativeAd; on failure
        // NativeAdFailListener below only logs.
        builder.forUnifiedNativeAd(new NativeAdLoadListener(this));
        // 自定义广告选项
        VideoOptions.Builder vopb = new VideoOptions.Builder();
        // Any video in the ad begins muted.
        vopb.setStartMuted(true);
        VideoOptions vop = vopb.build();

        NativeAdOptions.Builder options = new NativeAdOptions.Builder();
        options.setVideoOptions(vop);

        builder.withNativeAdOptions(options.build());

        builder.withAdListener(new NativeAdFailListener(this));
        // loadAd returns at once; the result arrives later through one of the two listeners set on
        // the builder.
        builder.build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Every setter runs before show(), because the dialog reads these values once when it builds
     * its list in onCreateDialog.
     */
    private void showLayoutSetDialog(LanguageItem item, String title, String selectedLocale, List<String> locales) {
        LayoutSetDialog dialog = LayoutSetDialog.newInstance();
        dialog.setTitle(title);
        dialog.setSelectedLocale(selectedLocale);
        dialog.setLocales(locales);
        dialog.setListener(this);
        dialog.setLanguageItem(item);
        dialog.show(getSupportFragmentManager(), "select_layoutset_dialog_fragment");

    }

    private void setToggleChecked(Boolean checked) {
        binding.multilingualTypingSwitch.setChecked(checked);
    }

    private void updateLanguageGroups(List<LanguageGroup> groups) {
        adapter.setGroups(groups);
    }

    @Override
    public void onLanguageSettingsRequested(LanguageItem item) {
        // Nothing opens for a null item or one with no suggested locales; the dialog is only shown
        // with at least one locale to pick from.
        if(item==null){
            return;
        }
        final KeyboardFacade facade = KeyboardFacade.getInstance();
        List<String> locales = facade.getSuggestions(item);
        if (locales == null || locales.size() <= 0) {
            return;
        }
        String title = item.getTitle();

        // The current locale decides which radio button starts checked.
        String selectedLocale = item.getSelectedLocale();
        showLayoutSetDialog(item, title, selectedLocale, locales);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Called by the adapter once a drag is committed; the view model owns the reordering.
        viewModel.moveItem(fromPosition, toPosition);
    }

    @Override
    public void onLocaleSelected(LanguageItem item, String locale) {
        final KeyboardFacade facade = KeyboardFacade.getInstance();
        // The choice is committed through the facade first, then the list is reloaded so the row
        // shows the new locale.
        facade.commitSuggestion(item, locale);
        viewModel.reload();
    }

    @Override
    public void onGroupChanged(LanguageGroup item) {
        // A multi-language group with two or more items opens the remove dialog. With one item, its ids are
        // enabled and the group is selected. Any other type is selected and its primary language
        // disabled. The sync push below runs in every branch, including when only the dialog was
        // opened.
        if (item.getGroupType() == LanguageGroup.TYPE_MULTI_LANGUAGE) {
            List<LanguageItem> items = item.getGroupInfo().getItems();
            if (items.size() > 1) {
                showRemoveDialog(items);
            } else {
                // The ids of the group's items, or an empty set when the group has none.
                Set<String> ids = new HashSet<>();
                for (LanguageItem i : items) {
                    ids.add(i.getId());
                }
                LanguageSyncManager.getInstance().enableLanguages(ids);
                viewModel.selectGroup(item);
            }
        } else {
            viewModel.selectGroup(item);
            LanguageSyncManager.getInstance().disableLanguage(item.getPrimaryItem().getId());
        }

        LanguageSyncManager.getInstance().pushSyncState(LanguageManager.getInstance().getSyncKey());
    }

    @Override
    public void onGroupSelected(LanguageGroup item) {
        // Selecting a group both marks its primary item in the view model and enables that item's
        // id for sync.
        viewModel.selectLanguage(item.getPrimaryItem());
        LanguageSyncManager.getInstance().enableLanguage(item.getPrimaryItem().getId());

        LanguageSyncManager.getInstance().pushSyncState(LanguageManager.getInstance().getSyncKey());
    }

    @Override
    public void onItemRemoved(LanguageItem item) {
        // Invoked by the remove dialog once per tapped item, so removing three items runs this
        // method three times, with three disables and three pushes.
        viewModel.removeItem(item);

        LanguageSyncManager.getInstance().disableLanguage(item.getId());

        LanguageSyncManager.getInstance().pushSyncState(LanguageManager.getInstance().getSyncKey());
    }

    private void showRemoveDialog(List<LanguageItem> items) {
        // The tag names the dialog in the support fragment manager; the activity is the removal
        // listener.
        LanguageRemoveDialog dialog = LanguageRemoveDialog.newInstance();

        dialog.setItems(items);
        dialog.setOnItemRemovedListener(this);
        dialog.show(getSupportFragmentManager(), "multi_locale_remove_dialog_fragment");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finish() the event is still passed to super, which decides the return value.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one right after onCreate and each return from
        // the chooser started by the add button.
        viewModel.reload();
    }
}
