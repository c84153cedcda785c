package com.selvolix.aipeiwan.testing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;

/**
 * The replacement server's app endpoints (prefix /xfd9w4kFeljds/app/) called directly, as the app
 * calls them: a form post with the user's token in Authorization. For setting up what earlier
 * visits would have left on the server, and for reading what it holds.
 */
public final class ServerCalls {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private ServerCalls() {
    }

    /** Posts the form (name, value, ...) with the token ("" or null: none); fails unless the server answers success "1". */
    public static JsonObject post(String token, String path, String... form) {
        JsonObject reply = call(token, path, form);
        assertEquals(path + ": " + reply, "1", reply.get("success").getAsString());
        return reply;
    }

    /** Posts the form with the token and answers the server's reply, whatever it says. */
    public static JsonObject call(String token, String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        return call(token, path, body.build());
    }

    /** Posts a multipart body (a file upload); fails unless the server answers success "1". */
    public static JsonObject post(String token, String path, RequestBody body) {
        JsonObject reply = call(token, path, body);
        assertEquals(path + ": " + reply, "1", reply.get("success").getAsString());
        return reply;
    }

    private static JsonObject call(String token, String path, RequestBody body) {
        Request request = new Request.Builder().url(Backend.url() + "/xfd9w4kFeljds/app/" + path)
                .header("Authorization", token == null ? "" : token).post(body).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
