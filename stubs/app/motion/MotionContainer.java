// Stand-in for MotionLayout's TransitionListener as R8 folded it (no arguments): the two callbacks
// MotionProgressHelper implements.
package app.motion;

public final class MotionContainer {
    public interface TransitionListener {
        void onTransitionStart();

        void onTransitionEnd();
    }
}
