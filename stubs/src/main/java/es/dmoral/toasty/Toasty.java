// Stand-in for Toasty's Toasty: plain Toasts for success, error and warning messages (icon not drawn).
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {
    }

    public static Toast success(Context context, int message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(Context context, int message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast warning(Context context, int message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
