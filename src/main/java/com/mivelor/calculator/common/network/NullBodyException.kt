/*
 * IOException that takes no arguments and always carries the message "Null response body".
 */
package com.mivelor.calculator.common.network

import java.io.IOException

class NullBodyException : IOException("Null response body")
