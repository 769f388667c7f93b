// Stand-in for the app's backend (not available): answers from the data file backend/comics.json
// (page and image addresses at AppConfig.host) and keeps the favourites in memory.
package app.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shulin.tools.bean.Bean;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import app.config.AppConfig;

public final class ComicApi {
    private static JsonObject store;
    private static final Set<String> favorites = new HashSet<>();

    private static JsonObject store() {
        if (store == null) {
            try (InputStream in = ComicApi.class.getClassLoader().getResourceAsStream("backend/comics.json")) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", AppConfig.host);
                store = JsonParser.parseString(text).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return store;
    }

    /** The comic list (JSON array). */
    public static String comics() {
        return store().get("comics").toString();
    }

    /** One comic (JSON object), null when there is none with that id. */
    public static String comic(String id) {
        for (JsonElement comic : store().getAsJsonArray("comics")) {
            if (comic.getAsJsonObject().get("id").getAsString().equals(id)) {
                return comic.toString();
            }
        }
        return null;
    }

    /** The comic's chapters with their page addresses (JSON array). */
    public static Bean chapters(String comicId) {
        return new Bean(store().getAsJsonObject("chapters").get(comicId).toString());
    }

    /** The reading page's data of one type: 2 the floating ad, 5 the reading tasks. */
    public static String readData(int type) {
        return store().getAsJsonObject("read").get(String.valueOf(type)).toString();
    }

    public static boolean isFavorite(String id) {
        return favorites.contains(id);
    }

    public static void favorite(String id) {
        favorites.add(id);
    }

    public static void unfavorite(String id) {
        favorites.remove(id);
    }
}
