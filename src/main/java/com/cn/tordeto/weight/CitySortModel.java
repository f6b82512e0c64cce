package com.cn.tordeto.weight;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One row of a letter-sorted list (cities in SearchCityActivity, contacts in ContactListActivity).
 * sortLetters is the upper-case first letter of the name, or "#".
 */
public class CitySortModel {
    private String id;
    private String name;
    private String username;
    private String img;
    private String sortLetters;

    // GB2312 codes where the first-level characters (ordered by pinyin) of each initial begin
    private static final int[] GB_START = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public CitySortModel() {
    }

    public CitySortModel(String id, String name) {
        this.id = id;
        this.name = name;
        this.sortLetters = getLetter(name);
    }

    /**
     * The upper-case initial of a name: a Latin letter as it is, a common Chinese character by its
     * pinyin initial, anything else "#".
     */
    public static String getLetter(String name) {
        if (name == null || name.trim().isEmpty()) return "#";
        char c = name.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        try {
            byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            if (bytes.length == 2) {
                int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
                for (int i = 0; i < GB_LETTERS.length(); i++) {
                    if (code >= GB_START[i] && code < GB_START[i + 1]) {
                        return String.valueOf(GB_LETTERS.charAt(i));
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return "#";
    }

    /**
     * Sorts by letter, "#" last, then by name, so that each letter's rows are together (the
     * sorted-list adapters show a letter header above the first row of each letter).
     */
    public static void sortByLetter(List<CitySortModel> models) {
        Collections.sort(models, new Comparator<CitySortModel>() {
            @Override
            public int compare(CitySortModel a, CitySortModel b) {
                boolean aOther = "#".equals(a.getSortLetters()), bOther = "#".equals(b.getSortLetters());
                if (aOther != bOther) return aOther ? 1 : -1;
                int byLetter = a.getSortLetters().compareTo(b.getSortLetters());
                return byLetter != 0 ? byLetter : String.valueOf(a.getName()).compareTo(String.valueOf(b.getName()));
            }
        });
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
