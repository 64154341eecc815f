// Stand-in for the Firebase Realtime Database client (not served here; its server cannot be had).
// The database tree is read from a local JSON file, named by the system property
// "firebase.database.file" (default stubs/firebase-database.json).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
