/*
 * Stand-in for the Firebase client's DatabaseError: why the JSON database could not be read.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final Exception mCause;

    DatabaseError(Exception cause) {
        mCause = cause;
    }

    public Exception toException() {
        return mCause;
    }
}
