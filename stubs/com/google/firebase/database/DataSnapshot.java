/*
 * Stand-in for the Firebase client's DataSnapshot: one node of the JSON database, mapped with Gson.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement mNode;

    DataSnapshot(JsonElement node) {
        mNode = node;
    }

    /** Gives null where the node is missing. */
    public <T> T getValue(Class<T> valueType) {
        return new Gson().fromJson(mNode, valueType);
    }
}
