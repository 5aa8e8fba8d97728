// Stand-in for the empty stdlib facade parent that app/sequence/BaseSequence extends.
package app.base

open class ErrorReporter
