/*
 * Holds one compile-time constant, the key string "param".
 */
package sleep.app.listener;

/**
 * 睡眠模块相关常量
 */
public final class SleepParams {

    public final static String paramName = "param";
}
