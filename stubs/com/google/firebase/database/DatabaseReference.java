package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for a Realtime Database reference: one path of the in-memory tree of {@link FirebaseDatabase}. */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;
    private final Set<ValueEventListener> pending = new HashSet<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** A new child with a unique key, in the order the children were made. */
    public DatabaseReference push() {
        return new DatabaseReference(database, path + "/" + database.newKey());
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    /** Delivers the node as it then is, later on the main thread, unless the listener is removed first. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        pending.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pending.remove(listener)) listener.onDataChange(new DataSnapshot(database.read(path)));
        });
    }

    public void removeEventListener(ValueEventListener listener) {
        pending.remove(listener);
    }
}
