/*
 * Account status values, each carrying a string identical to its constant name, readable through
 * getValue.
 */
package app.login.status;

import org.jetbrains.annotations.NotNull;

public enum LoginStatus {
    Normal("Normal"),
    Abnormal("Abnormal"),
    Freeze("Freeze");
    @NotNull
    public final String value;

    LoginStatus(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
