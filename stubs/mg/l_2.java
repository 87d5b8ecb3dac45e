/* Plain stand-in for the Flutter engine's method channel, its call handler and its result. */
package mg;

public final class l_2 {
    private final Messenger messenger;
    private final String name;

    public l_2(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of the calls sent on this channel; null clears it. */
    public void f(c_2 handler) {
        messenger.setHandler(name, handler);
    }

    public interface c_2 {
        void onMethodCall(k_2 call, d_2 result) throws Exception;
    }

    /** The reply to one call: a(value) succeeds, b(code, message, details) fails, c() is not implemented. */
    public interface d_2 {
        void a(Object value);

        void b(String code, String message, Object details);

        void c();
    }
}
