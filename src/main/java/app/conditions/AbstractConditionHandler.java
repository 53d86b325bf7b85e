/*
 * Base for condition handlers that decode JSON params into a typed T and then test it, once or as
 * a Boolean flow. Both entry points reject null params, call parse, pass its result to the
 * matching check, and turn decoding and cast errors into UnknownFieldException.
 */
package app.conditions;

import kotlinx.serialization.json.JsonElement;

import app.content4.MissingParamsException;
import app.content4.UnknownFieldException;
import serialization.JsonSerializable;

public abstract class AbstractConditionHandler<T extends JsonSerializable<?>> implements ConditionHandler {
    public abstract T parse(JsonElement params);

    public abstract boolean checkValue(T parsedParam);

    public abstract kotlinx.coroutines.flow.Flow<Boolean> checkValueAsync(T parsedParam);

    @Override
    public kotlinx.coroutines.flow.Flow<Boolean> evaluateAsync(JsonElement params) {

        // Null params mean the condition carried no parameters, so the shared
        // MissingParamsException instance is thrown before parse is reached.
        if (params == null) {
            throw MissingParamsException.INSTANCE;
        }
        // The try covers only building the flow: a SerializationException or ClassCastException
        // raised later, while the returned flow is collected, is not converted here.
        try {
            T parsedParam = parse(params);
            return checkValueAsync(parsedParam);
        } catch (kotlinx.serialization.SerializationException decodeError) {
            String message = decodeError.getMessage();
            if (message == null) {
                message = "While parsing " + params + " something went wrong";
            }
            throw new UnknownFieldException(message, 0);
        } catch (ClassCastException castError) {
            String message = castError.getMessage();
            if (message == null) {
                message = "While parsing " + params + " and then casting it, something went wrong";
            }
            throw new UnknownFieldException(message, 0);
        }
    }

    @Override
    public boolean evaluate(JsonElement params) {

        if (params == null) {
            throw MissingParamsException.INSTANCE;
        }
        try {
            T parsedParam = parse(params);
            return checkValue(parsedParam);
        } catch (kotlinx.serialization.SerializationException decodeError) {
            String message = decodeError.getMessage();
            if (message == null) {
                message = "While parsing " + params + " something went wrong";
            }
            throw new UnknownFieldException(message, 0);
        } catch (ClassCastException castError) {
            String message = castError.getMessage();
            if (message == null) {
                message = "While parsing " + params + " and then casting it, something went wrong";
            }
            throw new UnknownFieldException(message, 0);
        }
    }
}
