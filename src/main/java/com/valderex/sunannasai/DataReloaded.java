/*
 * Opens the app's database on a background thread as soon as an instance is built, and serves
 * lists of text rows from it through getD. The helper is kept in the instance and also published
 * to the static copydbHelper once the task finishes.
 */
package com.valderex.sunannasai;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DataReloaded {

    private DataBaseHelper dbhelper;
    private Context context;
    private List<String> dataList;
    public static DataBaseHelper copydbHelper;
    private List<List<String>> fullData;
    private  String text;


    public List<List<String>> getFullData() {
        return fullData;
    }

    public List<String> getD(String kNumber,String bNumber){
        this.dataList = new ArrayList<>(dbhelper.getContentValues(kNumber,bNumber));
        return dataList;
    }
    public DataReloaded(Context context){
        this.context = context;
        // getD uses dbhelper, which is set only inside this task, so calls to it should come after
        // the task has run.
        new LongOperation().execute();
    }
    private final class LongOperation extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            try {
                dbhelper = new DataBaseHelper(context);
                dbhelper.createDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            copydbHelper = dbhelper;
        }
    }

}
