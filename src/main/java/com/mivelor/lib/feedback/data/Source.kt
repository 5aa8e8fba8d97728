package com.mivelor.lib.feedback.data

import qa.b_2

/**
 * Each constant has a lowercase value and its uppercase name as an alternate.
 */
enum class Source {

    @b_2(value = "user", alternate = ["USER"])
    USER,

    @b_2(value = "system", alternate = ["SYSTEM"])
    SYSTEM;
}
