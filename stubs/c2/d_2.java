/* Stand-in for AndroidX core's permission check: 0 when this process holds the permission. */
package c2;

import android.content.Context;
import android.os.Process;

public final class d_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
