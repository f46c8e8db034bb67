/*
 * Stand-in for the Firebase client's ValueEventListener, which is not served.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError error);
}
