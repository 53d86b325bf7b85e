/*
 * Launches a permission request through an Intent supplied by the caller and reports the requested
 * permission set once the activity returns. createIntent stores its input in a field and returns
 * the wrapped Intent. parseResult then reads that field back, ignoring both the result code and
 * the returned Intent. The two calls must come in that order on the same contract instance: before
 * any createIntent, parseResult yields an empty set, and each later launch replaces the stored
 * input.
 */
package app.permissions;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionsContract extends ActivityResultContract {
    public PermissionsContractData input;

    @Override
    public Intent createIntent(Context context, Object input) {
        PermissionsContractData input2 = (PermissionsContractData) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input2, "input");
        this.input = input2;

        return input2.intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        PermissionsContractData data = this.input;
        // Example: with input permissions {"a","b"}, this returns that same set for any
        // resultCode, including when the returned Intent is null.
        return data != null ? data.permissions : EmptySet.INSTANCE;
    }

    public static final class PermissionsContractData {
        public final Intent intent;
        public final Set<String> permissions;

        @Override
        public boolean equals(Object objects) {
            if (this == objects) {
                return true;
            } else if (!(objects instanceof PermissionsContractData)) {
                return false;
            } else {
                PermissionsContractData that = (PermissionsContractData) objects;
                if (!Intrinsics.areEqual(this.intent, that.intent)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.permissions, that.permissions);
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares: an intent hash of 2 and a set
            // hash of 5 give 2*31+5 = 67.
            return this.intent.hashCode() * 31 + this.permissions.hashCode();
        }

        @Override
        public String toString() {
            return "PermissionsContractData(intent=" + this.intent + ", permissions=" + this.permissions + ')';
        }

        public PermissionsContractData(Intent intent, Set<String> permissions) {
            this.intent = intent;
            this.permissions = permissions;
        }
    }
}
