/*
 * Shows a searchable list of HTML strings as cards, styled by a text size, a colour name and a
 * typeface name set beforehand. Tapping a row opens the detail screen. Two lists are kept. The
 * shown list is the caller's own list and is refilled by each search. The other is a copy of the
 * full list taken at construction, which search reads and the tap handler uses to recover the
 * original position. A tap stores that one-based position in the static b_value before starting
 * DataDetailActivity.
 */
package com.valderex.sunannasai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.Viewholder> implements Filterable {

    private Context context;
    private List<String> dataArrayList;
    /**
     * This copy is made once in the constructor and is not changed afterwards, so search results
     * and chapter numbers refer to the original order.
     */
    private List<String> dataArrayListFull;
    private String text_Typeface_eng;
    private String text_color_eng;
    private int text_size_eng;
    /**
     * Shared by all instances; it holds the chapter number of the last tapped row as a string,
     * e.g. "3".
     */
    public static String b_value;
    NavigationDrawer navigationDrawer;


    public DataAdapter(Context context, List<String> dataArrayList, NavigationDrawer navigationDrawer){
        this.context = context;
        this.dataArrayList = dataArrayList;
        this.dataArrayListFull = new ArrayList<>(dataArrayList);
        this.navigationDrawer = navigationDrawer;


    }

    @Override
    public DataAdapter.Viewholder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.card_view, parent, false);
        return new Viewholder(view);
    }

    /**
     * An empty string gives 20 sp; any other value must parse as an int, or parseInt throws. Until
     * this runs the size stays 0.
     */
    public void textSizeEnglish(String text_size_english) {
        if(text_size_english.isEmpty()){
            this.text_size_eng = 20;
        } else {
            this.text_size_eng = Integer.parseInt(text_size_english);
        }
    }

    public void textColorEng(String text_color_english) {
        if(text_color_english.isEmpty()){
            this.text_color_eng = "black";
        } else {
            this.text_color_eng = text_color_english;
        }
    }
    /**
     * Must be called before any row is bound: until then the field is null, and the switch in
     * onBindViewHolder throws on a null string. An empty string selects readex.
     */
    public void textTypefaceEng(String text_Typeface_english) {
        if(text_Typeface_english.isEmpty()){
            this.text_Typeface_eng = "readex";
        } else {
            this.text_Typeface_eng = text_Typeface_english;
        }
    }

    @Override
    public void onBindViewHolder(final DataAdapter.Viewholder holder, int position) {
        final String text = dataArrayList.get(position);
        holder.mainTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,text_size_eng);

        int[] color_codes = context.getResources().getIntArray(R.array.color_values);
        String text_color_main = text_color_eng;
        String[] color_values = context.getResources().getStringArray(R.array.color_value);

        // Finds the colour name in the name array and takes the int at the same index in the
        // colour array, so both resource arrays must list colours in the same order. A name that
        // matches nothing, including a never-set null, falls back to index 0.
        int index = 0;
        for (int i = 0;i<color_values.length;i++){
            if (color_values[i].equals(text_color_main)){
                index = i;
                break;
            }
        }


        holder.mainTV.setTextColor(color_codes[index]);

        String text_typeface = text_Typeface_eng;
        Typeface typefaceText = null;
        switch (text_typeface) {
            case "kufi":
                typefaceText = ResourcesCompat.getFont(context, R.font.kufi);
                break;
            case "amiri":
                typefaceText = ResourcesCompat.getFont(context, R.font.amiri);
                break;
            case "tajawal":
                typefaceText = ResourcesCompat.getFont(context, R.font.tajawal);
                break;
            case "markazi":
                typefaceText = ResourcesCompat.getFont(context, R.font.markazi);
                break;
            case "elmessiri":
                typefaceText = ResourcesCompat.getFont(context, R.font.elmessiri);
                break;
            case "nastaliq":
                typefaceText = ResourcesCompat.getFont(context, R.font.nastaliq);
                break;
            case "readex":
                typefaceText = ResourcesCompat.getFont(context, R.font.readex);
                break;
            case "notosans":
                typefaceText = ResourcesCompat.getFont(context, R.font.notosans);
                break;
            case "notonaskh":
                typefaceText = ResourcesCompat.getFont(context, R.font.notonaskh);
                break;
            // Any other name leaves typefaceText null, and that null is passed to setTypeface.
            default:
                break;
        }
        holder.mainTV.setTypeface(typefaceText);


        holder.mainTV.setText(Html.fromHtml(text));

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // A row being removed or refiltered has no position and opens nothing.
               if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                   return;
               }
               navigationDrawer.showAd();

                // Maps the shown row back to its place in the full list, so a filtered view still
                // opens the right chapter. If a search leaves only the third item, position 0
                // gives index 2 and b_value "3". indexOf returns the first match, so identical
                // strings share one number.
                int chapter_number = dataArrayListFull.indexOf(dataArrayList.get(holder.getAdapterPosition()));
                chapter_number =chapter_number+1;
                // b_value is set before the activity starts. The new-task flag lets startActivity
                // work when context is not an Activity.
                b_value = "" + chapter_number;
                Intent intent = new Intent(context, DataDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    @Override
    public Filter getFilter() {
        return searchFilter;
    }

    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<String> filteredList = new ArrayList<>();

            // Matching is a case-insensitive substring test on the raw strings, HTML tags
            // included. The pattern is trimmed after the length check, so a constraint of only
            // spaces becomes "" and matches every item.
            if(constraint == null || constraint.length() == 0){
                filteredList.addAll(dataArrayListFull);
            } else {
                String filterPattern =constraint.toString().toLowerCase().trim();
                for(String item : dataArrayListFull){
                    if(item.toLowerCase().contains(filterPattern)){
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Refills the shown list in place, which is the caller's list. It then redraws
            // everything, since rows may have been added as well as removed.
            dataArrayList.clear();
            dataArrayList.addAll((List) results.values);
            notifyDataSetChanged();

        }
    };

    public class Viewholder extends RecyclerView.ViewHolder{
        private TextView mainTV;
        private LinearLayout linearLayout;

        public Viewholder(View view) {
            super(view);
            mainTV = view.findViewById(R.id.mainTV);
            linearLayout = view.findViewById(R.id.linear1);
        }
    }

}
