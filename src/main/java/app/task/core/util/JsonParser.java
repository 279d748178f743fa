/*
 * Wraps one shared Gson. parse returns null for empty input and throws JsonSyntaxException when
 * the text does not match the type.
 */
package app.task.core.util;

import com.google.gson.Gson;

/** JSON text to a typed object. */
public final class JsonParser {
    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    public static <T> T parse(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
