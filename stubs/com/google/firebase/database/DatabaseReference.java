// Stand-in for the Firebase Realtime Database client: a path in the local JSON tree.
package com.google.firebase.database;

import java.util.Arrays;

public class DatabaseReference extends Query {
    DatabaseReference(String[] path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        String[] child = Arrays.copyOf(path, path.length + 1);
        child[path.length] = pathString;
        return new DatabaseReference(child);
    }
}
