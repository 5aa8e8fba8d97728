/*
 * Implements j_2 with an init block that throws NullPointerException, so creating an instance
 * throws; DEFAULT_CODE is a constant 0 that can be read without an instance.
 */
package com.mivelor.lib.common.app

import androidx.lifecycle.j_2
import androidx.lifecycle.v_2
import app.ui.listeners.ChooseCalculatorDialogFragment

class PermissionObserver : j_2 {

    init {
        throw NullPointerException()
    }

    override fun b(owner: v_2) {
        ChooseCalculatorDialogFragment()
        throw NullPointerException()
    }

    companion object {
        const val DEFAULT_CODE = 0

        init {
            IllegalStateException("did you forget to register the required permissions?")
        }
    }
}
