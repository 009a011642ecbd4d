/*
 * Holds one record's name and two forms of its text, and splits the HTML text into a chapter name
 * and red-marked sections.
 */
package com.valderex.sunannasai;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Data {

    private String name;
    private String text;
    private String text_wot;

    public Data(String name, String text, String text_wot) {

        this.name = name;
        this.text = text;
        this.text_wot = text_wot;
    }

    public String getChapterName(){

        String[] split_text = text.split(":");
        String chapter_name = split_text[0];

        return chapter_name;

    }

    public List<String> getChapterDetails(){

        List<String> chptr_details = new ArrayList<>();
        // Each piece gets the red font tag put back in front, the first piece too: "A<FONT
        // COLOR="red">B" gives the tag plus A and the tag plus B.
        String[] split_text = text.split("<FONT COLOR=\"red\">");
        for (String chptr_det : Arrays.asList(split_text)) {
            chptr_det = "<FONT COLOR=\"red\">" + chptr_det;
            chptr_details.add(chptr_det);
        }

        return chptr_details;

    }


    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getText_wot() {
        return text_wot;
    }
}
