// Stand-in for a Firebase Performance (firebase-perf, not served) internal under a renamed package:
// only the members that app/net uses. The network-request metric builder (NetworkRequestMetricBuilder):
// it keeps the metric in memory and sends it nowhere.
package metrics;

import com.google.protobuf.q_2;

public class RequestMetricBuilder {
    public final q_2.a_2 builder = new q_2.a_2(new metricdata.RequestMetric());

    public RequestMetricBuilder(transport.EventDispatcher transportManager) {
    }

    public void setUrl(String url) {
    }

    public void setHttpMethod(String method) {
    }

    public void setRequestStartTime(long timeUs) {
    }

    public void setResponseCode(int code) {
    }

    public void setResponseContentType(String contentType) {
    }

    public void setResponsePayloadBytes(long bytes) {
    }

    public void setResponseCompletedTime(long timeUs) {
    }

    public Object build() {
        return builder.p();
    }
}
