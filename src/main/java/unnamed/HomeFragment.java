/*
 * Shows a grid home menu built from fixed entries and from rows of the local "category" table, and
 * sends each tap to a screen, a store page or a share action. Every tap counts in a static
 * counter. On every third tap with network, quiz, listen and category entries first show a loaded
 * interstitial ad and start their screen only when the ad closes or fails to show. Creating the
 * view also registers with the ads SDK manager, starting its setup only once, and requests the
 * first interstitial. The grid's column count is recomputed on resume and on configuration change.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.turkishphrases.learnturkishforfree.R;
import com.turkishphrases.learnturkishforfree.activity.ArrangeActivity;
import com.turkishphrases.learnturkishforfree.activity.ChooseLanguageActivity;
import com.turkishphrases.learnturkishforfree.activity.ListenActivity;
import com.turkishphrases.learnturkishforfree.activity.MainActivity;
import com.turkishphrases.learnturkishforfree.activity.QuizActivity;
import com.turkishphrases.learnturkishforfree.activity.TalkActivity;
import com.turkishphrases.learnturkishforfree.activity.ViActivity;

import java.io.IOException;
import java.util.ArrayList;

public class HomeFragment extends Fragment {

    /**
     * Static, so it is shared by all instances and keeps counting across recreated fragments. It
     * counts every tap, including entries that never show ads.
     */
    public static int clickCount;
    //Prepare the Content
    public ArrayList<Category> categories;
    /**
     * The full menu in display order, handed to the adapter.
     */
    public ArrayList<HomeItem> menuItems;
    public HomeAdapter adapter;
    //Get a Reference of GridView
    public GridView gridView;
    //Get a Reference to InterstitialAd
    public FullscreenAd mInterstitialAd;
    /**
     * Replaced with a fresh request on every load.
     */
    public AdRequestData adRequest;

    /**
     * Looks up the tapped entry by grid position in the adapter's items and dispatches on its id.
     * Ids that break out of the switch share the start at the end of the method.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Incremented before dispatch, so the first ad opportunity falls on the third tap
            // overall: counts 3, 6 and 9 qualify, and 4 does not.
            clickCount++;

            final int categoryId = adapter.items.get(i).id;
            final String categoryName = adapter.items.get(i).name;
            Intent intent;
            switch (categoryId) {
                case 90:
                    if (NetworkUtils.isNetworkAvailable(getContext()) && clickCount % 3 == 0) {
                        // With no ad ready, this tap only requests one and opens nothing, so the
                        // user has to tap again.
                        if (mInterstitialAd == null) {
                            loadInterstitialAd();
                            return;
                        }

                        mInterstitialAd.show(getActivity());
                        mInterstitialAd.setCallback(new FullscreenAdCallback() {
                            @Override
                            public void onAdDismissed() {
                                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                                // Clears the shown ad and requests another, so the next qualifying
                                // tap can find one.
                                mInterstitialAd = null;
                                loadInterstitialAd();
                                Intent intent;
                                // The quiz starts only here, after the ad is gone, rather than
                                // behind it.
                                intent = new Intent(getActivity().getApplicationContext(), QuizActivity.class);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.trans_enter, R.anim.trans_exit);
                            }

                            @Override
                            public void onShowFailed(AdShowError adError) {
                                Log.e("ContentValues", "Ad failed to show fullscreen content.");
                                // A failed show reuses the dismiss path, so the user still reaches
                                // the quiz and a new ad is requested.
                                onAdDismissed();
                            }

                            @Override
                            public void onAdShown() {
                                Log.d("ContentValues", "Ad showed fullscreen content.");
                            }

                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d("ContentValues", "Ad was clicked.");
                            }

                            @Override
                            public void onImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d("ContentValues", "Ad recorded an impression.");
                            }
                        });
                        // Returns so the shared start at the end does not open the quiz a second
                        // time.
                        return;
                    } else {
                        // No ad this time: the intent falls through to the shared start with the
                        // transition.
                        intent = new Intent(getActivity().getApplicationContext(), QuizActivity.class);
                    }

                    break;
                case 91:
                    if (NetworkUtils.isNetworkAvailable(getContext()) && clickCount % 3 == 0) {
                        if (mInterstitialAd == null) {
                            loadInterstitialAd();
                            return;
                        }

                        // Same ad flow as the quiz entry, with ListenActivity as the destination.
                        mInterstitialAd.show(getActivity());
                        mInterstitialAd.setCallback(new FullscreenAdCallback() {
                            @Override
                            public void onAdDismissed() {
                                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                                mInterstitialAd = null;
                                loadInterstitialAd();

                                Intent intent;
                                intent = new Intent(getActivity().getApplicationContext(), ListenActivity.class);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.trans_enter, R.anim.trans_exit);
                            }

                            @Override
                            public void onShowFailed(AdShowError adError) {
                                Log.e("ContentValues", "Ad failed to show fullscreen content.");
                                onAdDismissed();
                            }

                            @Override
                            public void onAdShown() {
                                Log.d("ContentValues", "Ad showed fullscreen content.");
                            }

                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d("ContentValues", "Ad was clicked.");
                            }

                            @Override
                            public void onImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d("ContentValues", "Ad recorded an impression.");
                            }
                        });
                        // Returns because the callback starts the listen screen.
                        return;
                    } else {
                        intent = new Intent(getActivity().getApplicationContext(), ListenActivity.class);
                    }

                    break;
                case 92:
                    // Ids 92 and 100 both open the same publisher search in the store.
                    openPublisherSearch(HomeFragment.this);
                    return;
                case 97:
                    // Opens this app's own store page through the market scheme. A toast is shown
                    // instead if no app handles the link.
                    Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getContext()
                                .getApplicationContext(), "Unable to find market app", Toast.LENGTH_SHORT)
                                .show();
                    }
                    return;
                case 198:

                    // Opened with FROM_MAIN set to 1.
                    intent = new Intent(getActivity().getApplicationContext(), ChooseLanguageActivity.class);
                    intent.putExtra("FROM_MAIN", 1);
                    break;
                case 199:
                    intent = new Intent(getActivity().getApplicationContext(), ArrangeActivity.class);
                    break;
                case 200:
                    intent = new Intent(getActivity().getApplicationContext(), TalkActivity.class);
                    break;
                case 100:
                    openPublisherSearch(HomeFragment.this);
                    return;
                case 101:
                    new MainActivity().shareApp(getContext());
                    return;

                // Covers the database categories, and also ids 98 (Favorites) and 99 (Search),
                // which have no case of their own. They therefore open ViActivity with that id and
                // name, and follow the ad rule.
                default: {
                    if (NetworkUtils.isNetworkAvailable(getContext()) && clickCount % 3 == 0) {

                        if (mInterstitialAd == null) {
                            loadInterstitialAd();
                            return;
                        }

                        mInterstitialAd.show(getActivity());
                        mInterstitialAd.setCallback(new FullscreenAdCallback() {
                            @Override
                            public void onAdDismissed() {
                                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                                mInterstitialAd = null;
                                loadInterstitialAd();

                                Intent intent4 = new Intent(getActivity()
                                        .getApplicationContext(), ViActivity.class);
                                // The category id and name are captured as finals at tap time, so
                                // the delayed callback uses the tapped entry.
                                intent4.putExtra("ID_CATEGORY", categoryId);
                                intent4.putExtra("NAME_ITEM", categoryName);
                                startActivity(intent4);
                                getActivity().overridePendingTransition(R.anim.trans_enter, R.anim.trans_exit);
                            }

                            @Override
                            public void onShowFailed(AdShowError adError) {
                                Log.e("ContentValues", "Ad failed to show fullscreen content.");
                                onAdDismissed();
                            }

                            @Override
                            public void onAdShown() {
                                Log.d("ContentValues", "Ad showed fullscreen content.");
                            }

                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d("ContentValues", "Ad was clicked.");
                            }

                            @Override
                            public void onImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d("ContentValues", "Ad recorded an impression.");
                            }
                        });

                        return;
                    } else {
                        // This path starts ViActivity directly and returns, without the custom
                        // transition the other starts apply.
                        Intent intent1 = new Intent(getActivity()
                                .getApplicationContext(), ViActivity.class);
                        intent1.putExtra("ID_CATEGORY", categoryId);
                        intent1.putExtra("NAME_ITEM", categoryName);
                        startActivity(intent1);
                        return;
                    }
                }
            }
            // Reached by 90 and 91 without an ad, and by 198, 199 and 200.
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.trans_enter, R.anim.trans_exit);
        }
    };


    /**
     * Static, and takes the fragment explicitly so it can be called from the anonymous listener.
     * The fallback toast needs the fragment to still be attached to an activity.
     */
    public static void openPublisherSearch(HomeFragment fragment) {
        Uri uri = Uri.parse("market://search?q=pub:ExampleStudio");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getActivity().getApplicationContext(), "Unable to find market app", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Runs in this order: inflate, prepare the database, build the menu, attach the adapter and
     * listener, register with the ads SDK, and request the first interstitial.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Call the layout
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        Context context = this.requireContext();

        //Prepare the DB
        DatabaseInstaller myDbHelper = new DatabaseInstaller(context);

        try {
            // Runs before DatabaseAccess reads the category table. An IOException is only logged,
            // and the menu is still built.
            myDbHelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        gridView = v.findViewById(R.id.gvHome);
        int categoryId = 0;
        int thumbnail = 0;
        String categoryName = "";
        String description = "";
        ArrayList<HomeItem> menuItems1 = new ArrayList<>();

        // The localized label becomes the description shown, while categoryName is a fixed English
        // string passed along to ViActivity.
        String name = getString(R.string.txt_quiz_test);
        categoryId = 90;
        categoryName = "Quiz Test";
        description = name;
        thumbnail = R.drawable.logo_quiz_test;
        // Fixed leading entries in display order: quiz 90, listen 91, complete sentences 199,
        // pronunciation 200, and more apps 92.
        menuItems1.add(new HomeItem(categoryId, categoryName, description, thumbnail));

        name = getString(R.string.txt_listen_test);
        categoryId = 91;
        categoryName = "Listen Test";
        description = name;
        thumbnail = R.drawable.logo_listen;
        menuItems1.add(new HomeItem(categoryId, categoryName, description, thumbnail));

        name = getString(R.string.txt_complete_sentence);
        categoryId = 199;
        categoryName = "Complete Sentences";
        description = name;
        thumbnail = R.drawable.ic_complete_word;
        menuItems1.add(new HomeItem(categoryId, categoryName, description, thumbnail));

        name = getString(R.string.txt_pronunciation_test);
        categoryId = 200;
        categoryName = "Pronunciation Test";
        description = name;
        thumbnail = R.drawable.ic_pronunciation;
        menuItems1.add(new HomeItem(categoryId, categoryName, description, thumbnail));

        name = getString(R.string.txt_more_app);
        categoryId = 92;
        categoryName = "More App";
        description = name;
        thumbnail = R.drawable.logo_google_play;
        menuItems1.add(new HomeItem(categoryId, categoryName, description, thumbnail));

        DatabaseAccess db1 = new DatabaseAccess(context);
        ArrayList<Category> categories = new ArrayList<>();
        try {
            db1.open();
            // Columns are read by position: 3 is the id, 4 the title, and 2 the image name, while
            // the description column index comes from db1. An SQLException is logged and leaves
            // the rows read so far, and the finally block always closes the database.
            Cursor c = db1.database.rawQuery("select * from category", null);
            // looping through all rows and adding to list
            while (c.moveToNext()) {
                int categoryId1 = c.getInt(3);
                String titleName = c.getString(4);
                String description1 = c.getString(db1.descriptionColumn);
                String imagePath = c.getString(2);
                Category category = new Category(categoryId1, titleName, description1, imagePath);
                categories.add(category);
            }
            c.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db1.close();
        }
        this.categories = categories;

        for (int i = 0; i < categories.size(); i++) {
            int id = this.categories.get(i).id;
            String title = this.categories.get(i).name;
            String description1 = this.categories.get(i).description;
            String imagePath = this.categories.get(i).imageName;
            // Turns the stored image name into a drawable id. getIdentifier returns 0 when no
            // drawable has that name.
            int resId = context.getResources()
                    .getIdentifier(imagePath, "drawable", context.getPackageName());
            menuItems1.add(new HomeItem(id, title, description1, resId));
        }


        name = getString(R.string.txt_favorites);
        categoryId = 98;
        categoryName = "Favorites";
        description = name;
        thumbnail = R.drawable.ic_favorites;
        // Trailing fixed entries follow the categories: favorites 98, search 99, more apps 100,
        // share 101, rate 97, and settings 198.
        menuItems1.add(new HomeItem(categoryId, categoryName, description, thumbnail));

        name = getString(R.string.txt_search);
        categoryId = 99;
        categoryName = "Search";
        description = name;
        thumbnail = R.drawable.ic_searching;
        menuItems1.add(new HomeItem(categoryId, categoryName, description, thumbnail));

        name = getString(R.string.txt_more_app);
        categoryId = 100;
        categoryName = "More App";
        description = name;
        thumbnail = R.drawable.ic_more;
        menuItems1.add(new HomeItem(categoryId, categoryName, description, thumbnail));

        name = getString(R.string.txt_share_app);
        categoryId = 101;
        categoryName = "Share App";
        description = name;
        thumbnail = R.drawable.ic_sharing;
        menuItems1.add(new HomeItem(categoryId, categoryName, description, thumbnail));

        name = getString(R.string.txt_rate_app);
        categoryId = 97;
        categoryName = "Rate App";
        description = name;
        thumbnail = R.drawable.ic_rating;
        menuItems1.add(new HomeItem(categoryId, categoryName, description, thumbnail));

        name = getString(R.string.txt_settings);
        categoryId = 198;
        categoryName = "Settings";
        description = name;
        thumbnail = R.drawable.icon_settings;
        menuItems1.add(new HomeItem(categoryId, categoryName, description, thumbnail));

        this.menuItems = menuItems1;

        adapter = new HomeAdapter(this.menuItems, getActivity());
        adapter.notifyDataSetChanged();
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(itemClickListener);

        // May be null if the fragment is detached. It is checked only when this call is the one
        // that starts the SDK.
        Context adsContext = getContext();
        SdkInitListener initListener = new SdkInitListener() {
            @Override
            public void onInitialized(SdkInitStatus status) {

            }
        };
        AdsSdkManager sdkManager = AdsSdkManager.getInstance();
        // Register the listener; only the first call actually starts the ads SDK
        boolean startSdk = false;
        synchronized (sdkManager.initLock) {
            if (sdkManager.initializing) {
                // Setup is already running: the listener is queued and is notified with the
                // others.
                sdkManager.initListeners.add(initListener);
            } else if (!sdkManager.initialized) {
                sdkManager.initializing = true;
                sdkManager.initListeners.add(initListener);
                startSdk = true;
            } else {
                // Already set up: the listener is not added, and the returned status is not used.
                sdkManager.getInitializationStatus();
            }
        }
        // The start runs outside initLock but under settingManagerLock. initializing was already
        // set, so other callers cannot start the SDK again meanwhile.
        if (startSdk) {
            if (adsContext == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (sdkManager.settingManagerLock) {
                try {
                    // A RemoteException here is only logged, and the flag setup and start below
                    // still run.
                    sdkManager.ensureSettingManager(adsContext);
                    sdkManager.settingManager.addInitializationCallback(new SdkInitCallback(sdkManager));
                    sdkManager.settingManager.setAdapterFactory(new MediationAdapterFactory());
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                AdsFlags.initialize(adsContext);
                // The thread is chosen by switches and a stored flag. The first switch with the
                // flag uses the thread pool, the second with the flag uses the serial executor,
                // and otherwise setup runs synchronously on this thread, which is the UI thread
                // here.
                if (AdsInitSwitches.useBackgroundThread.get()
                        && AdsClientConfig.instance.flagStore.get(AdsFlags.backgroundInitFlag)) {
                    AdsLog.debug("Initializing on bg thread");
                    AdsExecutors.threadPool.execute(new BackgroundInitRunnable(sdkManager, adsContext));
                } else if (AdsInitSwitches.useExecutor.get()
                        && AdsClientConfig.instance.flagStore.get(AdsFlags.backgroundInitFlag)) {
                    AdsExecutors.serialExecutor.execute(new ExecutorInitRunnable(sdkManager, adsContext));
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    sdkManager.startInitialization(adsContext);
                }
            }
        }

        // Requested at view creation so an ad may already be ready by the third tap.
        loadInterstitialAd();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on resume so the grid fits the current screen width.
        updateColumnCount(getActivity(), gridView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateColumnCount(getActivity(), gridView);
    }

    /**
     * Loads asynchronously with a fresh request and the ad unit id from resources. Success stores
     * the ad in mInterstitialAd and failure clears it, with no retry until the next call.
     */
    public final void loadInterstitialAd() {
        AdRequestData.Builder adRequestBuilder = new AdRequestData.Builder();
        adRequest = new AdRequestData(adRequestBuilder);
        FullscreenAd.load(getContext(), getString(R.string.interstitial_full_screen), adRequest, new FullscreenAdLoadCallback() {
            @Override
            public void onLoadFailed(AdLoadError adError) {
                // Handle the error
                Log.d("ContentValues", adError.toString());
                mInterstitialAd = null;
            }

            @Override
            public void onLoaded(Object interstitialAd) {
                mInterstitialAd = (FullscreenAd) interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }
    /**
     * Divides the display width minus one spacing by the column width plus spacing. Example: 1080
     * px width, 16 px spacing and 300 px entries give 1064 / 316 = 3 columns. A 720 px width gives
     * 704 / 316 = 2, which is raised to 3.
     */
    public void updateColumnCount(Context context, GridView mGridView) {
        // Calculate number of columns according to the metrics of the device plus the
        // desired entry size.
        int colWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int deviceWidth = wm.getDefaultDisplay().getWidth();

        int nCol = (deviceWidth - spacing) / (colWidth + spacing);
        // At least 3 columns.
        mGridView.setNumColumns(nCol > 2 ? nCol : 3);
    }
}
