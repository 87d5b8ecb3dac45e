/* Plain stand-in for the Flutter engine's messenger: routes a call sent on a channel name to the handler set there. */
package mg;

import java.util.HashMap;
import java.util.Map;

public final class Messenger {
    private final Map<String, l_2.c_2> handlers = new HashMap<>();

    void setHandler(String channel, l_2.c_2 handler) {
        handlers.put(channel, handler);
    }

    /** With no handler on the channel the call is not implemented; an exception from the handler becomes an error reply, as in the engine. */
    public void send(String channel, k_2 call, l_2.d_2 result) {
        l_2.c_2 handler = handlers.get(channel);
        if (handler == null) {
            result.c();
            return;
        }
        try {
            handler.onMethodCall(call, result);
        } catch (Exception e) {
            result.b("error", e.getMessage(), null);
        }
    }
}
