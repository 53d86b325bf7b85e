package app.values;

import mh.d_2;

/**
 * A text value that is read through d_2 streams and set through setValue.
 */
public interface TextValueSource {
    d_2<String> valueFlow();

    void setValue(String value);

    boolean isEnabled();

    d_2<String> updateFlow();
}
