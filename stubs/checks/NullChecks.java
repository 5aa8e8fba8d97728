// Stand-in for kotlin.jvm.internal.Intrinsics under a second renamed package: the same forwarding
// checks as runtime.NullChecks.
package checks;

public final class NullChecks extends runtime.NullChecks {
}
