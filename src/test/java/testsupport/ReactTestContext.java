/*
 * Gives tests a ReactApplicationContext without the JavaScript engine. Its CatalystInstance is a
 * dynamic proxy: the queue configuration hands back one MessageQueueThread proxy that runs queued
 * work synchronously on the caller's thread, and each JavaScript module it returns is a proxy that
 * appends every call to jsCalls. Tests read jsCalls directly or through emitted, which picks out
 * device events by name.
 */
package testsupport;

import android.content.Context;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.soloader.SoLoader;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * React Native's part in a test: a ReactApplicationContext whose CatalystInstance runs queued work at
 * once and records every call made on a JavaScript module (such as RCTDeviceEventEmitter.emit).
 */
public class ReactTestContext {
    /** One call on a JavaScript module: its method name and arguments. */
    public static class JsCall {
        /**
         * Name of the module method called, such as "emit".
         */
        public final String method;
        public final Object[] args;

        JsCall(String method, Object[] args) {
            this.method = method;
            // Proxy handlers receive null for methods with no arguments, so those calls are stored
            // with an empty array.
            this.args = args == null ? new Object[0] : args;
        }
    }

    /**
     * Shared with tests and filled in call order; nothing clears it, so one context collects every
     * call made through it.
     */
    public final List<JsCall> jsCalls = new ArrayList<>();
    public final ReactApplicationContext context;

    public ReactTestContext(Context base) {
        // Test mode keeps SoLoader from loading native libraries.
        SoLoader.setInTestMode();
        context = new ReactApplicationContext(base);
        MessageQueueThread thread = proxy(MessageQueueThread.class, (method, args) -> {
            switch (method) {
                // Runs the work at once on the calling thread and reports it queued, so code
                // posting to the React queues finishes before the call returns.
                case "runOnQueue":
                    ((Runnable) args[0]).run();
                    return true;
                case "isOnThread":
                    // Answering true for every queue keeps thread checks in React code from
                    // failing.
                    return true;
                default:
                    return null;
            }
        });
        // Every method of the queue configuration returns the same thread proxy.
        ReactQueueConfiguration queues = proxy(ReactQueueConfiguration.class, (method, args) -> thread);
        context.initializeWithInstance(proxy(CatalystInstance.class, (method, args) -> {
            switch (method) {
                case "getReactQueueConfiguration":
                    return queues;
                // args[0] is the module interface asked for; the returned proxy records each call
                // instead of sending it to JavaScript.
                case "getJSModule":
                    return proxy((Class<?>) args[0], (m, a) -> {
                        jsCalls.add(new JsCall(m, a));
                        return null;
                    });
                default:
                    // Any other CatalystInstance method returns null, or false where it returns
                    // boolean.
                    return null;
            }
        }));
    }

    /** The data of each emitted device event with this name, in order. */
    public List<Object> emitted(String eventName) {
        List<Object> result = new ArrayList<>();
        for (JsCall call : jsCalls) {
            // For "emit", args[0] is the event name and args[1] its data; other events and other
            // methods are skipped.
            if ("emit".equals(call.method) && eventName.equals(call.args[0])) result.add(call.args[1]);
        }
        return result;
    }

    private interface Handler {
        Object handle(String method, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handler handler) {
        // Methods declared by Object are answered here: equals by identity, hashCode by identity
        // hash and toString with the proxied type's name.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode")
                        ? System.identityHashCode(p) : type.getName();
            }
            Object result = handler.handle(m.getName(), a);
            // Returning null for a primitive boolean from a proxy would throw
            // NullPointerException, so a missing answer becomes false.
            if (result == null && m.getReturnType() == boolean.class) return false;
            return result;
        });
    }
}
