/*
 * Adapts an Apache HttpClient ResponseHandler so that, when a response arrives, the end time,
 * status code and any content length and type are recorded, and the metrics completed, before the
 * wrapped handler runs.
 */
package network.metrics;

import metrics.HttpMetrics;

import timing.Clock;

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
    public final ResponseHandler<? extends T> delegate;
    public final Clock timer;
    public final HttpMetrics metrics;

    public TrackedResponseHandler(ResponseHandler<? extends T> delegate, Clock timer,
        HttpMetrics metrics)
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
        // Stamped on entry, so the end time marks the response's arrival, not the end of the
        // delegate's work.
        metrics.setEndTime(timer.now());
        metrics.setResponseCode(response.getStatusLine().getStatusCode());

        Long contentLength = MetricsFlusher.contentLength(response);

        if (contentLength != null)
        {
            metrics.setContentLength(contentLength);
        }

        String contentType = MetricsFlusher.contentType(response);

        if (contentType != null)
        {
            metrics.setContentType(contentType);
        }

        metrics.complete();

        // The metrics are already complete here, so an exception from the delegate leaves them
        // complete.
        return delegate.handleResponse(response);
    }
}
