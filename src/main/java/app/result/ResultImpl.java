/*
 * Immutable value holder for the Result interface. The constructor copies a success flag, a code,
 * a message and a value set into public final fields, and each accessor returns its field
 * unchanged.
 */
package app.result;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ResultImpl implements Result {
    public final boolean success;
    public final int code;
    public final String message;
    public final ValueSet values;

    /**
     * Nothing is checked here, so a null message or value set is stored and later returned as
     * null.
     */
    public ResultImpl(boolean success, int code, String message, ValueSet values, ResultBase base) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.values = values;
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public ValueSet values() {
        return values;
    }
}
