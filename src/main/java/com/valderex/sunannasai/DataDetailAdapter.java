/*
 * Binds each HTML string to a card, shown with the font, size and color given through the three
 * setters, and wires the card's bookmark, share and copy buttons. Row 0 uses a separate first-card
 * layout. Bookmarks are stored through PreferenceHelper as two string sets, one of short keys and
 * one of full HTML. Before a new bookmark is saved, the two in-memory HashSets are refreshed from
 * storage, so the written sets keep every earlier entry plus the new one.
 */
package com.valderex.sunannasai;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;

public class DataDetailAdapter extends RecyclerView.Adapter<DataDetailAdapter.Viewholder>{
    /**
     * Used for resources, fonts, toasts, the clipboard and the share chooser; the activity passes
     * in the application context.
     */
    private Context context;
    private List<String> dataArrayList;
    private String text_color_eng, text_Typeface_eng;
    /**
     * Size in sp; 20 when the preference string is empty.
     */
    private int text_size_eng;
    /**
     * bookmarkKey holds the first 20 plain-text characters of each bookmarked row as its key;
     * bookmarkActualValue holds the full HTML of the same rows.
     */
    private HashSet<String> bookmarkKey = new HashSet<String>();
    private HashSet<String> bookmarkActualValue = new HashSet<String>();
    public DataDetailAdapter(Context context,List<String> dataArrayList){
        this.context=context;
        this.dataArrayList=dataArrayList;
    }
    @NonNull
    @Override
    public DataDetailAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType 1 comes only from position 0 in getItemViewType, so only the first row gets
        // card_view_data_first.
        if (viewType==1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_data_first, parent, false);
        }
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_data, parent, false);
        }
        return new DataDetailAdapter.Viewholder(view);
    }
    public void textSizeEnglish(String text_size_eng){
        // Empty means unset and gives 20. Any other string must be a decimal integer, or
        // Integer.parseInt throws NumberFormatException.
        if (text_size_eng.isEmpty())
            this.text_size_eng=20;
        else
            this.text_size_eng = Integer.parseInt(text_size_eng);
    }
    public void textColorEng(String text_color_eng){
        // An empty color name falls back to "black", which onBindViewHolder then looks up in the
        // color_value array.
        if (text_color_eng.isEmpty()){
            this.text_color_eng="black";
        }
        else{
            this.text_color_eng = text_color_eng;
        }
    }
    public void textTypefaceEng(String text_Typeface_eng){
        // Empty falls back to "readex", one of the names the switch in onBindViewHolder handles.
        if (text_Typeface_eng.isEmpty()){
            this.text_Typeface_eng="readex";
        }
        else{
            this.text_Typeface_eng = text_Typeface_eng;
        }
    }
    @Override
    public void onBindViewHolder(@NonNull DataDetailAdapter.Viewholder holder, int position) {
        // Each bind sets every styled property again, because recycled holders keep whatever the
        // last row set.
        String data = dataArrayList.get(holder.getAdapterPosition());
        holder.mainTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, text_size_eng);
        // color_value holds color names and color_values holds the matching ints at the same
        // index. The name's index picks the int: a name at index 3 gives colorInts[3], and a name
        // not in the list leaves index 0.
        int[] colorInts = context.getResources().getIntArray(R.array.color_values);
        String colorString=text_color_eng;
        String[] colorStrings = context.getResources().getStringArray(R.array.color_value);
        int color=0;
        for (int i =0;i<colorStrings.length;i++){
            if (colorStrings[i].equals(colorString)){
                color=i;
                break;
            }
        }
        holder.mainTV.setTextColor(colorInts[color]);
        Typeface typeface=null;
        // A name outside these cases leaves typeface null, which is passed to setTypeface as is.
        switch (text_Typeface_eng){
            case "readex":
                typeface = ResourcesCompat.getFont(context, R.font.readex);
                break;
            case "tajawal":
                typeface = ResourcesCompat.getFont(context, R.font.tajawal);
                break;
            case "amiri":
                typeface = ResourcesCompat.getFont(context, R.font.amiri);
                break;
            case "nastaliq":
                typeface = ResourcesCompat.getFont(context, R.font.nastaliq);
                break;
            case "notonaskh":
                typeface = ResourcesCompat.getFont(context, R.font.notonaskh);
                break;
            case "elmessiri":
                typeface = ResourcesCompat.getFont(context, R.font.elmessiri);
                break;
            case "kufi":
                typeface = ResourcesCompat.getFont(context, R.font.kufi);
                break;
            case "markazi":
                typeface = ResourcesCompat.getFont(context, R.font.markazi);
                break;
            case "notosans":
                typeface = ResourcesCompat.getFont(context, R.font.notosans);
                break;
        }
        holder.mainTV.setTypeface(typeface);
        holder.mainTV.setText(Html.fromHtml(data));
        // If the inflated layout has no bookmarkIV, findViewById returned null and binding stops
        // here, so that row gets no share or copy listeners either.
        if (holder.bookmarkIV==null){
            return;
        }
        // Listeners are set again on every bind, replacing the previous row's, and they read the
        // row from the holder at click time.
        holder.bookmarkIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is the first 20 characters of the plain text, or all of a shorter text.
                String plain = Html.fromHtml(data).toString();
                String key = plain.substring(0, Math.min(20, plain.length()));
                // A null saved key set means nothing has been stored yet, so the new key and HTML
                // go into the in-memory sets and both sets are written.
                if (PreferenceHelper.getSavedStringSets(context) == null) {
                    bookmarkKey.add(key);
                    PreferenceHelper.saveStringSet(context, bookmarkKey);
                    bookmarkActualValue.add(dataArrayList.get(holder.getAdapterPosition()));
                    PreferenceHelper.saveStringSetActualValue(context,bookmarkActualValue);
                    Toast.makeText(context, "Bookmark Added", Toast.LENGTH_SHORT).show();
                } else {
                    boolean already = false;
                    // The saved sets are copied before changes; then bookmarkKey is rebuilt from
                    // them, so the in-memory sets match what is stored before the new entry is
                    // added.
                    HashSet<String> bookmarkKeyReloaded = new HashSet<String>(PreferenceHelper.getSavedStringSets(context));
                    HashSet<String> bookmarkActualValueReloaded = new HashSet<String>(PreferenceHelper.getSavedStringSetsActualValue(context));
                    // Duplicates are judged by key alone. Two rows whose plain text shares the
                    // same first 20 characters count as one bookmark, and the second is refused
                    // with a toast.
                    for (String dr : bookmarkKeyReloaded) {
                        if (dr.equals(key)) {
                            Toast.makeText(context, "Already BookMarked", Toast.LENGTH_SHORT).show();
                            already = true;
                        }
                    }
                    if (!already) {
                        bookmarkKey.clear();
                        bookmarkActualValue.clear();
                        bookmarkKey.addAll(bookmarkKeyReloaded);
                        bookmarkActualValue.addAll(bookmarkActualValueReloaded);
                        bookmarkKey.add(key);
                        bookmarkActualValue.add(data);
                        PreferenceHelper.saveStringSet(context, bookmarkKey);
                        PreferenceHelper.saveStringSetActualValue(context,bookmarkActualValue);
                        Toast.makeText(context, "Bookmark Added", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        holder.shareIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(dataArrayList.get(holder.getAdapterPosition())));
                sharingIntent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from the application context the
                // activity passed in, which is not an activity.
                Intent shareIntent = Intent.createChooser(sharingIntent, null);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(shareIntent);
            }
        });
        holder.copyIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager =
                        (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The HTML is converted to styled text and put on the clipboard as a plain-text
                // clip under the label given here.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Tirmizi ", Html.fromHtml(dataArrayList.get(holder.getAdapterPosition()))));
                Toast.makeText(context, "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for the first row and 2 for every other row; onCreateViewHolder treats any
        // value but 1 as the regular card.
        if (position==0){
            return 1;
        }
        return 2;
    }


    public class Viewholder extends RecyclerView.ViewHolder{
        private TextView mainTV;
        private ImageView bookmarkIV,shareIV,copyIV;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            mainTV = itemView.findViewById(R.id.mainTV);
            bookmarkIV = itemView.findViewById(R.id.bookmarkIV);
            shareIV = itemView.findViewById(R.id.shareIV);
            copyIV = itemView.findViewById(R.id.copyIV);
        }
    }
}
