// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which
// no registry serves: see FirebaseDatabase. Called members only.
package com.google.firebase.database;

import androidx.annotation.NonNull;

/** Told the value at a reference, first as it is and then at each change. */
public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
