// Stand-in for a Retrofit internal under a renamed package (as app/metrics/ActionTask.java names it): the executor call
// (ExecutorCallbackCall) with its delegate call, and its callback holder.
package ie;

public class HttpCall {
    public static class CallState {
        public retrofit2.Call<?> call;

        public static class CallStateHolder {
            public CallState callState;
        }
    }
}
