/*
 * Open base for the sequence classes that only inherits ErrorReporter and adds no members.
 */
package app.sequence

import app.base.ErrorReporter

internal open class BaseSequence : ErrorReporter()
