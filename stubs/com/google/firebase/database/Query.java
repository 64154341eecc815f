// Stand-in for the Firebase Realtime Database client: reads the node at this path from the local
// JSON file when a listener is added, and hands it to the listener at once. The file is not
// watched, so nothing is delivered after that first read.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

public class Query {
    final String[] path;

    Query(String[] path) {
        this.path = path;
    }

    private Object read() throws IOException, JSONException {
        String file = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
        Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        for (String key : path) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return node;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        try {
            Object node = read();
            if (node instanceof JSONObject) {
                String previous = null;
                for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    listener.onChildAdded(new DataSnapshot(key, ((JSONObject) node).get(key)), previous);
                    previous = key;
                }
            }
        } catch (IOException | JSONException e) {
            listener.onCancelled(new DatabaseError(e.toString()));
        }
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        try {
            listener.onDataChange(new DataSnapshot(path.length == 0 ? null : path[path.length - 1], read()));
        } catch (IOException | JSONException e) {
            listener.onCancelled(new DatabaseError(e.toString()));
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
    }

    public void removeEventListener(ValueEventListener listener) {
    }
}
