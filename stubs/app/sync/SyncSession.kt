// Stand-in for room-runtime's InvalidationTracker auto-close state (internal members of
// androidx.room.InvalidationTracker, merged by R8 into app.tip.TaskRunnable kind 1).
// Called members only.
package app.sync

class SyncSession {
    class State(size: Int) {
        @JvmField val flags = BooleanArray(size)
        @JvmField var released = false
    }

    @JvmField var running = false
    @JvmField val state = State(0)
}
