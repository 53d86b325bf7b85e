/*
 * Declares a text value exposed as flows, with a setter and an enabled check.
 */
package app.values;

import kotlinx.coroutines.flow.Flow;

public interface TextValueSource {
    Flow<String> valueFlow();

    void setValue(String value);

    boolean isEnabled();

    Flow<String> updateFlow();
}
