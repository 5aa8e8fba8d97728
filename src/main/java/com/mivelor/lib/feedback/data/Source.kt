package com.mivelor.lib.feedback.data

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each sender as a lowercase name and also accepts the uppercase form when reading.
 */
enum class Source {

    @SerializedName(value = "user", alternate = ["USER"])
    USER,

    @SerializedName(value = "system", alternate = ["SYSTEM"])
    SYSTEM;
}
