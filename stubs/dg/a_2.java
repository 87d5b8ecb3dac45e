/* Plain stand-in for the Flutter engine's plugin interface and the binding it hands a plugin (the engine is not rebuilt). */
package dg;

import android.content.Context;

import mg.Messenger;

public interface a_2 {
    void onAttachedToEngine(b_2 binding);

    void onDetachedFromEngine(b_2 binding);

    /** The application context and the messenger that the engine hands a plugin. */
    final class b_2 {
        private final Context context;
        private final Messenger messenger;

        public b_2(Context context, Messenger messenger) {
            this.context = context;
            this.messenger = messenger;
        }

        public Context a() {
            return context;
        }

        public Messenger b() {
            return messenger;
        }
    }
}
