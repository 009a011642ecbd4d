/*
 * Runs the app's main screen, where a side drawer lists the books and a scrolling list shows the
 * content of the book picked. onCreate reads the text style from preferences, starts ads, opens
 * the drawer and then simulates a tap on the first drawer row, so book one loads at start. A
 * drawer tap looks up that book's content, builds a fresh DataAdapter with the stored text style
 * and swaps it into the RecyclerView. The search box then filters that adapter. The back key
 * either closes the drawer or offers exit, share and rate choices.
 */
package com.valderex.sunannasai;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawer extends AppCompatActivity {


    /**
     * Zero-based drawer position of the open book; number holds the same book as one-based text
     * for the chapter query, so tapping position 4 gives bookIndex 4 and number "5".
     */
    public static int bookIndex = 0;
    /**
     * baabArrayList backs the adapter that is set before any book is chosen; it stays empty and is
     * cleared again on each drawer tap.
     */
    public static List<String> val, baabArrayList;
    /**
     * Created at the start of onCreate, before any drawer tap runs a chapter query through
     * DataReloaded.copydbHelper.
     */
    public static DataReloaded dataReloaded;
    public static String number = "1";
    public DataAdapter adaptor;
    /**
     * Stays null until the first drawer tap, and is replaced by a new adapter on every later tap;
     * the search listener relies on it.
     */
    DataAdapter chapterAdapter;
    public DrawerLayout drawer;
    private SharedPreferences sp;
    /**
     * Text style values from the default preferences, pushed into each new DataAdapter through its
     * textSizeEnglish, textColorEng and textTypefaceEng calls.
     */
    public static String english_size, english_font, english_color;
    private Boolean def_value;
    private RecyclerView recyclerView;
    private AdView mAdView;
    /**
     * Holds a loaded interstitial ad, or null while none is loaded or once one has been shown or
     * has failed to show.
     */
    public InterstitialAd mInterstitialAd;
    ListView navLV;
      /**
       * Shows the loaded interstitial if there is one; otherwise starts a load, so a call made
       * before loading finishes shows nothing.
       */
      public void showAd(){
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Dropping the reference after dismissal keeps the same ad from being shown
                    // twice; the next showAd call then sees null and starts a new load.
                    mInterstitialAd = null;
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    mInterstitialAd = null;
                }
                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });

            mInterstitialAd.show(this);
        } else {
            loadInterAds();
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        }
    }

   /**
    * Loads run asynchronously: mInterstitialAd is set only when onAdLoaded fires later, and a
    * failed load leaves it null.
    */
   private void loadInterAds(){
       AdRequest adRequest = new AdRequest.Builder().build();
       InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,new InterstitialAdLoadCallback() {
           @Override
           public void onAdLoaded(InterstitialAd interstitialAd) {
               mInterstitialAd = interstitialAd;
           }
           @Override
           public void onAdFailedToLoad(LoadAdError loadAdError) {
               // Handle the error
               mInterstitialAd = null;
           }
       });
   }

    /**
     * Reads the text style into the static fields unless the default_values flag is set; in that
     * case it writes the default font, size and color and clears the flag, so the reset happens
     * once each time the flag is turned on.
     */
    public void loadSetting() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        def_value = preferences.getBoolean("default_values", false);

        if (def_value) {
            // On a reset the fields are left empty here; onCreate reads the preferences again
            // right after this call.
            english_font = "";
            english_size = "";
            english_color = "";
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("default_values", false);
            editor.putString("font_face_english", "readex");
            editor.putString("font_size_english", "20");
            editor.putString("font_color_english", "black");
            // apply updates the in-memory preferences at once, so the reads in onCreate after this
            // call already see the defaults written here.
            editor.apply();
        } else {
            english_font = preferences.getString("font_face_english", "");
            english_size = preferences.getString("font_size_english", "");
            english_color = preferences.getString("font_color_english", "");
        }

    }




    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_drawer);
        dataReloaded = new DataReloaded(getApplicationContext());
        loadSetting();
        // Lays out the whole window right to left to suit the Arabic titles.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // The callback is enabled from the start, so every back press goes to backPressedCode
        // instead of closing the activity directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
               backPressedCode();
            }
        });


        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // These reads come after loadSetting, so after a reset they return the new defaults rather
        // than the empty strings set there.
        english_font = sp.getString("font_face_english", "");
        english_size = sp.getString("font_size_english", "");
        english_color = sp.getString("font_color_english", "");


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("سنن النسائي");


        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //adview
        mAdView = findViewById(R.id.adView);
        // The banner is requested now but stays invisible until a drawer tap, which makes it
        // visible.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setVisibility(View.INVISIBLE);

        // inter ads load
        loadInterAds();



        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // The drawer starts open so the book list is the first thing shown.
        drawer.open();



        final TextView moreApps = findViewById(R.id.moreApps);
        moreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market scheme opens the store app; if no activity handles it, the store's
                // web search page is opened instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Sample Studio")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/search?q=pub:Sample Studio")));
                }
            }
        });

        final TextView bookmark = findViewById(R.id.bookmarkTV);
        bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NavigationDrawer.this, BookmarkClass.class);
                startActivity(intent);
            }
        });

        final TextView setting = findViewById(R.id.settingTV);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NavigationDrawer.this, SettingsActivity.class);
                startActivity(intent);
            }
        });

        getIntent();
        navLV = findViewById(R.id.navLV);
        recyclerView = findViewById(R.id.recyclerViewOfData);
        baabArrayList = new ArrayList<>();
        // This adapter starts with the empty list and is shown only until the first chapter
        // adapter replaces it.
        adaptor = new DataAdapter(getApplicationContext(), baabArrayList, this);
        adaptor.textSizeEnglish(english_size);
        adaptor.textColorEng(english_color);
        adaptor.textTypefaceEng(english_font);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adaptor);

        // Each row shows one entry of items, in order, so row i stands for items[i].
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.list_view_item_type1, R.id.textView, items);
        navLV.setAdapter(adapter);
        navLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                bookIndex = i;
                number = String.valueOf(i + 1);
                // Clears the list still held by the initial adapter; the RecyclerView is switched
                // to chapterAdapter just after.
                baabArrayList.clear();
                // Wrapping the query result in a new ArrayList gives the adapter its own list,
                // which its filter can work on.
                ArrayList<String> chapterList = new ArrayList<>(DataReloaded.copydbHelper.getChapterContent(number));
                chapterAdapter = new DataAdapter(getApplicationContext(), chapterList, NavigationDrawer.this);
                chapterAdapter.textSizeEnglish(english_size);
                chapterAdapter.textColorEng(english_color);
                chapterAdapter.textTypefaceEng(english_font);
                // Swapping in a new adapter rather than updating the old one gives every book a
                // fresh list and fresh text style.
                recyclerView.setAdapter(chapterAdapter);
                recyclerView.invalidate();
                drawer.close();
                // bookIndex indexes items directly, so items must have one entry per navLV row or
                // this throws.
                setTitle(items[bookIndex]);
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        // Open the first chapter on start
        navLV.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the simulated tap until navLV has been set up; clicking position
                // 0 runs the listener above, so book "1" loads, the title becomes items[0] and the
                // banner is shown. The row view passed in is built fresh from the adapter only to
                // satisfy the call.
                navLV.performItemClick(navLV.getAdapter().getView(0, null, null), 0, navLV.getAdapter().getItemId(0));
            }
        });
    }


    /**
     * Fifty-two book titles, one per drawer row; the position of a title plus one is the number
     * sent to the chapter query.
     */
    public String[] items = {
            "١ كتاب الطهارة",
            "٢ كتاب المياه",
            "٣ كتاب الحيض والاستحاضة",
            "٤ كتاب الغسل والتيمم",
            "٥ كتاب الصلاة",
            "٦ كتاب المواقيت",
            "٧ كتاب الأذان",
            "٨ كتاب المساجد",
            "٩ كتاب القبلة",
            "١٠ كتاب الإمامة",
            "١١ كتاب الافتتاح",
            "١٢ كتاب التطبيق",
            "١٣ كتاب السهو",
            "١٤ كتاب الجمعة",
            "١٥ كتاب تقصير الصلاة فى السفر",
            "١٦ كتاب الكسوف",
            "١٧ كتاب الاستسقاء",
            "١٨ كتاب صلاة الخوف",
            "١٩ كتاب صلاة العيدين",
            "٢٠ كتاب قيام الليل وتطوع النهار",
            "٢١ كتاب الجنائز",
            "٢٢ كتاب الصيام",
            "٢٣ كتاب الزكاة",
            "٢٤ كتاب مناسك الحج",
            "٢٥ كتاب الجهاد",
            "٢٦ كتاب النكاح",
            "٢٧ كتاب الطلاق",
            "٢٨ كتاب الخيل",
            "٢٩ كتاب الإحباس",
            "٣٠ كتاب الوصايا",
            "٣١ كتاب النحل",
            "٣٢ كتاب الهبة",
            "٣٣ كتاب الرقبى",
            "٣٤ كتاب العمرى",
            "٣٥ كتاب الأيمان والنذور",
            "٣٦ كتاب المزارعة",
            "٣٧ كتاب عشرة النساء",
            "٣٨ كتاب تحريم الدم",
            "٣٩ كتاب قسم الفىء",
            "٤٠ كتاب البيعة",
            "٤١ كتاب العقيقة",
            "٤٢ كتاب الفرع والعتيرة",
            "٤٣ كتاب الصيد والذبائح",
            "٤٤ كتاب الضحايا",
            "٤٥ كتاب البيوع",
            "٤٦ كتاب القسامة",
            "٤٧ كتاب قطع السارق",
            "٤٨ كتاب الإيمان وشرائعه",
            "٤٩ كتاب الزينة من السنن",
            "٥٠ كتاب آداب القضاة",
            "٥١ كتاب الاستعاذة",
            "٥٢ كتاب الأشربة"
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The DONE action makes the keyboard show a done key instead of a search key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    // chapterAdapter stays null until a chapter has been opened; the resulting
                    // exception is caught and turned into the prompt to pick a chapter from the
                    // drawer.
                    chapterAdapter.getFilter().filter(newText);
                } catch (Exception e) {
                    showAlertDialog();
                }

                // Returning false leaves the SearchView's default handling of text changes in
                // place.
                return false;
            }
        });
        return true;
    }

    /**
     * Tells the user to choose a book first; its button reopens the drawer, closes the dialog and
     * hides the keyboard.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Chapter\nحدد الفصل");
        builder.setMessage("From Navigation bar to Fetch Data.\n" + "من شريط التنقل إلى جلب البيانات.");
        builder.setPositiveButton("OK & Open", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                drawer.open();
                dialog.dismiss();
                hideKeyboard();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



    private void backPressedCode() {
        // Looked up again here, but it is the same drawer layout that the drawer field holds.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // A back press while the drawer is open only closes it; the choice dialog appears only
        // when the drawer is already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(NavigationDrawer.this);
            builder.setMessage("Select Your Choice !! \n\nUr Reviews And Rating Are Most Wellcome")
                    .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Finishes this activity and all activities below it in the same task.
                            finishAffinity();
                        }
                    })
                    .setNeutralButton("Share App", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The shared text is the book title followed by a store link built
                            // from this app's package name.
                            String bookName = "سنن النسائي" + " : market://details?id=" + getPackageName();
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.putExtra(Intent.EXTRA_SUBJECT, "market://details?id=" + getPackageName());
                            share.putExtra(Intent.EXTRA_TEXT, bookName);
                            startActivity(Intent.createChooser(share, "https://play.google.com/store/apps/details?id=" + getPackageName()));
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("Rate", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // If no activity can open the store link, the exception is swallowed;
                            // the app still finishes below either way.
                            try {
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                                goToMarket.setData(Uri.parse("market://details?id=" + getPackageName()));
                                startActivity(goToMarket);
                            } catch (Exception e) {
                            }
                            finishAffinity();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

}
