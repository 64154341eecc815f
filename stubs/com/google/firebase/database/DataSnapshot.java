// Stand-in for the Firebase Realtime Database client: one node of the local JSON tree.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public DatabaseReference getRef() {
        return FirebaseDatabase.getInstance().getReference().child(key);
    }

    /**
     * Maps an object node onto a new instance of the class (no-argument constructor), field by
     * field name; a leaf is returned as it is.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject)) {
            return valueType.cast(value);
        }
        try {
            T instance = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getDeclaredFields()) {
                Object child = ((JSONObject) value).opt(field.getName());
                if (child != null && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(instance, field.getType() == String.class ? child.toString() : child);
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot map " + key + " to " + valueType.getName() + ": " + e);
        }
    }
}
