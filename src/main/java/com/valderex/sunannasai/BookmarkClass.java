/*
 * Shows the saved bookmarks. It reads the stored set of full bookmark strings, copies it into a
 * list and hands that same list to BookmarkAdaptor, which removes entries from it as the user
 * deletes them.
 */
package com.valderex.sunannasai;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BookmarkClass extends AppCompatActivity {

    private RecyclerView recyclerView;
    private BookmarkAdaptor recyclerViewAdapter;
    private List<String> bookmarkList;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmarkcontent);



        // Any failure while reading or copying the stored set, such as a null set, leaves an empty
        // list so the screen still opens. The list order is the set's iteration order.
        try{
            Set<String> actualStringset  = PreferenceHelper.getSavedStringSetsActualValue(BookmarkClass.this);
            bookmarkList = new ArrayList<>(actualStringset);
        } catch (Exception e){
            bookmarkList = new ArrayList<>();
        }


        recyclerView = findViewById(R.id.recyclerView);
        recyclerViewAdapter = new BookmarkAdaptor(bookmarkList,BookmarkClass.this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(BookmarkClass.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);



    }
}
