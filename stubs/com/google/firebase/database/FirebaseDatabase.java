/*
 * Stand-in for the Firebase Realtime Database client, which is not served: the whole database is
 * one JSON document, in the shape Firebase exports, read from the file that the system property
 * firebase.database names.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
