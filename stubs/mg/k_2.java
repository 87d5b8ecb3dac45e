/* Plain stand-in for the Flutter engine's method call: the method name and its arguments. */
package mg;

import java.util.Map;

public final class k_2 {
    public final String a;
    private final Map<String, Object> arguments;

    public k_2(String method, Map<String, Object> arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    public Object a(String key) {
        return arguments == null ? null : arguments.get(key);
    }
}
