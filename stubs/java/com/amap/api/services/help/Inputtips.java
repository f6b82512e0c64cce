package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's input tips. The AMap web service cannot be reached here, so
 * tips come from a small place list shipped beside this class (places.tsv: name, district,
 * address, city, longitude, latitude). A tip matches when its name, district or address holds the
 * keyword; with the city limit on it must also lie in the query's city. An empty keyword gives no
 * tips. Results reach the listener on the main thread with AMap's success code 1000.
 */
public class Inputtips {

    public interface InputtipsListener {

        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private static final int SUCCESS = 1000;
    private static final String PLACES = "com/amap/api/services/help/places.tsv";
    private static List<Tip> places;

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = find();
                if (listener != null) {
                    listener.onGetInputtips(tips, SUCCESS);
                }
            }
        });
    }

    private List<Tip> find() {
        List<Tip> tips = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim().toLowerCase();
        if (keyword.isEmpty()) {
            return tips;
        }
        String city = cityName(query.city);
        for (Tip tip : places()) {
            boolean inCity = !query.cityLimit || city.isEmpty() || city.equals(cityName(tip.city));
            String text = (tip.getName() + "\n" + tip.getDistrict() + "\n" + tip.getAddress()).toLowerCase();
            if (inCity && text.contains(keyword)) {
                tips.add(tip);
            }
        }
        return tips;
    }

    /** "深圳市" and "深圳" name the same city. */
    private static String cityName(String city) {
        String name = city == null ? "" : city.trim();
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    private static synchronized List<Tip> places() {
        if (places == null) {
            List<Tip> list = new ArrayList<>();
            InputStream in = Inputtips.class.getClassLoader().getResourceAsStream(PLACES);
            if (in == null) {
                throw new IllegalStateException("missing " + PLACES);
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split("\t");
                    list.add(new Tip(f[0], f[1], f[2], f[3],
                            new LatLonPoint(Double.parseDouble(f[5]), Double.parseDouble(f[4]))));
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + PLACES, e);
            }
            places = list;
        }
        return places;
    }
}
