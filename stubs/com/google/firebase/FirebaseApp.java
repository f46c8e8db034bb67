/*
 * Stand-in for the Firebase client's FirebaseApp: Firebase is a server that can't be had here, and
 * its client is not served. The database stand-in needs no app set up, so this holds nothing.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
