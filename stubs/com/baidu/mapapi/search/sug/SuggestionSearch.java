/*
 * Stand-in for the Baidu search SDK's SuggestionSearch (the real one asks Baidu's servers).
 * Answers from the main looper with the run's places (system property hdd.places, see
 * core.Place) whose name or address contains the keyword (ignoring case) and whose city
 * matches the asked city (one contains the other; no city asked matches all). None found:
 * error RESULT_NOT_FOUND and an empty list.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Place;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class SuggestionSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null) {
            return false;
        }
        String keyword = option.keyword.trim().toLowerCase(Locale.ROOT);
        SuggestionResult result = new SuggestionResult();
        if (!keyword.isEmpty()) {
            for (Place place : Place.load()) {
                boolean nameMatches = place.name.toLowerCase(Locale.ROOT).contains(keyword)
                        || place.address.toLowerCase(Locale.ROOT).contains(keyword);
                if (nameMatches && cityMatches(option.city, place.city)) {
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = place.name;
                    info.city = place.city;
                    info.address = place.address;
                    info.uid = place.uid;
                    info.pt = place.location;
                    result.suggestions.add(info);
                }
            }
        }
        if (result.suggestions.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(() -> {
            OnGetSuggestionResultListener current = listener;
            if (current != null) {
                current.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    private static boolean cityMatches(String asked, String city) {
        if (asked == null || asked.trim().isEmpty()) {
            return true;
        }
        if (city == null || city.isEmpty()) {
            return false;
        }
        String a = asked.trim();
        return city.contains(a) || a.contains(city);
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
