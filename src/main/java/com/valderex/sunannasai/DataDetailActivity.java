/*
 * Shows a list of HTML text rows loaded through the shared NavigationDrawer.dataReloaded for the
 * values in NavigationDrawer.number and DataAdapter.b_value. The rows are styled with the English
 * font, size and color saved in default shared preferences. onCreate starts the ads SDK, loads a
 * banner, reads those preferences, then attaches a DataDetailAdapter with a vertical
 * LinearLayoutManager. Two floating buttons move a shared cursor, scrollPosition, one row forward
 * or back and smooth-scroll the list to it.
 */
package com.valderex.sunannasai;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class DataDetailActivity extends AppCompatActivity {

    private RecyclerView detailRV;
    private DataDetailAdapter dataDetailAdapter;
    private SharedPreferences sp;
    private String english_font, english_size, english_color;
    private AdView mAdView;
            /**
             * Index of the row the floating buttons last scrolled to. Only those buttons change
             * it, so it does not follow touch scrolling, and it starts at 0 in each new activity.
             */
            private int scrollPosition=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_detail_activity);

        // The completion listener is empty, and the banner request below does not wait for it.
        MobileAds.initialize(this,new OnInitializationCompleteListener(){
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        //Ad View
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //getting the font, size and color for english
        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // An empty default marks an unset preference; the adapter's setters turn empty strings
        // into 20 sp, "black" and "readex".
        english_font = sp.getString("font_face_english", "");
        english_size = sp.getString("font_size_english", "");
        english_color = sp.getString("font_color_english", "");

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);

        FloatingActionButton fab2 = findViewById(R.id.fab2);
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // The listener reads detailRV and dataDetailAdapter only when clicked, and onCreate
            // has assigned them further down by then. post runs the step on the view's message
            // queue.
            detailRV.post(new Runnable() {
                @Override
                public void run() {
                    scrollPosition++;
                    // Past the last row the cursor is held at the item count and no scroll
                    // happens. With 5 rows, presses 1 to 4 scroll, and later presses stay at 5.
                    if (scrollPosition>=(dataDetailAdapter.getItemCount())){
                        scrollPosition=dataDetailAdapter.getItemCount();
                    }
                    else{
                        detailRV.smoothScrollToPosition(scrollPosition);
                    }
                }
            });
            }
        });

        FloatingActionButton fab3 = findViewById(R.id.fab3);
        fab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailRV.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollPosition--;
                        // Below the first row the cursor is pinned to 0 without scrolling. From 5,
                        // after the forward button, the first back press scrolls to 4.
                        if (scrollPosition<0){
                            scrollPosition=0;
                        }
                        else{
                            detailRV.smoothScrollToPosition(scrollPosition);
                        }
                    }
                });
            }
        });

        detailRV = findViewById(R.id.recyclerViewOfDataDetail);
        // The rows are copied into a new list, so the adapter does not hold the list that getD
        // returned.
        List<String> dataList = new ArrayList<>(NavigationDrawer.dataReloaded.getD(NavigationDrawer.number, DataAdapter.b_value));
        dataDetailAdapter = new DataDetailAdapter(getApplicationContext(), dataList);
        // These setters must run before rows are bound, because onBindViewHolder switches on the
        // stored font name, which stays null until textTypefaceEng is called.
        dataDetailAdapter.textSizeEnglish(english_size);
        dataDetailAdapter.textColorEng(english_color);
        dataDetailAdapter.textTypefaceEng(english_font);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        detailRV.setLayoutManager(linearLayoutManager);
        detailRV.setAdapter(dataDetailAdapter);

    }
}
