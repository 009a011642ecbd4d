/*
 * Lists saved bookmarks, each an HTML string, in a RecyclerView and lets the user delete or share
 * one. The adapter works directly on the list it is handed, so the activity that passes that list
 * sees every deletion. Deleting keeps two stored string sets in step with the list: one of short
 * keys taken from the plain text and one of the full HTML strings. Both are written back through
 * PreferenceHelper. Sharing sends the rendered text through the system chooser.
 */
package com.valderex.sunannasai;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BookmarkAdaptor extends RecyclerView.Adapter<BookmarkAdaptor.MyViewHolder> {

    private List<String> bookmarkList;
    private Context context;

    public BookmarkAdaptor(List<String> bookmarkList, Context context){
        this.bookmarkList = bookmarkList;
        this.context = context;
    }



    @Override
    public BookmarkAdaptor.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = layoutInflater.inflate(R.layout.recyclerview_adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BookmarkAdaptor.MyViewHolder holder, int position) {
        // The string is final so both click listeners below capture the text of this binding.
        final String text = bookmarkList.get(position);
        holder.main_text.setText(Html.fromHtml(text));

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the holder's current position at click time, because the bound position
                // goes stale once earlier rows have been removed. A row that is already being
                // removed has no position and is left alone.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                deleteItem(holder.getAdapterPosition());
                Toast.makeText(context,"You clicked Delete",Toast.LENGTH_SHORT).show();

            }
        });
        // Shares the text with its tags rendered away by Html.fromHtml, and wraps the send intent
        // in a chooser that has no title.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));
                shareIntent.setType("text/plain");
                shareIntent = Intent.createChooser(shareIntent, null);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // required when starting from a non-activity context
                context.startActivity(shareIntent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return bookmarkList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView main_text;
        private ImageView delete,share;

        public MyViewHolder(View view) {
            super(view);
            main_text = view.findViewById(R.id.book_mainTV);
            delete = view.findViewById(R.id.deleteIV);
            share = view.findViewById(R.id.shareIV_bookmark);
        }
    }



    /**
     * The string must be read before it leaves the list, since both the stored key and the index
     * come from it. The saved key set is copied first, so the set returned by PreferenceHelper is
     * not changed in place. The key is removed from the copy, the old entry is cleared, and the
     * copy is saved.
     */
    private void deleteItem(int position){
        String delete = bookmarkList.get(position);
        Set<String> deleteset  = new HashSet<>(PreferenceHelper.getSavedStringSets(context));
        String plainText;

        plainText = Html.fromHtml(delete).toString();
        // saved keys are the first 20 characters of the plain text, or all of a shorter text
        String savedKey = plainText.substring(0, Math.min(20, plainText.length()));
        deleteset.remove(savedKey);
        PreferenceHelper.removeKey(context);
        PreferenceHelper.saveStringSet(context,deleteset);

        // The full-value set is rebuilt from what is left of the list rather than edited, so it
        // holds exactly the remaining bookmarks, with duplicates collapsed to one.
        bookmarkList.remove(position);
        PreferenceHelper.removeActualKey(context);
        Set<String> actualStringset  = new HashSet<>(bookmarkList);
        PreferenceHelper.saveStringSetActualValue(context, actualStringset);

        // Example: with five bookmarks, deleting position 1 leaves four, and
        // notifyItemRangeChanged(1, 4) asks rows from position 1 on to rebind.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, bookmarkList.size());
    }




}
