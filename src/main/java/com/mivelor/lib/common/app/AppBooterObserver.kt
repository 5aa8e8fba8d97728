/*
 * Implements j_2 so that each of its three overrides, called with a v_2 owner, throws
 * NullPointerException.
 */
package com.mivelor.lib.common.app

import androidx.lifecycle.j_2
import androidx.lifecycle.v_2

class AppBooterObserver : j_2 {
    override fun d(owner: v_2) {
        throw NullPointerException()
    }

    override fun c(owner: v_2) {
        throw NullPointerException()
    }

    override fun b(owner: v_2) {
        throw NullPointerException()
    }

}
