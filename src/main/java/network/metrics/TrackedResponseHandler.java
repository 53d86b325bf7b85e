package network.metrics;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * A utility class used for tracking the metrics of a network call through the
 * {@link ResponseHandler#handleResponse(HttpResponse)} interface.
 */
public class TrackedResponseHandler<T>
    implements
        ResponseHandler<T>
{
    /**
     * Wraps the handler so the metrics are completed before the delegate sees the response.
     */
    public final ResponseHandler<? extends T> delegate;
    public final Timer timer;
    public final NetworkRequestMetricBuilder metrics;

    public TrackedResponseHandler(ResponseHandler<? extends T> delegate, Timer timer,
        NetworkRequestMetricBuilder metrics)
    {
        this.delegate = delegate;
        this.timer = timer;
        this.metrics = metrics;
    }

    /**
     * @see org.apache.http.client.ResponseHandler#handleResponse(org.apache.http.HttpResponse)
     */
    @Override
    public T handleResponse(HttpResponse response)
        throws IOException
    {
        // The end time is taken before the delegate runs, so the delegate's processing is not
        // counted.
        metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
        metrics.setHttpResponseCode(response.getStatusLine().getStatusCode());

        Long contentLength = NetworkRequestMetricBuilderUtil.getApacheHttpMessageContentLength(response);

        // Length and type are set only when present in the response.
        if (contentLength != null)
        {
            metrics.setResponsePayloadBytes(contentLength);
        }

        String contentType = NetworkRequestMetricBuilderUtil.getApacheHttpResponseContentType(response);

        if (contentType != null)
        {
            metrics.setResponseContentType(contentType);
        }

        // Completion happens before delegation, so an exception from the delegate leaves the
        // metrics already complete.
        metrics.build();

        return delegate.handleResponse(response);
    }
}
