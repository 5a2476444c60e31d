// Stand-in for the maker's helper library: recent-items list in SharedPreferences (newest first, max 10, unique titles).
package com.helper.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListMaintainer {
    public static void saveData(Context context, int key, Object data, String title) {
        SharedPreferences prefs = context.getSharedPreferences("list_maintainer", Context.MODE_PRIVATE);
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.add("data", new Gson().toJsonTree(data));
        JsonArray list = new JsonArray();
        list.add(item);
        for (JsonElement e : JsonParser.parseString(prefs.getString("list_" + key, "[]")).getAsJsonArray()) {
            JsonElement t = e.getAsJsonObject().get("title");
            if (list.size() < 10 && !Objects.equals(title, t.isJsonNull() ? null : t.getAsString())) list.add(e);
        }
        prefs.edit().putString("list_" + key, list.toString()).apply();
    }

    /** The items saved under key, newest first. */
    public static <T> List<T> getData(Context context, int key, Class<T> type) {
        String json = context.getSharedPreferences("list_maintainer", Context.MODE_PRIVATE).getString("list_" + key, "[]");
        List<T> list = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(new Gson().fromJson(e.getAsJsonObject().get("data"), type));
        }
        return list;
    }
}
