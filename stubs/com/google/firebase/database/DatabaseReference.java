/*
 * Stand-in for the Firebase client's DatabaseReference: a path into the JSON document that the
 * system property firebase.database names. A listener gets the node at that path once, posted to
 * the main thread as Firebase does, or onCancelled where the file can't be read or parsed.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private final String mPath;
    private final Set<ValueEventListener> mListeners = new HashSet<>();

    DatabaseReference(String path) {
        mPath = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        mListeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!mListeners.contains(listener)) {
                    return;
                }
                JsonElement node;
                try {
                    node = read();
                } catch (IOException | JsonParseException e) {
                    listener.onCancelled(new DatabaseError(e));
                    return;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        mListeners.remove(listener);
    }

    private JsonElement read() throws IOException {
        String file = System.getProperty("firebase.database");
        if (file == null) {
            throw new FileNotFoundException("The system property firebase.database names no file");
        }
        JsonElement node;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            node = new JsonParser().parse(reader);
        }
        for (String key : mPath.split("/")) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        return node;
    }
}
