/*
 * IOException that takes no arguments and always carries the message "Unsuccessful response body".
 */
package com.mivelor.calculator.common.network

import java.io.IOException

class UnsuccessfulBodyException : IOException("Unsuccessful response body")
