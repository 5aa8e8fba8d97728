/*
 * IOException whose message is the response code, then a space, then the given message.
 */
package com.mivelor.calculator.common.network

import java.io.IOException

class ResponseCodeException(message: String, responseCode: Int) : IOException("$responseCode $message")
