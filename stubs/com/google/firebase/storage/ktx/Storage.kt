// Stands in for firebase-storage-ktx (not served): Firebase.storage, the default app's storage
// (the stand-in FirebaseStorage in com.google.firebase.storage).
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
