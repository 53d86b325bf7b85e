/*
 * Wraps an HttpURLConnection so its calls also record the request start, method, first-byte time,
 * response code, content type and length into one HttpMetrics object, then pass through. Methods
 * that read the response first call prepareRequest, which stamps the start only once through the
 * startTime sentinel and sets the method. getResponseCode and getResponseMessage stamp the
 * first-byte time once through responseTime. Streams are returned inside MetricsInputStream or
 * MetricsOutputStream together with the metrics and clock. When a guarded call to the connection
 * throws IOException, the end time is stamped, the metrics go to MetricsFlusher.flush, and the
 * exception is rethrown.
 */
package network.metrics;

import metrics.HttpMetrics;

import timing.Clock;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.Permission;

import performance.PerfLogger;

/**
 * Wraps an {@link HttpURLConnection} to track http metrics of the request and
 * of its byte transfers.
 */
public class TrackedConnection
{
    /**
     * Used only for the debug message written when openErrorStream cannot read the response code.
     */
    public static final PerfLogger LOG = PerfLogger.getInstance();

    public final HttpURLConnection connection;

    public final HttpMetrics metrics;

    public final Clock timer;

    /**
     * -1 means no start has been recorded yet; connect and prepareRequest set it on first use, and
     * nothing resets it.
     */
    public long startTime = -1L;

    /**
     * Stays -1 until getResponseCode or getResponseMessage first stamps the first-byte time; later
     * calls keep that first value.
     */
    public long responseTime = -1L;

    public TrackedConnection(HttpURLConnection connection, Clock timer, HttpMetrics metrics)
    {
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;

        // The URL is read once at construction, so the connection must already carry it.
        metrics.setUrl(connection.getURL().toString());
    }

    /**
     * @see java.net.URLConnection#getContent()
     */
    public Object getContent()
        throws IOException
    {
        Object content;

        prepareRequest();

        metrics.setResponseCode(connection.getResponseCode());

        try
        {
            // Only the content fetch is guarded; the prepareRequest and getResponseCode calls
            // above come before this try.
            content = connection.getContent();
        }
        catch (IOException ex)
        {
            metrics.setEndTime(timer.now());
            MetricsFlusher.flush(metrics);
            throw ex;
        }

        // For a stream, only the content type is set here, and the stream is handed to
        // MetricsInputStream. Length, end time and complete() are set only in the branch for other
        // content.
        if (content instanceof InputStream)
        {
            metrics.setContentType(connection.getContentType());
            content = new MetricsInputStream((InputStream) content, metrics, timer);
        }
        else
        {
            metrics.setContentType(connection.getContentType());
            // URLConnection reports -1 here when the length is unknown.
            metrics.setContentLength(connection.getContentLength());
            metrics.setEndTime(timer.now());
            metrics.complete();
        }

        return content;
    }

    /**
     * @see java.net.URLConnection#getContent(java.lang.Class[])
     */
    public Object getContentOfTypes(Class<?>[] types)
        throws IOException
    {
        Object content;

        // Same flow as getContent. URLConnection.getContent(Class[]) returns null when no
        // requested type matches, and null falls to the else branch, so the metrics are completed.
        prepareRequest();

        metrics.setResponseCode(connection.getResponseCode());

        try
        {
            content = connection.getContent(types);
        }
        catch (IOException ex)
        {
            metrics.setEndTime(timer.now());
            MetricsFlusher.flush(metrics);
            throw ex;
        }

        if (content instanceof InputStream)
        {
            metrics.setContentType(connection.getContentType());
            content = new MetricsInputStream((InputStream) content, metrics, timer);
        }
        else
        {
            metrics.setContentType(connection.getContentType());
            metrics.setContentLength(connection.getContentLength());
            metrics.setEndTime(timer.now());
            metrics.complete();
        }

        return content;
    }

    /**
     * @see java.net.URLConnection#getDoOutput()
     */
    public boolean hasOutput()
    {
        // prepareRequest uses this to choose POST when no request method is reported.
        return connection.getDoOutput();
    }

    /**
     * @see java.net.HttpURLConnection#getErrorStream()
     */
    public InputStream openErrorStream()
    {
        // Unlike the other readers, a failure to read the response code is only logged, so the
        // error stream is still fetched.
        prepareRequest();

        try
        {
            metrics.setResponseCode(connection.getResponseCode());
        }
        catch (IOException ex)
        {
            LOG.debug("IOException thrown trying to obtain the response code");
        }

        // getErrorStream gives null when there was no error or no useful data, and that null is
        // returned unwrapped.
        InputStream input = connection.getErrorStream();
        if (input != null)
        {
            return new MetricsInputStream(input, metrics, timer);
        }
        else
        {
            return input;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        // Equality and the hash both delegate to the wrapped connection.
        return connection.equals(o);
    }

    /**
     * @see java.net.HttpURLConnection#getInputStream()
     */
    public InputStream openInputStream()
        throws IOException
    {
        prepareRequest();

        // The response code and content type are read before the stream is opened; only
        // getInputStream itself is guarded.
        metrics.setResponseCode(connection.getResponseCode());
        metrics.setContentType(connection.getContentType());
        InputStream stream;

        try
        {
            stream = connection.getInputStream();
            return new MetricsInputStream(stream, metrics, timer);
        }
        catch (IOException ex)
        {
            metrics.setEndTime(timer.now());
            MetricsFlusher.flush(metrics);
            throw ex;
        }
    }

    /**
     * @see java.net.URLConnection#getOutputStream()
     */
    public OutputStream openOutputStream()
        throws IOException
    {
        // No prepareRequest call here, so writing the body records neither the start time nor the
        // method.
        try
        {
            return new MetricsOutputStream(connection.getOutputStream(), metrics,
                timer);
        }
        catch (IOException ex)
        {
            metrics.setEndTime(timer.now());
            MetricsFlusher.flush(metrics);
            throw ex;
        }
    }

    /**
     * @see java.net.HttpURLConnection#getPermission()
     */
    public Permission fetchPermission()
        throws IOException
    {
        try
        {
            return connection.getPermission();
        }
        catch (IOException ex)
        {
            metrics.setEndTime(timer.now());
            MetricsFlusher.flush(metrics);
            throw ex;
        }
    }

    @Override
    public int hashCode()
    {
        return connection.hashCode();
    }

    /**
     * @see java.net.HttpURLConnection#getRequestMethod()
     */
    public String requestMethod()
    {
        return connection.getRequestMethod();
    }

    /**
     * @see java.net.HttpURLConnection#getResponseCode()
     */
    public int getResponseCode()
        throws IOException
    {
        prepareRequest();

        // Only the first of getResponseCode and getResponseMessage records the first-byte time; a
        // second call keeps the earlier responseTime.
        if (responseTime == -1)
        {
            // Stamped before the connection is asked for the response, so it marks the moment of
            // asking.
            responseTime = timer.now();

            metrics.setFirstByteTime(responseTime);
        }

        try
        {
            int responseCode = connection.getResponseCode();

            metrics.setResponseCode(responseCode);

            return responseCode;
        }
        catch (IOException ex)
        {
            metrics.setEndTime(timer.now());
            MetricsFlusher.flush(metrics);
            throw ex;
        }
    }

    /**
     * @see java.net.HttpURLConnection#getResponseMessage()
     */
    public String getResponseMessage()
        throws IOException
    {
        prepareRequest();

        String responseMessage;

        if (responseTime == -1)
        {
            responseTime = timer.now();

            metrics.setFirstByteTime(responseTime);
        }

        try
        {
            responseMessage = connection.getResponseMessage();
            // The code is read as well, so a message call also records the response code.
            metrics.setResponseCode(connection.getResponseCode());

            return responseMessage;
        }
        catch (IOException ex)
        {
            metrics.setEndTime(timer.now());
            MetricsFlusher.flush(metrics);
            throw ex;
        }
    }

    /**
     * @see java.net.URLConnection#toString()
     */
    @Override
    public String toString()
    {
        return connection.toString();
    }

    public void connect()
        throws IOException
    {
        // Same one-time start stamp as prepareRequest, but no request method is recorded here.
        if (startTime == -1)
        {
            // The clock ticks first and lastTick is read after it, so the start is the tick's
            // value rather than a separate now() reading.
            timer.tick();
            startTime = timer.lastTick;
            metrics.setRequestStart(startTime);
        }

        try
        {
            connection.connect();
        }
        catch (IOException ex)
        {
            metrics.setEndTime(timer.now());
            MetricsFlusher.flush(metrics);
            throw ex;
        }
    }

    /**
     * Records the request start once and sets the request method of the
     * underlying {@link HttpMetrics}: the result of
     * {@link TrackedConnection#requestMethod()} if there is one, otherwise POST
     * if the connection has output and GET if not.
     */
    public final void prepareRequest()
    {
        if (startTime == -1)
        {
            timer.tick();
            startTime = timer.lastTick;

            metrics.setRequestStart(startTime);
        }

        String requestMethod = requestMethod();

        if (requestMethod != null)
        {
            metrics.setRequestMethod(requestMethod);
        }
        else if (hasOutput())
        {
            metrics.setRequestMethod("POST");
        }
        else
        {
            metrics.setRequestMethod("GET");
        }
    }
}
